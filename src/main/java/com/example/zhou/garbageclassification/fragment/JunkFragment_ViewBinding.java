/*
 * Holds the JunkFragment it filled and nulls its rl_junk on unbind; target is cleared before the
 * field, so a second unbind meets null and throws.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhou.garbageclassification.R;

/**
 * Binds JunkFragment's entry view and clears it on unbind.
 */
public class JunkFragment_ViewBinding implements Unbinder {
  private JunkFragment target;

  @UiThread
  public JunkFragment_ViewBinding(JunkFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks rl_junk or that view is not a
    // RelativeLayout.
    target.rl_junk = Utils.findRequiredViewAsType(source, R.id.rl_junk, "field 'rl_junk'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_junk = null;
  }
}
