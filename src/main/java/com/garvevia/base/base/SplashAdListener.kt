package com.garvevia.base.base

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.garvevia.base.config.AdConfigManager
import entrypoints.AppEntryPoint
import generated.AppComponent
import helpers.ContextUtils

/**
 * The listener of the start splash ad at [index] of [BaseSplashActivity.getAdUnitIds] (a waterfall): loaded → shown in
 * the ad container; no ad or timeout → the next unit ([BaseSplashActivity.loadSplashAd] ends in
 * [BaseSplashActivity.onSplashFinished] when no unit is left); ad closed → [BaseSplashActivity.onSplashFinished].
 * Each listener moves on once (TopOn may report a timeout and then the late load or error).
 */
class SplashAdListener : ATSplashAdListener {
    /**
     * Must be set before the ad shows, because onAdShow dereferences it with !!.
     */
    var activity: BaseSplashActivity? = null
    var index: Int = 0

    /**
     * Guards loadNext and onAdDismiss so that only one of them acts, and only once.
     */
    private var movedOn = false

    /** The activity, while it is still on screen. */
    private fun liveActivity(): BaseSplashActivity? = activity?.takeUnless { it.isFinishing || it.isDestroyed }

    override fun onAdLoaded(isTimeout: Boolean) {
        // a load that ends after the timeout comes too late: the splash has already moved on
        if (isTimeout || movedOn) return
        val activity = liveActivity() ?: return
        // If splashAd is null, nothing is shown and the listener waits for a timeout, error or
        // dismiss.
        activity.splashAd?.show(activity, activity.getAdContainer())
    }

    override fun onAdLoadTimeout() {
        loadNext("timeout")
    }

    override fun onNoAdError(adError: AdError?) {
        loadNext(adError?.getFullErrorInfo() ?: "no ad")
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        // a shown splash ad is an impression (its ad-source load is not)
        val tracker = (ContextUtils.getEntryPoint(activity!!.applicationContext, AppEntryPoint::class.java) as AppComponent).getAdTracker()
        // Throws if the SDK reports a show without ad info.
        AdConfigManager.onAdImpression(tracker, tracker.context, adInfo!!)
    }

    override fun onAdClick(adInfo: ATAdInfo?) {
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        if (movedOn) return
        // Set before the liveness check, so a dismiss on a dead activity still blocks a later
        // move-on.
        movedOn = true
        liveActivity()?.onSplashFinished()
    }

    private fun loadNext(reason: String) {
        if (movedOn) return
        // Marked even when the activity is gone. In that case the waterfall simply stops.
        movedOn = true
        val activity = liveActivity() ?: return
        Log.d(TAG, "splash ad $index not shown ($reason)")
        // For example, a failure at unit 0 loads unit 1.
        BaseSplashActivity.loadSplashAd(activity, index + 1)
    }

    companion object {
        private const val TAG = "SplashAdListener"
    }
}
