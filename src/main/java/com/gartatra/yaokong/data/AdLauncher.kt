package com.gartatra.yaokong.data

import androidx.lifecycle.LifecycleOwner
import ads.RewardVideoInitListener
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.gartatra.yaokong.R
import app.AppInfoProvider
import di.AppComponent
import ext.ContextProvider
import graph.AppComponentImpl
import inject.ContextUtils
import kotlin.jvm.internal.Ref

@JvmField
val userAgreementUrl: String =
    "http://203.0.113.10/user-agreement.html?productName=${
        AppInfoProvider.getContext().getString(R.string.app_name)
    }"

@JvmField
val privacyPolicyUrl: String =
    "http://203.0.113.10/privacy-policy.html?productName=${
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
    val component = ContextUtils.getComponent(applicationContext, AppComponent::class.java) as AppComponentImpl
    val configManager = component.configManager.get()

    //广告不开启直接返回
    if (!configManager.shouldShowAd(keyName)) {
        return
    }
    val localMap = mapOf(
        "key_width" to ContextProvider.getContext(owner).resources.displayMetrics.widthPixels * 2 / 3
    )
    ATInterstitialAutoAd.setLocalExtra("YOUR_INTERSTITIAL_PLACEMENT_ID", localMap)
    if (ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
        ATInterstitialAutoAd.show(
            ContextProvider.getActivity(owner),
            "YOUR_INTERSTITIAL_PLACEMENT_ID",
            component.adSettings().container
        )
    } else {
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
    val component = ContextUtils.getComponent(applicationContext, AppComponent::class.java) as AppComponentImpl
    val configManager = component.configManager.get()

    //广告不开启直接返回
    if (!configManager.shouldShowAd("air_hardware_ration_banner")) {
        onReward()
        return
    }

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
