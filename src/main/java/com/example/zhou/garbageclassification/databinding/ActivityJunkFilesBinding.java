/*
 * Abstract binding for the junk files screen. Ten views with ids, from the app bar and collapsing
 * toolbar down to the scroll view and two linear containers, become public final fields set once
 * in the constructor. Callers reach them through these fields instead of findViewById, and the
 * nullable activity variable is kept for a subclass to set.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.junkcleaner.view.activity.JunkFilesActivity;
import com.demo.junkcleaner.view.widget.CleanProgressView;

/**
 * Views with ids, the bound clean view and the variable of activity_junk_files (junkFilesActivity,
 * id 6).
 */
public abstract class ActivityJunkFilesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView clean;

  /**
   * Typed as the app's own CleanProgressView rather than a platform view.
   */
  @NonNull
  public final CleanProgressView cleanProgressView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout lltResulContainer;

  @NonNull
  public final LinearLayout lltTypeContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout rltCleanView;

  @NonNull
  public final NestedScrollView svCache;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Null until setJunkFilesActivity is called; it is protected so a subclass can read it.
   */
  @Nullable
  protected JunkFilesActivity mJunkFilesActivity;

  /**
   * Argument order alone decides which view lands in which field. lltResulContainer and
   * lltTypeContainer are both LinearLayout, so passing them swapped still compiles and silently
   * exchanges the two containers.
   */
  protected ActivityJunkFilesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView clean,
      CleanProgressView cleanProgressView, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout lltResulContainer, LinearLayout lltTypeContainer, CoordinatorLayout mainContent,
      RelativeLayout rltCleanView, NestedScrollView svCache, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clean = clean;
    this.cleanProgressView = cleanProgressView;
    this.collapsingToolbar = collapsingToolbar;
    this.lltResulContainer = lltResulContainer;
    this.lltTypeContainer = lltTypeContainer;
    this.mainContent = mainContent;
    this.rltCleanView = rltCleanView;
    this.svCache = svCache;
    this.toolBar = toolBar;
  }

  public abstract void setJunkFilesActivity(@Nullable JunkFilesActivity junkFilesActivity);
}
