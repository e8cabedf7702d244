/*
 * Abstract binding for the app list fragment layout. It keeps the list, a progress bar, its
 * LinearLayout panel and a progress text as public final fields, plus one nullable fragment
 * variable. FragmentAppListBindingImpl fills it from the inflated view tree.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.demo.junkcleaner.view.fragment.AppManageFragment;

/**
 * Views with ids and the variable of fragment_app_list (app_manage_fragment, id 2).
 */
public abstract class FragmentAppListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final ProgressBar cpbProgress;

  @NonNull
  public final LinearLayout lltProgress;

  @NonNull
  public final TextView tvProgress;

  @Nullable
  protected AppManageFragment mAppManageFragment;

  /**
   * Views arrive in the order list, progress bar, panel, text; FragmentAppListBindingImpl pulls
   * them from binding slots 1, 3, 2 and 4 to match.
   */
  protected FragmentAppListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appList, ProgressBar cpbProgress, LinearLayout lltProgress,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    this.cpbProgress = cpbProgress;
    this.lltProgress = lltProgress;
    this.tvProgress = tvProgress;
  }

  public abstract void setAppManageFragment(@Nullable AppManageFragment app_manage_fragment);
}
