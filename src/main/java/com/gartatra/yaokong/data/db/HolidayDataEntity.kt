package com.gartatra.yaokong.data.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "tb_lv_holiday_data")
data class HolidayDataEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var isHoliday: Boolean? = false,
    var year: Int? = null,
    var month: Int? = null,
    var day: Int? = null) : Parcelable {

    /**
     * Reads the fields in the exact order write stores them; `as?` turns a missing or mismatched
     * value into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Parcelize uses this companion Parceler for writing and creating, in place of its own field
     * handling.
     */
    companion object : Parceler<HolidayDataEntity> {

        // writeValue keeps nulls, so a null year round-trips as null.
        override fun HolidayDataEntity.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeValue(isHoliday)
            parcel.writeValue(year)
            parcel.writeValue(month)
            parcel.writeValue(day)
        }

        override fun create(parcel: Parcel): HolidayDataEntity {
            return HolidayDataEntity(parcel)
        }
    }
}
