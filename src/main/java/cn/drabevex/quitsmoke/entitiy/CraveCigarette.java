/*
 * A Room entity recording one craving for a cigarette, stored as text keys for year, month, day,
 * week and time plus a flag. The static factory fills every date field from one Calendar, so all
 * keys describe the same instant. getCrateTime satisfies BaseRecord by returning the full
 * timestamp. The key strings are fixed-width and zero-padded, so they sort and group as plain
 * text.
 */
package cn.drabevex.quitsmoke.entitiy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cn.drabevex.quitsmoke.util.SmokeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@Entity
public class CraveCigarette implements BaseRecord {
    /**
     * Room assigns the id on insert when it is left at 0, so records built by the factory carry no
     * id until they are saved.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String day;
    private String time;
    private String week;//周
    private String year;//年
    private String month;//月
    private String createAt;
    private boolean isAdditional;

    public CraveCigarette() {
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

    public boolean isAdditional() {
        return isAdditional;
    }

    public void setAdditional(boolean additional) {
        isAdditional = additional;
    }

    /**
     * Returns createAt, the "yyyy-MM-dd HH:mm:ss" string the factory writes, so callers of
     * BaseRecord get the same value as getCreateAt.
     */
    @Override
    public String getCrateTime() {
        return createAt;
    }

    @Override
    public String toString() {
        return "CraveCigarette{" +
                "id=" + id +
                ", day='" + day + '\'' +
                ", time='" + time + '\'' +
                ", week='" + week + '\'' +
                ", createAt='" + createAt + '\'' +
                '}';
    }

    /**
     * Builds an unsaved record from one Calendar, formatting each field with Locale.US so the
     * digits stay ASCII whatever the device locale; e.g. 09:05:03 on 2 March of year Y gives year
     * "Y", month "Y-03", day "Y-03-02" and time "09:05:03".
     */
    public static CraveCigarette getCraveCigarette(Calendar lCalendar,boolean isAdditional) {
        CraveCigarette craveCigaretteRecord = new CraveCigarette();
        craveCigaretteRecord.setYear(new SimpleDateFormat("yyyy", Locale.US).format(lCalendar.getTime()));
        craveCigaretteRecord.setMonth(new SimpleDateFormat("yyyy-MM", Locale.US).format(lCalendar.getTime()));
        craveCigaretteRecord.setDay(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(lCalendar.getTime()));
        craveCigaretteRecord.setTime(new SimpleDateFormat("HH:mm:ss", Locale.US).format(lCalendar.getTime()));
        craveCigaretteRecord.setAdditional(isAdditional);
        // Week key is the year the week counts in plus a two-digit WEEK_OF_YEAR, e.g. week 7 of
        // year Y gives "Y-07", matching the month format.
        craveCigaretteRecord.setWeek(SmokeUtil.getWeekYear(lCalendar) + "-" + (lCalendar.get(Calendar.WEEK_OF_YEAR) < 10 ? "0" + lCalendar.get(Calendar.WEEK_OF_YEAR) : lCalendar.get(Calendar.WEEK_OF_YEAR)));
        craveCigaretteRecord.setCreateAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(lCalendar.getTime()));
        return craveCigaretteRecord;
    }
}
