package com.garvevia.base.page

import android.webkit.WebChromeClient
import android.webkit.WebView

/** WebActivity's chrome client: moves the page's progress bar while a page loads. */
class WebActivityChromeClient(private val activity: WebActivity) : WebChromeClient() {
    /**
     * newProgress runs 0–100, and WebView calls this on the UI thread, so the bar can be set
     * directly.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.binding.progress.progress = newProgress
    }
}
