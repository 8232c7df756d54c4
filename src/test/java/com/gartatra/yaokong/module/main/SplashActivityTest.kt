/*
 * Robolectric tests of the launch path: SplashActivity is started through the manifest's launcher
 * intent and followed either to the consent dialog or straight to MainActivity. The companion
 * starts one backend for the class and publishes its URL in ServerConfig's system property.
 * Because this happens in @BeforeClass, each test's application is created after the property is
 * set. setUp turns both splash-ad switches off and reloads them. openMain then takes the intent
 * the splash started and builds MainActivity from it. Consent is read back from AppPreferences
 * under READ_AND_AGREE.
 */
package com.gartatra.yaokong.module.main

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendStandIn
import com.anythink.core.api.ATStandIn
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.home.HomeFragment
import com.gartatra.yaokong.module.main.StartSupport.app
import com.gartatra.yaokong.module.main.StartSupport.idle
import com.gartatra.yaokong.module.main.StartSupport.showingDialog
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.PrivacyConsentDialog
import com.garvevia.base.config.ServerConfig
import com.garvevia.base.page.WebActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import com.garvevia.base.util.AppPreferences

/** The splash: first-run consent (agree → main screen on Home, refuse → closed), later starts, the splash ads. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // also sets the property only once the backend has started, so its URL is known.
            backend = BackendStandIn.start().also { System.setProperty(ServerConfig.PROPERTY, it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
            System.clearProperty(ServerConfig.PROPERTY)
        }
    }

    /**
     * A getter rather than a stored value, so each access uses the current test's application and
     * its preferences.
     */
    private val prefs get() = AppPreferences.get(app)

    @Before
    fun setUp() {
        // The order matters: switch both off at the backend, clear the recorded ad loads, wait for
        // the app's own first load, and only then reload. This way the splash reads the values
        // just set, even if the first load saw older ones.
        backend!!.setSwitch("splash_ad", false)
        backend!!.setSwitch("bg_splash_ad_1", false)
        ATStandIn.reset()
        StartSupport.awaitSwitches()
        StartSupport.reloadSwitches()
    }

    /** Starts the app as the home screen does: the manifest's launcher intent. */
    private fun launch(): SplashActivity {
        val intent = StartSupport.launcherIntent()
        // Guards that the manifest still routes the launcher to SplashActivity.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle()
        return splash
    }

    private fun consentDialog(): AlertDialog {
        val dialog = showingDialog()
        // showingDialog() returns null when nothing is showing; null is not an AlertDialog, so
        // this fails with the message.
        assertTrue("the consent dialog is showing", dialog is AlertDialog)
        return dialog as AlertDialog
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * idle runs the work the click posts, such as saving consent or starting the next screen.
     */
    private fun answer(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        idle()
    }

    /** The started activity (if any) must be MainActivity; the main screen is then opened from that intent. */
    private fun openMain(splash: SplashActivity): MainActivity {
        // This consumes the intent, so a later call sees only what was started afterwards.
        val next = shadowOf(splash).nextStartedActivity
        assertNotNull("the splash opens the main screen", next)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue("the splash closes", splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        return main
    }

    private fun assertOnHome(main: MainActivity) {
        assertTrue(main.binding.radio1.isChecked)
        val visible = main.supportFragmentManager.fragments.filter { it.isVisible }
        // Exactly one visible fragment, and it must be HomeFragment.
        assertEquals(listOf(HomeFragment::class.java), visible.map { it.javaClass })
    }

    @Test
    fun firstStartShowsConsentAndAgreeingOpensHome() {
        val splash = launch()
        val dialog = consentDialog()
        // The texts are joined with "|" so a failed check prints everything the dialog showed.
        val shown = texts(dialog.window!!.decorView).joinToString("|") { it.text.toString() }
        assertTrue(shown, shown.contains(PrivacyConsentDialog.AGREEMENT) && shown.contains(PrivacyConsentDialog.PRIVACY))
        assertTrue(shown, shown.contains(PrivacyConsentDialog.AGREE) && shown.contains(PrivacyConsentDialog.REFUSE))
        assertNull("nothing goes on before the answer", shadowOf(splash).nextStartedActivity)
        assertFalse(prefs.getBoolean(BaseSplashActivity.READ_AND_AGREE, false))

        answer(dialog, DialogInterface.BUTTON_POSITIVE)

        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean(BaseSplashActivity.READ_AND_AGREE, false))
        assertOnHome(openMain(splash))
    }

    @Test
    fun secondStartSkipsConsent() {
        // The first launch agrees. Clearing its recorded MainActivity intent makes openMain below
        // see only the second launch's intent; the stored consent stays in the preferences.
        answer(launch().let { consentDialog() }, DialogInterface.BUTTON_POSITIVE)
        shadowOf(app).clearNextStartedActivities()

        val splash = launch()

        assertNull("no consent on a later start", showingDialog())
        // With both switches off, the splash asks for no ad at all.
        assertEquals("splash ads off: none asked for", emptyList<String>(), ATStandIn.loadRequests())
        assertOnHome(openMain(splash))
    }

    @Test
    fun refusingClosesTheSplash() {
        val splash = launch()
        answer(consentDialog(), DialogInterface.BUTTON_NEGATIVE)

        assertTrue(splash.isFinishing)
        assertNull("nothing else opens", shadowOf(splash).nextStartedActivity)
        assertFalse(prefs.getBoolean(BaseSplashActivity.READ_AND_AGREE, false))
        // asked again on the next start
        launch()
        consentDialog()
    }

    @Test
    fun consentLinksOpenTheAgreementPages() {
        val splash = launch()
        val message = texts(consentDialog().window!!.decorView).single { it.text.contains(PrivacyConsentDialog.AGREEMENT) }
        val text = message.text as Spanned
        for ((title, url) in listOf(
            PrivacyConsentDialog.AGREEMENT to AdLauncher.userAgreementUrl,
            PrivacyConsentDialog.PRIVACY to AdLauncher.privacyPolicyUrl,
        )) {
            val start = text.indexOf(title)
            // single() requires exactly one ClickableSpan over each title's characters. The span
            // is clicked directly, because performing a click on the TextView would not pick a
            // span.
            val link = text.getSpans(start, start + title.length, ClickableSpan::class.java).single()
            link.onClick(message)
            // Each link starts one page, and popping it here keeps the two checks apart.
            val page = shadowOf(splash).nextStartedActivity
            assertEquals(FragmentAttachActivity::class.java.name, page.component!!.className)
            assertEquals(WebActivity::class.java.name, page.getSerializableExtra("fragmentClass"))
            assertEquals(url, page.getStringExtra("url"))
            // Both pages are built from the backend's URL, which shows they follow the server
            // setting.
            assertTrue(url.startsWith(backend!!.url))
        }
        assertNotNull("the dialog stays until answered", showingDialog())
        assertFalse(splash.isFinishing)
    }

    @Test
    fun splashAdsAreAskedForInTurnAndWithoutAnAdTheMainScreenOpens() {
        backend!!.setSwitch("splash_ad", true)
        backend!!.setSwitch("bg_splash_ad_1", true)
        StartSupport.reloadSwitches()
        // Storing consent beforehand skips the dialog, so the launch goes straight to the ad
        // requests.
        prefs.edit().putBoolean(BaseSplashActivity.READ_AND_AGREE, true).commit()

        val splash = launch()

        // One load request per placement, in this order, on a single launch; with no ad delivered,
        // the splash still opens the main screen.
        assertEquals(listOf("AD_PLACEMENT_ID_1", "AD_PLACEMENT_ID_2"), ATStandIn.loadRequests())
        assertOnHome(openMain(splash))
    }
}
