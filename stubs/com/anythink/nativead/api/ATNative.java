// Stand-in for TopOn's com.anythink.nativead.api.ATNative (TopOn SDK, not served): nothing ever fills.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATStandIn;

/** Native ad loader: makeAdRequest answers {@code onNativeAdLoadFail} on the main thread; no ad is ever held. */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        ATStandIn.answerLater(placementId, () -> {
            if (listener != null) {
                listener.onNativeAdLoadFail(ATStandIn.noFill());
            }
        });
    }

    /**
     * Always null here, whereas TopOn returns a loaded ad.
     */
    public NativeAd getNativeAd() {
        return null;
    }
}
