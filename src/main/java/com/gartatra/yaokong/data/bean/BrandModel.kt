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
) : Parcelable {
    /**
     * The form `app.brand.BrandCatalog` calls: the JVM shape of Kotlin's default-arguments call, where bit i of
     * [defaults] set means "argument i not given" (24 = `BrandModel(name, key, visible)`, 30 = `BrandModel(name)`).
     */
    constructor(
        airName: String?, nameWord: String?, isVisible: Boolean, isShowReward: Boolean, isShow: Boolean,
        defaults: Int, marker: Any?
    ) : this(
        if (defaults and 1 != 0) null else airName,
        if (defaults and 2 != 0) null else nameWord,
        if (defaults and 4 != 0) true else isVisible,
        if (defaults and 8 != 0) true else isShowReward,
        if (defaults and 16 != 0) true else isShow
    )
}
