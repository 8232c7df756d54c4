package com.bumptech.glide

/** Glide's request manager as TaskRunnable (kind 3) sees it: [p] is the lifecycle it adds itself to. */
class n(@JvmField val p: Lifecycle) {
    /**
     * A single-method interface, so a lambda can be passed as the lifecycle.
     */
    fun interface Lifecycle { fun c(listener: n) }
}
