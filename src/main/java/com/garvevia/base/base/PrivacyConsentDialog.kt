package com.garvevia.base.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garvevia.base.page.WebPageOpener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The first-run consent dialog of the splash: links to the user agreement and the privacy policy (opened in the app's
 * web page), "同意" (agree) and "不同意" (refuse); it can't be dismissed otherwise.
 */
object PrivacyConsentDialog {
    const val TITLE = "用户协议与隐私政策"
    const val AGREEMENT = "《用户协议》"
    const val PRIVACY = "《隐私政策》"
    const val AGREE = "同意"
    const val REFUSE = "不同意"

    /** Shows the dialog and waits for the answer: true = agreed. Leaving (cancelling) the wait closes the dialog. */
    suspend fun ask(activity: Activity, userAgreementUrl: String, privacyPolicyUrl: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(activity)
                .setTitle(TITLE)
                .setView(messageView(activity, userAgreementUrl, privacyPolicyUrl))
                .setCancelable(false)
                .setPositiveButton(AGREE) { _, _ -> if (continuation.isActive) continuation.resume(true) }
                .setNegativeButton(REFUSE) { _, _ -> if (continuation.isActive) continuation.resume(false) }
                .create()
            // Together with setCancelable(false), only the two buttons close the dialog.
            dialog.setCanceledOnTouchOutside(false)
            // Registered before show(). The isActive checks on the buttons keep a click after
            // cancellation or a second click from resuming twice.
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }

    /** The message, with the two titles as links. */
    fun message(context: Context, userAgreementUrl: String, privacyPolicyUrl: String): CharSequence =
        SpannableStringBuilder().apply {
            append("欢迎使用遥控！\n在使用前，请您仔细阅读并充分理解")
            appendLink(AGREEMENT, context, userAgreementUrl)
            append("和")
            appendLink(PRIVACY, context, privacyPolicyUrl)
            append("的全部内容。我们会严格按照上述协议和政策处理您的个人信息。\n点击“同意”即表示您已阅读并同意全部条款。")
        }

    private fun messageView(activity: Activity, userAgreementUrl: String, privacyPolicyUrl: String): View {
        // Converts 24 dp to pixels. At density 3.0 this is 72 px at the sides and 36 px at the
        // top.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, activity.resources.displayMetrics).toInt()
        return TextView(activity).apply {
            setPadding(padding, padding / 2, padding, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            text = message(activity, userAgreementUrl, privacyPolicyUrl)
            // Without a LinkMovementMethod, the ClickableSpans never receive clicks.
            movementMethod = LinkMovementMethod.getInstance()
            // Hides the pressed-link background.
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun SpannableStringBuilder.appendLink(title: String, context: Context, url: String) {
        // The position is taken before the append, so the span covers exactly the title.
        val start = length
        append(title)
        // EXCLUSIVE_EXCLUSIVE keeps text appended after the title, such as "和", out of the link.
        setSpan(object : ClickableSpan() {
            // the app's web page (WebActivity hosted by FragmentAttachActivity)
            override fun onClick(widget: View) = WebPageOpener.open(context, url)
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
