package helpers

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

object ContextUtils {
    @JvmStatic
    fun getEntryPoint(context: Context, entryPoint: Class<*>): Any =
        EntryPointAccessors.fromApplication(context, entryPoint)

    /** Guava's Preconditions.checkArgument, called by the library helpers copied into f_2. */
    @JvmStatic
    fun checkArgument(expression: Boolean, template: String, arg: Long) {
        if (!expression) throw IllegalArgumentException(String.format(template, arg))
    }

    @JvmStatic
    fun checkArgumentRange(template: String, min: Int, max: Int, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(String.format(template, min, max))
    }
}
