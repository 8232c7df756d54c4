package com.gartatra.yaokong.data.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 地理信息
 * @property id Long
 * @property letter String
 * @property code String
 * @property name String
 * @property pinyin String
 * @property label String
 */
@Entity(tableName = "city")
@Parcelize
@SuppressWarnings("SpellCheckingInspection")
data class City (
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    val letter: String,
    val code: String,
    val name: String,
    val pinyin: String,
    val label:String
): Parcelable
