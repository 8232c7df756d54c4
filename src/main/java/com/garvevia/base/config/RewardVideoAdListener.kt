/*
 * Counts a rewarded video toward the manager's impression counters, revenue and event thresholds
 * when the reward is granted; the other callbacks do nothing.
 */
package com.garvevia.base.config

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

class RewardVideoAdListener(
    private val config: AdConfigManager
) : ATRewardVideoAutoEventListener() {
    override fun onReward(p0: ATAdInfo?) {
        // Counting happens on reward, not on play start, so a video closed before its reward is
        // never counted.
        AdConfigManager.onAdImpression(config, config.context, p0!!)
    }

    override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
    }

    override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo) {
    }

    override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
    }

    override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
    }

    override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {

    }
}
