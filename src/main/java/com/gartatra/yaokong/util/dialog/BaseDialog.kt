/*
 * Base DialogFragment whose nullable properties, set before showing, shape the dialog. onStart
 * writes width, gravity, alpha and dim into the window attributes, and onViewCreated applies
 * rounded clipping, runs onViewReadyCallback, then applies the cancel flags. Any property left
 * null keeps the platform default, and showSafely is the guarded way to show.
 */
package com.gartatra.yaokong.util.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.content.res.Configuration
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import widget.BackKeyListener
import widget.RoundedOutlineProvider

/**
 * 总的 dialog 基类，提供基本的dialog属性操作支持，建议定义自己用的dialog基类继承此类以便扩展。
 */
abstract class BaseDialog : DialogFragment() {

    lateinit var mDisplay: Display

    // 支持tag设置
    var dialogTag: String? = null

    /**
     * Returns early when this instance's own dialog is already showing. It catches any exception
     * from show, such as the one commit throws after the activity has saved its state, so a failed
     * show is dropped instead of crashing the caller.
     */
    fun showSafely(context: FragmentActivity) {
        // 检查是否有 Dialog 正在显示，如果有，则根据需求不显示新的 Dialog
        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            return  // 已有 Dialog 在显示，不再显示新的 Dialog
        }

        // 使用 runCatching 包裹 show 方法调用，捕获可能发生的异常
        runCatching {
            show(context.supportFragmentManager, dialogTag)
        }.onFailure { ex ->
            ex.toString()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onStart reads this only when widthMode is 1 and widthRatio is set.
        mDisplay = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. this@BaseDialog is needed
        // below because LayoutParams has its own gravity, alpha and dimAmount fields.
        dialog?.window?.run {
            //设置背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                //设置高度为自适应
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                //设置宽度
                width = if (widthMode == 1 && widthRatio != null) (mDisplay.width * widthRatio!!).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT

                //设置位置
                this@BaseDialog.gravity?.let {
                    gravity = it
                }

                //控制组的透明度（0.0到1.0）
                this@BaseDialog.alpha?.let {
                    alpha = it
                }

                //窗口后面dimAmount窗口的暗度
                this@BaseDialog.dimAmount?.let {
                    dimAmount = it
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener(BackKeyListener(this, 1))
        cornerRadius?.let {
            view.run {
                outlineProvider = RoundedOutlineProvider(cornerRadius!!)
                clipToOutline = true
            }
        }

        // 子类配置
        onViewReadyCallback?.invoke(view, dialog)
        // These flags are applied after the callback, so they win over anything the callback set
        // on the dialog.
        if (cancelable != null) {
            dialog?.setCancelable(cancelable!!)
        }
        if (cancelOnTouchOutside != null) {
            dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside!!)
        }
    }

    /**
     * 当前视图加载完成后的回调，可以直接处理其中的控件。
     */
    var onViewReadyCallback: (View.(dialog: Dialog?) -> Unit)? = null

    /**
     * 构建下的属性
     */
    var cancelOnTouchOutside: Boolean? = null
    var cancelable: Boolean? = null

    // 设置透明度(0.0-1.0)
    var alpha: Float? = null

    // 设置Dialog外区域透明度(0.0-1.0)
    var dimAmount: Float? = null

    // 设置Dialog 位置
    var gravity: Int? = null

    // 设置Dialog宽度模式
    var widthMode: Int? = null

    // 设置Dialog宽度占比
    var widthRatio: Float? = null

    // 设置Dialog圆角
    var cornerRadius: Float? = null
}
