/*
 * Looks up the rows, the list, the card image and the four button images of an inflated
 * SortFragment3 layout, stores them in the fragment's fields and sends taps on the four rows to
 * its click method. The constructor must run on the UI thread once the layout is inflated. unbind
 * clears the fields and listeners and may run only once, because a second call finds target null
 * and throws.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhou.garbageclassification.R;

public class SortFragment3_ViewBinding implements Unbinder {
  private SortFragment3 target;

  /**
   * Kept so unbind can remove the row listeners after it has nulled the fragment's fields.
   */
  private View sjlViewRef;
  private View khsljViewRef;
  private View yhljViewRef;
  private View gljViewRef;

  @UiThread
  public SortFragment3_ViewBinding(final SortFragment3 target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, binding stops with an IllegalStateException whose message names
    // the field and method below.
    view = Utils.findRequiredView(source, R.id.sort_sjl, "field 'll_slj' and method 'click'");
    target.ll_slj = Utils.castView(view, R.id.sort_sjl, "field 'll_slj'", LinearLayout.class);
    sjlViewRef = view;
    // Taps pass through the library's debouncing wrapper before they reach target.click with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_khslj, "field 'll_khslj' and method 'click'");
    target.ll_khslj = Utils.castView(view, R.id.sort_khslj, "field 'll_khslj'", LinearLayout.class);
    khsljViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_yhlj, "field 'll_yhlj' and method 'click'");
    target.ll_yhlj = Utils.castView(view, R.id.sort_yhlj, "field 'll_yhlj'", LinearLayout.class);
    yhljViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_glj, "field 'll_glj' and method 'click'");
    target.ll_glj = Utils.castView(view, R.id.sort_glj, "field 'll_glj'", LinearLayout.class);
    gljViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rv_sort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rv_sort'", RecyclerView.class);
    // These five image views only become fields and none gets a listener, so unbind has no stored
    // reference to clear for them.
    target.sort_card = Utils.findRequiredViewAsType(source, R.id.iv_sort_card, "field 'sort_card'", ImageView.class);
    target.btnSlj = Utils.findRequiredViewAsType(source, R.id.slj_btn, "field 'btnSlj'", ImageView.class);
    target.btnKhs = Utils.findRequiredViewAsType(source, R.id.khslj_btn, "field 'btnKhs'", ImageView.class);
    target.btnYh = Utils.findRequiredViewAsType(source, R.id.yhlj_btn, "field 'btnYh'", ImageView.class);
    target.btnGlj = Utils.findRequiredViewAsType(source, R.id.glj_btn, "field 'btnGlj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment3 target = this.target;
    // Reached on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_slj = null;
    target.ll_khslj = null;
    target.ll_yhlj = null;
    target.ll_glj = null;
    target.rv_sort = null;
    target.sort_card = null;
    target.btnSlj = null;
    target.btnKhs = null;
    target.btnYh = null;
    target.btnGlj = null;

    // Removing the listeners keeps their anonymous classes, which hold the fragment, from reaching
    // it after unbind.
    sjlViewRef.setOnClickListener(null);
    sjlViewRef = null;
    khsljViewRef.setOnClickListener(null);
    khsljViewRef = null;
    yhljViewRef.setOnClickListener(null);
    yhljViewRef = null;
    gljViewRef.setOnClickListener(null);
    gljViewRef = null;
  }
}
