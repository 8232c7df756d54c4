/*
 * Declares the Room database for the history entity at schema version 2 and hands out one lazily
 * built instance for the whole process.
 */
package com.gartatra.yaokong.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.AppInfoProvider

@Database(entities = [HistoryEntity::class], version = 2)
abstract class HistoryDataBase : RoomDatabase() {
    abstract fun getHistoryDao(): HistoryDao

    companion object {
        @Volatile
        private var INSTANCE: HistoryDataBase? = null

        val dataBase: HistoryDataBase
            get() {
                // The @Volatile read skips the lock once the database is built, and the second
                // check keeps two threads that both saw null from building it twice.
                if (INSTANCE == null) {
                    synchronized(HistoryDataBase::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = Room.databaseBuilder(
                                AppInfoProvider.getAppContext(),
                                HistoryDataBase::class.java,
                                "lv_database_machine_history"
                            )
                                .allowMainThreadQueries()//主线程运行
                                .build()
                        }
                    }
                }
                return INSTANCE!!
            }
    }
}
