package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of view_result_list_item, a row that holds an ad. No variables; its title and ad
 * container are looked up through findViewById.
 */
public abstract class ViewResultListItemBinding extends ViewDataBinding {
  protected ViewResultListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
