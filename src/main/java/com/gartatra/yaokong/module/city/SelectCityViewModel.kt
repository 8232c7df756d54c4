/*
 * Holds the city picker's state: fixed hot city and index letter lists, the LiveData the screen
 * observes for results and search mode, and the city DAO. initDb fills the city table once from a
 * bundled JSON resource on the IO dispatcher. querySearchCities runs a trimmed search off the main
 * thread, then publishes the result to cities on the main thread.
 */
package com.gartatra.yaokong.module.city

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.bean.City
import com.gartatra.yaokong.data.dao.MyDatabase
import dao.CityDao
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SelectCityViewModel(val app: Application) : AndroidViewModel(
    app
) {
    val hotCities = listOf("北京", "上海", "广州", "深圳", "天津", "重庆", "杭州", "南京", "西安")
    /**
     * Index letters shown in the letter grid; the tapped one is passed as-is to getCitiesByLetter.
     */
    val letters = listOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "J",
        "K",
        "L",
        "M",
        "N",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "W",
        "X",
        "Y",
        "Z"
    )
    /**
     * Set on the main thread by querySearchCities or posted after a letter tap; the fragment
     * observes it to refill the city list.
     */
    val cities = MutableLiveData<MutableList<City>>()
    val searching = MutableLiveData(false)
    val searchText = MutableLiveData("")
    val dao: CityDao = MyDatabase.get(app)!!.cityDao()

    fun initDb() {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // Seed the city table from the bundled JSON when it is still empty
                var has = dao.getCityCount("北京")
                // A count above zero for this one city is taken to mean the table is already
                // filled, so later calls skip parsing and inserting.
                if (has <= 0) {
                    val temp = ArrayList<City>()
                    var jsonData = app.resources.openRawResource(R.raw.city)
                    var json = InputStreamReader(jsonData).use { it.readText() }
                    var jsonObject = JSONObject(json)
                    var catelog = jsonObject.getJSONArray("city")
                    var catelogCount = catelog.length()
                    // Expects a top-level city array whose entries each hold an initial letter and
                    // a list of cities with code, name, pinyin and label strings; any missing key
                    // makes the JSON getter throw.
                    for (index in 0 until catelogCount) {
                        var catelogItem = catelog.getJSONObject(index)
                        var letter = catelogItem.getString("initial")
                        var citylist = catelogItem.getJSONArray("list")
                        var cityCount = citylist.length()
                        for (cityIndex in 0 until cityCount) {
                            var city = citylist.getJSONObject(cityIndex)
                            temp.add(
                                City(
                                    letter = letter,
                                    code = city.getString("code"),
                                    name = city.getString("name"),
                                    pinyin = city.getString("pinyin"),
                                    label = city.getString("label")
                                )
                            )
                        }
                    }
                    // All parsed cities go in with a single insert call once parsing has finished.
                    dao.insertCities(temp)
                }
            }
        }
    }

    /** Cities whose name contains [text] or whose pinyin starts with it, into [cities]. */
    fun querySearchCities(text: String) {
        viewModelScope.launch(Dispatchers.Main) {
            cities.value = withContext(Dispatchers.IO) { dao.searchCities(text.trim()).toMutableList() }
        }
    }
}
