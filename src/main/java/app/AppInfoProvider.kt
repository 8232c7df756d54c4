package app

import android.app.Application
import android.content.Context
import com.garvevia.base.base.BaseApplication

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

    @JvmStatic
    fun getApp(): BaseApplication = application as BaseApplication

    @JvmStatic
    fun getInstance(): AppInfoProvider = this

    //后台的应用编号
    fun getAppId(): Int = 31
}
