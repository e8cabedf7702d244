/*
 * Fills SOSFragment's four view fields from a root view by id, and sets them back to null on
 * unbind.
 */
package com.example.useflashlight.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.useflashlight.R;

public class SOSFragment_ViewBinding implements Unbinder {
  private SOSFragment target;

  @UiThread
  public SOSFragment_ViewBinding(SOSFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, with a message
    // naming the field, so a mismatched layout fails at bind time.
    target.root_view = Utils.findRequiredViewAsType(source, R.id.rootviewssss, "field 'root_view'", RelativeLayout.class);
    target.imgbtn_sos = Utils.findRequiredViewAsType(source, R.id.imgbtn_sos, "field 'imgbtn_sos'", ImageButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'textView'", TextView.class);
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SOSFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.imgbtn_sos = null;
    target.textView = null;
    target.ll_ad = null;
  }
}
