// Stand-in for TopOn's com.anythink.rewardvideo.api.ATRewardVideoAutoAd (TopOn SDK, not served): nothing ever fills.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATStandIn;

/** Auto-loading reward videos: init answers {@code onRewardVideoAutoLoadFail} per placement on the main thread. */
public class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        if (placementIds == null) {
            return;
        }
        for (String placementId : placementIds) {
            ATStandIn.answerLater(placementId, () -> {
                if (listener != null) {
                    listener.onRewardVideoAutoLoadFail(placementId, ATStandIn.noFill());
                }
            });
        }
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    /**
     * Does nothing here, whereas TopOn's show plays a ready reward video.
     */
    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
    }
}
