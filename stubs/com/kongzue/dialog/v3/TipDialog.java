// Stand-in for kongzue DialogV3's TipDialog: shows a plain message dialog (support AlertDialog) until
// dismiss() is called or the user cancels it; the type is not drawn.
package com.kongzue.dialog.v3;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class TipDialog {
    public enum TYPE {
        SUCCESS, WARNING, ERROR
    }

    private static AlertDialog shown;

    public static void show(AppCompatActivity context, String message, TYPE type) {
        dismiss();
        shown = new AlertDialog.Builder(context)
                .setMessage(message)
                .show();
    }

    public static void dismiss() {
        if (shown != null) {
            if (shown.isShowing()) {
                shown.dismiss();
            }
            shown = null;
        }
    }
}
