package com.gartatra.yaokong.data

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import ext.ContextProvider
import generated.AppComponent
import helpers.ContextUtils
import kotlin.jvm.internal.Ref

/**
 * Load answer of an interstitial asked for by a page: shows it once ([shouldShow]) if the page is still in front;
 * when nothing fills, the page just goes on.
 */
class InterstitialInitListener(
    private val shouldShow: Ref.BooleanRef,
    private val owner: LifecycleOwner,
) : ATInterstitialAutoLoadListener {
    override fun onInterstitialAutoLoaded(placementId: String?) {
        if (!shouldShow.element || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        shouldShow.element = false
        val activity = ContextProvider.getActivity(owner)
        val component = ContextUtils.getEntryPoint(activity.applicationContext, AppComponent::class.java) as AppComponent
        ATInterstitialAutoAd.show(activity, placementId, component.getAdTracker().interstitialListener)
    }

    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
        // no ad this time; a later fill must not pop up over whatever the user does next
        shouldShow.element = false
        Log.d("AdLauncher", "interstitial $placementId not loaded: $adError")
    }
}
