package com.garvevia.base.config

import android.os.Looper
import backend.BackendStandIn
import com.anythink.core.api.ATStandIn
import entrypoints.AppEntryPoint
import generated.AppComponent
import helpers.ContextUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the ad / backend tests: one backend stand-in for the class, the app pointed at it before each test's
 * application is made (system property `yaokong.server`), its state emptied around each test.
 */
abstract class BackendTestSupport {
    companion object {
        lateinit var backend: BackendStandIn
        private var previousServer: String? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The property is set in @BeforeClass so that each test's application, made later,
            // reads this backend's address.
            backend = BackendStandIn.start()
            previousServer = System.getProperty(ServerConfig.PROPERTY)
            System.setProperty(ServerConfig.PROPERTY, backend.url)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            // The earlier value is restored, or the property cleared, so later test classes do not
            // reach a stopped backend.
            previousServer?.let { System.setProperty(ServerConfig.PROPERTY, it) }
                ?: System.clearProperty(ServerConfig.PROPERTY)
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    fun component() = ContextUtils.getEntryPoint(app, AppEntryPoint::class.java) as AppComponent

    @Before
    fun emptyState() {
        backend.reset()
        ATStandIn.reset()
    }

    @After
    fun emptyStateAfter() {
        backend.reset()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (backend calls run on other threads and post back to it). */
    fun idleUntil(what: String, done: () -> Boolean) {
        // At most 1000 rounds of idle plus a 10 ms sleep, about 10 s or more, before the wait
        // fails.
        repeat(1000) {
            idle()
            if (done()) return
            // The sleep gives the backend threads time to answer and post back to the looper.
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Runs the main looper for [millis] (to see that something does NOT happen). */
    fun idleFor(millis: Long) {
        // Wall-clock time, because the work being watched for runs on real threads.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }
}
