@file:JvmName("StatusBar")

package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The app's status-bar helpers (androidx.activity's enableEdgeToEdge needs activity 1.8, newer than the build's).
 * Style the pages pick: 1 leave the bar as the theme draws it, 2 light bar (dark icons), 3 dark bar (light icons),
 * 4 transparent bar over the page.
 */
var statusBarStyle: Int = 4

/** Lets the page draw under transparent status and navigation bars. */
fun Activity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

/** Hides the activity's action bar, if it has one. */
fun Activity.hideActionBar() {
    if (this is AppCompatActivity) supportActionBar?.hide() else actionBar?.hide()
}

/** White status bar with dark icons; [fitsSystemWindows] keeps the content below the bar. */
fun setLightStatusBar(window: Window, fitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
    window.statusBarColor = Color.WHITE
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
}

/** Black status bar with light icons. */
fun setDarkStatusBar(window: Window, fitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
    window.statusBarColor = Color.BLACK
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
}

/** Transparent status bar over the page, dark icons. */
fun setTransparentStatusBar(window: Window, fitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
    window.statusBarColor = Color.TRANSPARENT
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
}
