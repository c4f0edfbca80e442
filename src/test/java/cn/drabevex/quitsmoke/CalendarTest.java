/*
 * Seeds cigarettes on today, on another day of this month and on the 15th of last month, plus one
 * craving today, then opens the second tab offline. It checks the header, the selected day's
 * details, the counts on day cells, the today button, paging with Prev and Next, that the month
 * and selection survive a tab switch, and that a month reloaded after a deletion loses its count.
 */
package cn.drabevex.quitsmoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drabevex.quitsmoke.entitiy.CraveCigarette;
import cn.drabevex.quitsmoke.entitiy.SmokeRecord;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.ui.MainActivity;

import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The calendar tab's header, a day's details, the marked days, today's button and month changes. */
public class CalendarTest extends ScreenTestBase {

    @Test
    public void calendarShowsDaysWithTheirRecords() {
        Calendar today = Calendar.getInstance();
        // Another day of this month, and a day of the month before.
        Calendar other = (Calendar) today.clone();
        // Uses day 1 unless today is the 1st, then day 2, so it never equals today.
        other.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        Calendar lastMonth = (Calendar) today.clone();
        lastMonth.add(Calendar.MONTH, -1);
        // Every month has a 15th, so this never rolls into another month.
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        smoke(today, 2);
        smoke(other, 1);
        smoke(lastMonth, 3);
        DBHelper.getAppDatabase(RuntimeEnvironment.getApplication()).getCraveCigaretteDao()
                .insert(CraveCigarette.getCraveCigarette(today, false));

        // Offline too: the records are on the device.
        offline();
        MainActivity main = launch();
        ViewGroup bar = main.findViewById(cn.drabevex.android.R.id.main_bottomnavbar);
        bar.getChildAt(1).performClick();
        idle();
        View screen = main.findViewById(R.id.calendarLayout).getRootView();
        // The loading layout of the second fragment is gone once its records are loaded.
        assertEquals(View.GONE, main.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.loading_layout).getVisibility());
        int day = today.get(Calendar.DAY_OF_MONTH);
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), text(screen, R.id.tv_year));
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + day + "日", text(screen, R.id.tv_month_day));
        // Today shows 今日 in place of a lunar date.
        assertEquals("今日", text(screen, R.id.tv_lunar));
        assertEquals(String.valueOf(day), text(screen, R.id.tv_current_day));
        // Today has 1 craving and 2 cigarettes; at 10 mg, 1.00 and 0.12 each, that gives 20.00,
        // 2.00 and 0.24.
        assertDetails(screen, "1", "2", "20.00", "2.00", "0.24");

        CalendarView calendarView = main.findViewById(R.id.calendarView);
        // A marked cell reads the day, a newline and that day's cigarette count.
        assertEquals(day + "\n2", cell(calendarView, today).getText().toString());
        TextView otherCell = cell(calendarView, other);
        assertEquals(other.get(Calendar.DAY_OF_MONTH) + "\n1", otherCell.getText().toString());

        otherCell.performClick();
        assertDetails(screen, "0", "1", "10.00", "1.00", "0.12");
        assertEquals((other.get(Calendar.MONTH) + 1) + "月" + other.get(Calendar.DAY_OF_MONTH) + "日", text(screen, R.id.tv_month_day));
        // Another day shows a lunar date, so the text is not empty.
        assertFalse(text(screen, R.id.tv_lunar).isEmpty());

        // The today button moves the selection back to today and its details.
        click(screen, R.id.fl_current);
        assertDetails(screen, "1", "2", "20.00", "2.00", "0.24");

        ArrayList<View> prev = new ArrayList<>();
        calendarView.findViewsWithText(prev, "Prev", View.FIND_VIEWS_WITH_TEXT);
        prev.get(0).performClick();
        assertEquals("15\n3", cell(calendarView, lastMonth).getText().toString());
        // Shown again after another tab, it keeps the month on screen and the selected day.
        cell(calendarView, lastMonth).performClick();
        bar.getChildAt(0).performClick();
        bar.getChildAt(1).performClick();
        idle();
        assertEquals("15\n3", cell(calendarView, lastMonth).getText().toString());
        // Last month's 15th holds 3 cigarettes: 30.00 mg, 3.00 and 0.36.
        assertDetails(screen, "0", "3", "30.00", "3.00", "0.36");

        DBHelper.getAppDatabase(RuntimeEnvironment.getApplication()).getSmokeRecordDao().deleteAlls();
        ArrayList<View> next = new ArrayList<>();
        calendarView.findViewsWithText(next, "Next", View.FIND_VIEWS_WITH_TEXT);
        next.get(0).performClick();
        prev.get(0).performClick();
        // With no smoke records left, going forward and back reloads the month and the 15th shows
        // only its day.
        assertEquals("15", cell(calendarView, lastMonth).getText().toString());
    }

    private static void smoke(Calendar day, int count) {
        for (int i = 0; i < count; i++) {
            DBHelper.getAppDatabase(RuntimeEnvironment.getApplication()).getSmokeRecordDao()
                    .insert(SmokeRecord.getSmokeRecord(RuntimeEnvironment.getApplication(), day, true));
        }
    }

    /**
     * findViewWithTag compares tags with equals, so a new key built from the same year, month and
     * day finds the cell.
     */
    private static TextView cell(CalendarView calendarView, Calendar day) {
        com.haibin.calendarview.Calendar key = new com.haibin.calendarview.Calendar();
        key.setYear(day.get(Calendar.YEAR));
        // Java Calendar months start at 0, while this key's months start at 1.
        key.setMonth(day.get(Calendar.MONTH) + 1);
        key.setDay(day.get(Calendar.DAY_OF_MONTH));
        return calendarView.findViewWithTag(key);
    }

    private static void assertDetails(View screen, String cravings, String smoked, String tar, String cost, String life) {
        assertEquals("Cravings: " + cravings, text(screen, R.id.calendar_yanying_qty));
        assertEquals("Cigarettes smoked: " + smoked, text(screen, R.id.calendar_smoke_qty));
        assertEquals("Tar taken in: " + tar + " mg", text(screen, R.id.calendar_tar));
        assertEquals("Money spent: " + cost + " yuan", text(screen, R.id.calendar_cost));
        assertEquals("Life lost: " + life + " hours", text(screen, R.id.calendar_life));
    }
}
