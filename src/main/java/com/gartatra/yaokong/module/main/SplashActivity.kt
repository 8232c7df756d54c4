/*
 * Supplies the base splash flow with this app's layout, ad container, ad unit ids, privacy and
 * agreement URLs and a per-index ad check, and moves on to MainActivity when the base reports the
 * splash finished. Alongside this, a coroutine fills the progress bar.
 */
package com.gartatra.yaokong.module.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.AdLauncher
import com.garvevia.base.base.BaseSplashActivity
import dagger.hilt.android.AndroidEntryPoint
import extension.context
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : BaseSplashActivity() {

    override fun getPrivacyPolicyUrl(): String {
        return AdLauncher.privacyPolicyUrl
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun onSplashFinished() {
        startActivity(Intent(context, MainActivity::class.java))
        // Finishing takes the splash off the back stack, so pressing back in MainActivity does not
        // return here.
        finish()
    }
    override fun getAdContainer(): ViewGroup {
        return findViewById(R.id.ad_layout)
    }

    override fun isAdIndexValid(index: Int): Boolean {

        val keys = arrayOf("splash_ad","bg_splash_ad_1")
        // Index 0 maps to splash_ad and 1 to bg_splash_ad_1; no other index fits the array.
        val key = keys[index]

        return config.shouldShowAd(key)
    }

    override fun getAdUnitIds(): Array<String> {
        return arrayOf(
            "AD_PLACEMENT_ID_1",
            "AD_PLACEMENT_ID_2",
        )
    }

    override fun getUserAgreementUrl(): String {
       return AdLauncher.userAgreementUrl
    }

    val progressBar by lazy { findViewById<ProgressBar>(R.id.pb) }
    var progressJob: Job? = null

    companion object {
        const val INITIAL_PROGRESS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启动进度更新协程
        progressJob = lifecycleScope.launch {
            // Advances one step every 50 ms, from 1 to 90, so the bar stops at 90 after about 4.5
            // s; lifecycleScope cancels it if the activity is destroyed first.
            for (i in INITIAL_PROGRESS until 90) {
                delay(50)
                progressBar.progress = i + 1
            }
        }
    }



}
