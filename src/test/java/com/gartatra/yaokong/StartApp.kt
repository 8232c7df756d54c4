package com.gartatra.yaokong

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import backend.BackendStandIn
import com.gartatra.yaokong.module.home.HomeFragment
import com.gartatra.yaokong.module.main.MainActivity
import com.gartatra.yaokong.module.main.SplashActivity
import com.gartatra.yaokong.module.main.StartSupport
import com.gartatra.yaokong.module.main.StartSupport.idle
import com.garvevia.base.config.ServerConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The README's start command: `mvn -B test -Dtest=StartApp`. Starts the backend stand-in, then the app under
 * Robolectric as a launcher does (the application class, then the manifest's launcher intent), agrees to the first-run
 * consent and reaches the main screen, printing at each step what is on screen (a dump of the visible views).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        private var backend: BackendStandIn? = null

        // the app logs every backend call (OkHttp's logging interceptor); this run shows the screens only
        private val okHttpLog: Logger = Logger.getLogger("okhttp3.OkHttpClient")

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            okHttpLog.level = Level.WARNING
            backend = BackendStandIn.start().also { System.setProperty(ServerConfig.PROPERTY, it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
            System.clearProperty(ServerConfig.PROPERTY)
        }
    }

    private fun step(title: String, screen: String = "") {
        println("\n=== $title")
        if (screen.isNotEmpty()) print(screen)
    }

    @Test
    fun startTheApp() {
        step("1. backend stand-in up at ${backend!!.url}; application ${StartSupport.app.javaClass.name} created")
        assertTrue(StartSupport.app is App)
        // Waits for the switch fetch, so the count printed next is the loaded one.
        StartSupport.awaitSwitches()
        step("   ad switches loaded from the stand-in: ${StartSupport.config().getServiceConfigs().size} set (all off)")

        val launcher = StartSupport.launcherIntent()
        step("2. launcher intent: ${launcher.action} ${launcher.categories} -> ${launcher.component!!.className}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        idle()
        step("3. splash on screen, first run: the consent dialog", StartSupport.screen(splash))

        val dialog = StartSupport.showingDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // nextStartedActivity hands back each started intent only once, so the intent is kept in
        // next for the lines below.
        val next = shadowOf(splash).nextStartedActivity
        step("4. consent agreed: the splash closes and opens ${next.component!!.className}", StartSupport.screen(splash))
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // The main screen is built from the exact intent the splash sent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        step("5. main screen, Home tab", StartSupport.screen(main))
        // single fails when no fragment or more than one is visible, so this also checks that Home
        // alone is shown.
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is HomeFragment)
        step("reached the main screen")
    }
}
