// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: the banner ad's listener.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Called on the main thread when a banner load ends. */
public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();
}
