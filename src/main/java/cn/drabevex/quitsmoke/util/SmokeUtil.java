package cn.drabevex.quitsmoke.util;

import android.content.Context;

import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.quitsmoke.R;
import cn.drabevex.quitsmoke.entitiy.Cigarette;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class SmokeUtil {

    /**
     * The saved cigarette settings. Until the user saves some, the price and tar come from the
     * default_average_* strings and a pack holds 20.
     */
    public static Cigarette getCigarette(Context context) {
        Cigarette cigarette = new Cigarette();
        cigarette.setBrand(PreferencesUtils.get(context, "cigarette_brand", ""));
        cigarette.setPrice(Double.parseDouble(PreferencesUtils.get(context, "cigarette_price", context.getString(R.string.default_average_cigarette_price))));
        cigarette.setTar(Double.parseDouble(PreferencesUtils.get(context, "cigarette_tar", context.getString(R.string.default_average_tar))));
        cigarette.setQty(PreferencesUtils.get(context, "cigarette_qty", 20));
        return cigarette;
    }

    public static void setCigarette(Context context, Cigarette cigarette) {
        PreferencesUtils.set(context, "cigarette_brand", cigarette.getBrand());
        PreferencesUtils.set(context, "cigarette_price", cigarette.getPrice() + "");
        PreferencesUtils.set(context, "cigarette_tar", cigarette.getTar() + "");
        PreferencesUtils.set(context, "cigarette_qty", cigarette.getQty());
    }

    /**
     * A whole or decimal number without sign, e.g. "12" or "12.5".
     */
    public static boolean isNumber(String text) {
        return text.matches("\\d+(\\.\\d+)?");
    }

    public static boolean isInteger(String text) {
        return text.matches("\\d+");
    }

    /**
     * Whole hours since the given moment.
     */
    public static String getLastSmokeHour(long lastSmokeTime) {
        return String.valueOf((System.currentTimeMillis() - lastSmokeTime) / 3600000);
    }

    /**
     * Minutes past the whole hours since the given moment.
     */
    public static String getLastSmokeMinute(long lastSmokeTime) {
        return String.valueOf((System.currentTimeMillis() - lastSmokeTime) / 60000 % 60);
    }

    /**
     * The time from start to now in days, hours, minutes and seconds, e.g. "3 Day 4 Hour 5 Min 6 Sec".
     */
    public static String getDiffTime(Context context, Date now, Date start) {
        long seconds = (now.getTime() - start.getTime()) / 1000;
        return seconds / 86400 + " " + context.getString(R.string.text_analysis_day) + " "
                + seconds / 3600 % 24 + " " + context.getString(R.string.text_analysis_hour) + " "
                + seconds / 60 % 60 + " " + context.getString(R.string.text_analysis_minute) + " "
                + seconds % 60 + " " + context.getString(R.string.text_analysis_second);
    }

    /**
     * The year that the calendar's WEEK_OF_YEAR counts in: a late December day in week 1 belongs
     * to the next year, an early January day in week 52 or 53 to the one before. (Calendar's own
     * getWeekYear needs API 24.)
     */
    public static int getWeekYear(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) return year + 1;
        if (week >= 52 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) return year - 1;
        return year;
    }

    public static String formatNumber(String pattern, float value) {
        return new DecimalFormat(pattern).format(value);
    }
}
