package common

import com.gartatra.yaokong.util.dialog.CommonDialog

object ConfirmDialogBuilder {
    /** A [CommonDialog] set up by [init]; show it with `show(activity)`. */
    @JvmStatic
    fun create(init: (CommonDialog) -> Unit): CommonDialog = CommonDialog().also(init)
}
