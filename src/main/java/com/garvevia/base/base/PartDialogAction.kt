package com.garvevia.base.base

import android.view.View
import com.gartatra.yaokong.R
import com.gartatra.yaokong.util.dialog.CommonDialog

/**
 * The part dialog (`dialog_match`) a remote shows after repeated "no response" answers. Its `btn_get_part` button
 * closes it after handing the part to [part]: a `(Int) -> Unit` receives 0 (the page starts counting tries again),
 * a `() -> Any?` is asked for its value.
 */
class PartDialogAction(private val part: Function<*>) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.layout(R.layout.dialog_match) { d, view ->
            view.findViewById<View>(R.id.btn_get_part).setOnClickListener {
                // Erasure means the Int parameter type is not checked. A function of any other
                // arity is skipped, but the dialog still closes.
                @Suppress("UNCHECKED_CAST")
                when (part) {
                    is Function1<*, *> -> (part as (Int) -> Any?)(0)
                    is Function0<*> -> part()
                }
                // Runs after part, so if part throws, the dialog stays open.
                d.dismiss()
            }
        }
    }
}
