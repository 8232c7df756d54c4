package app

import android.app.Application
import android.content.Context

/** Holds the application context; the application sets it first thing in onCreate. */
object AppInfoProvider {
    private lateinit var application: Application

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun getAppContext(): Context = application
}
