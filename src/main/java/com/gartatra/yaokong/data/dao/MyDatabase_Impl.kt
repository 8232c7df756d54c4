/*
 * Room's concrete database behind MyDatabase, which Room's builder instantiates. It builds the
 * SQLite open helper whose callback creates the single city table, checks that table against the
 * entity on each open, and hands out the CityDao. RoomDatabase calls createOpenHelper and
 * createInvalidationTracker during setup. cityDao makes the DAO lazily on first use and returns
 * that same instance afterwards.
 */
package com.gartatra.yaokong.data.dao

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
import com.gartatra.yaokong.data.db.SwitchingProvider
import dao.CityDao
import dao.CityDaoImpl

class MyDatabase_Impl : MyDatabase() {
  /**
   * The DAO comes from SwitchingProvider with kind 7 and this database; lazy builds it once, on
   * the first cityDao call.
   */
  private val _cityDao: Lazy<CityDao> = lazy {
    SwitchingProvider(7, this)() as CityDao
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper wraps this delegate. On a fresh file it runs createAllTables and then
    // onCreate. On every open it checks the identity hash and calls onValidateSchema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        // All six columns are NOT NULL, which is why onValidateSchema passes true as notNull for
        // each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `letter` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `pinyin` TEXT NOT NULL, `label` TEXT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the identity hash; later opens compare it with the first hash given to
        // RoomOpenHelper to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f6a2c9e8b1d4f7a0c5e9b2d6f8a1c3e')")
      }

      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `city`")
        // mCallbacks is null when the builder registered none, hence the check before telling
        // callbacks about the drop.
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
        // Stores the opened connection and starts invalidation tracking on it before the builder's
        // onOpen callbacks run.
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
        // Room's standard pre-migration step; the schema here declares no FTS table.
        dropFtsSyncTriggers(_db)
      }

      public override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // Builds the expected table from the entity and compares it with what SQLite reports. On a
      // mismatch the result carries both descriptions and Room refuses to open.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columns: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // The fourth argument is the primary-key position: 1 for id, and 0 (not part of the key)
        // for the five text columns added below.
        _columns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        for (_text in listOf("letter", "code", "name", "pinyin", "label")) {
          _columns.put(_text, TableInfo.Column(_text, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        }
        val _info = TableInfo("city", _columns, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existing: TableInfo = read(_db, "city")
        if (!_info.equals(_existing)) {
          return RoomOpenHelper.ValidationResult(false,
              "city(com.gartatra.yaokong.data.bean.City).\n Expected:\n${_info}\n Found:\n${_existing}")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "3f6a2c9e8b1d4f7a0c5e9b2d6f8a1c3e", "a7c1e5f9b3d2a6c8e0f4b7d1c9a3e5f2")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "city")
  }

  public override fun clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries, which
    // MyDatabase.get does.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `city`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint writes the deletion into the main file.
      // VACUUM, which SQLite forbids inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // Maps the DAO class to the converters CityDaoImpl declares, so Room can check that each one
    // was supplied on the builder.
    _typeConvertersMap.put(CityDao::class.java, CityDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      HashSet<Class<out AutoMigrationSpec>>()

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList<Migration>()

  public override fun cityDao(): CityDao = _cityDao.value
}
