/*
 * Reads and writes single int and boolean keys in the private preferences file share_data. Each
 * call fetches the file by name, and saves use apply, which updates memory at once and writes to
 * disk in the background.
 */
package com.mark.base_module.base_utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's default preference file.
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0.
        return getSp(context).getInt(key, 0);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
