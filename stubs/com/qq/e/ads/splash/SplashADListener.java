// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: the splash ad's listener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** Called on the main thread as a splash ad loads, shows and ends. */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
