/*
 * A Room entity for one cigarette smoked, stamped with date keys and with the brand, tar and
 * per-cigarette price taken from the configured cigarette returned by SmokeUtil.getCigarette. The
 * static factory derives every field when the record is created and copies plain values, so later
 * changes to the cigarette settings do not alter records already built. getCrateTime exposes the
 * full timestamp to code that handles any BaseRecord.
 */
package cn.drabevex.quitsmoke.entitiy;

import android.content.Context;

import cn.drabevex.quitsmoke.R;
import cn.drabevex.quitsmoke.util.SmokeUtil;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Entity
public class SmokeRecord implements BaseRecord{
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String day;
    private String time;
    private String brand;//品牌
    private double tar;//焦油含量
    private double price;//每支烟价格
    private String week;//周
    private String year;//年
    private String month;//月
    private String createAt;
    /**
     * Holds the value the factory computes from the default_average_reduce_life string resource,
     * rounded to two decimals.
     */
    private double life;
    private boolean isAdditional;

    public SmokeRecord() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreateAt() {
        return createAt;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTar() {
        return tar;
    }

    public void setTar(double tar) {
        this.tar = tar;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getLife() {
        return life;
    }

    public void setLife(double life) {
        this.life = life;
    }

    public boolean isAdditional() {
        return isAdditional;
    }

    public void setAdditional(boolean additional) {
        isAdditional = additional;
    }

    @Override
    public String getCrateTime() {
        return createAt;
    }

    /**
     * Year, month, day, week and createAt all come from lCalendar, and the date patterns use the
     * device's default locale because no Locale is passed to SimpleDateFormat.
     */
    public static SmokeRecord getSmokeRecord(Context context,Calendar lCalendar,boolean isAdditional) {
        Cigarette cigarette = SmokeUtil.getCigarette(context);
        SmokeRecord smokeRecord = new SmokeRecord();
        smokeRecord.setYear(new SimpleDateFormat("yyyy").format(lCalendar.getTime()));
        smokeRecord.setMonth(new SimpleDateFormat("yyyy-MM").format(lCalendar.getTime()));
        smokeRecord.setDay(new SimpleDateFormat("yyyy-MM-dd").format(lCalendar.getTime()));
        smokeRecord.setTime(new SimpleDateFormat("HH:mm:ss").format(new Date()));
        smokeRecord.setAdditional(isAdditional);
        // Week key is "year-week" with the week zero-padded to two digits and the year that the
        // week counts in, e.g. week 7 of year Y gives "Y-07".
        smokeRecord.setWeek(SmokeUtil.getWeekYear(lCalendar) + "-" + (lCalendar.get(Calendar.WEEK_OF_YEAR) < 10 ? "0" + lCalendar.get(Calendar.WEEK_OF_YEAR) : lCalendar.get(Calendar.WEEK_OF_YEAR)));
        // Price is stored per cigarette: the configured pack price divided by its quantity, e.g. a
        // price of 20 over a quantity of 20 gives 1.0 for each record.
        smokeRecord.setPrice(cigarette.getPrice() / cigarette.getQty());
        smokeRecord.setTar(cigarette.getTar());
        // The resource string is parsed as a double, divided by 60 and rounded half-up to two
        // places, e.g. a string of "11" gives 11 / 60 = 0.1833, stored as 0.18; a non-numeric
        // string makes parseDouble throw NumberFormatException.
        smokeRecord.setLife(BigDecimal.valueOf(Double.parseDouble(context.getString(R.string.default_average_reduce_life)) / 60).setScale(2, RoundingMode.HALF_UP).doubleValue());
        smokeRecord.setBrand(cigarette.getBrand());
        smokeRecord.setCreateAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lCalendar.getTime()));
        return smokeRecord;
    }
}
