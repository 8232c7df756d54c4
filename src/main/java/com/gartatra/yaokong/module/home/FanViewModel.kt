/*
 * Observable fan-screen state: a dialog flag, an enabled flag, a count that starts at 1, and the
 * brand name.
 */
package com.gartatra.yaokong.module.home

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class FanViewModel : ViewModel() {
    val dialogShow = ObservableField<Boolean?>(false)
    val isEnabled = ObservableField<Boolean>(true)
    var brandName = ""
    val count = ObservableField<Int>(1)
}
