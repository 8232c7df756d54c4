/*
 * Checks MainActivity's four bottom tabs and the interstitial ad requested on a tab switch. One
 * backend serves the class through a system property, and setUp turns the home_tab_inter switch
 * off so each test starts without tab ads. Tests click a tab's RadioButton, idle the main looper,
 * then inspect the fragment manager. They expect exactly one visible page of the tab's class,
 * resumed, placed under attachLayout and reused on a later visit. Ad requests are read from
 * ATStandIn's record of load calls.
 */
package com.gartatra.yaokong.module.main

import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import backend.BackendStandIn
import com.anythink.core.api.ATStandIn
import com.gartatra.yaokong.R
import com.gartatra.yaokong.module.calendar.CalendarFragment
import com.gartatra.yaokong.module.history.HistoryListFragment
import com.gartatra.yaokong.module.home.HomeFragment
import com.gartatra.yaokong.module.main.StartSupport.idle
import com.garvevia.base.config.ServerConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen: four tabs, each showing its page in the attach area, one page at a time. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn.start().also { System.setProperty(ServerConfig.PROPERTY, it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
            System.clearProperty(ServerConfig.PROPERTY)
        }
    }

    @Before
    fun setUp() {
        backend!!.setSwitch("home_tab_inter", false)
        StartSupport.awaitSwitches()
        // The switch is set on the backend before reloadSwitches, so the reload picks up the off
        // value.
        StartSupport.reloadSwitches()
    }

    /**
     * radio is a function of the activity because every test opens its own MainActivity. label
     * only feeds assertion messages.
     */
    private class Tab(val radio: (MainActivity) -> RadioButton, val label: String, val page: Class<out Fragment>)

    private val tabs = listOf(
        Tab({ it.binding.radio1 }, "首页", HomeFragment::class.java),
        Tab({ it.binding.radio2 }, "历史", HistoryListFragment::class.java),
        Tab({ it.binding.radio3 }, "日历", CalendarFragment::class.java),
        Tab({ it.binding.radio4 }, "我的", MineFragment::class.java),
    )

    private fun open(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    private fun visiblePages(main: MainActivity) = main.supportFragmentManager.fragments.filter { it.isVisible }

    @Test
    fun eachTabShowsItsPage() {
        val main = open()
        val first = mutableMapOf<Class<*>, Fragment>()
        // every tab, then every tab again: the second time the same page comes back
        for (tab in tabs + tabs) {
            val radio = tab.radio(main)
            radio.performClick()
            idle()

            assertTrue(radio.isChecked)
            assertEquals(radio.id, main.checkedRadioId.value)
            val visible = visiblePages(main)
            assertEquals("tab ${tab.label}", listOf(tab.page), visible.map { it.javaClass })
            val page = visible.single()
            assertEquals(Lifecycle.State.RESUMED, page.lifecycle.currentState)
            assertSame(main.binding.attachLayout, page.requireView().parent)
            assertSame("tab ${tab.label} keeps its page", first.getOrPut(tab.page) { page }, page)
            // Hidden pages stay at STARTED but not RESUMED, so only the shown tab is resumed.
            main.supportFragmentManager.fragments.filter { it !== page }.forEach {
                assertTrue(it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                assertTrue(!it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            }
        }
        // Still four fragments after eight clicks, so the revisits created no new pages.
        assertEquals(4, main.supportFragmentManager.fragments.size)
    }

    @Test
    fun tabInterstitialIsAskedForOnlyWhenSwitchedOn() {
        backend!!.setSwitch("home_tab_inter", false)
        StartSupport.reloadSwitches()
        // Resetting the record makes loadRequests count only this test's calls.
        ATStandIn.reset()
        val main = open()
        main.binding.radio2.performClick()
        idle()
        assertEquals("switch off: no ad", emptyList<String>(), ATStandIn.loadRequests())

        backend!!.setSwitch("home_tab_inter", true)
        StartSupport.reloadSwitches()
        main.binding.radio3.performClick()
        idle()
        // Exactly one request comes from the radio3 click; the earlier radio2 click with the
        // switch off added none.
        assertEquals("switch on: an interstitial is asked for", 1, ATStandIn.loadRequests().size)
        // no ad (the TopOn stand-in never fills): the page is shown all the same
        assertEquals(listOf(CalendarFragment::class.java), visiblePages(main).map { it.javaClass })
    }
}
