package com.gartatra.yaokong.module.main

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import backend.BackendStandIn
import com.anythink.core.api.ATStandIn
import com.gartatra.yaokong.module.main.StartSupport.app
import com.gartatra.yaokong.module.main.StartSupport.idle
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.config.ServerConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.garvevia.base.util.AppPreferences

/**
 * Coming back from the background: with the backend's `bg_splash_ad` switch on and its interval (seconds, the
 * switch's `identifier`) passed, the app's process observer starts the splash with BG_SPLASH_ACTION; that splash asks
 * for its ad and, without one, closes itself and leaves the user where they were.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSplashTest {
    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The property is set before any test starts the app, so the app's config reads this
            // class's backend and not another one.
            backend = BackendStandIn.start().also { System.setProperty(ServerConfig.PROPERTY, it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
            // Cleared so that a later test class, which starts its own backend, never picks up
            // this url.
            System.clearProperty(ServerConfig.PROPERTY)
        }
    }

    @Before
    fun setUp() {
        // ProcessLifecycleOwner is a single object for the whole JVM. Without this reset, counters
        // and observers left by earlier tests would decide what this test sees.
        StartSupport.freshProcessLifecycle()
        // Consent is stored beforehand, so the background splash goes straight to its ad and no
        // consent dialog comes up (see the last assertion of the first test).
        AppPreferences.get(app).edit().putBoolean(BaseSplashActivity.READ_AND_AGREE, true).commit()
        ATStandIn.reset()
        StartSupport.awaitSwitches()
    }

    private fun switch(on: Boolean, intervalSeconds: Int) {
        backend!!.setSwitch("bg_splash_ad", on, intervalSeconds.toString())
        // The app only sees the backend's new switch value after this refresh.
        StartSupport.reloadSwitches()
    }

    /**
     * The main screen goes to the background, [away] passes, the user comes back; returns what was started.
     * The observer measures the time away with System.currentTimeMillis(), which Robolectric does not fake in the
     * app's classes: the time away really passes (kept short: the switches' intervals here are 1 s or 300 s).
     */
    private fun leaveAndComeBack(away: Duration): Intent? {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        // The starts made while the main screen was set up are cleared, so the value returned is
        // only what coming back started.
        shadowOf(app).clearNextStartedActivities()

        main.pause().stop()
        // ProcessLifecycleOwner reports the stop a little (700 ms) after the last activity stopped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        // This is real wall-clock time, because the observer reads System.currentTimeMillis(). A
        // 1200 ms absence passes a 1 s interval but not a 300 s one.
        Thread.sleep(away.toMillis())
        // The looper clock is moved forward by the same amount, so posted work that is due in that
        // time also runs.
        shadowOf(Looper.getMainLooper()).idleFor(away)

        main.restart().resume()
        idle()
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theApplicationRegistersTheBackgroundObserver() {
        assertTrue(StartSupport.backgroundObserverRegistered())
    }

    @Test
    fun switchOnAndIntervalPassedStartsTheBackgroundSplash() {
        switch(on = true, intervalSeconds = 1)

        val started = leaveAndComeBack(Duration.ofMillis(1200))

        assertNotNull("the background splash is started", started)
        assertEquals(SplashActivity::class.java.name, started!!.component!!.className)
        assertEquals(BaseSplashActivity.BG_SPLASH_ACTION, started.action)
        // The observer starts the splash from outside any activity, which is why the intent
        // carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // that splash asks for its ad, gets none and closes itself; it does not open a new main screen
        val splash = Robolectric.buildActivity(SplashActivity::class.java, started).setup().get()
        idle()
        assertEquals(listOf("AD_PLACEMENT_ID_1"), ATStandIn.loadRequests())
        assertTrue(splash.isFinishing)
        // Nothing started here means the splash did not open a second main screen on top of the
        // one left behind.
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull("no consent dialog", StartSupport.showingDialog())
    }

    @Test
    fun switchOffStartsNothing() {
        switch(on = false, intervalSeconds = 1)
        assertNull(leaveAndComeBack(Duration.ofMillis(1200)))
    }

    @Test
    fun switchOnButIntervalNotPassedStartsNothing() {
        switch(on = true, intervalSeconds = 300)
        // 1.2 s away is far short of 300 s, so the interval has not passed.
        assertNull(leaveAndComeBack(Duration.ofMillis(1200)))
    }
}
