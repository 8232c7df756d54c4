package com.gartatra.yaokong.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 品牌信息
 * @property airName String?
 * @property nameWord String?
 * @property isVisible Boolean
 * @property isShowReward Boolean
 * @property isShow Boolean
 */
@Parcelize
data class BrandModel(
    var airName: String? = null,
    var nameWord: String? = null,
    var isVisible: Boolean = true,
    var isShowReward: Boolean = true,
    var isShow:Boolean = true
) : Parcelable
