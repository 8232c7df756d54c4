package com.garvevia.base.base

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.garvevia.base.config.AdConfigManager
import entrypoints.AppEntryPoint
import generated.AppComponent
import helpers.ContextUtils

/**
 * The listener of the splash ad shown on coming back from the background: loaded → shown in the ad container; no ad,
 * timeout or closed → the splash finishes itself, so the user is back where they were (it never opens the main screen).
 */
class BackgroundSplashAdListener(private val activity: BaseSplashActivity) : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {
        // A load reported after the timeout is ignored, because onAdLoadTimeout has already
        // finished the activity.
        if (isTimeout || activity.isFinishing || activity.isDestroyed) return
        activity.splashAd?.show(activity, activity.getAdContainer())
    }

    /**
     * No next unit is tried here. Any failure just closes the splash.
     */
    override fun onAdLoadTimeout() {
        activity.finish()
    }

    override fun onNoAdError(adError: AdError?) {
        activity.finish()
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        // a shown splash ad is an impression (its ad-source load is not)
        val tracker = (ContextUtils.getEntryPoint(activity.applicationContext, AppEntryPoint::class.java) as AppComponent).getAdTracker()
        // Throws if the SDK reports a show without ad info.
        AdConfigManager.onAdImpression(tracker, tracker.context, adInfo!!)
    }

    /**
     * Clicks are not tracked.
     */
    override fun onAdClick(adInfo: ATAdInfo?) {
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        activity.finish()
    }
}
