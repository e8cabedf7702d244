package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of view_result_cooler_head_item: a header row whose text the caller sets. No variables.
 */
public abstract class ViewResultCoolerHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  protected ViewResultCoolerHeadItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView appName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
  }
}
