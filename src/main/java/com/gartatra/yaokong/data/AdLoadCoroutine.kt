package com.gartatra.yaokong.data

import androidx.lifecycle.LifecycleOwner
import com.anythink.interstitial.api.ATInterstitialAutoAd
import ext.ContextProvider
import generated.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The `launchWhenResumed {}` block a page runs once its interstitial switch was found on: shows the app's
 * interstitial if one is ready, else asks for one ([InterstitialInitListener] shows it if it fills while the page is
 * in front). The third argument is not used (always null).
 */
class AdLoadCoroutine(
    private val owner: LifecycleOwner,
    private val component: AppComponent,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A ready ad is shown at once. Otherwise init starts a load, and the listener decides whether
     * to show it when it fills.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = ContextProvider.getActivity(owner)
        val placementId = AdLauncher.INTERSTITIAL_PLACEMENT_ID
        if (ATInterstitialAutoAd.isAdReady(placementId)) {
            ATInterstitialAutoAd.show(activity, placementId, component.getAdTracker().interstitialListener)
        } else {
            // The flag sits in a BooleanRef so that this block and InterstitialInitListener share
            // one mutable value. It starts true, meaning show on fill.
            val shouldShow = Ref.BooleanRef()
            shouldShow.element = true
            ATInterstitialAutoAd.init(activity, arrayOf(placementId), InterstitialInitListener(shouldShow, owner))
        }
    }
}
