/*
 * Application base that records itself in a companion field, initializes AppInfoProvider and
 * tracks live activities through lifecycle callbacks. It also registers a lazily built observer on
 * the process lifecycle.
 */
package com.garvevia.base.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.AppInfoProvider
import com.gartatra.yaokong.data.db.SwitchingProvider

/** The application base: app-context holder, live activity list and the background (splash) observer. */
open class BaseApplication : Application() {
    /**
     * Activities in creation order; each one is removed when destroyed, so the list holds those
     * not yet destroyed.
     */
    val activities = mutableListOf<Activity>()

    /**
     * Built on first access, which happens in onCreate; the cast throws if SwitchingProvider(5,
     * this) returns anything other than a DefaultLifecycleObserver.
     */
    val backgroundObserver by lazy { SwitchingProvider(5, this).invoke() as DefaultLifecycleObserver }

    open fun getChannelId(): Int = channelCodes

    override fun onCreate() {
        super.onCreate()
        // application is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        application = this
        AppInfoProvider.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // The process lifecycle lets the observer see the whole app enter and leave the
        // background, not just one activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundObserver)
    }

    companion object {
        lateinit var application: BaseApplication

        //渠道号
        @JvmField
        var channelCodes: Int = 0
    }
}
