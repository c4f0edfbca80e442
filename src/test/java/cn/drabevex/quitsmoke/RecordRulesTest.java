/*
 * Exercises the DAOs and SmokeUtil directly, with no screen. Rows are inserted at noon on given
 * dates, then the daily, weekly, monthly and yearly sums are read back as formatted strings.
 * names() flattens a SmokeStatistic list into "name=qty price" pairs, so one assertion checks both
 * order and values. The cigarette settings in force at insert time set each row's price, so
 * changing them mid-test gives rows with two different prices.
 */
package cn.drabevex.quitsmoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.drabevex.quitsmoke.entitiy.Cigarette;
import cn.drabevex.quitsmoke.entitiy.CraveCigarette;
import cn.drabevex.quitsmoke.entitiy.SmokeRecord;
import cn.drabevex.quitsmoke.entitiy.SmokeStatistic;
import cn.drabevex.quitsmoke.room.CraveCigaretteDao;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.room.SmokeRecordDao;
import cn.drabevex.quitsmoke.util.SmokeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the records rest on: the database's sums and groups, the number checks and time spans. */
@RunWith(RobolectricTestRunner.class)
public class RecordRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SmokeRecordDao smokeDao = DBHelper.getAppDatabase(context).getSmokeRecordDao();
    private final CraveCigaretteDao craveDao = DBHelper.getAppDatabase(context).getCraveCigaretteDao();

    @Test
    public void smokeStatisticsSumAndGroupOldestFirst() {
        // Three rows at the default settings, each priced 1.00.
        smoke(2025, 1, 3);
        smoke(2025, 1, 3);
        smoke(2025, 3, 5);
        // A 10-pack costing 50 makes each later row cost 50 / 10 = 5.00.
        Cigarette dear = SmokeUtil.getCigarette(context);
        dear.setPrice(50);
        dear.setQty(10);
        dear.setTar(6.5);
        SmokeUtil.setCigarette(context, dear);
        smoke(2024, 12, 31);
        smoke(2025, 1, 2);

        // That day holds only the two default rows: tar 2 × 10, cost 2 × 1, life 2 × 0.12.
        SmokeStatistic day = smokeDao.getTodayQty("2025-01-03");
        assertEquals("2", day.getStatisticQty());
        assertEquals("20.00", day.getStatisticTar());
        assertEquals("2.00", day.getStatisticPrice());
        assertEquals("0.24", day.getStatisticLife());
        // A day with no rows gives zero strings, not null.
        SmokeStatistic none = smokeDao.getTodayQty("2025-01-04");
        assertEquals("0", none.getStatisticQty());
        assertEquals("0.00", none.getStatisticPrice());

        // Day groups come back oldest first and only within the range, so the December row is left
        // out.
        assertEquals("2025-01-02=1 5.00 2025-01-03=2 2.00", names(smokeDao.getDayQtys("2025-01-01", "2025-01-31")));
        // January adds two rows at 1.00 and one at 5.00, giving 3 rows and 7.00. The year 2025
        // below adds the March row: 4 rows and 8.00.
        assertEquals("2024-12=1 5.00 2025-01=3 7.00 2025-03=1 1.00", names(smokeDao.getMonthQtys("2024-12", "2025-03")));
        assertEquals("2025=4 8.00", names(smokeDao.getYearQtys("2025", "2025")));
        // 2024-12-31 falls in week 1 of 2025, with 2025-01-02 and 2025-01-03.
        assertEquals("2025-01=4 12.00 2025-10=1 1.00", names(smokeDao.getWeekQtys("2025-01", "2025-53")));
    }

    @Test
    public void cravingsCountByRangeAndPagesComeOldestFirst() {
        // One craving at noon on each of the first twelve days of March.
        for (int day = 1; day <= 12; day++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(2025, Calendar.MARCH, day, 12, 0, 0);
            craveDao.insert(CraveCigarette.getCraveCigarette(calendar, false));
        }
        Calendar newYearsEve = Calendar.getInstance();
        newYearsEve.set(2024, Calendar.DECEMBER, 31, 12, 0, 0);
        craveDao.insert(CraveCigarette.getCraveCigarette(newYearsEve, false));
        assertEquals(1, craveDao.getTodayQty("2025-03-05"));
        // The range takes in March 10 to 12, so 3. The week range 10 to 11 holds 11 of the twelve
        // days.
        assertEquals(3, craveDao.getQtyByDay("2025-03-10", "2025-03-31"));
        assertEquals(12, craveDao.getQtyByMonth("2025-03", "2025-03"));
        assertEquals(1, craveDao.getQtyByYear("2024", "2024"));
        assertEquals(11, craveDao.getQtyByWeek("2025-10", "2025-11"));
        // 2024-12-31 falls in week 1 of 2025.
        assertEquals(1, craveDao.getQtyByWeek("2025-01", "2025-01"));

        // Offset 10 with limit 10 over 13 rows sorted by date (the December row, then March 1 to
        // 12) gives 3 rows, starting at March 10.
        List<CraveCigarette> page2 = craveDao.getPageRecords(10, 10);
        assertEquals(3, page2.size());
        assertEquals("2025-03-10", page2.get(0).getDay());
    }

    @Test
    public void numberChecksAndTimeSpans() {
        // isNumber accepts digits with an optional decimal part. It rejects empty text, letters, a
        // trailing dot and a comma. isInteger also rejects a fraction and a minus sign.
        assertTrue(SmokeUtil.isNumber("12") && SmokeUtil.isNumber("12.5"));
        assertFalse(SmokeUtil.isNumber("") || SmokeUtil.isNumber("abc") || SmokeUtil.isNumber("1.") || SmokeUtil.isNumber("1,5"));
        assertTrue(SmokeUtil.isInteger("20"));
        assertFalse(SmokeUtil.isInteger("2.5") || SmokeUtil.isInteger("-2"));

        // 2 h 5 min 30 s ago shows as "2" and "5"; the seconds are dropped.
        long lastSmoke = System.currentTimeMillis() - (2 * 3600 + 5 * 60 + 30) * 1000L;
        assertEquals("2", SmokeUtil.getLastSmokeHour(lastSmoke));
        assertEquals("5", SmokeUtil.getLastSmokeMinute(lastSmoke));
        Date start = new Date(0);
        Date now = new Date(((3 * 24 + 4) * 3600 + 5 * 60 + 6) * 1000L);
        // The later date goes first. Epoch to 3 d 4 h 5 min 6 s gives all four parts.
        assertEquals("3 Day 4 Hour 5 Min 6 Sec", SmokeUtil.getDiffTime(context, now, start));
    }

    /**
     * Takes a month from 1 to 12 and converts it to Calendar's 0-based month. Noon keeps the row
     * well inside its day.
     */
    private void smoke(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, 12, 0, 0);
        smokeDao.insert(SmokeRecord.getSmokeRecord(context, calendar, true));
    }

    /**
     * Joins each statistic as name=qty price, separated by single spaces, in the DAO's order.
     */
    private static String names(List<SmokeStatistic> statistics) {
        StringBuilder out = new StringBuilder();
        for (SmokeStatistic s : statistics) {
            out.append(out.length() > 0 ? " " : "").append(s.getStatisticName()).append('=')
                    .append(s.getStatisticQty()).append(' ').append(s.getStatisticPrice());
        }
        return out.toString();
    }
}
