/*
 * Connects a SettingFragment to its views: the constructor finds each of the seven row ids under
 * source, casts it to RelativeLayout and stores it in the matching field, and unbind clears them
 * again.
 */
package com.example.useflashlight.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.useflashlight.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent or the view is
    // another type.
    target.view_fenxiang = Utils.findRequiredViewAsType(source, R.id.view_fenxiang, "field 'view_fenxiang'", RelativeLayout.class);
    target.view_fankui = Utils.findRequiredViewAsType(source, R.id.view_fankui, "field 'view_fankui'", RelativeLayout.class);
    target.view_pingjia = Utils.findRequiredViewAsType(source, R.id.view_pingjia, "field 'view_pingjia'", RelativeLayout.class);
    target.view_yonghuxieyi = Utils.findRequiredViewAsType(source, R.id.view_yonghuxieyi, "field 'view_yonghuxieyi'", RelativeLayout.class);
    target.view_yinsiquan = Utils.findRequiredViewAsType(source, R.id.view_yinsiquan, "field 'view_yinsiquan'", RelativeLayout.class);
    target.view_zhuxiao = Utils.findRequiredViewAsType(source, R.id.view_zhuxiao, "field 'view_zhuxiao'", RelativeLayout.class);
    target.view_gxh_ad = Utils.findRequiredViewAsType(source, R.id.view_gxh_ad, "field 'view_gxh_ad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind finds target null and throws, so each binding allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first, then nulling its fields, releases both the fragment
    // and its views.
    this.target = null;

    target.view_fenxiang = null;
    target.view_fankui = null;
    target.view_pingjia = null;
    target.view_yonghuxieyi = null;
    target.view_yinsiquan = null;
    target.view_zhuxiao = null;
    target.view_gxh_ad = null;
  }
}
