/*
 * Shows WebActivity's progress indicator between page start and page finish, and intercepts link
 * navigation. Links using the weixin or alipays schemes are handed to the system as view intents.
 * Links starting with intent: are parsed into intents and launched. Any other URL falls through to
 * the default WebViewClient behaviour.
 */
package com.garvevia.base.page

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import util.ContextUtils

class WebActivityClient(private val activity: WebActivity) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.binding.progress.setVisibility(View.VISIBLE)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.progress.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        // Returning true keeps the WebView from loading these schemes itself, even when the launch
        // fails and only a toast is shown.
        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.requireContext().startActivity(intent)
            } catch (e: Exception) {
                ContextUtils.showToast(activity, "启动失败")
            }
            return true
        } else if (url.startsWith("intent:")) {
            try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // The browsable category plus the cleared component and selector limit the parsed
                // intent to activities that accept browsable links, rather than a component named
                // in the URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                activity.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

}
