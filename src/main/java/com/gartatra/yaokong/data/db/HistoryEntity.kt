package com.gartatra.yaokong.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

//遥控历史记录: machineIcon 图标, machineName 名称, channelNum 类型 (1 空调, 2 电视, 3 机顶盒, 4 风扇)
@Entity(tableName = "tab_lv_cremote_history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var machineIcon: Int? = null,
    var machineName: String? = null,
    var channelNum: Int? = null,
    var isShow: Boolean? = null
)
