// Stand-in for TopOn's com.anythink.nativead.api.NativeAd (TopOn SDK, not served); never handed out.
package com.anythink.nativead.api;

import android.view.View;

public class NativeAd {
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }
}
