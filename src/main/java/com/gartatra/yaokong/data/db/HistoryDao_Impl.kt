/*
 * Implements HistoryDao over a RoomDatabase by pairing each write with an adapter that holds its
 * SQL and binds HistoryEntity fields to statement slots. insert runs on the calling thread inside
 * its own transaction and returns the new row id. delete and update wrap the same begin,
 * mark-successful, end pattern in CoroutinesRoom.execute so they suspend instead of blocking the
 * caller. getHistoryList reads every row with the highest id first, keeps each NULL column as null
 * and turns the isShow integer back into a Boolean. The adapters are built once in init against
 * the database passed to the constructor.
 */
package com.gartatra.yaokong.data.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class HistoryDao_Impl(
  __db: RoomDatabase,
) : HistoryDao {
  /**
   * Database that every adapter and query runs against; it is assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR ABORT, so inserting an entity whose id already exists throws instead of
   * replacing the row.
   */
  private val __insertionAdapterOfHistoryEntity: EntityInsertionAdapter<HistoryEntity>

  /**
   * Deletes by primary key only; the entity's other fields play no part.
   */
  private val __deletionAdapterOfHistoryEntity: EntityDeletionOrUpdateAdapter<HistoryEntity>

  /**
   * Rewrites all five columns of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfHistoryEntity: EntityDeletionOrUpdateAdapter<HistoryEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfHistoryEntity = object : EntityInsertionAdapter<HistoryEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `tab_lv_cremote_history` (`id`,`machineIcon`,`machineName`,`channelNum`,`isShow`) VALUES (?,?,?,?,?)"

      // Slots follow the column order of the INSERT: 1 id, 2 machineIcon, 3 machineName, 4
      // channelNum, 5 isShow. A null id is bound as NULL, which lets the AUTOINCREMENT key choose
      // the next id.
      public override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
        val id: Long? = entity.id
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
        val machineIcon: Int? = entity.machineIcon
        if (machineIcon == null) {
          statement.bindNull(2)
        } else {
          // SupportSQLiteStatement binds integers only as Long, so Int fields are widened.
          statement.bindLong(2, machineIcon.toLong())
        }
        val machineName: String? = entity.machineName
        if (machineName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, machineName)
        }
        val channelNum: Int? = entity.channelNum
        if (channelNum == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, channelNum.toLong())
        }
        // isShow is stored as INTEGER: true becomes 1, false becomes 0, and null stays NULL, so
        // all three states survive a round trip.
        val _tmp: Int?
        val _tmpIsShow: Boolean? = entity.isShow
        if (_tmpIsShow == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpIsShow) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
      }
    }
    this.__deletionAdapterOfHistoryEntity = object :
        EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      public override fun createQuery(): String =
          "DELETE FROM `tab_lv_cremote_history` WHERE `id` = ?"

      // The DELETE has one slot; a null id binds NULL, and because id = NULL is never true in SQL,
      // no row is removed.
      public override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
        val id: Long? = entity.id
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
      }
    }
    this.__updateAdapterOfHistoryEntity = object :
        EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `tab_lv_cremote_history` SET `id` = ?,`machineIcon` = ?,`machineName` = ?,`channelNum` = ?,`isShow` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
        val id: Long? = entity.id
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
        val machineIcon: Int? = entity.machineIcon
        if (machineIcon == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, machineIcon.toLong())
        }
        val machineName: String? = entity.machineName
        if (machineName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, machineName)
        }
        val channelNum: Int? = entity.channelNum
        if (channelNum == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, channelNum.toLong())
        }
        val _tmp: Int?
        val _tmpIsShow: Boolean? = entity.isShow
        if (_tmpIsShow == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpIsShow) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        // The WHERE key reads the same id as slot 1, so a row keeps its id; a null id matches no
        // row and nothing is updated.
        val whereId: Long? = entity.id
        if (whereId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, whereId)
        }
      }
    }
  }

  public override fun insert(historyEntity: HistoryEntity): Long? {
    // Fails when this blocking call is made from a coroutine context inherited from a suspending
    // Room transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // A conflict throws here before setTransactionSuccessful, so endTransaction in finally rolls
      // the insert back; otherwise the new rowid is returned.
      val _result: Long = __insertionAdapterOfHistoryEntity.insertAndReturnId(historyEntity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * CoroutinesRoom.execute with inTransaction true runs the Callable on Room's transaction
   * dispatcher, or directly if a transaction is already open, and suspends until it returns.
   */
  public override suspend fun delete(historyEntity: HistoryEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // setTransactionSuccessful is reached only if handle returns normally; otherwise
      // endTransaction undoes the delete.
      __db.beginTransaction()
      try {
        __deletionAdapterOfHistoryEntity.handle(historyEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same pattern as delete; the changed-row count from handle is dropped, so an id with no
   * matching row finishes without error.
   */
  public override suspend fun update(historyEntity: HistoryEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfHistoryEntity.handle(historyEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * A blocking read on the caller's thread that returns an empty list, never null, when the table
   * has no rows.
   */
  public override fun getHistoryList(): List<HistoryEntity> {
    val _sql: String = "select * from tab_lv_cremote_history order by id desc"
    // Takes a pooled query object sized for zero bind arguments; release in finally returns it to
    // the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // rather than reading the wrong slot.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMachineIcon: Int = getColumnIndexOrThrow(_cursor, "machineIcon")
      val _cursorIndexOfMachineName: Int = getColumnIndexOrThrow(_cursor, "machineName")
      val _cursorIndexOfChannelNum: Int = getColumnIndexOrThrow(_cursor, "channelNum")
      val _cursorIndexOfIsShow: Int = getColumnIndexOrThrow(_cursor, "isShow")
      val _result: MutableList<HistoryEntity> = ArrayList<HistoryEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: HistoryEntity
        // Each column is nullable, so isNull is checked first to keep NULL as null instead of
        // turning it into a number.
        val _tmpId: Long?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId)
        }
        val _tmpMachineIcon: Int?
        if (_cursor.isNull(_cursorIndexOfMachineIcon)) {
          _tmpMachineIcon = null
        } else {
          _tmpMachineIcon = _cursor.getInt(_cursorIndexOfMachineIcon)
        }
        val _tmpMachineName: String?
        if (_cursor.isNull(_cursorIndexOfMachineName)) {
          _tmpMachineName = null
        } else {
          _tmpMachineName = _cursor.getString(_cursorIndexOfMachineName)
        }
        val _tmpChannelNum: Int?
        if (_cursor.isNull(_cursorIndexOfChannelNum)) {
          _tmpChannelNum = null
        } else {
          _tmpChannelNum = _cursor.getInt(_cursorIndexOfChannelNum)
        }
        val _tmpIsShow: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsShow)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsShow)
        }
        // Any nonzero value reads as true, so a stored 2 gives true just as 1 does; NULL gives
        // null.
        _tmpIsShow = if (_tmp == null) {
          null
        } else {
          _tmp != 0
        }
        // Constructor arguments are positional: id, machineIcon, machineName, channelNum, isShow.
        _item = HistoryEntity(_tmpId,_tmpMachineIcon,_tmpMachineName,_tmpChannelNum,_tmpIsShow)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the statement released even when a column lookup throws.
      _cursor.close()
      _statement.release()
    }
  }

  public companion object {
    /**
     * No type converters are needed because every field maps straight to a SQLite type; the
     * database reports this list for HistoryDao.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
