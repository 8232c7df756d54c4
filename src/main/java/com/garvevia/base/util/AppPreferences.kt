/*
 * Opens the app-private preferences file "yaokong"; every call names the same file.
 */
package com.garvevia.base.util

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences. */
object AppPreferences {
    @JvmStatic
    fun get(context: Context): SharedPreferences = context.getSharedPreferences("yaokong", Context.MODE_PRIVATE)
}
