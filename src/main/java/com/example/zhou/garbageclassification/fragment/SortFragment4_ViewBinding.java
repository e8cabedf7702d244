/*
 * Looks up the rows, the list and the card image of an inflated SortFragment4 layout, stores them
 * in the fragment's fields and sends taps on the four rows to its click method; unbind clears the
 * fields and listeners. The constructor needs the UI thread and an inflated layout. unbind may run
 * only once, because a second call finds target null and throws.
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

public class SortFragment4_ViewBinding implements Unbinder {
  private SortFragment4 target;

  /**
   * Held so unbind can take the listeners off the four rows after the fragment's fields are
   * nulled.
   */
  private View sjlViewRef;
  private View khsljViewRef;
  private View yhljViewRef;
  private View gljViewRef;

  @UiThread
  public SortFragment4_ViewBinding(final SortFragment4 target, View source) {
    this.target = target;

    View view;
    // Stops with an IllegalStateException naming the field and method if the layout has no such
    // id.
    view = Utils.findRequiredView(source, R.id.sort_sjl, "field 'll_slj' and method 'click'");
    target.ll_slj = Utils.castView(view, R.id.sort_sjl, "field 'll_slj'", LinearLayout.class);
    sjlViewRef = view;
    // Taps go through the library's debouncing wrapper, then to target.click with the tapped view,
    // which the fragment switches on by id.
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
    // The card image is a plain field with no listener, so unbind only nulls it.
    target.sort_card = Utils.findRequiredViewAsType(source, R.id.iv_sort_card, "field 'sort_card'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_slj = null;
    target.ll_khslj = null;
    target.ll_yhlj = null;
    target.ll_glj = null;
    target.rv_sort = null;
    target.sort_card = null;

    // Clearing the listeners drops the hold that the anonymous classes have on the fragment
    // captured in the constructor.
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
