/*
 * Sends each message to android.util.Log at verbose, debug or error level, always under the tag
 * base_module.
 */
package com.mark.base_module.base_utils;

import android.util.Log;

/**
 * Logs under one tag.
 */
public class LogUtils {

    private static final String TAG = "base_module";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
