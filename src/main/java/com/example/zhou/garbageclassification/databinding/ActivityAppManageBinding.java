/*
 * Abstract binding that exposes the tab strip, pager and toolbar of the app management screen as
 * public final fields, filled once by the constructor. It also holds one nullable activity
 * variable, which a concrete subclass stores through setAppManageActivity.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.demo.junkcleaner.view.activity.AppManageActivity;

/**
 * Views with ids and the variable of activity_app_manage (app_manage_activity, id 7).
 */
public abstract class ActivityAppManageBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout appManageTab;

  @NonNull
  public final ViewPager appManageVp;

  @NonNull
  public final Toolbar topBar;

  @Nullable
  protected AppManageActivity mAppManageActivity;

  /**
   * The three views arrive already looked up; this class only keeps the references and passes
   * _localFieldCount to ViewDataBinding unchanged.
   */
  protected ActivityAppManageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout appManageTab, ViewPager appManageVp, Toolbar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appManageTab = appManageTab;
    this.appManageVp = appManageVp;
    this.topBar = topBar;
  }

  /**
   * Abstract, so each subclass decides whether setting the activity also schedules a rebind.
   */
  public abstract void setAppManageActivity(@Nullable AppManageActivity app_manage_activity);
}
