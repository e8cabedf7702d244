/*
 * Builds and shows a two-button alert dialog over the given activity that asks the user to confirm
 * leaving the app.
 */
package com.demo.junkcleaner;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.mark.base_module.ActivityManager;

/**
 * Confirmation dialogs.
 */
public class OkDialogUtil {

    /**
     * 退出确认：确定关闭页面退出应用，取消只关闭对话框。
     */
    public static void showExitDialog(final Activity activity) {
        // The builder takes the activity and not an application context, because an AlertDialog
        // needs an activity window to attach to.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("确定要退出应用吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog belongs to that activity's window, so it is dismissed before the
                // activity is handed on for removal.
                dialog.dismiss();
                ActivityManager.removeActivity(activity);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel button only closes the dialog and leaves the activity as it is.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
