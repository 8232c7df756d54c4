package widget

import android.content.DialogInterface
import android.view.KeyEvent
import com.gartatra.yaokong.util.dialog.BaseDialog

/** Back key on a dialog: swallowed while the dialog is not cancelable. */
class BackKeyListener(private val dialog: BaseDialog, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && dialog.cancelable == false
}
