/*
 * Fetches a tracking activity and its store configs from the backend, then uploads a one-time
 * activation event. On each ad impression it updates persisted show and value counters, uploads
 * event 3 or 6 once when a config's threshold is reached, and reports rounded revenue. The init
 * block fills activityId and trackingConfigs, and onAdImpression reads both. Impressions that
 * arrive before the fetch finishes therefore only update counters. Interstitial shows and video
 * rewards reach onAdImpression through the listeners built here.
 */
package com.garvevia.base.config

import android.content.Context
import androidx.core.content.edit
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.garvevia.base.util.AppPreferences
import com.garvevia.base.base.BaseApplication
import com.garvevia.base.data.bean.Revenues
import com.garvevia.base.data.bean.StoreConfigBean
import com.garvevia.base.data.bean.StoreUpload
import api.BaseApi
import app.AppInfoProvider
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdConfigManager(
    private val baseApi: BaseApi,
    val context: Context
) {
    /**
     * Stays null when the activity list is empty, and the activation event is then still uploaded
     * with a null storeId.
     */
    private var activityId: String? = null
    val adSourceStatusListener = AdSourceStatusListener(this)
    val retryScheduler = AdRetryTask(this)
    val interstitialListener = InterstitialAdListener(this)
    val rewardVideoListener = RewardVideoAdListener(this)
    /**
     * Empty until init's fetch succeeds; while it is empty, no event 3 or 6 can be uploaded.
     */
    private var trackingConfigs: List<StoreConfigBean> = emptyList()
    // a failed backend call is logged, never a crash (an activation not sent is sent on the next start)
    private val backendErrors = CoroutineExceptionHandler { _, e -> Log.w("AdConfigManager", "backend call failed: $e") }

    init {
        MainScope().launch(backendErrors) {
            val configValue = withContext(Dispatchers.IO) {
                val channelCode = BaseApplication.channelCodes
                val protocols =
                    baseApi.getConfigActivities(
                        31,
                        AppInfoProvider.getInstance().getAppId()
                    )
                // Only the first record is used; with no records the chain yields null and no
                // store configs are fetched.
                protocols.data.records.firstOrNull()?.id?.also {
                    this@AdConfigManager.activityId = it
                }?.let { id -> baseApi.getStoreConfigs(id).data.records }
            }
            // A null result keeps the empty list rather than overwriting it.
            if (configValue!=null) {
                trackingConfigs = configValue
            }
            val sharedPreferences = AppPreferences.get(context)
            // Checked only after the config fetch, so the activation upload carries whatever
            // activityId the fetch produced.
            if (sharedPreferences.getBoolean("store_active", false)) {
                return@launch
            }
            // activation event (1), uploaded only once
            baseApi.uploadStore(
                StoreUpload(
                    eventType = 1,
                    storeId = activityId
                )
            )
            sharedPreferences.edit { putBoolean("store_active", true) }
        }
    }

    fun reportRevenue(info: ATAdInfo) {
        GlobalScope.launch(backendErrors) {
            // Rounds half-up to three decimals, e.g. 0.01234 becomes 0.012 and 0.0016 becomes
            // 0.002.
            val revenues = Revenues(
                BigDecimal(info.publisherRevenue.toDouble())
                    .setScale(3, RoundingMode.HALF_UP).toDouble()
            )
            baseApi.uploadRevenues(revenues)
        }
    }

    companion object {
        fun onAdImpression(
            config: AdConfigManager,
            context: Context,
            info: ATAdInfo
        ) {
            val sharedPreferences = AppPreferences.get(context)
            // Incremented and saved on every impression before any threshold check, so shows
            // counted while configs are still loading are not lost.
            val showCount = sharedPreferences.getInt("ad_show_times", 0) + 1
            sharedPreferences.edit { putInt("ad_show_times", showCount) }
            config.run {
                // event 3: threshold on the number of ads shown, uploaded only once
                trackingConfigs.firstOrNull {
                    it.containsTrackingEvent(3)
                }?.let {
                    // Because the check is >=, a threshold crossed before configs loaded still
                    // fires on the next impression; e.g. ltv_value 5 fires at the fifth show or
                    // any later one until the flag is set.
                    if (showCount >= it.ltv_value && !sharedPreferences.getBoolean("store_event_3", false)) {
                        GlobalScope.launch(backendErrors) {
                            baseApi.uploadStore(
                                StoreUpload(
                                    storeId = activityId,
                                    eventType = 3
                                )
                            )
                            // Set only after the upload returns, so a failed upload lets a later
                            // impression try again.
                            sharedPreferences.edit { putBoolean("store_event_3", true) }
                        }
                    }
                }
            }
            val ltvPreferences = AppPreferences.get(context)
            // Each impression adds ecpm divided by 10, e.g. an ecpm of 25.0 adds 2.5 to the stored
            // total.
            val totalLtv = ltvPreferences.getFloat("ad_ltv", 0f) + (info.ecpm / 10).toFloat()
            ltvPreferences.edit { putFloat("ad_ltv", totalLtv) }
            config.run {
                // event 6: threshold on the accumulated ltv, uploaded only once
                trackingConfigs.firstOrNull {
                    it.containsTrackingEvent(6)
                }?.let {
                    // Uses the same ltv_value field as event 3, but compares it with the
                    // accumulated float total instead of the show count.
                    if (totalLtv >= it.ltv_value && !ltvPreferences.getBoolean("store_event_6", false)) {
                        GlobalScope.launch(backendErrors) {
                            baseApi.uploadStore(
                                StoreUpload(
                                    storeId = activityId,
                                    eventType = 6
                                )
                            )
                            ltvPreferences.edit { putBoolean("store_event_6", true) }
                        }
                    }
                }
            }
            // Revenue is reported on every impression, regardless of the event flags.
            config.reportRevenue(info)
        }
    }
}
