package util

import java.util.Calendar

/** Today's date for the calendar tab and the header text of a selected date. */
object CalendarUtil {
    /** Today's date, read when asked. */
    class Today {
        private val now: Calendar = Calendar.getInstance()
        val curYear: Int = now.get(Calendar.YEAR)
        val curMonth: Int = now.get(Calendar.MONTH) + 1
        val curDay: Int = now.get(Calendar.DAY_OF_MONTH)
    }

    val calendarView: Today
        get() = Today()

    private val DATE = Regex("""(\d+)年(\d+)月(\d+)日""")
    private val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** "2026年10月1日" → "2026年10月1日 星期四"; text that is not such a date is returned as it is. */
    fun format(text: String): String {
        val match = DATE.matchEntire(text) ?: return text
        val (year, month, day) = match.destructured
        val date = Calendar.getInstance().apply {
            clear()
            set(year.toInt(), month.toInt() - 1, day.toInt())
        }
        return "$text ${WEEK_DAYS[date.get(Calendar.DAY_OF_WEEK) - 1]}"
    }
}
