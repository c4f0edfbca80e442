/*
 * Room DAO for craving records. It inserts and deletes single rows, empties the table, reads pages
 * oldest first, and counts cravings for one day or for an inclusive range of day, week, month or
 * year keys. Unlike SmokeRecordDao, it returns bare counts with no tar, price or life sums.
 */
package cn.drabevex.quitsmoke.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import cn.drabevex.quitsmoke.entitiy.CraveCigarette;

import java.util.List;

/**
 * The counts take the range keys in the same forms as SmokeRecordDao.
 */
@Dao
public interface CraveCigaretteDao {
    @Insert
    void insert(CraveCigarette craveCigarette);

    @Delete
    void delete(CraveCigarette craveCigarette);

    @Query("DELETE FROM CraveCigarette")
    void deleteAlls();

    /**
     * Oldest first by creation time, the order in which HistoryActivity merges both tables.
     */
    @Query("SELECT * FROM CraveCigarette ORDER BY createAt, id LIMIT :limit OFFSET :offset")
    List<CraveCigarette> getPageRecords(int offset, int limit);

    /**
     * Matches the day key exactly, so a day with no cravings yields 0.
     */
    @Query("SELECT COUNT(*) FROM CraveCigarette WHERE day = :day")
    int getTodayQty(String day);

    /**
     * BETWEEN includes both ends and compares text, so ranges follow time order only while keys
     * keep their zero-padded forms.
     */
    @Query("SELECT COUNT(*) FROM CraveCigarette WHERE day BETWEEN :startDay AND :endDay")
    int getQtyByDay(String startDay, String endDay);

    @Query("SELECT COUNT(*) FROM CraveCigarette WHERE week BETWEEN :startWeek AND :endWeek")
    int getQtyByWeek(String startWeek, String endWeek);

    @Query("SELECT COUNT(*) FROM CraveCigarette WHERE month BETWEEN :startMonth AND :endMonth")
    int getQtyByMonth(String startMonth, String endMonth);

    @Query("SELECT COUNT(*) FROM CraveCigarette WHERE year BETWEEN :startYear AND :endYear")
    int getQtyByYear(String startYear, String endYear);
}
