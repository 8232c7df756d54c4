/*
 * Forwards each interstitial show to AdConfigManager.onAdImpression with the shared manager and
 * its context; every other callback does nothing.
 */
package com.garvevia.base.config

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

class InterstitialAdListener(
    private val config: AdConfigManager
) : ATInterstitialAutoEventListener() {
    override fun onInterstitialAdClicked(p0: ATAdInfo?) {
    }

    override fun onInterstitialAdClose(p0: ATAdInfo?) {
    }

    /**
     * Only the show callback counts, so clicks, closes and video events change no counters.
     */
    override fun onInterstitialAdShow(p0: ATAdInfo) {
        AdConfigManager.onAdImpression(config, config.context, p0)
    }

    override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoError(p0: AdError?) {
    }

    override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {

    }

}
