package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.gartatra.yaokong.data.bean.City

//城市表: 按首字母、名称或拼音查询
@Dao
interface CityDao {
    @Query("select count(*) from city where name = :name")
    fun getCityCount(name: String): Int

    @Insert
    fun insertCities(cities: List<City>)

    @Query("select * from city where letter = :letter order by id")
    fun getCitiesByLetter(letter: String): List<City>

    /** Cities whose name contains [key] or whose pinyin starts with it (case-insensitive). */
    @Query("select * from city where name like '%' || :key || '%' or pinyin like :key || '%' order by id")
    fun searchCities(key: String): List<City>
}
