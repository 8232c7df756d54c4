/*
 * Supplies two callables that act on a screen. AdAction binds a native ad and, when the config
 * allows, schedules an interstitial load, choosing ad keys by the owner's runtime class.
 * ShowDialog fills a CommonDialog with a fixed layout and two callbacks, and the top-level
 * function builds one.
 */
package com.gartatra.yaokong.module.history

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.data.AdLoadCoroutine
import com.gartatra.yaokong.util.dialog.CommonDialog
import entrypoints.AppEntryPoint
import generated.AppComponent
import ext.ContextProvider
import helpers.ContextUtils
import action.DialogAction

class HistoryListAction {

    /**
     * Both maps are looked up by owner.javaClass, so only an entry for that exact class matches; a
     * subclass or an absent key skips that kind of ad.
     */
    class AdAction(
        private val nativeIds: Map<Class<*>, String>,
        private val interstitialIds: Map<Class<*>, String>,
    ): (LifecycleOwner) -> Unit {
        override fun invoke(owner: LifecycleOwner) {
            nativeIds[owner.javaClass]?.let {
                AdLauncher.bindNativeAd(owner, it)
            }
            interstitialIds[owner.javaClass]?.let { keyName ->
                val applicationContext = ContextProvider.getContext(owner).applicationContext
                val entryPoint =
                    ContextUtils.getEntryPoint(applicationContext, AppEntryPoint::class.java) as AppComponent
                // only load the ad when the config enables this key
                if (entryPoint.configManagerProvider.get().shouldShowAd(keyName)) {
                    // launchWhenResumed holds the load until the owner reaches RESUMED and cancels
                    // it if the owner is destroyed first.
                    owner.lifecycleScope.launchWhenResumed(AdLoadCoroutine(owner, entryPoint, null))
                }
            }
        }
    }

    class ShowDialog(
        private val onClose: () -> Unit,
        private val onExit: () -> Unit,
    ): (CommonDialog) -> Unit {
        override fun invoke(dialog: CommonDialog) {
            dialog.layout(R.layout.dialog_reactive, DialogAction(onClose, onExit))

            // With both flags cleared, neither a tap outside nor the back key closes the dialog,
            // so the layout's own actions built from onClose and onExit are left as the way out.
            dialog.cancelOnTouchOutside = false
            dialog.cancelable = false
        }
    }

}

/** The remotes' "does the device respond?" dialog, [HistoryListAction.ShowDialog] ([id] is always 2). */
fun HistoryListAction(id: Int, onClose: () -> Unit, onExit: () -> Unit): (CommonDialog) -> Unit {
    return HistoryListAction.ShowDialog(onClose, onExit)
}
