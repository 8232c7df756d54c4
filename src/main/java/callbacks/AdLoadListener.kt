package callbacks

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.garvevia.base.config.AdConfigManager
import entrypoints.AppEntryPoint
import generated.AppComponent
import helpers.ContextUtils
import com.garvevia.base.base.BaseSplashActivity

/**
 * R8-merged splash-ad listener group; [kind] 9 (the only one here, target: a [BaseSplashActivity]) is the ad of the
 * splash shown on coming back from the background: loaded → shown in the ad container; no ad, timeout or closed →
 * the splash finishes itself, so the user is back where they were (it never opens the main screen).
 */
class AdLoadListener(@JvmField val kind: Int, @JvmField val target: Any?) : ATSplashAdListener {
    private val activity: BaseSplashActivity
        get() = target as BaseSplashActivity

    override fun onAdLoaded(isTimeout: Boolean) {
        val activity = activity
        if (isTimeout || activity.isFinishing || activity.isDestroyed) return
        activity.splashAd?.show(activity, activity.getAdContainer())
    }

    override fun onAdLoadTimeout() {
        activity.finish()
    }

    override fun onNoAdError(adError: AdError?) {
        activity.finish()
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        // a shown splash ad is an impression (its ad-source load is not)
        val tracker = (ContextUtils.getEntryPoint(activity.applicationContext, AppEntryPoint::class.java) as AppComponent).getAdTracker()
        AdConfigManager.onAdImpression(tracker, tracker.context, adInfo!!)
    }

    override fun onAdClick(adInfo: ATAdInfo?) {
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        activity.finish()
    }
}
