package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences. */
object d {
    @JvmStatic
    fun j(context: Context): SharedPreferences = context.getSharedPreferences("yaokong", Context.MODE_PRIVATE)
}
