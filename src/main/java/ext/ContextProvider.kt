/*
 * Resolves a page's context or activity from its owner: a fragment must be attached or require*
 * throws, and an owner that is neither fragment nor activity gets an IllegalStateException.
 */
package ext

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** The context / activity of a page (fragment or activity). */
object ContextProvider {
    @JvmStatic
    fun getContext(owner: LifecycleOwner): Context = when (owner) {
        is Fragment -> owner.requireContext()
        is Activity -> owner
        else -> throw IllegalStateException()
    }

    @JvmStatic
    fun getActivity(owner: LifecycleOwner): Activity = when (owner) {
        is Fragment -> owner.requireActivity()
        is Activity -> owner
        else -> throw IllegalStateException()
    }
}
