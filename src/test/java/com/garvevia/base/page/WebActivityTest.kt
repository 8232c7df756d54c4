/*
 * Robolectric tests that open WebActivity as a fragment inside FragmentAttachActivity and drive
 * its web view's client by hand. Before each test, setUp starts a BackendStandIn and points
 * ServerConfig.baseUrl at it; tearDown resets the config and stops the backend, so no test sees
 * another's server. open passes the fragment class name and the url as intent extras, idles the
 * main looper, then looks the fragment up in frameContent. The tests call page callbacks and
 * shouldOverrideUrlLoading on the shadow's client and check the progress view, the started intents
 * and the latest toast.
 */
package com.garvevia.base.page

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import backend.BackendStandIn
import com.garvevia.base.R
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.ServerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The web page: progress while a page loads; app links (weixin://, alipays://, intent:) go to the system. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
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

    /**
     * Builds a main-frame GET request with a gesture and no headers, so the URL is the only thing
     * that differs between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun open(url: String): Pair<FragmentAttachActivity, WebActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", WebActivity::class.java.name)
            .putExtra("url", url)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        // Runs the work posted to the main looper during setup before the fragment is looked up
        // and inspected.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if frameContent holds no WebActivity, which stops the test at once.
        return activity to activity.supportFragmentManager.findFragmentById(R.id.frameContent) as WebActivity
    }

    @Test
    fun showsProgressWhileThePageLoads() {
        val url = backend.url + "privacy-policy.html"
        val (_, page) = open(url)
        val web: WebView = page.binding.webView
        val client = shadowOf(web).webViewClient
        // Shows the fragment loaded the url extra exactly as it was passed in.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        // Robolectric's web view loads nothing and fires no page callbacks itself, so the test
        // calls them in order.
        client.onPageStarted(web, url, null)
        assertEquals(View.VISIBLE, page.binding.progress.visibility)
        client.onPageFinished(web, url)
        assertEquals(View.GONE, page.binding.progress.visibility)
    }

    @Test
    fun appLinksGoToTheSystemOrSayTheyFailed() {
        val (activity, page) = open(backend.url + "user-agreement.html")
        val web = page.binding.webView
        val client = shadowOf(web).webViewClient

        // something takes the link: handed over
        assertTrue(client.shouldOverrideUrlLoading(web, request("weixin://dl/business")))
        // nextStartedActivity removes and returns the oldest recorded launch, so each check
        // consumes one started intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("weixin://dl/business", started.dataString)

        // an intent: link opens as a browsable link, not as the app part it names
        assertTrue(client.shouldOverrideUrlLoading(web, request("intent://open/#Intent;scheme=demo;component=com.example/.Main;end")))
        val fromLink = shadowOf(activity).nextStartedActivity
        assertEquals("demo://open/", fromLink.dataString)
        assertNull(fromLink.component)

        // nothing takes it: "启动失败"
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(web, request("alipays://platformapi/startapp")))
        // Runs any posted work so that a toast shown later on the main looper is also recorded.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("启动失败", ShadowToast.getTextOfLatestToast())

        // ordinary pages stay in the web view
        assertFalse(client.shouldOverrideUrlLoading(web, request(backend.url + "privacy-policy.html")))
    }
}
