/*
 * Base splash screen that picks what to run on creation and shows splash ads from a list of ad
 * unit ids. Without stored agreement it launches SplashCoroutine. With agreement, a launch
 * carrying BG_SPLASH_ACTION shows only the first ad unit through BackgroundSplashAdListener, and
 * any other launch runs SplashLoadCoroutine. loadSplashAd walks the ad unit ids by index, giving
 * the activity and index to a SplashAdListener. It calls onSplashFinished once the index passes
 * the list or isAdIndexValid rejects it.
 */
package com.garvevia.base.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.anythink.splashad.api.ATSplashAd
import com.garvevia.base.config.ConfigManager
import app.AppInfoProvider
import generated.AppComponent
import entrypoints.AppEntryPoint
import helpers.ContextUtils
import kotlinx.coroutines.launch
import com.garvevia.base.util.AppPreferences

@SuppressLint("CustomSplashScreen")
abstract class BaseSplashActivity : BaseActivity() {
    
    /**
     * Set in onCreate before the layout is applied; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: ConfigManager
    
    /**
     * Holds the latest ad created by either load path; each load replaces it.
     */
    var splashAd: ATSplashAd? = null

    abstract fun getLayoutResId(): Int
    abstract fun getAdUnitIds(): Array<String>
    /** The address of the user agreement (a link of the first-run consent dialog). */
    abstract fun getUserAgreementUrl(): String
    abstract fun getAdContainer(): ViewGroup
    /**
     * Called by loadSplashAd when no ad unit is left to try.
     */
    abstract fun onSplashFinished()
    /** The address of the privacy policy (a link of the first-run consent dialog). */
    abstract fun getPrivacyPolicyUrl(): String
    abstract fun isAdIndexValid(index: Int): Boolean

    companion object {
        /** Preference (in `AppPreferences.get(context)`): the user agreed to the user agreement and the privacy policy. */
        const val READ_AND_AGREE = "READ_AND_AGREE"

        @JvmField
        val BG_SPLASH_ACTION: String = "${AppInfoProvider.getAppContext().packageName}.bg_splash_ad"

        @JvmStatic
        fun loadSplashAd(activity: BaseSplashActivity, index: Int) {
            // Example: with two ad unit ids, index 2 ends the splash at once, as does any index
            // that isAdIndexValid rejects.
            if (index >= activity.getAdUnitIds().size || !activity.isAdIndexValid(index)) {
                activity.onSplashFinished()
                return
            }

            val adUnitId = activity.getAdUnitIds()[index]
            val adListener = SplashAdListener()
            adListener.activity = activity
            adListener.index = index
            val ad = ATSplashAd(activity, adUnitId, adListener, 5000)
            
            val displayMetrics = activity.resources.displayMetrics
            // Screen width and height in pixels go to the ad as local extras under key_width and
            // key_height.
            val localMap = mapOf(
                "key_width" to displayMetrics.widthPixels,
                "key_height" to displayMetrics.heightPixels
            )
            ad.setLocalExtra(localMap)

            ad.setAdSourceStatusListener((ContextUtils.getEntryPoint(activity.applicationContext, AppEntryPoint::class.java) as AppComponent).getAdTracker().adSourceStatusListener)
            activity.splashAd = ad

            // An ad that is already ready is shown in the container right away; otherwise loadAd
            // starts a load and the listener receives the outcome.
            if (ad.isAdReady) {
                activity.splashAd!!.show(activity, activity.getAdContainer())
            } else {
                activity.splashAd!!.loadAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = (ContextUtils.getEntryPoint(applicationContext, AppEntryPoint::class.java) as AppComponent).configManagerProvider.get()
        setContentView(getLayoutResId())
        // Reads the same key as READ_AND_AGREE, defaulting to false, so a first launch runs
        // SplashCoroutine.
        val readAndAgree = AppPreferences.get(this)
            .getBoolean("READ_AND_AGREE", false)

        if(readAndAgree){
            if (intent.action == BG_SPLASH_ACTION) {
                // With no ad unit ids the background launch closes at once.
                if (getAdUnitIds().isEmpty()) {
                    finish()
                } else {
                    // Unlike loadSplashAd, this path tries only the first ad unit and does not
                    // consult isAdIndexValid.
                    val adListener = BackgroundSplashAdListener(this)
                    val ad = ATSplashAd(this, getAdUnitIds()[0], adListener, 5000)

                    val displayMetrics = resources.displayMetrics
                    val localMap = mapOf(
                        "key_width" to displayMetrics.widthPixels,
                        "key_height" to displayMetrics.heightPixels
                    )
                    ad.setLocalExtra(localMap)

                    ad.setAdSourceStatusListener((ContextUtils.getEntryPoint(applicationContext, AppEntryPoint::class.java) as AppComponent).getAdTracker().adSourceStatusListener)
                    splashAd = ad

                    if (ad.isAdReady) {
                        splashAd!!.show(this, getAdContainer())
                    } else {
                        splashAd!!.loadAd()
                    }
                }
            } else {
                lifecycleScope.launch(block = SplashLoadCoroutine(this))
            }
        }else{
            lifecycleScope.launch(block = SplashCoroutine(this))
        }
    }

}
