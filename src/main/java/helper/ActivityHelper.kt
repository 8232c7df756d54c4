/*
 * Two methods do the work and the seven others forward to them: setupStatusBar, initSystemBars,
 * setNavigationBar and applyStatusBarStyle call setupSystemBars, while initWindow, setStatusBar
 * and fitStatusBar call setupWindow. A null activity makes any of them return without effect.
 */
package helper

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window and system-bar setup of a page, called first thing when it is created. Window: content below a white status
 * bar; system bars: dark icons.
 */
object ActivityHelper {
    @JvmStatic
    fun setupWindow(activity: Activity?) {
        val window = activity?.window ?: return
        // true keeps the decor fitting the system windows, so content stays below the white bar.
        statusbar.setLightStatusBar(window, true)
    }

    @JvmStatic
    fun setupSystemBars(activity: Activity?) {
        // Leaves the status bar colour and decor fitting alone; only icon appearance and the
        // navigation bar colour change.
        val window = activity?.window ?: return
        // A white navigation bar pairs with the light-appearance flag below, which gives it dark
        // icons.
        window.navigationBarColor = Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }

    @JvmStatic
    fun setupStatusBar(activity: Activity?) = setupSystemBars(activity)

    @JvmStatic
    fun initWindow(activity: Activity?) = setupWindow(activity)

    @JvmStatic
    fun initSystemBars(activity: Activity?) = setupSystemBars(activity)

    @JvmStatic
    fun setStatusBar(activity: Activity?) = setupWindow(activity)

    @JvmStatic
    fun setNavigationBar(activity: Activity?) = setupSystemBars(activity)

    @JvmStatic
    fun fitStatusBar(activity: Activity?) = setupWindow(activity)

    @JvmStatic
    fun applyStatusBarStyle(activity: Activity?) = setupSystemBars(activity)
}
