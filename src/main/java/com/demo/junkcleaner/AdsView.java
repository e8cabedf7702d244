/*
 * Loads banner, interstitial and native express ads through the ad SDK, and places each one only
 * when its load callback reports an ad. Each show method builds a new ad object whose listener
 * adds or shows the ad once it arrives. The banner and the interstitial from the latest call are
 * kept in static fields so the destroy methods can release them, and native views collect in a
 * static list until destroyNative empties it. All of this state is static, so every caller in the
 * process shares it.
 */
package com.demo.junkcleaner;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's GDT ads: a banner, an interstitial and native ads. A banner or native ad is added to
 * its container only when one comes; with no ad the container stays as it is. The destroy methods
 * release what the matching show method made last.
 */
public class AdsView {
    /**
     * Tag that logNoAD writes under for every failed load.
     */
    private static final String TAG = "AD_DEMO";
    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    private static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    private static final String NATIVE_POS_ID = "YOUR_NATIVE_POS_ID";

    /**
     * Holds the banner from the latest showBanner2 call; destroyBanner2 acts on this one only.
     */
    private static UnifiedBannerView bannerView;
    private static UnifiedInterstitialAD interstitialAD;
    /**
     * Gathers the view of every native ad loaded since the last destroyNative; the list object
     * itself is reused and only cleared.
     */
    private static final List<NativeExpressADView> nativeViews = new ArrayList<NativeExpressADView>();

    /** Told how a native ad request of refreshAd ended. */
    public interface NativeAdListener {
        void onADShow();

        void onNoAD();
    }

    public static void showBanner2(final ViewGroup container, Activity activity) {
        // A one-element array lets the anonymous listener reach the banner whose constructor it is
        // passed to, because a local variable can't be read inside its own initializer.
        final UnifiedBannerView[] banner = new UnifiedBannerView[1];
        banner[0] = new UnifiedBannerView(activity, BANNER_POS_ID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                logNoAD("Banner", error);
            }

            @Override
            public void onADReceive() {
                // The banner joins the container only here, so a failed load leaves the container
                // unchanged.
                container.addView(banner[0]);
            }
        });
        bannerView = banner[0];
        // The banner is stored before loading, so destroyBanner2 can release it even while the
        // load is still pending.
        bannerView.loadAD();
    }

    public static void destroyBanner2() {
        if (bannerView != null) {
            bannerView.destroy();
            // Detaching it from its parent is what takes the banner off screen; destroy alone does
            // not remove it from the container.
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView = null;
        }
    }

    public static void showInterstitial2(Activity activity) {
        // Same one-element array device as the banner, so the listener can call show on this ad.
        final UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        ad[0] = new UnifiedInterstitialAD(activity, INTERSTITIAL_POS_ID, new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError error) {
                logNoAD("Interstitial", error);
            }

            @Override
            public void onADReceive() {
                // The interstitial appears as soon as it loads; no separate show call is needed.
                ad[0].show();
            }
        });
        interstitialAD = ad[0];
        interstitialAD.loadAD();
    }

    public static void destroyInterstitial2() {
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
    }

    /**
     * Loads one native ad into container, replacing what it holds. listener may be null.
     */
    public static void refreshAd(Activity activity, final ViewGroup container, final NativeAdListener listener) {
        NativeExpressAD nativeAD = new NativeExpressAD(activity, NATIVE_POS_ID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                logNoAD("Native", error);
                if (listener != null) {
                    listener.onNoAD();
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // loadAD(1) asks for a single ad, so only the first view of the list is used.
                NativeExpressADView view = adList.get(0);
                nativeViews.add(view);
                // Clearing the container makes the new ad replace the old one on screen, but
                // earlier views stay in nativeViews until destroyNative.
                container.removeAllViews();
                container.addView(view);
                if (listener != null) {
                    listener.onADShow();
                }
            }
        });
        nativeAD.loadAD(1);
    }

    /** Removes every native ad shown since the last call. */
    public static void destroyNative() {
        // Each view is detached from whatever parent it has now, which is not always the container
        // it was first added to.
        for (NativeExpressADView view : nativeViews) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        nativeViews.clear();
    }

    private static void logNoAD(String kind, AdError error) {
        // For kind "Banner" this logs "LoadBannerADFail, eCode=" followed by the SDK error code
        // and message.
        Log.i(TAG, String.format("Load%sADFail, eCode=%d, errorMsg=%s", kind, error.getErrorCode(), error.getErrorMsg()));
    }
}
