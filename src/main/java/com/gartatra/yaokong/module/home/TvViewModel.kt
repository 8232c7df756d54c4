package com.gartatra.yaokong.module.home

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * 设备页面 ViewModel。
 * - [dialogShown] 是否显示弹窗，由 Intent 传入
 * - [brandName] 当前品牌名称
 */
class TvViewModel : ViewModel() {
    val dialogShown = ObservableField(false)
    /**
     * True by default, so showInterDialog uses the dialog counter unless this is cleared.
     */
    val adEnabled = ObservableField(true)
    var brandName = ""                         // 当前品牌名，由 Fragment 从 Intent 注入
    /**
     * Starts at 1; the part dialog reads it lazily.
     */
    val mode = ObservableField(1)
    val powerOn = ObservableField(false)                 // 设备开关，匹配时"有响应"切换
}
