// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: the interstitial ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;

/** An ad shown over the activity. The stand-in has no ads, so every load ends in onNoAD. */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            listener.onNoAD(GDTAdSdk.noAdError(posId));
        }
    };

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Asks for an ad; the answer comes later on the main thread. */
    public void loadAD() {
        handler.post(answer);
    }

    /** Shows the loaded ad. No ad is ever loaded here, so there is nothing to show. */
    public void show() {
    }

    /** Drops a pending answer; the listener hears nothing more. */
    public void destroy() {
        handler.removeCallbacks(answer);
    }
}
