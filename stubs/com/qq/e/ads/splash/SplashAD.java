// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: the splash ad.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;

/** A full-screen ad shown at launch. The stand-in has none, so the listener hears onNoAD. */
public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Asks for an ad to show in container; the answer comes later on the main thread. */
    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(GDTAdSdk.noAdError(posId));
            }
        });
    }
}
