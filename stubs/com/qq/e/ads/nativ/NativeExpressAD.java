// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: the native express ad loader.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** Loads native ads as views. The stand-in has no ads, so every load ends in onNoAD. */
public class NativeExpressAD {
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, String posId, NativeExpressADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Asks for up to count ads; the answer comes later on the main thread. */
    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(GDTAdSdk.noAdError(posId));
            }
        });
    }

    /** Called on the main thread when a load ends. */
    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> adList);
    }
}
