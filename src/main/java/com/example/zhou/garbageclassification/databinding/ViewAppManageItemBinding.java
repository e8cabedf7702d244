/*
 * Abstract binding for one row of the app list. It holds icon, name, size and uninstall views as
 * public final fields set once by the constructor, plus a nullable appInfo variable. The Impl
 * subclass stores that variable, flags it dirty, and on rebind copies getAppName() into appName.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.junkcleaner.bean.AppInfo;

/**
 * Views of one app row in view_app_manage_item; the name view is bound to the appInfo variable
 * (id 4).
 */
public abstract class ViewAppManageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView tvUninstall;

  /**
   * Null until setAppInfo is called; it is protected so the subclass's executeBindings can read
   * it.
   */
  @Nullable
  protected AppInfo mAppInfo;

  protected ViewAppManageItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView appIcon, TextView appName, TextView appSize,
      TextView tvUninstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSize = appSize;
    this.tvUninstall = tvUninstall;
  }

  /**
   * setVariable casts from Object before calling this, so only an AppInfo may be passed under the
   * appInfo id.
   */
  public abstract void setAppInfo(@Nullable AppInfo appInfo);
}
