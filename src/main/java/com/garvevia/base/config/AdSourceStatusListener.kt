package com.garvevia.base.config

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

/**
 * Receives ad source status callbacks. None of them changes a count or uploads anything.
 */
class AdSourceStatusListener(
    private val config: AdConfigManager
) : ATAdSourceStatusListener {
    override fun onAdSourceAttempt(p0: ATAdInfo?) {

    }

    override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {

    }

    override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {

    }

    override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {

    }

    override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {

    }

    override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
        // a loaded ad is not shown yet: the splash listeners count it in onAdShow
    }

}
