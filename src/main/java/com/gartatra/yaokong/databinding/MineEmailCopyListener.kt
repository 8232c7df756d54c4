/*
 * Copies a contact email address to the clipboard as a plain-text clip labelled email, then shows
 * a toast confirming the copy.
 */
package com.gartatra.yaokong.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.gartatra.yaokong.module.main.MineFragment
import util.ContextUtils

class MineEmailCopyListener : View.OnClickListener {
    lateinit var mineFragment: MineFragment
    override fun onClick(v: View) {
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // click then fails before touching the clipboard.
        val clip: ClipboardManager =
            mineFragment.requireContext()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clip.setPrimaryClip(ClipData.newPlainText("email", "contact@mail.example"))
        ContextUtils.showToast(mineFragment, "邮箱已复制到剪贴板，您可以将邮件发送到此地址与我们取得联系")
    }
}
