/*
 * Collects a suggestion and a contact entry through a data-bound view model. On submit, it checks
 * both fields and then runs a timed sequence of progress followed by success. onViewCreated binds
 * the view model to the layout and registers the activity as the submit button's click listener,
 * so taps reach onClick only after that point. Validation stops at the first empty field, shows a
 * toast and moves focus there.
 */
package com.garvevia.base.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.garvevia.base.R
import com.garvevia.base.databinding.ActivityFeedbackBinding
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import util.ContextUtils
import kotlin.random.Random

class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>(), View.OnClickListener {
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit -> {
                val content = viewModel.content.value
                if (content.isNullOrEmpty()) {
                    ContextUtils.showToast(this, "请输入您的建议")
                    binding.content.requestFocus()
                    return
                }
                val phone = viewModel.phone.value
                if (phone.isNullOrEmpty()) {
                    ContextUtils.showToast(this, "请输入您的联系方式")
                    binding.phone.requestFocus()
                    return
                }
                // retryLoading runs the block with the handle it supplies. The block waits a
                // random 500 to 1999 ms, because the upper bound of nextLong is exclusive, then
                // dismisses that handle before the success tip appears.
                retryLoading("正在反馈中" , {

                    kotlinx.coroutines.delay(Random.nextLong(500,2000))

                    it.dismiss()

                    val successDialog = QMUITipDialog.Builder(requireContext()).apply {
                        setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        setTipWord("反馈成功，感谢您的反馈")
                    }.create(true)
                    successDialog.show()

                    // The success tip stays visible for 1000 ms, is then dismissed, and the screen
                    // finishes.
                    requireView().postDelayed({
                        successDialog.dismiss()
                        finish()
                    }, 1000)
                }
                )
            }
        }
    }

    private val viewModel: FeedbackViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.submit.setOnClickListener(this)
    }
}
