/*
 * Carries out CityDao's four operations on a Room database with fixed SQL. Each read acquires a
 * pooled RoomSQLiteQuery, binds its arguments and reads a cursor, and a finally block closes the
 * cursor before releasing the statement. getCitiesByLetter and searchCities share readCities,
 * which turns rows into City objects in id order. Inserts go through a single
 * EntityInsertionAdapter inside a transaction. Each DAO method first asserts it is not inside a
 * suspending transaction, so all of them are blocking calls.
 */
package dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.gartatra.yaokong.data.bean.City

class CityDaoImpl(
  private val __db: RoomDatabase,
) : CityDao {
  private val __insertionAdapterOfCity: EntityInsertionAdapter<City> =
      object : EntityInsertionAdapter<City>(__db) {
    // nullif sends an entity id of 0 to the table as NULL rather than 0; OR ABORT makes a
    // conflicting row throw.
    public override fun createQuery(): String =
        "INSERT OR ABORT INTO `city` (`id`,`letter`,`code`,`name`,`pinyin`,`label`) VALUES (nullif(?, 0),?,?,?,?,?)"

    // Positions 1 to 6 follow the column list of createQuery, so the two must change together.
    public override fun bind(statement: SupportSQLiteStatement, entity: City) {
      statement.bindLong(1, entity.id)
      statement.bindString(2, entity.letter)
      statement.bindString(3, entity.code)
      statement.bindString(4, entity.name)
      statement.bindString(5, entity.pinyin)
      statement.bindString(6, entity.label)
    }
  }

  public override fun getCityCount(name: String): Int {
    val _statement: RoomSQLiteQuery = acquire("select count(*) from city where name = ?", 1)
    _statement.bindString(1, name)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // count(*) returns one row even when nothing matches, so the result is 0 for an unknown name
      // and, for example, 2 when two rows carry exactly that name.
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * The whole list goes in one transaction: if any row aborts, setTransactionSuccessful is skipped
   * and endTransaction rolls back every row of the batch; an empty list commits nothing.
   */
  public override fun insertCities(cities: List<City>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfCity.insert(cities)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getCitiesByLetter(letter: String): List<City> {
    val _statement: RoomSQLiteQuery = acquire("select * from city where letter = ? order by id", 1)
    _statement.bindString(1, letter)
    return readCities(_statement)
  }

  public override fun searchCities(key: String): List<City> {
    val _statement: RoomSQLiteQuery =
        acquire("select * from city where name like '%' || ? || '%' or pinyin like ? || '%' order by id", 2)
    // The SQL has two placeholders, so the key is bound twice; "bei" matches names containing
    // "bei" or pinyin starting with "bei", an empty key matches every non-null name, and % or _ in
    // the key act as wildcards.
    _statement.bindString(1, key)
    _statement.bindString(2, key)
    return readCities(_statement)
  }

  private fun readCities(_statement: RoomSQLiteQuery): List<City> {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column indices are looked up once before the loop; a missing column throws here instead of
      // in the middle of reading rows.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfLetter: Int = getColumnIndexOrThrow(_cursor, "letter")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPinyin: Int = getColumnIndexOrThrow(_cursor, "pinyin")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      // Sized to the cursor's row count; moveToNext starts from before the first row, so an empty
      // result gives an empty list.
      val _result: MutableList<City> = ArrayList<City>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        _result.add(City(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfLetter),
            _cursor.getString(_cursorIndexOfCode),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfPinyin),
            _cursor.getString(_cursorIndexOfLabel)))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public companion object {
    /**
     * The City mapping needs no Room type converters, so the list is empty.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
