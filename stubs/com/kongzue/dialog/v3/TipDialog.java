// Stand-in for kongzue DialogV3's TipDialog: shows a plain message dialog (support AlertDialog) that, as the
// library's tip does, closes itself on the main thread after its tip time (1500 ms), or earlier on dismiss()
// or when the user cancels it; the type is not drawn.
package com.kongzue.dialog.v3;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class TipDialog {
    public enum TYPE {
        SUCCESS, WARNING, ERROR
    }

    private static final long TIP_TIME = 1500;

    private static AlertDialog shown;

    public static void show(AppCompatActivity context, String message, TYPE type) {
        dismiss();
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .show();
        shown = dialog;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shown == dialog) {
                    dismiss();
                }
            }
        }, TIP_TIME);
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
