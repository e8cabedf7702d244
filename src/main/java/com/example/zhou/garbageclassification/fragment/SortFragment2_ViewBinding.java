/*
 * Looks up the rows and the list of an inflated SortFragment2 layout, stores them in the
 * fragment's fields and sends taps on the four rows to the fragment's click method; unbind undoes
 * all of it. The constructor must run on the UI thread after the layout exists. unbind may run
 * only once, because a second call finds target null and throws.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhou.garbageclassification.R;

public class SortFragment2_ViewBinding implements Unbinder {
  private SortFragment2 target;

  /**
   * Each row view is also kept here because unbind nulls the fragment's fields first and still
   * needs the views to detach their listeners.
   */
  private View sjlViewRef;
  private View khsljViewRef;
  private View yhljViewRef;
  private View gljViewRef;

  @UiThread
  public SortFragment2_ViewBinding(final SortFragment2 target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the field and method named in the message, if the layout
    // lacks this id, so a renamed layout id fails at bind time.
    view = Utils.findRequiredView(source, R.id.sort_sjl, "field 'll_slj' and method 'click'");
    target.ll_slj = Utils.castView(view, R.id.sort_sjl, "field 'll_slj'", LinearLayout.class);
    sjlViewRef = view;
    // Each tap goes through the library's debouncing wrapper and then to target.click with the
    // tapped view, which the fragment tells apart by id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment2 target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_slj = null;
    target.ll_khslj = null;
    target.ll_yhlj = null;
    target.ll_glj = null;
    target.rv_sort = null;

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
