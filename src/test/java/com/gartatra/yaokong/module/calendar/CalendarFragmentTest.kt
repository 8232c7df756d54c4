/*
 * Hosts CalendarFragment in FragmentAttachActivity against a fresh BackendStandIn for each test.
 * The header date, festival line and solar-term line are read at fixed child positions of the
 * fragment root. Days are chosen through the calendar view itself: select steps the month with the
 * arrow labels, then taps the day cell and drains the main looper. The tests that check today's
 * date compare against java.util.Calendar, so they follow the clock and time zone of the machine
 * running them.
 */
package com.gartatra.yaokong.module.calendar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.gartatra.yaokong.R
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.ServerConfig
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

/** The Calendar tab: today's date, a selected day's festival and solar term, back to today. */
@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {
    private lateinit var backend: BackendStandIn
    private lateinit var fragment: CalendarFragment

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // Points the app's server base URL at this test's backend; tearDown resets it before
        // stopping the backend.
        ServerConfig.baseUrl = backend.url
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", CalendarFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        idle()
        // The fragment lives in the frameContent container of FragmentAttachActivity.
        fragment = activity.supportFragmentManager.findFragmentById(R.id.frameContent) as CalendarFragment
    }

    @After
    fun tearDown() {
        ServerConfig.reset()
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    // fragment_calendar: the header (date text, 今天), the festival line, the solar-term line, the calendar
    private val root get() = fragment.binding.root as ViewGroup
    /**
     * Positional lookups: they follow the child order of fragment_calendar and break if that order
     * changes.
     */
    private val dateText get() = (root.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
    private val festivalLine get() = root.getChildAt(1) as TextView
    private val solarTermLine get() = root.getChildAt(2) as TextView

    /** Picks a day as the user does: the month arrows up to its month, then a tap on its cell. */
    private fun select(year: Int, month: Int, day: Int) {
        val calendar = fragment.binding.calendarView
        // The first text shaped like digits, 年, digits, 月 inside the calendar view is taken as the
        // month title.
        fun title() = calendar.texts().first { it.text.matches(Regex("\\d+年\\d+月")) }.text.toString()
        // Counts months as year × 12 + month so comparisons work across year ends; 2026年10月 gives
        // 2026 × 12 + 10 = 24322.
        fun shown() = title().split("年", "月").let { it[0].toInt() * 12 + it[1].toInt() }
        val target = year * 12 + month
        // Each pass clicks › while the shown month is earlier than the target, and ‹ while it is
        // later.
        while (shown() != target) {
            calendar.texts().single { it.text.toString() == if (shown() < target) "›" else "‹" }.performClick()
        }
        // Day cells hold the number and then a line break, so matching on "$day\n" keeps 1 from
        // matching 10 to 19; single() fails if two cells start that way.
        calendar.texts().single { it.text.startsWith("$day\n") }.performClick()
        idle()
    }

    private fun today(): Triple<Int, Int, Int> {
        val now = java.util.Calendar.getInstance()
        // Calendar.MONTH counts from 0, so one is added to match the 1-based month in the date
        // text.
        return Triple(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
            now.get(java.util.Calendar.DAY_OF_MONTH))
    }

    @Test
    fun opensOnTodaysDate() {
        val (y, m, d) = today()
        // Only the prefix is checked, because the weekday after 星期 depends on the date.
        assertTrue(dateText.text.toString(), dateText.text.startsWith("${y}年${m}月${d}日 星期"))
    }

    @Test
    fun selectedDayShowsItsFestivalAndSolarTermOnlyWhenPresent() {
        select(2026, 10, 1)
        assertEquals("2026年10月1日 星期四", dateText.text.toString())
        assertEquals(View.VISIBLE, festivalLine.visibility)
        assertEquals("国庆节", festivalLine.text.toString())
        // A day with a festival and no solar term hides the solar-term line instead of leaving it
        // blank.
        assertEquals(View.GONE, solarTermLine.visibility)

        select(2026, 2, 17)
        assertEquals("春节", festivalLine.text.toString())

        select(2026, 12, 22)
        assertEquals(View.VISIBLE, solarTermLine.visibility)
        assertEquals("冬至", solarTermLine.text.toString())
        assertEquals(View.GONE, festivalLine.visibility)

        select(2026, 12, 10)
        assertEquals("2026年12月10日 星期四", dateText.text.toString())
        assertEquals(View.GONE, festivalLine.visibility)
        assertEquals(View.GONE, solarTermLine.visibility)
    }

    @Test
    fun backToTodayReselectsToday() {
        select(2026, 10, 1)
        // 今天 is looked up anywhere under the root, then clicked to return to the current day.
        root.texts().single { it.text.toString() == "今天" }.performClick()
        idle()
        val (y, m, d) = today()
        assertTrue(dateText.text.toString(), dateText.text.startsWith("${y}年${m}月${d}日 星期"))
    }
}
