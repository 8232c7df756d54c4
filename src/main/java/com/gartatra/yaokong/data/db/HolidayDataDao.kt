package com.gartatra.yaokong.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

//节假日数据: isHoliday 是否放假, year/month/day 日期
@Dao
interface HolidayDataDao {
    @Insert
    suspend fun insert(holidayDataEntity: HolidayDataEntity): Long

    @Delete
    suspend fun delete(holidayDataEntity: HolidayDataEntity)

    @Update
    suspend fun update(holidayDataEntity: HolidayDataEntity)

    @Query("select * from tb_lv_holiday_data order by id desc")
    suspend fun getSimulateHistoryList(): List<HolidayDataEntity>
}
