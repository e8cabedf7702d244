package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of view_junk_type_item. The layout has no variables; its rows are filled through
 * findViewById.
 */
public abstract class ViewJunkTypeItemBinding extends ViewDataBinding {
  protected ViewJunkTypeItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
