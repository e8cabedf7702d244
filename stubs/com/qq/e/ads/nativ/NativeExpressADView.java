// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: the view of one native express ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** One ready-made native ad, added to a container by the app. The stand-in never makes one. */
public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
