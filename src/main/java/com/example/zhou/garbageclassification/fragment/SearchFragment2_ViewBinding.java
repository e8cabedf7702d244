/*
 * Wires SearchFragment2's views. The constructor finds each view by id in the inflated source
 * view, checks its type and assigns it straight to the fragment's field. txt_sh_net and ll_btn
 * also get debouncing click listeners that forward to target.click. unbind() undoes this once: it
 * nulls the fragment's fields and removes the two listeners, and a second call throws
 * IllegalStateException.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhou.garbageclassification.R;

public class SearchFragment2_ViewBinding implements Unbinder {
  private SearchFragment2 target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View txtShNetView;

  private View llBtnView;

  @UiThread
  public SearchFragment2_ViewBinding(final SearchFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.et_text = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'et_text'", EditText.class);
    target.tv_search_start = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'tv_search_start'", TextView.class);
    target.img_ShiRubbish = Utils.findRequiredViewAsType(source, R.id.iv_slj, "field 'img_ShiRubbish'", ImageView.class);
    target.img_KeHuiShouRubbish = Utils.findRequiredViewAsType(source, R.id.iv_khslj, "field 'img_KeHuiShouRubbish'", ImageView.class);
    target.img_YouHaiRubbish = Utils.findRequiredViewAsType(source, R.id.iv_yhlj, "field 'img_YouHaiRubbish'", ImageView.class);
    target.img_GanRubbish = Utils.findRequiredViewAsType(source, R.id.iv_glj, "field 'img_GanRubbish'", ImageView.class);
    // This view is both a field and a click source, so it is found once and then cast, and the
    // plain View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txt_sh_net, "field 'tv_search_net' and method 'click'");
    target.tv_search_net = Utils.castView(view, R.id.txt_sh_net, "field 'tv_search_net'", TextView.class);
    txtShNetView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_search_sort = Utils.findRequiredViewAsType(source, R.id.txt_sh_sort, "field 'tv_search_sort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn, "field 'll_btn' and method 'click'");
    target.ll_btn = Utils.castView(view, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    llBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment2 target = this.target;
    // A null target marks the binding as already cleared, which makes a second unbind() an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_text = null;
    target.tv_search_start = null;
    target.img_ShiRubbish = null;
    target.img_KeHuiShouRubbish = null;
    target.img_YouHaiRubbish = null;
    target.img_GanRubbish = null;
    target.tv_search_net = null;
    target.tv_search_sort = null;
    target.ll_btn = null;

    // Removing the listeners drops their captured reference to the fragment.
    txtShNetView.setOnClickListener(null);
    txtShNetView = null;
    llBtnView.setOnClickListener(null);
    llBtnView = null;
  }
}
