// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAd (TopOn SDK, not served): nothing ever fills.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATStandIn;

import java.util.Map;

/** A splash ad: {@link #loadAd()} answers {@code onNoAdError} on the main thread, never ready, show does nothing. */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        ATStandIn.answerLater(placementId, () -> {
            if (listener != null) {
                listener.onNoAdError(ATStandIn.noFill());
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
