package com.gartatra.yaokong.data.dao

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gartatra.yaokong.data.bean.City
import dao.CityDao

/** The city table the city picker reads (seeded from res/raw/city.json on first open). */
@Database(entities = [City::class], version = 1)
abstract class MyDatabase : RoomDatabase() {
    abstract fun cityDao(): CityDao

    companion object {
        @Volatile
        private var INSTANCE: MyDatabase? = null

        /**
         * This is double-checked locking. The volatile read skips the lock once the database is
         * built. The second null check inside the lock stops two threads that both passed the
         * first check from building two instances.
         */
        @JvmStatic
        fun get(app: Application): MyDatabase? = INSTANCE ?: synchronized(MyDatabase::class.java) {
            INSTANCE ?: Room.databaseBuilder(app, MyDatabase::class.java, "city.db")
                .allowMainThreadQueries() // the letter grid queries on the main thread
                .build()
                .also { INSTANCE = it }
        }
    }
}
