/*
 * Fetches any Hilt entry point from the application component, returning it untyped.
 */
package helpers

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

object ContextUtils {
    @JvmStatic
    fun getEntryPoint(context: Context, entryPoint: Class<*>): Any =
        EntryPointAccessors.fromApplication(context, entryPoint)
}
