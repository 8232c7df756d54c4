/*
 * Shows a splash ad when the app comes back after a long enough stay in the background. onStop
 * records when the owner stopped. The next onStart compares the elapsed time with an interval read
 * from the service configuration. If the owner stopped before, no SplashActivity is among the
 * application's activities and the config allows the ad, it starts SplashActivity with the
 * background-splash action.
 */
package com.garvevia.base.base

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gartatra.yaokong.module.main.SplashActivity
import com.garvevia.base.config.ConfigManager
import generated.AppComponent
import entrypoints.AppEntryPoint
import helpers.ContextUtils

class AppBackgroundObserver(
    val application: BaseApplication
) : DefaultLifecycleObserver {

    /**
     * Epoch milliseconds of the most recent onStop.
     */
    var lastStopTime: Long = 0

    /**
     * Resolved once, when the observer is built, from the entry point of
     * BaseApplication.application, so that must already be set.
     */
    val config: ConfigManager = (ContextUtils.getEntryPoint(
        BaseApplication.application,
        AppEntryPoint::class.java
    ) as AppComponent).configManagerProvider.get() as ConfigManager

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // App foreground, check if splash ad should be shown
        val interval = try {
            // The interval is the identifier of the bg_splash_ad service entry, read as seconds. A
            // missing entry parses "" and fails, giving -1, i.e. -1000 ms, so any elapsed time
            // passes. Example: identifier "30" requires more than 30000 ms in the background.
            Integer.parseInt(config.getServiceConfigs().find { it.key_name == "bg_splash_ad" }?.identifier ?: "")
        } catch (e: Exception) {
            -1
        }
        val intervalMillis = interval * 1000
        val shouldShow = config.shouldShowAd("bg_splash_ad")

        // 检测是否需要触发后台开屏广告
        // 条件：
        // 1. 距离上次Stop已经超过配置的间隔时间
        // 2. 上次Stop时间不为0（即排除冷启动，因为冷启动lastStopTime为0）
        // 3. 当前应用没有已打开的 SplashActivity (防止重复开启)
        if (System.currentTimeMillis() - lastStopTime > intervalMillis && lastStopTime != 0L) {

            // 检查是否已有 SplashActivity
            val isSplashVisible = application.activities.any { 
                it::class.java == SplashActivity::class.java 
            }

            if (!isSplashVisible && shouldShow) {
                // 唤起 SplashActivity
                val intent = Intent(application, SplashActivity::class.java).apply {
                    action = BaseSplashActivity.BG_SPLASH_ACTION
                    // NEW_TASK is needed because the activity is started from the Application
                    // context, not from an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                application.startActivity(intent)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // App background
        lastStopTime = System.currentTimeMillis()
    }
}
