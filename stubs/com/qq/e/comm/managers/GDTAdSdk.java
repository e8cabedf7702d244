// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: its initialisation.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.AdError;

/**
 * Keeps the app id given at start-up. This stand-in is an ad service that has no ads: every ad
 * request is answered "no ad" on the main thread.
 */
public class GDTAdSdk {
    /** GDT's code for "no ad to return". */
    public static final int ERROR_NO_AD = 5004;

    private static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    /** The answer every ad request of this stand-in gets. */
    public static AdError noAdError(String posId) {
        return new AdError(ERROR_NO_AD, "no ad for app " + appId + ", position " + posId);
    }
}
