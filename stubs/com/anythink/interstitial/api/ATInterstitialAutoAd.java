// Stand-in for TopOn's com.anythink.interstitial.api.ATInterstitialAutoAd (TopOn SDK, not served): nothing ever fills.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATStandIn;

import java.util.Map;

/** Auto-loading interstitials: init answers {@code onInterstitialAutoLoadFail} per placement on the main thread. */
public class ATInterstitialAutoAd {
    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        if (placementIds == null) {
            return;
        }
        for (String placementId : placementIds) {
            ATStandIn.answerLater(placementId, () -> {
                if (listener != null) {
                    listener.onInterstitialAutoLoadFail(placementId, ATStandIn.noFill());
                }
            });
        }
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    /**
     * Does nothing here, whereas TopOn's show displays a ready interstitial.
     */
    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
    }
}
