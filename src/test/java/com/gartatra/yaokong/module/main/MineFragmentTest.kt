package com.gartatra.yaokong.module.main

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.gartatra.yaokong.R
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.ServerConfig
import com.garvevia.base.page.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/** The Mine tab's rows: agreement and privacy pages (served by the backend stand-in), the contact e-mail. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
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

    private fun host(fragmentClass: String, extras: Intent? = null): FragmentAttachActivity {
        val intent = extras ?: Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", fragmentClass)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun openMine() = host(MineFragment::class.java.name)

    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Taps the row labelled [label]: the nearest view from the label up that handles clicks. */
    private fun tapRow(activity: FragmentAttachActivity, label: String) {
        val root = activity.findViewById<View>(R.id.frameContent)
        var view: View = root.texts().single { it.text.toString() == label }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun fetch(url: String): Pair<Int, String> {
        // as a browser sends it: non-ASCII characters of the query (the product name) percent-encoded as UTF-8
        val connection = URL(URI(url).toASCIIString()).openConnection() as HttpURLConnection
        return try {
            connection.responseCode to connection.inputStream.readBytes().toString(Charsets.UTF_8)
        } finally {
            connection.disconnect()
        }
    }

    private fun assertRowOpensPage(label: String, page: String, title: String) {
        val mine = openMine()
        tapRow(mine, label)

        val started = shadowOf(mine).nextStartedActivity
        assertEquals(FragmentAttachActivity::class.java.name, started.component!!.className)
        assertEquals(WebActivity::class.java.name, started.getSerializableExtra("fragmentClass"))
        val url = started.getStringExtra("url")!!
        assertTrue(url, url.startsWith(backend.url + page))

        val web = host("", started)
        val fragment = web.supportFragmentManager.findFragmentById(R.id.frameContent) as WebActivity
        assertEquals(url, shadowOf(fragment.binding.webView).lastLoadedUrl)

        val (status, body) = fetch(url)
        assertEquals(200, status)
        assertTrue(body, body.contains(title))
    }

    @Test
    fun agreementRowOpensTheUserAgreementPage() =
        assertRowOpensPage("用户协议", "user-agreement.html", "用户协议")

    @Test
    fun privacyRowOpensThePrivacyPolicyPage() =
        assertRowOpensPage("隐私政策", "privacy-policy.html", "隐私政策")

    @Test
    fun contactRowCopiesTheEmailAddress() {
        val mine = openMine()
        tapRow(mine, "联系我们")

        val clipboard = mine.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("contact@mail.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("邮箱已复制到剪贴板，您可以将邮件发送到此地址与我们取得联系", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackRowOpensTheFeedbackPage() {
        val mine = openMine()
        tapRow(mine, "意见反馈")

        val started = shadowOf(mine).nextStartedActivity
        assertEquals(FragmentAttachActivity::class.java.name, started.component!!.className)
        assertEquals("com.garvevia.base.page.FeedbackActivity", started.getSerializableExtra("fragmentClass"))
    }
}
