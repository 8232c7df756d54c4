/*
 * Hands a fragment's context and text to f_2.s for Java callers.
 */
package util

import androidx.fragment.app.Fragment
import com.bumptech.glide.f_2

object ContextUtils {
    @JvmStatic
    fun showToast(fragment: Fragment, text: String) = f_2.s(fragment.requireContext(), text)
}
