// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: the interstitial ad's listener.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** Called on the main thread when an interstitial load ends. */
public interface UnifiedInterstitialADListener {
    void onNoAD(AdError error);

    void onADReceive();
}
