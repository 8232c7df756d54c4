// Stands in for com.haibin:calendarview (not served): Calendar, one day of the calendar view, festivals and solar
// term from the served cn.6tail:lunar.
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.io.Serializable;
import java.util.List;

/** One day: date, lunar day text, gregorian and traditional festival, solar term (empty strings when none). */
public final class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private int week;
    private boolean currentDay;
    private String lunar = "";
    private String gregorianFestival = "";
    private String traditionFestival = "";
    private String solarTerm = "";

    /** The day year-month-day (month 1–12) with its festivals and solar term filled in. */
    static Calendar of(int year, int month, int day) {
        // Unlike the library's Calendar, which has public setters, this stub sets its fields only
        // here, so a day cannot change after of() builds it.
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunarDay = solar.getLunar();
        calendar.week = solar.getWeek();
        calendar.lunar = lunarDay.getDay() == 1 ? lunarDay.getMonthInChinese() + "月" : lunarDay.getDayInChinese();
        calendar.gregorianFestival = first(solar.getFestivals());
        calendar.traditionFestival = first(lunarDay.getFestivals());
        calendar.solarTerm = lunarDay.getJieQi();
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.currentDay = year == now.get(java.util.Calendar.YEAR)
                && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
        return calendar;
    }

    private static String first(List<String> names) {
        return names.isEmpty() ? "" : names.get(0);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Day of the week, 0 Sunday … 6 Saturday. */
    public int getWeek() {
        return week;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public String getLunar() {
        return lunar;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public int compareTo(Calendar other) {
        return Integer.compare(hashCode(), other.hashCode());
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
