/*
 * A Robolectric test that drives the feedback fragment inside FragmentAttachActivity through its
 * three submit outcomes. It reads the results from toasts, focus, ShadowDialog and the activity's
 * finishing flag. Each test starts its own backend and sets ServerConfig.baseUrl to it; tearDown
 * resets the setting before stopping the backend. The test types into and clicks the fragment's
 * binding directly. It then advances the paused main looper's clock in 50 ms steps to watch the
 * loading dialog give way to the success dialog and the activity finish.
 */
package com.garvevia.base.page

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.garvevia.base.R
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.ServerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The feedback form: refuses an empty suggestion, then an empty contact; with both, thanks and closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    /**
     * A new backend for each test, so no state carries over between tests.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        ServerConfig.baseUrl = backend.url
    }

    @After
    fun tearDown() {
        ServerConfig.reset()
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * window!! throws for a dialog whose window was never created.
     */
    private fun Dialog.texts() = window!!.decorView.texts()

    @Test
    fun refusesEmptyFieldsThenThanksAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", FeedbackActivity::class.java.name)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        idle()
        // The fragment is found through the container id that FragmentAttachActivity fills.
        val page = activity.supportFragmentManager.findFragmentById(R.id.frameContent) as FeedbackActivity
        val content = page.binding.content
        val phone = page.binding.phone
        val submit = page.binding.submit

        // nothing typed: asks for the suggestion and puts the cursor there
        phone.requestFocus()
        // Focus sits on the phone field first, so the focus check below shows the form moved it.
        submit.performClick()
        idle()
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast())
        assertTrue(content.isFocused)

        // suggestion only: asks for the contact and puts the cursor there
        content.setText("遥控很好用")
        idle()
        submit.performClick()
        idle()
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast())
        assertTrue(phone.isFocused)

        // both filled: a loading tip, then the success tip, then the page closes
        phone.setText("13800000000")
        idle()
        // The toast count is taken before the click: a valid submit must show a dialog, not
        // another toast.
        val toasts = ShadowToast.shownToastCount()
        val clicked = SystemClock.uptimeMillis()
        submit.performClick()
        assertEquals(toasts, ShadowToast.shownToastCount())
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertTrue(loading.texts().toString(), "正在反馈中" in loading.texts())
        assertFalse(activity.isFinishing)

        // the form "sends" for 0.5–2 s (the spinning tip keeps the looper's clock moving), then swaps the
        // loading tip for the success tip
        while (ShadowDialog.getLatestDialog() === loading && SystemClock.uptimeMillis() - clicked < 2100) {
            // Each step moves the looper's clock by 50 ms. The loop stops once a newer dialog is
            // latest, or after 2100 ms, so the measured delay is accurate to one step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val sent = SystemClock.uptimeMillis() - clicked
        // A run that hits 2100 ms with the loading tip still latest would pass this range check
        // but fail assertNotSame below.
        assertTrue("sent after $sent ms", sent in 500..2100)
        val success = ShadowDialog.getLatestDialog()
        assertNotSame(loading, success)
        assertFalse(loading.isShowing)
        assertTrue(success.isShowing)
        assertTrue(success.texts().toString(), "反馈成功，感谢您的反馈" in success.texts())
        assertFalse(activity.isFinishing)

        // One more second of looper time must dismiss the success tip and finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(success.isShowing)
        assertTrue(activity.isFinishing)
    }
}
