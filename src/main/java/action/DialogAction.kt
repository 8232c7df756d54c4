package action

import android.view.View
import com.gartatra.yaokong.R
import com.gartatra.yaokong.util.dialog.CommonDialog

/**
 * Wires `dialog_reactive` ("does the device respond?"): `tv_none` ("no") runs [onClose], `tv_have` ("yes") runs
 * [onExit]; either then closes the dialog.
 */
class DialogAction(
    private val onClose: () -> Unit,
    private val onExit: () -> Unit,
) : (CommonDialog, View) -> Unit {
    override fun invoke(dialog: CommonDialog, view: View) {
        view.findViewById<View>(R.id.tv_none).setOnClickListener {
            onClose()
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_have).setOnClickListener {
            onExit()
            dialog.dismiss()
        }
    }
}
