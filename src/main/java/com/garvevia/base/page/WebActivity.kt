/*
 * Hosts a WebView that loads the "url" extra from the launching intent, with JavaScript, DOM
 * storage, database and file access enabled. Page progress and link handling are delegated to
 * WebActivityChromeClient and WebActivityClient. The WebView's pause, resume and teardown follow
 * the host's lifecycle.
 */
package com.garvevia.base.page

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.garvevia.base.databinding.ActivityWebBinding

class WebActivity : Hilt_WebActivity<ActivityWebBinding>() {
    private val url: String? by lazy {
        requireActivity().intent.getStringExtra("url")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read only here, so it must be set before onViewCreated to take effect. The
        // setting applies process-wide to every WebView.
        WebView.setWebContentsDebuggingEnabled(webDebuggingEnabled)
        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                setDatabaseEnabled(true)
                domStorageEnabled = true
                allowFileAccess = true
            }
            webChromeClient = WebActivityChromeClient(this@WebActivity)
            webViewClient = WebActivityClient(this@WebActivity)
            // If the extra is missing, nothing is loaded and the WebView stays blank.
            this@WebActivity.url?.let(this::loadUrl)
        }
    }

    /**
     * The WebView is torn down before super.onDestroy, while binding is still reachable.
     */
    override fun onDestroy() {
        binding.webView.let { web ->
            web.clearView()
            web.removeAllViews()
            web.destroy()
        }
        super.onDestroy()
    }


    // Whether WebView remote debugging is enabled
    var webDebuggingEnabled: Boolean = false

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
