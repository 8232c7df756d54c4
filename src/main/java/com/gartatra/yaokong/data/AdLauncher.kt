/*
 * Gates each ad on a backend switch from ConfigManager, reached through the AppComponent entry
 * point of the owner's application context, and then shows an interstitial, reward video or native
 * ad through the AnyThink SDK. The interstitial and reward flows show at once when the SDK reports
 * a ready ad. Otherwise they init the auto-ad with a listener that is given the owner, and for
 * rewards also the component and the callback. Native ads render into the page's native_ad_view,
 * which is hidden when the switch is off or loading fails. The object also builds the agreement
 * and privacy links from ServerConfig.baseUrl and the app name.
 */
package com.gartatra.yaokong.data

import androidx.lifecycle.LifecycleOwner
import ads.RewardVideoInitListener
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.gartatra.yaokong.R
import app.AppInfoProvider
import generated.AppComponent
import ext.ContextProvider
import helpers.ContextUtils
import kotlin.jvm.internal.Ref
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.garvevia.base.config.ServerConfig

/** The app's ad entry: every ad is gated by the backend's switch of its place (ConfigManager). */
object AdLauncher {

    /**
     * Rebuilt on every read, so it follows the current base URL and the app name string resource.
     */
    @JvmStatic
    val userAgreementUrl: String get() =
        "${ServerConfig.baseUrl}user-agreement.html?productName=${
            AppInfoProvider.getContext().getString(R.string.app_name)
        }"

    @JvmStatic
    val privacyPolicyUrl: String get() =
        "${ServerConfig.baseUrl}privacy-policy.html?productName=${
            AppInfoProvider.getContext().getString(
                R.string.app_name
            )
        }"

    /**
     * 展示插屏广告
     */
    fun showInterstitialAd(
        owner: LifecycleOwner,
        keyName: String
    ) {
        val applicationContext = ContextProvider.getContext(owner).applicationContext
        val component = ContextUtils.getEntryPoint(applicationContext, AppComponent::class.java) as AppComponent
        val configManager = component.configManagerProvider.get()

        //广告不开启直接返回
        if (!configManager.shouldShowAd(keyName)) {
            return
        }
        // The local extra sets the interstitial width to two thirds of the screen width in pixels,
        // using integer math: a 1080 px screen gives 2160 / 3 = 720.
        val localMap = mapOf(
            "key_width" to ContextProvider.getContext(owner).resources.displayMetrics.widthPixels * 2 / 3
        )
        // The extra is set before both branches, so it is in place whether the ad is shown now or
        // after init.
        ATInterstitialAutoAd.setLocalExtra("YOUR_INTERSTITIAL_PLACEMENT_ID", localMap)
        if (ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
            ATInterstitialAutoAd.show(
                ContextProvider.getActivity(owner),
                "YOUR_INTERSTITIAL_PLACEMENT_ID",
                component.getAdTracker().interstitialListener
            )
        } else {
            // A mutable flag, set to true, is handed to InterstitialInitListener, so whatever the
            // listener decides about showing after init reads this shared value.
            val shouldShow = Ref.BooleanRef()
            shouldShow.element = true
            ATInterstitialAutoAd.init(
                ContextProvider.getActivity(owner),
                arrayOf("YOUR_INTERSTITIAL_PLACEMENT_ID"),
                InterstitialInitListener(shouldShow, owner)
            )
        }
    }

    /**
     * 展示激励广告
     * @param owner LifecycleOwner
     * @param onReward () -> Unit
     */
    fun showRewardVideoAd(
        owner: LifecycleOwner,
        onReward: () -> Unit
    ) {
        val applicationContext = ContextProvider.getContext(owner).applicationContext
        val component = ContextUtils.getEntryPoint(applicationContext, AppComponent::class.java) as AppComponent
        val configManager = component.configManagerProvider.get()

        //广告不开启直接返回
        if (!configManager.shouldShowAd("air_hardware_ration_banner")) {
            // When ads are off the reward is granted at once, so callers always proceed past the
            // gate.
            onReward()
            return
        }

        // A ready ad shows immediately, and RewardVideoCallback receives onReward. Otherwise init
        // is passed a Context, whereas the interstitial branch passes an Activity.
        if (ATRewardVideoAutoAd.isAdReady("YOUR_REWARD_VIDEO_PLACEMENT_ID")) {
            ATRewardVideoAutoAd.show(
                ContextProvider.getActivity(owner),
                "YOUR_REWARD_VIDEO_PLACEMENT_ID",
                RewardVideoCallback(component, onReward)
            )
        } else {
            ATRewardVideoAutoAd.init(
                ContextProvider.getContext(owner),
                arrayOf("YOUR_REWARD_VIDEO_PLACEMENT_ID"),
                RewardVideoInitListener(owner, component, onReward)
            )
        }
    }

    /** Same as [showInterstitialAd]. */
    fun showInterstitial(owner: LifecycleOwner, keyName: String) = showInterstitialAd(owner, keyName)

    /** Same as [showRewardVideoAd]: watch a reward video, then [onReward]; when the reward ad is off, [onReward] at once. */
    fun showAd(owner: LifecycleOwner, onReward: () -> Unit) = showRewardVideoAd(owner, onReward)

    /**
     * Loads a native ad into the page's `native_ad_view` when the switch [keyName] is on; when it is off, or nothing
     * fills, the view is hidden.
     */
    fun bindNativeAd(owner: LifecycleOwner, keyName: String) {
        val context = ContextProvider.getContext(owner)
        val component = ContextUtils.getEntryPoint(context.applicationContext, AppComponent::class.java) as AppComponent
        // The view is looked up before the switch check so it can be hidden in the off case too.
        val adView = nativeAdViewOf(owner)
        if (!component.configManagerProvider.get().shouldShowAd(keyName)) {
            adView?.visibility = View.GONE
            return
        }
        // lateinit is needed because the listener reads loader, and it is only assigned once the
        // constructor returns, before any callback fires.
        lateinit var loader: ATNative
        loader = ATNative(context, NATIVE_PLACEMENT_ID, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                val ad = loader.nativeAd
                // Rendering is skipped when there is no ad or view, or when the owner is below
                // CREATED, such as after it is destroyed.
                if (ad == null || adView == null || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
                ad.renderAdContainer(adView, null)
                adView.visibility = View.VISIBLE
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                Log.d(TAG, "native ad $keyName: $adError")
                adView?.visibility = View.GONE
            }
        })
        loader.makeAdRequest()
    }

    /**
     * A Fragment without a view, any other owner type, or a view that is not an ATNativeAdView all
     * yield null through the safe cast.
     */
    private fun nativeAdViewOf(owner: LifecycleOwner): ATNativeAdView? = when (owner) {
        is Fragment -> owner.view?.findViewById<View>(R.id.native_ad_view)
        is android.app.Activity -> owner.findViewById<View>(R.id.native_ad_view)
        else -> null
    } as? ATNativeAdView

    const val INTERSTITIAL_PLACEMENT_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID"
    const val NATIVE_PLACEMENT_ID = "YOUR_NATIVE_PLACEMENT_ID"
    private const val TAG = "AdLauncher"
}
