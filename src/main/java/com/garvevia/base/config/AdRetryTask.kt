package com.garvevia.base.config

/** [AdConfigManager.retryScheduler]: nothing schedules it, and running it does nothing. */
class AdRetryTask(private val manager: AdConfigManager) : Runnable {
    /**
     * No state is touched.
     */
    override fun run() {
    }
}
