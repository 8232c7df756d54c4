package com.bumptech.glide

/** R8 merge class (Glide's RequestManager): [p] is the lifecycle it adds itself to (TaskRunnable kind 3). */
class n(@JvmField val p: Lifecycle) {
    fun interface Lifecycle { fun c(listener: n) }
}
