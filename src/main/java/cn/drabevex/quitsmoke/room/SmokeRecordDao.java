package cn.drabevex.quitsmoke.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import cn.drabevex.quitsmoke.entitiy.SmokeRecord;
import cn.drabevex.quitsmoke.entitiy.SmokeStatistic;

import java.util.List;

/**
 * The statistics name each group by its key (day yyyy-MM-dd, week yyyy-ww, month yyyy-MM or year
 * yyyy), oldest first.
 */
@Dao
public interface SmokeRecordDao {
    /** The count and sums of a group, under SmokeStatistic's field names. */
    String SUMS = "COUNT(*) AS statisticQty, SUM(tar) AS statisticTar, SUM(price) AS statisticPrice, SUM(life) AS statisticLife";

    @Insert
    void insert(SmokeRecord smokeRecord);

    @Delete
    void delete(SmokeRecord smokeRecord);

    @Query("DELETE FROM SmokeRecord")
    void deleteAlls();

    /**
     * Oldest first by creation time, the order in which HistoryActivity merges both tables.
     */
    @Query("SELECT * FROM SmokeRecord ORDER BY createAt, id LIMIT :limit OFFSET :offset")
    List<SmokeRecord> getPageRecords(int offset, int limit);

    /**
     * One row for the day, with count 0 and empty sums when nothing was smoked.
     */
    @Query("SELECT :day AS statisticName, " + SUMS + ", 'day' AS statisticType FROM SmokeRecord WHERE day = :day")
    SmokeStatistic getTodayQty(String day);

    @Query("SELECT day AS statisticName, " + SUMS + ", 'day' AS statisticType FROM SmokeRecord"
            + " WHERE day BETWEEN :startDay AND :endDay GROUP BY day ORDER BY day")
    List<SmokeStatistic> getDayQtys(String startDay, String endDay);

    @Query("SELECT week AS statisticName, " + SUMS + ", 'week' AS statisticType FROM SmokeRecord"
            + " WHERE week BETWEEN :startWeek AND :endWeek GROUP BY week ORDER BY week")
    List<SmokeStatistic> getWeekQtys(String startWeek, String endWeek);

    @Query("SELECT month AS statisticName, " + SUMS + ", 'month' AS statisticType FROM SmokeRecord"
            + " WHERE month BETWEEN :startMonth AND :endMonth GROUP BY month ORDER BY month")
    List<SmokeStatistic> getMonthQtys(String startMonth, String endMonth);

    @Query("SELECT year AS statisticName, " + SUMS + ", 'year' AS statisticType FROM SmokeRecord"
            + " WHERE year BETWEEN :startYear AND :endYear GROUP BY year ORDER BY year")
    List<SmokeStatistic> getYearQtys(String startYear, String endYear);
}
