/*
 * Abstract binding for the result fragment layout. It exposes one LinearLayout as a public final
 * field and holds a nullable fragment variable that the concrete subclass stores.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.demo.junkcleaner.view.fragment.ResultFragment;

/**
 * The row container and the variable of fragment_result (resultFragment, id 8).
 */
public abstract class FragmentResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltContentContainer;

  @Nullable
  protected ResultFragment mResultFragment;

  protected FragmentResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lltContentContainer) {
    // _localFieldCount goes straight to ViewDataBinding; FragmentResultBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lltContentContainer = lltContentContainer;
  }

  public abstract void setResultFragment(@Nullable ResultFragment resultFragment);
}
