/*
 * Room database for the holiday-date table. It has one process-wide instance, built on first
 * access from AppInfoProvider's context, which must already be initialized.
 */
package com.gartatra.yaokong.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.AppInfoProvider

@Database(entities = [HolidayDataEntity::class], version = 1)
abstract class HolidayDataBase : RoomDatabase() {
    abstract fun getHolidayDataDao(): HolidayDataDao

    companion object {
        @Volatile
        private var INSTANCE: HolidayDataBase? = null

        val dataBase: HolidayDataBase
            get() = INSTANCE ?: synchronized(HolidayDataBase::class.java) {
                // The second null check inside the lock stops two racing threads from building two
                // instances.
                INSTANCE ?: Room.databaseBuilder(
                    AppInfoProvider.getAppContext(),
                    HolidayDataBase::class.java,
                    "lv_database_holiday_data"
                ).build().also { INSTANCE = it }
            }
    }
}
