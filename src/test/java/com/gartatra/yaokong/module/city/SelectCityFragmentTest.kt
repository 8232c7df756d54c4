/*
 * Exercises SelectCityFragment and WeatherFragment hosted in FragmentAttachActivity, with a fresh
 * BackendStandIn and an emptied city database for each test. The picker seeds its city table off
 * the main thread, so openPicker polls the DAO until 北京 exists, then forces a layout so the lists
 * have rows. Taps, searches and waits all drain the main looper, and waitFor adds real sleeps for
 * work done elsewhere, failing after ten seconds. Search and letter results are read from the
 * adapter's currentList, not from views.
 */
package com.gartatra.yaokong.module.city

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.bean.City
import com.gartatra.yaokong.data.dao.MyDatabase
import com.gartatra.yaokong.module.weather.WeatherFragment
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.ServerConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The city picker (hot cities, letter grid, search) and the weather page, hosted by class name. */
@RunWith(RobolectricTestRunner::class)
class SelectCityFragmentTest {
    private lateinit var backend: BackendStandIn
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The !! turns a null from MyDatabase.get into an immediate failure.
     */
    private val dao get() = MyDatabase.get(app)!!.cityDao()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        ServerConfig.baseUrl = backend.url
        // Clears every table so each test starts unseeded, which openingThePickerSeedsTheTableOnce
        // depends on.
        MyDatabase.get(app)!!.clearAllTables()
    }

    @After
    fun tearDown() {
        ServerConfig.reset()
        backend.stop()
    }

    private fun host(fragmentClass: String): FragmentAttachActivity {
        val intent = Intent(app, FragmentAttachActivity::class.java).putExtra("fragmentClass", fragmentClass)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens the picker and waits until the city table is seeded. */
    private fun openPicker(): Pair<FragmentAttachActivity, SelectCityFragment> {
        val activity = host(SelectCityFragment::class.java.name)
        // The presence of 北京 is taken as the sign that seeding has finished.
        waitFor { dao.getCityCount("北京") > 0 }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frameContent) as SelectCityFragment
        layOut(fragment)
        return activity to fragment
    }

    private fun waitFor(condition: () -> Boolean) {
        // Real-time deadline of 10 000 ms; the looper is drained before each check so that posted
        // results land.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Lets the window lay the page out (a frame's traversal). */
    private fun layOut(fragment: SelectCityFragment) {
        fragment.binding.root.requestLayout()
        // Advances the paused main looper by 100 ms so the traversal requested above actually
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Taps the item of [list] showing [text]. */
    private fun tap(list: View, text: String) {
        var view: View = list.texts().single { it.text.toString() == text }
        // Climbs from the matching text to its nearest ancestor with a click listener, which is
        // the row; a parent that is not a View throws a cast error.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun results(fragment: SelectCityFragment): List<String> =
        (fragment.binding.rvCity.adapter as BaseAdapter<City>).currentList.map { it.name }

    private fun search(fragment: SelectCityFragment, text: String) {
        fragment.binding.etCity.setText(text)
        // The search runs when tvSearch is clicked, not when the text changes.
        fragment.binding.tvSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun openingThePickerSeedsTheTableOnce() {
        val json = app.resources.openRawResource(R.raw.city).reader().readText()
        val groups = JSONObject(json).getJSONArray("city")
        // Total number of cities in the bundled raw JSON: each group's list length, added up.
        val total = (0 until groups.length()).sumOf { groups.getJSONObject(it).getJSONArray("list").length() }
        assertTrue(total > 290)

        openPicker()
        waitFor { dao.searchCities("").size == total }
        // A second open must not insert again; the 300 ms sleep gives any background insert time
        // to happen before the count.
        openPicker()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(total, dao.searchCities("").size)
        // Exactly one 北京 row shows that the table was not seeded twice.
        assertEquals(1, dao.getCityCount("北京"))
    }

    @Test
    fun tappingAHotCityReturnsItAndCloses() {
        val (activity, fragment) = openPicker()
        tap(fragment.binding.rvHotCity, "杭州")

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("杭州", shadowOf(activity).resultIntent.getStringExtra("INTENT_SELECT_CITY"))
        // A default of -1 makes a missing flag extra fail instead of passing as 0.
        assertEquals(0, shadowOf(activity).resultIntent.getIntExtra("INTENT_SELECT_FLAG", -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun letterBListsBeijing() {
        val (_, fragment) = openPicker()
        tap(fragment.binding.rvLetter, "B")
        layOut(fragment)

        val names = results(fragment)
        assertTrue(names.toString(), "北京" in names)
        // Every name listed must be among the DAO's B cities, so the list is filtered by letter
        // and not just led by it.
        assertTrue(names.all { dao.getCitiesByLetter("B").map(City::name).contains(it) })
        assertEquals(View.VISIBLE, fragment.binding.rvCity.visibility)
        // The RecyclerView only creates rows that fit, so 北京 is scrolled into view before its row
        // is looked for.
        fragment.binding.rvCity.scrollToPosition(names.indexOf("北京"))
        layOut(fragment)
        assertTrue(fragment.binding.rvCity.texts().any { it.text.toString() == "北京" })
        assertEquals(View.GONE, fragment.binding.tvEmpty.visibility)
    }

    @Test
    fun searchingListsMatchingCities() {
        val (_, fragment) = openPicker()
        search(fragment, "广")
        waitFor { results(fragment).isNotEmpty() }

        assertTrue(results(fragment).toString(), "广州" in results(fragment))
        assertTrue(results(fragment).all { it.contains("广") })
        assertEquals(View.GONE, fragment.binding.tvEmpty.visibility)
    }

    @Test
    fun anEmptySearchToasts() {
        val (_, fragment) = openPicker()
        search(fragment, "")

        assertEquals("请输入城市名称", ShadowToast.getTextOfLatestToast())
        // An empty query must not leave the searching flag set.
        assertEquals(false, fragment.viewModel.searching.value)
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyView() {
        val (_, fragment) = openPicker()
        search(fragment, "火星")
        // The query result arrives asynchronously, so the test waits for the empty view instead of
        // checking at once.
        waitFor { fragment.binding.tvEmpty.visibility == View.VISIBLE }

        assertEquals(emptyList<String>(), results(fragment))
    }

    @Test
    fun weatherPageOpensInFragmentAttachActivity() {
        val activity = host(WeatherFragment::class.java.name)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frameContent) as WeatherFragment

        // isShown needs the fragment's root and all of its ancestors to be visible inside an
        // attached window.
        assertTrue(fragment.binding.root.isShown)
    }
}
