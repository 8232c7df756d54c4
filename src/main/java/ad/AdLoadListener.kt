package ad

/**
 * R8 lambda group `AdLoadListener(kind, target)` of the base module's ad package. Only kind 10 is used:
 * `AdConfigManager.retryScheduler` (target: the manager), which nothing schedules; running it does nothing.
 */
class AdLoadListener(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
    }
}
