package com.garvevia.base.config

import api.BaseApi
import backend.BackendStandIn
import com.anythink.core.api.ATAdInfo
import com.garvevia.base.util.AppPreferences
import com.gartatra.yaokong.App
import com.gartatra.yaokong.data.RewardVideoCallback
import com.gartatra.yaokong.data.net.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Attribution uploads of the app's ad tracker (AdConfigManager) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdConfigManagerTest : BackendTestSupport() {

    /**
     * The backend keeps every request path it receives, so counting one path lets a test compare
     * the counts before and after a step.
     */
    private fun storeRequests(path: String) = backend.requests.count { it == path }

    @Test
    fun activationIsUploadedOnceOverTwoStarts() {
        // This activity has no tracking rules, so activation (event 1) is the only store event
        // expected.
        backend.addActivity("act-1")

        // first start: the app's tracker asks for its configuration, then sends the activation (event 1)
        component().getAdTracker()
        idleUntil("the activation upload") { backend.storeEvents() == listOf(1) }
        assertEquals("act-1", backend.storeUploads[0].get("store_id").asString)
        assertEquals(31, backend.storeUploads[0].getAsJsonObject("device").get("app_id").asInt)
        // The second start depends on this saved flag to skip a second activation, so the test
        // waits for it.
        idleUntil("store_active saved") { AppPreferences.get(app).getBoolean("store_active", false) }

        // second start (same preferences): the configuration is asked for again, no second activation
        val asked = storeRequests("api/store/configs")
        // Building the manager again on the same application acts as a restart that keeps the
        // saved preferences.
        AdConfigManager(component().baseApi, app)
        idleUntil("the second start's configuration request") { storeRequests("api/store/configs") > asked }
        // This gives a repeated activation time to arrive before the test checks that none came.
        idleFor(500)
        assertEquals(listOf(1), backend.storeEvents())
    }

    @Test
    fun showCountAndLtvReachingTheirThresholdsUploadEvents3And6Once() {
        // event 3 at 2 shows; event 6 at an ltv of 0.9 (ecpm 5 adds 0.5 a show)
        backend.addActivity("act-3", BackendStandIn.Rule("rule-3", listOf(3), 2.0), BackendStandIn.Rule("rule-6", listOf(6), 0.9))
        val tracker = component().getAdTracker()
        // the activation is sent after the tracking rules were read
        idleUntil("the activation upload") { backend.storeEvents() == listOf(1) }

        // a reward video watched to its end: one ad shown, below both thresholds
        var actions = 0
        val shown = ATAdInfo(5.0, 0.0123, "YOUR_REWARD_VIDEO_PLACEMENT_ID")
        // Being rewarded and then closed counts as one show and runs the action once. The close
        // does not add a second show.
        RewardVideoCallback(component()) { actions++ }.apply { onReward(shown); onRewardedVideoAdClosed(shown) }
        assertEquals(1, actions)
        assertEquals(1, AppPreferences.get(app).getInt("ad_show_times", 0))
        idleUntil("the first revenue upload") { backend.revenueUploads.size == 1 }
        // The revenue goes up as 0.012, not 0.0123, so it is cut to three decimals.
        assertEquals(0.012, backend.revenueUploads[0].get("revenue").asDouble, 1e-9)
        idleFor(300)
        assertEquals(listOf(1), backend.storeEvents())

        // the second one reaches both thresholds: events 3 and 6 of that activity
        tracker.rewardVideoListener.onReward(shown)
        // Sorted, because the uploads for events 3 and 6 may arrive in either order.
        idleUntil("the event 3 and 6 uploads") { backend.storeEvents().sorted() == listOf(1, 3, 6) }
        assertEquals("act-3", backend.storeUploads[1].get("store_id").asString)
        assertTrue(backend.storeUploads[1].getAsJsonObject("device").get("device_id").asString.isNotEmpty())

        // a further show, past both thresholds: each event was sent once
        idleUntil("events 3 and 6 marked sent") {
            AppPreferences.get(app).getBoolean("store_event_3", false) && AppPreferences.get(app).getBoolean("store_event_6", false)
        }
        tracker.rewardVideoListener.onReward(shown)
        // Revenue is still uploaded for every show after the thresholds are passed.
        idleUntil("the third revenue upload") { backend.revenueUploads.size == 3 }
        idleFor(300)
        assertEquals(listOf(1, 3, 6), backend.storeEvents().sorted())
    }

    @Test
    fun retrofitClientWithoutAnAddressUsesTheServerSetting() {
        // No address is given, so the client must use the server property that BackendTestSupport
        // points at the backend.
        val api: BaseApi = RetrofitClient.createService()
        assertEquals(0, runBlocking { api.getServiceConfigs(31) }.data.size)
        assertTrue(backend.requests.contains("api/ad/configs"))
    }

    @Test
    fun onlyShownAdsCountAndEachReportsItsRevenueOnce() {
        val tracker = component().getAdTracker()
        val info = ATAdInfo(5.0, 0.0123, "YOUR_INTERSTITIAL_PLACEMENT_ID")
        // loaded, not shown: no impression
        tracker.adSourceStatusListener.onAdSourceLoadFilled(info)
        assertEquals(0, AppPreferences.get(app).getInt("ad_show_times", 0))
        // an interstitial shown, then clicked; a reward video rewarded, then clicked
        tracker.interstitialListener.onInterstitialAdShow(info)
        // Clicks add neither a show nor a revenue upload.
        tracker.interstitialListener.onInterstitialAdClicked(info)
        assertEquals(1, AppPreferences.get(app).getInt("ad_show_times", 0))
        tracker.rewardVideoListener.onReward(info)
        tracker.rewardVideoListener.onRewardedVideoAdPlayClicked(info)
        assertEquals(2, AppPreferences.get(app).getInt("ad_show_times", 0))
        idleUntil("two revenue uploads") { backend.revenueUploads.size == 2 }
        // This waits long enough for any extra upload from the load or the clicks to show up.
        idleFor(300)
        assertEquals(2, backend.revenueUploads.size)
    }
}
