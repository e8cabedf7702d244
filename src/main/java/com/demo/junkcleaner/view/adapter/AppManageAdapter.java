/*
 * Binds each AppInfo to an app-list row, loading its icon and size text and wiring the row's
 * uninstall button. Apps that are not user apps get a confirmation dialog before
 * AppUtil.uninstallApk is called, while user apps go straight to it. Row layout and item type are
 * fixed, so every row is built the same way.
 */
package com.demo.junkcleaner.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.util.AppUtil;
import com.demo.junkcleaner.view.activity.AppManageActivity;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.ViewAppManageItemBinding;
import com.flashstudio.supercleanmaster.R;
import com.mark.base_module.base_adapter.BaseRvHeaderFooterAdapter;

public class AppManageAdapter extends BaseRvHeaderFooterAdapter<AppInfo> {

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public AppManageAdapter(Context context) {
        super(context);
        // The context must be an AppManageActivity, or this cast throws ClassCastException when
        // the adapter is built.
        appManageActivity = (AppManageActivity) context;
    }

    AppManageActivity appManageActivity;

    @Override
    protected void setVariable(ViewDataBinding viewDataBinding, final AppInfo appInfo) {
        ViewAppManageItemBinding itemBinding = (ViewAppManageItemBinding) viewDataBinding;
        itemBinding.setVariable(BR.appInfo, appInfo);
        // Glide loads the icon asynchronously into the row's image view, so the row can show
        // before the icon arrives.
        Glide.with(itemBinding.appIcon.getContext()).load(appInfo.getAppIcon()).into(itemBinding.appIcon);
        itemBinding.appSize.setText(appInfo.getPkgSizeStr());
        getCurrentPosition();
        itemBinding.tvUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-user apps need confirming; the positive button runs the same uninstall
                // call as user apps, while the negative button just dismisses the dialog and
                // nothing is uninstalled.
                if (!appInfo.isUserApp()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(R.string.dialog_hint);
                    builder.setMessage(R.string.dialog_uninstall_hint);
                    builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtil.uninstallApk(mContext, appInfo.getPackName());
                        }
                    });
                    builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    AppUtil.uninstallApk(mContext, appInfo.getPackName());
                }
            }
        });
    }

    @Override
    protected int getItemType(int position) {
        // Zero for every position: the adapter has one item type, matching the single layout from
        // getLayoutId.
        return 0;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.view_app_manage_item;
    }
}
