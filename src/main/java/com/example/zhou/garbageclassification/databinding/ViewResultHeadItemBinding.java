package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of view_result_head_item. The layout has no variables; its text is set through
 * findViewById.
 */
public abstract class ViewResultHeadItemBinding extends ViewDataBinding {
  protected ViewResultHeadItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
