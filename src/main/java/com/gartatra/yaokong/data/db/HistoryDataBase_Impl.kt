/*
 * Supplies the concrete history database by building the SQLite open helper, whose callback
 * creates, drops and validates the history table. RoomOpenHelper receives the schema version and
 * identity hashes with the delegate and uses them to detect a stored schema that differs from this
 * one. onValidateSchema compares the actual table with the expected columns. The DAO is created
 * lazily once per database instance, the invalidation tracker observes the single table, and
 * clearAllTables empties it before checkpointing and vacuuming the file.
 */
package com.gartatra.yaokong.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class HistoryDataBase_Impl : HistoryDataBase() {
  /**
   * Lazy, so the DAO and its three adapters are built on the first getHistoryDao call and then
   * reused.
   */
  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        // Column types here must match the TableInfo in onValidateSchema; AUTOINCREMENT keeps ids
        // rising and stops ids of deleted rows from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_lv_cremote_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `machineIcon` INTEGER, `machineName` TEXT, `channelNum` INTEGER, `isShow` INTEGER)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the identity hash that later opens check; INSERT OR REPLACE keeps this to a
        // single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f99234e83d976a4744ca36647b1bca44')")
      }

      // Runs when the schema is dropped for a destructive migration; registered callbacks are told
      // only after the table is gone.
      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `tab_lv_cremote_history`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(_db)
          }
        }
      }

      public override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(_db)
          }
        }
      }

      public override fun onOpen(_db: SupportSQLiteDatabase) {
        // mDatabase is set first so the invalidation tracker and the callbacks below all see the
        // opened database.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(_db)
          }
        }
      }

      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        // Clears any FTS sync triggers before migrations run.
        dropFtsSyncTriggers(_db)
      }

      public override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // Expected shape: only id has primary-key position 1, no column is notNull and none has a
      // default. read() fetches the real table, so any difference, such as an extra column, fails
      // with both shapes in the message.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTabLvCremoteHistory: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsTabLvCremoteHistory.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabLvCremoteHistory.put("machineIcon", TableInfo.Column("machineIcon", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabLvCremoteHistory.put("machineName", TableInfo.Column("machineName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabLvCremoteHistory.put("channelNum", TableInfo.Column("channelNum", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabLvCremoteHistory.put("isShow", TableInfo.Column("isShow", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTabLvCremoteHistory: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTabLvCremoteHistory: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTabLvCremoteHistory: TableInfo = TableInfo("tab_lv_cremote_history",
            _columnsTabLvCremoteHistory, _foreignKeysTabLvCremoteHistory,
            _indicesTabLvCremoteHistory)
        val _existingTabLvCremoteHistory: TableInfo = read(_db, "tab_lv_cremote_history")
        if (!_infoTabLvCremoteHistory.equals(_existingTabLvCremoteHistory)) {
          return RoomOpenHelper.ValidationResult(false,
              "tab_lv_cremote_history(com.gartatra.yaokong.data.db.HistoryEntity).\n Expected:\n" +
              "${_infoTabLvCremoteHistory}\n Found:\n${_existingTabLvCremoteHistory}")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "f99234e83d976a4744ca36647b1bca44", "13d7c66e80089aa147a94d3faae05034")
    // The helper comes from the builder's factory and uses the builder's file name, so the
    // callback above handles creating, upgrading and opening that file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow or view tables exist, so only the history table is observed for changes.
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tab_lv_cremote_history")
  }

  public override fun clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `tab_lv_cremote_history`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint writes changes into the main file;
      // VACUUM cannot run inside a transaction, hence the check before it shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // HistoryDao maps to an empty converter list.
    _typeConvertersMap.put(HistoryDao::class.java, HistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so the set stays empty.
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No auto-migrations are declared, so this list is returned empty.
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Returns the same lazily created DAO on every call.
   */
  public override fun getHistoryDao(): HistoryDao = _historyDao.value

  companion object {
    /**
     * Builds a new DAO on each call, separate from the lazy instance held by the database.
     */
    fun createHistoryDao(db: HistoryDataBase_Impl): HistoryDao = HistoryDao_Impl(db)
  }
}
