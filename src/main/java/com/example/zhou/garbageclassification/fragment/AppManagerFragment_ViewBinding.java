/*
 * Fills AppManagerFragment's rl_app_manage from the given layout and nulls it on unbind, so the
 * fragment holds no view reference after its view is gone.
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
 * Binds AppManagerFragment's entry view and clears it on unbind.
 */
public class AppManagerFragment_ViewBinding implements Unbinder {
  private AppManagerFragment target;

  @UiThread
  public AppManagerFragment_ViewBinding(AppManagerFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no rl_app_manage or that view is not a
    // RelativeLayout.
    target.rl_app_manage = Utils.findRequiredViewAsType(source, R.id.rl_app_manage, "field 'rl_app_manage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_manage = null;
  }
}
