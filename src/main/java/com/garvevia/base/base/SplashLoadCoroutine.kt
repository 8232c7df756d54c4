package com.garvevia.base.base

import kotlinx.coroutines.CoroutineScope

/**
 * The splash's start once the user has agreed (a `launch {}` block of [BaseSplashActivity.onCreate]; a
 * `suspend (CoroutineScope) -> Unit` is a `suspend CoroutineScope.() -> Unit` value): waits (a short while at most)
 * for the ad switches, then runs the splash-ad waterfall from its first unit, which ends in
 * [BaseSplashActivity.onSplashFinished].
 */
class SplashLoadCoroutine(private val activity: BaseSplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // until the switches arrive (or when the backend does not answer) every switch is off: no ad, straight on
        activity.config.awaitLoaded(CONFIG_WAIT_MILLIS)
        BaseSplashActivity.loadSplashAd(activity, 0)
    }

    companion object {
        const val CONFIG_WAIT_MILLIS = 3000L
    }
}
