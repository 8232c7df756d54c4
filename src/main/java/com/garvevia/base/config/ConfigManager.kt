package com.garvevia.base.config

import android.util.Log
import api.BaseApi
import app.AppInfoProvider
import com.garvevia.base.data.bean.ServiceConfigBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The app's ad switches, one per place (`key_name`), loaded from the backend when the singleton is made and on
 * [refresh]. Until they arrive, and when the backend can't be reached, every switch is off (no ad path is taken).
 */
class ConfigManager(private val baseApi: BaseApi) {
    @Volatile
    private var serviceConfigs: List<ServiceConfigBean> = emptyList()

    private val firstLoad = CompletableDeferred<Unit>()

    private val mutex = Mutex()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch { refresh() }
    }

    fun getServiceConfigs(): List<ServiceConfigBean> = serviceConfigs

    /** Whether the ad of place [key] is switched on. */
    fun shouldShowAd(key: String): Boolean = serviceConfigs.any { it.key_name == key && it.isOn() }

    /** Loads the switches again (one load at a time, the last one wins); keeps the old ones when the load fails. */
    suspend fun refresh(): List<ServiceConfigBean> = mutex.withLock {
        try {
            serviceConfigs = baseApi.getServiceConfigs(AppInfoProvider.getAppId()).data.orEmpty()
        } catch (e: Exception) {
            Log.w(TAG, "ad configuration not loaded: $e")
        } finally {
            firstLoad.complete(Unit)
        }
        serviceConfigs
    }

    /** Waits (at most [timeoutMillis]) until the first load has ended; true when it had. */
    suspend fun awaitLoaded(timeoutMillis: Long = 3000): Boolean =
        withTimeoutOrNull(timeoutMillis) { firstLoad.await() } != null

    companion object {
        private const val TAG = "ConfigManager"
    }
}
