/*
 * Robolectric tests that host the Mine fragment in FragmentAttachActivity, click one row by its
 * visible label and check the outcome. The agreement and feedback rows are checked through the
 * intent they start; the contact row through the clipboard and the latest toast. host builds the
 * activity from an intent that names the fragment class and drains the main looper before any
 * lookup. tapRow climbs from the label's TextView to the first view with a click listener.
 */
package com.gartatra.yaokong.module.main

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.AdLauncher
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.page.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Mine tab's rows: the agreement page, the contact e-mail, the feedback page. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * With extras given, that intent is used unchanged and fragmentClass is ignored, because
     * putExtra binds only to the freshly built Intent on the right of the elvis.
     */
    private fun host(fragmentClass: String, extras: Intent? = null): FragmentAttachActivity {
        val intent = extras ?: Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", fragmentClass)
        // setup() runs create, start and resume; the idle below then runs whatever was posted
        // meanwhile, so the fragment's views exist before the tests look for them.
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun openMine() = host(MineFragment::class.java.name)

    /**
     * Depth-first, so every TextView at any depth is collected, buttons included; other leaf views
     * add nothing.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Taps the row labelled [label]: the nearest view from the label up that handles clicks. */
    private fun tapRow(activity: FragmentAttachActivity, label: String) {
        val root = activity.findViewById<View>(R.id.frameContent)
        // single() fails if the label is missing or appears twice under frameContent, so row
        // labels must be unique there.
        var view: View = root.texts().single { it.text.toString() == label }
        // The label itself is checked first, then each parent in turn, until a view with a
        // listener is found.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreementRowOpensTheUserAgreementPage() {
        val mine = openMine()
        tapRow(mine, "用户协议")

        // nextStartedActivity removes the recorded intent; if nothing was started it is null and
        // the next line throws.
        val started = shadowOf(mine).nextStartedActivity
        assertEquals(FragmentAttachActivity::class.java.name, started.component!!.className)
        assertEquals(WebActivity::class.java.name, started.getSerializableExtra("fragmentClass"))
        val url = started.getStringExtra("url")!!
        assertEquals(AdLauncher.userAgreementUrl, url)

        // The name is ignored because the started intent is passed, which replays exactly what the
        // row launched.
        val web = host("", started)
        val fragment = web.supportFragmentManager.findFragmentById(R.id.frameContent) as WebActivity
        // The shadow WebView records the last URL passed to loadUrl, which ties the intent's url
        // extra to the page actually loaded.
        assertEquals(url, shadowOf(fragment.binding.webView).lastLoadedUrl)
    }

    @Test
    fun contactRowCopiesTheEmailAddress() {
        val mine = openMine()
        tapRow(mine, "联系我们")

        // The clipboard belongs to the same application, so the copy made by the fragment is
        // visible here.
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
        // Compared by class name as a string.
        assertEquals("com.garvevia.base.page.FeedbackActivity", started.getSerializableExtra("fragmentClass"))
    }
}
