/*
 * Drives the TV remote page, hosted in FragmentAttachActivity, under different backend switch
 * states. Each test first has the config manager read the switches, then opens the page, clicks
 * keys found by their label, and checks two things: which placements ATStandIn was asked to load,
 * and which page was started next. In both tests loadSwitches runs before openTvPage, so the page
 * opens with the switch state the test set up.
 */
package com.gartatra.yaokong.data

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.anythink.core.api.ATStandIn
import com.gartatra.yaokong.App
import com.gartatra.yaokong.module.home.DescFragment
import com.gartatra.yaokong.module.home.TvFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.BackendTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Ads gated by the backend's switches (AdLauncher + ConfigManager), on the TV remote page: its keys ask for the
 * `air_controls_inter` interstitial, its help key (说明) is the reward-gated action that opens the instructions.
 * The TopOn stand-in never fills.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdLauncherTest : BackendTestSupport() {

    /**
     * Blocks until the config manager has re-read the switches from the backend, so later
     * assertions see the state the test just set.
     */
    private fun loadSwitches() = runBlocking { component().configManagerProvider.get().refresh() }

    private fun openTvPage(): FragmentAttachActivity {
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", TvFragment::class.java.name)
            .putExtra("intent_brand_name", "海信电视")
            .putExtra("intent_dialog_show", true)
        // setup() runs the activity up to resumed; idle() then drains the main looper so the
        // hosted fragment has built its views before any key is looked up.
        return Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Depth-first search for the first TextView whose text equals the label exactly; returns null
     * when nothing under this view matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Searches the whole window, so a key is found wherever the layout puts it; a label that is
     * not shown fails with a null-pointer error.
     */
    private fun FragmentAttachActivity.key(text: String) = window.decorView.withText(text)!!

    /**
     * Takes the next started intent off the queue, so a second call returns null unless another
     * page was started in between.
     */
    private fun FragmentAttachActivity.startedPage(): String? =
        shadowOf(this).nextStartedActivity?.getSerializableExtra("fragmentClass") as String?

    @Test
    fun withNoSwitchesTheRewardedActionRunsAtOnceAndNoInterstitialIsShown() {
        loadSwitches()
        val page = openTvPage()

        page.key("说明").performClick()
        assertEquals("the instructions open at once, no ad first", DescFragment::class.java.name, page.startedPage())

        page.key("静音").performClick()
        idle()
        assertEquals("no ad is asked for", emptyList<String>(), ATStandIn.loadRequests())
        assertNull(page.startedPage())
        assertTrue(page.lifecycle.currentState == Lifecycle.State.RESUMED)
    }

    @Test
    fun aSwitchSetOnIsObeyedAndNoFillLeavesThePageWorking() {
        backend.setSwitch("air_controls_inter", true)
        backend.setSwitch("air_hardware_ration_banner", true)
        loadSwitches()
        val config = component().configManagerProvider.get()
        assertTrue(config.shouldShowAd("air_controls_inter"))
        assertTrue(config.shouldShowAd("air_hardware_ration_banner"))
        assertFalse(config.shouldShowAd("home_tab_inter"))

        val page = openTvPage()
        page.key("说明").performClick()
        // Checked before idle(): the reward request is answered on the main thread, so nothing can
        // have started yet.
        assertNull("the instructions wait for the reward video", page.startedPage())
        idle() // the stand-in answers "no ad" on the main thread
        assertEquals(listOf("YOUR_REWARD_VIDEO_PLACEMENT_ID"), ATStandIn.loadRequests())
        assertEquals("no fill: the instructions open anyway", DescFragment::class.java.name, page.startedPage())

        // a key asks for the interstitial, nothing fills, the key does its work and the page stays
        page.key("静音").performClick()
        idle()
        // last() is used because the reward request made by the help key is already in the list
        // ahead of it.
        assertEquals("YOUR_INTERSTITIAL_PLACEMENT_ID", ATStandIn.loadRequests().last())
        assertNull(page.startedPage())
        assertTrue(page.lifecycle.currentState == Lifecycle.State.RESUMED && !page.isFinishing)
        // The help key still opens the instructions after the interstitial request came back with
        // no fill.
        page.key("说明").performClick()
        idle()
        assertEquals(DescFragment::class.java.name, page.startedPage())
    }
}
