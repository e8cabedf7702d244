/*
 * Fills CurrentFragment's current_tab and current_vp from the inflated layout when built, and
 * nulls both on unbind. CurrentFragment.initView uses both views, so this binding has to run
 * before it.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhou.garbageclassification.R;

/**
 * Binds CurrentFragment's tab strip and pager and clears them on unbind.
 */
public class CurrentFragment_ViewBinding implements Unbinder {
  private CurrentFragment target;

  @UiThread
  public CurrentFragment_ViewBinding(CurrentFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, so a layout change shows up at bind time rather than as a later NullPointerException.
    target.current_tab = Utils.findRequiredViewAsType(source, R.id.current_tab, "field 'current_tab'", TabLayout.class);
    target.current_vp = Utils.findRequiredViewAsType(source, R.id.current_vp, "field 'current_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_tab = null;
    target.current_vp = null;
  }
}
