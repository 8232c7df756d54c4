package com.gartatra.yaokong.module.main

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.garvevia.base.base.BaseApplication
import com.garvevia.base.config.ConfigManager
import entrypoints.AppEntryPoint
import generated.AppComponent
import helpers.ContextUtils
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test support for the start path: main looper, the app's ad switches, the process lifecycle, screen dumps. */
object StartSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work on other threads, e.g. a backend call, posts back to it). */
    fun idleUntil(what: String, done: () -> Boolean) {
        // 1000 rounds with a 10 ms sleep each means at least 10 s of waiting before giving up.
        repeat(1000) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The launcher intent of the manifest (MAIN / LAUNCHER of this package), as the home screen sends it. */
    fun launcherIntent(): Intent {
        // Null when the package has no MAIN/LAUNCHER activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: throw AssertionError("the manifest has no launcher activity")
        return intent
    }

    /** The app's ad switches (the singleton the splash and the background observer read). */
    fun config(): ConfigManager =
        (ContextUtils.getEntryPoint(app, AppEntryPoint::class.java) as AppComponent).configManagerProvider.get()

    /** Loads the switches again from the backend (after a test changed them there). */
    fun reloadSwitches() {
        // refresh is a suspend call. runBlocking waits until it has finished, so the next step
        // already sees the new switches.
        runBlocking { config().refresh() }
    }

    /** The first load of the switches has ended (the splash then goes on at once). */
    fun awaitSwitches() {
        // A false result from awaitLoaded is turned by `check` into an IllegalStateException with
        // this message.
        check(runBlocking { config().awaitLoaded(10_000) }) { "ad switches not loaded" }
    }

    /** The dialog on screen, if any. */
    fun showingDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Starts the process lifecycle afresh for this test's application, as a new process does (the androidx.startup
     * provider of the manifest runs it on a device; Robolectric installs no providers, and ProcessLifecycleOwner is
     * one object for all tests of the JVM): counters reset, observers of earlier tests' applications removed, state
     * CREATED, then ProcessLifecycleOwner.init(application) (package-private, so by reflection).
     */
    fun freshProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        val cls = ProcessLifecycleOwner::class.java
        fun field(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        val registry = field("mRegistry").get(owner) as LifecycleRegistry
        val keep = (app as BaseApplication).backgroundObserver
        val mapField = LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val observers = (mapField.get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>).map { it.key }
        // Observers registered by earlier tests' applications are removed. Only this application's
        // background observer is kept.
        observers.filter { it !== keep }.forEach { registry.removeObserver(it) }
        // back to CREATED without telling the app's observer (it has just been made, as in a new process)
        registry.removeObserver(keep)
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Zero counters with pause and stop marked as sent is the state of a process with no
        // started activity, so the first activity start sends ON_START and ON_RESUME again.
        field("mStartedCounter").setInt(owner, 0)
        field("mResumedCounter").setInt(owner, 0)
        field("mPauseSent").setBoolean(owner, true)
        field("mStopSent").setBoolean(owner, true)
        // init is static, hence the null receiver. It hooks the process lifecycle to this test's
        // application.
        cls.getDeclaredMethod("init", Context::class.java).apply { isAccessible = true }.invoke(null, app)
        // An observer added to a CREATED registry is only brought up to CREATED. It starts
        // reacting with the first real ON_START.
        registry.addObserver(keep)
    }

    /** Whether the app's background observer is registered with the process lifecycle. */
    fun backgroundObserverRegistered(): Boolean {
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val mapField = LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val observers = (mapField.get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>).map { it.key }
        // Compared by identity: the observer has to be this application's own instance.
        return observers.any { it === (app as BaseApplication).backgroundObserver }
    }

    // ------------------------------------------------------------------ what is on screen

    /** A readable dump of what [activity] shows: its views, then the dialog on top of it if one is showing. */
    fun screen(activity: Activity): String = buildString {
        append("[${activity.javaClass.simpleName}")
        if (activity.isFinishing) append(", finishing")
        append("]\n")
        dump(activity.window.decorView, 1, this)
        showingDialog()?.window?.decorView?.let {
            append("  [dialog]\n")
            dump(it, 2, this)
        }
    }

    /** The visible views under [view], one a line, indented by depth; layout-only containers are skipped. */
    fun dump(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): StringBuilder {
        // Views that are INVISIBLE or GONE are left out together with all their children.
        if (view.visibility != View.VISIBLE) return out
        val line = describe(view)
        val next = if (line != null) {
            out.append("  ".repeat(depth)).append(line).append('\n')
            depth + 1
        } else depth
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), next, out)
        return out
    }

    private fun describe(view: View): String? {
        // ids of the app (framework ids such as android:id/content are layout plumbing)
        val id = if (view.id != View.NO_ID) runCatching {
            view.resources.takeIf { it.getResourcePackageName(view.id) != "android" }?.getResourceEntryName(view.id)
        }.getOrNull() else null
        val parts = mutableListOf<String>()
        if (view is TextView && view.text.isNotEmpty()) parts += "\"${view.text.toString().replace("\n", "\\n")}\""
        if (view is Checkable && view.isChecked) parts += "checked"
        if (view is ProgressBar && !view.isIndeterminate) parts += "${view.progress}/${view.max}"
        // TextViews are left out here because their text already shows them.
        if (view.hasOnClickListeners() && view !is TextView) parts += "clickable"
        // Views whose classes come from the app's packages or the ad SDK are always listed, even
        // with nothing else to show.
        val interesting = id != null || parts.isNotEmpty() || view.javaClass.name.startsWith("com.gar") ||
            view.javaClass.name.startsWith("com.anythink")
        if (!interesting) return null
        return buildString {
            append(view.javaClass.simpleName)
            if (id != null) append(" #").append(id)
            if (parts.isNotEmpty()) append(' ').append(parts.joinToString(" "))
        }
    }
}
