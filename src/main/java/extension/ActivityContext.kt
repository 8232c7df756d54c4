package extension

import android.app.Activity
import android.content.Context

/** The activity as a [Context] (`Intent(context, X::class.java)` inside an activity). */
val Activity.context: Context
    get() = this
