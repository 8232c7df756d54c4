/*
 * Implements HolidayDataDao on a RoomDatabase for the tb_lv_holiday_data table. The constructor
 * builds three statement adapters once: insert, delete by id, and update by id. Each adapter binds
 * the entity's five nullable fields to positional SQL parameters, and the suspend write methods
 * reuse those adapters. Each write runs inside a begin/setTransactionSuccessful/end block, so an
 * exception rolls the change back. The read method takes a pooled query, maps every cursor row
 * back into an entity, and releases both cursor and query in finally. isHoliday is stored as 0/1
 * and NULL stays NULL in both directions.
 */
package com.gartatra.yaokong.data.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class HolidayDataDao_Impl(
  private val __db: RoomDatabase,
) : HolidayDataDao {
  /**
   * Compiles the INSERT once and reuses it; insertAndReturnId yields the new row's rowid.
   */
  private val __insertionAdapterOfHolidayDataEntity: EntityInsertionAdapter<HolidayDataEntity>

  /**
   * Matches rows by id only; the entity's other fields are ignored when deleting.
   */
  private val __deletionAdapterOfHolidayDataEntity: EntityDeletionOrUpdateAdapter<HolidayDataEntity>

  /**
   * Binds six parameters: the five SET values, then id again for the WHERE clause.
   */
  private val __updateAdapterOfHolidayDataEntity: EntityDeletionOrUpdateAdapter<HolidayDataEntity>

  init {
    this.__insertionAdapterOfHolidayDataEntity = object : EntityInsertionAdapter<HolidayDataEntity>(__db) {
      // With OR ABORT, inserting an id that already exists throws instead of replacing the row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `tb_lv_holiday_data` (`id`,`isHoliday`,`year`,`month`,`day`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HolidayDataEntity) {
        // A null id binds NULL, which lets SQLite assign the next key for the autoGenerate primary
        // key; a set id is stored as given.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
        // The Boolean becomes an INTEGER: true binds 1, false binds 0, and null binds NULL to
        // parameter 2.
        val _tmp: Int?
        val _tmp_1 = entity.isHoliday
        if (_tmp_1 == null) {
          _tmp = null
        } else {
          _tmp = if(_tmp_1) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        if (entity.year == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.year!!.toLong())
        }
        if (entity.month == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.month!!.toLong())
        }
        if (entity.day == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.day!!.toLong())
        }
      }
    }
    this.__deletionAdapterOfHolidayDataEntity = object : EntityDeletionOrUpdateAdapter<HolidayDataEntity>(__db) {
      // A null id binds NULL, and `id = NULL` is never true in SQL, so nothing is deleted.
      protected override fun createQuery(): String = "DELETE FROM `tb_lv_holiday_data` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HolidayDataEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
      }
    }
    this.__updateAdapterOfHolidayDataEntity = object : EntityDeletionOrUpdateAdapter<HolidayDataEntity>(__db) {
      // id appears in both SET and WHERE with the same value, so the key never changes; OR ABORT
      // throws on a constraint conflict.
      protected override fun createQuery(): String = "UPDATE OR ABORT `tb_lv_holiday_data` SET `id` = ?,`isHoliday` = ?,`year` = ?,`month` = ?,`day` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HolidayDataEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
        val _tmp: Int?
        val _tmp_1 = entity.isHoliday
        if (_tmp_1 == null) {
          _tmp = null
        } else {
          _tmp = if(_tmp_1) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        if (entity.year == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.year!!.toLong())
        }
        if (entity.month == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.month!!.toLong())
        }
        if (entity.day == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.day!!.toLong())
        }
        // Parameter 6 selects the row; a null id matches no row and the update is a no-op.
        if (entity.id == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.id!!)
        }
      }
    }
  }

  /**
   * Passing true runs the callable on Room's transaction executor; the returned Long is the
   * inserted rowid.
   */
  override suspend fun insert(holidayDataEntity: HolidayDataEntity): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    override fun call(): Long {
      // setTransactionSuccessful must run before endTransaction; if the insert throws it is
      // skipped, and endTransaction rolls back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfHolidayDataEntity.insertAndReturnId(holidayDataEntity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun delete(holidayDataEntity: HolidayDataEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        // handle runs the DELETE for this entity; its affected-row count is discarded.
        __deletionAdapterOfHolidayDataEntity.handle(holidayDataEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun update(holidayDataEntity: HolidayDataEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        // Uses the same handle path as delete; the count of updated rows is discarded.
        __updateAdapterOfHolidayDataEntity.handle(holidayDataEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns every row, largest id first; an empty table yields an empty list.
   */
  override suspend fun getSimulateHistoryList(): List<HolidayDataEntity> {
    val _sql: String = "select * from tb_lv_holiday_data order by id desc"
    // The query has no placeholders, hence 0 arguments; acquire takes from a pool, so the release
    // in finally is required.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Lets cancelling the calling coroutine abort the running query; the signal may be null.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<HolidayDataEntity>> {
      override fun call(): List<HolidayDataEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are resolved by name once before the loop; a missing column throws
          // immediately.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsHoliday: Int = getColumnIndexOrThrow(_cursor, "isHoliday")
          val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "day")
          // Presized to the cursor's row count to avoid regrowth.
          val _result: MutableList<HolidayDataEntity> = ArrayList<HolidayDataEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HolidayDataEntity
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            val _tmpIsHoliday: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfIsHoliday)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHoliday)
            }
            // Any non-zero value reads as true, so a stored 2 gives true; NULL stays null.
            _tmpIsHoliday = if(_tmp == null) null else _tmp != 0
            val _tmpYear: Int?
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear)
            }
            val _tmpMonth: Int?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfMonth)
            }
            val _tmpDay: Int?
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfDay)
            }
            // Argument order id, isHoliday, year, month, day must match the entity's primary
            // constructor.
            _item = HolidayDataEntity(_tmpId,_tmpIsHoliday,_tmpYear,_tmpMonth,_tmpDay)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs even on exception, so the cursor is closed and the pooled query is returned.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  companion object {
    /**
     * Returns an empty list because every column maps to a Long, Int or Boolean without a type
     * converter.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
