/*
 * Room's concrete HolidayDataBase. It builds the open helper that creates tb_lv_holiday_data on
 * first open and validates that table on later opens. RoomDatabase calls createOpenHelper, then
 * createInvalidationTracker, which watches only that one table. getHolidayDataDao makes the DAO
 * once, lazily, on its first call.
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

internal class HolidayDataBase_Impl : HolidayDataBase() {
  /**
   * The DAO is obtained through SwitchingProvider with kind 1; lazy keeps one instance per
   * database object.
   */
  private val _holidayDataDao: Lazy<HolidayDataDao> = lazy {
    SwitchingProvider(1, this)() as HolidayDataDao
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        // Every column here, including id, is nullable. An insert with a null id lets
        // AUTOINCREMENT assign a value above any used before.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_lv_holiday_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isHoliday` INTEGER, `year` INTEGER, `month` INTEGER, `day` INTEGER)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must match the identity hash passed to RoomOpenHelper below, or opening an
        // existing file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b1d3c0f2a4e9d8c7b5a4f3e2d1c0b9a')")
      }

      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_lv_holiday_data`")
        // This runs only on a destructive migration; builder callbacks are then told that the
        // table and its rows were dropped.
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
        // Keeps the live connection and sets up table-change tracking on it before any builder
        // onOpen callback sees the database.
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
        // Standard step before any migration; this schema declares no FTS table.
        dropFtsSyncTriggers(_db)
      }

      public override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // If any column's type, nullability or key position differs from the live table, Room
      // refuses to open and reports the expected and found descriptions.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columns: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // notNull is false even for id, matching the CREATE statement, which leaves it without NOT
        // NULL; key position 1 marks id as the only primary-key column.
        _columns.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("isHoliday", TableInfo.Column("isHoliday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("month", TableInfo.Column("month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("day", TableInfo.Column("day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _info = TableInfo("tb_lv_holiday_data", _columns, HashSet<TableInfo.ForeignKey>(0),
            HashSet<TableInfo.Index>(0))
        // Reads the table as SQLite currently describes it, so TableInfo.equals can compare it
        // field by field.
        val _existing: TableInfo = read(_db, "tb_lv_holiday_data")
        if (!_info.equals(_existing)) {
          return RoomOpenHelper.ValidationResult(false,
              "tb_lv_holiday_data(com.gartatra.yaokong.data.db.HolidayDataEntity).\n Expected:\n" +
              "${_info}\n Found:\n${_existing}")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6b1d3c0f2a4e9d8c7b5a4f3e2d1c0b9a", "0c5e8f1a7d2b4c6e9f3a1b5d7c9e2f40")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_lv_holiday_data")
  }

  public override fun clearAllTables() {
    // HolidayDataBase's builder does not allow main-thread queries, so this throws when called
    // from the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `tb_lv_holiday_data`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM sit in finally, so they also run when the delete fails. VACUUM
      // is skipped while an enclosing transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // Registers the converters HolidayDataDao_Impl declares, so Room can verify that each was
    // supplied on the builder.
    _typeConvertersMap.put(HolidayDataDao::class.java, HolidayDataDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      HashSet<Class<out AutoMigrationSpec>>()

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList<Migration>()

  public override fun getHolidayDataDao(): HolidayDataDao = _holidayDataDao.value

  companion object {
    /**
     * A plain factory that does no caching, so each call constructs a new DAO for the given
     * database.
     */
    fun createHolidayDataDao(db: HolidayDataBase_Impl): HolidayDataDao = HolidayDataDao_Impl(db)
  }
}
