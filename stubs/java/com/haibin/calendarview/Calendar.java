// Stand-in for the calendar view library's Calendar, which no registry here serves: one day (year, month 1-12, day) with its marks and its Chinese lunar day.
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * One day of the calendar and the marks (schemes) set on it. Two days are equal when their dates
 * are; {@link #toString()} gives the date as yyyyMMdd, the key of the map given to
 * {@link CalendarView#setSchemeDate}.
 */
public final class Calendar {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** The month, 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** The mark's text, shown under the day number; null when the day has no mark. */
    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
    }

    public void addScheme(int schemeColor, String scheme) {
    }

    /**
     * The Chinese lunar day of this date, e.g. "初八"; on the first day of a lunar month, the month
     * instead, e.g. "腊月".
     */
    public String getLunar() {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
    }

    private int dateKey() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).dateKey() == dateKey();
    }

    @Override
    public int hashCode() {
        return dateKey();
    }

    /** The date as yyyyMMdd, e.g. "20261217". */
    @Override
    public String toString() {
        return String.valueOf(dateKey());
    }

    /** One extra mark of a day: a colour and a text (not kept here). */
    public static final class Scheme {
    }
}
