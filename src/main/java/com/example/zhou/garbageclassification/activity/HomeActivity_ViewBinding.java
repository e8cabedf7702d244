package com.example.zhou.garbageclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhou.garbageclassification.R;
import com.kongzue.tabbar.TabBarView;

/**
 * Binds HomeActivity's content container and tab bar; the activity's decor view is the source.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    target.tabBarView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'tabBarView'", TabBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.tabBarView = null;
  }
}
