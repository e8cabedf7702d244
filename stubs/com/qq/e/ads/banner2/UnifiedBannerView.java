// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: the banner ad view.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;

/** A banner ad view. The stand-in has no ads, so every load ends in onNoAD. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            listener.onNoAD(GDTAdSdk.noAdError(posId));
        }
    };

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** Asks for an ad; the answer comes later on the main thread. */
    public void loadAD() {
        handler.post(answer);
    }

    /** Drops a pending answer; the listener hears nothing more. */
    public void destroy() {
        handler.removeCallbacks(answer);
    }
}
