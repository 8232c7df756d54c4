package com.gartatra.yaokong.data

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import generated.AppComponent

/**
 * Events of a reward video shown for an action: forwarded to the ad tracker (revenue / attribution accounting);
 * the action [onReward] runs when the video closes after its reward was granted, or when the video fails to play.
 */
class RewardVideoCallback(
    private val component: AppComponent,
    private val onReward: () -> Unit,
) : ATRewardVideoAutoEventListener() {
    private var rewarded = false
    private var done = false

    private val tracker: ATRewardVideoAutoEventListener
        get() = component.getAdTracker().rewardVideoListener

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) = tracker.onRewardedVideoAdPlayStart(adInfo)

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) = tracker.onRewardedVideoAdPlayEnd(adInfo)

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
        tracker.onRewardedVideoAdPlayFailed(adError, adInfo)
        runAction()
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        tracker.onRewardedVideoAdClosed(adInfo)
        if (rewarded) {
            runAction()
        }
    }

    override fun onReward(adInfo: ATAdInfo?) {
        rewarded = true
        tracker.onReward(adInfo)
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) = tracker.onRewardedVideoAdPlayClicked(adInfo)

    private fun runAction() {
        if (!done) {
            done = true
            onReward()
        }
    }
}
