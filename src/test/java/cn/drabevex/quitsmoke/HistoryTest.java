/*
 * Seeds 12 cigarettes and 3 cravings at fixed times, opens the history screen through the policy
 * dialog, and reads the list row by row as "time S" or "time H". The tests check that both tables
 * merge into one list sorted by time, ten rows per page with the rest loaded on scrolling, and
 * that a refresh reloads the first page. They also check that a delete asks first and removes only
 * on confirm, and that the Add action records a cigarette or a craving on a picked past day.
 */
package cn.drabevex.quitsmoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import cn.drabevex.quitsmoke.entitiy.CraveCigarette;
import cn.drabevex.quitsmoke.entitiy.SmokeRecord;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.ui.HistoryActivity;
import cn.drabevex.quitsmoke.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The history list pages, refreshes, deletes on confirm and adds backdated records. */
public class HistoryTest extends ScreenTestBase {
    /**
     * getAppDatabase gives one instance per application, so this is the database the screens read.
     */
    private final DBHelper db = DBHelper.getAppDatabase(RuntimeEnvironment.getApplication());
    private HistoryActivity history;
    private RecyclerView list;

    @Test
    public void pagesMergeSortLoadMoreAndRefresh() {
        // Offline too: the records are on the device.
        offline();
        seed();
        List<String> all = Arrays.asList("2024-01-01 10:00:00 S", "2024-01-02 10:00:00 S", "2024-01-03 10:00:00 S",
                "2024-01-04 10:00:00 S", "2024-01-05 09:00:00 H", "2024-01-05 10:00:00 S", "2024-01-06 10:00:00 S",
                "2024-01-07 10:00:00 S", "2024-01-08 10:00:00 S", "2024-01-08 12:00:00 H", "2024-01-09 10:00:00 S",
                "2024-01-10 10:00:00 S", "2024-01-11 10:00:00 S", "2024-01-12 10:00:00 S", "2024-01-20 10:00:00 H");
        // The first page holds the oldest ten of the fifteen merged rows.
        assertEquals(all.subList(0, 10), rows());

        list.scrollToPosition(0);
        idle();
        // Scrolling past the end loads the next page, bringing all 15 rows.
        list.scrollBy(0, 10000);
        idle();
        assertEquals(all, rows());

        db.getCraveCigaretteDao().insert(crave("2024-01-03 11:00:00"));
        history.onRefresh();
        idle();
        List<String> page1 = new ArrayList<>(all.subList(0, 9));
        page1.add(3, "2024-01-03 11:00:00 H");
        // A refresh reloads only the first page, so the new 01-03 11:00 craving takes index 3 and
        // the old tenth row drops off.
        assertEquals(page1, rows());
    }

    @Test
    public void deleteAsksFirst() {
        seed();
        delete(0, AlertDialog.BUTTON_NEGATIVE);
        // Cancelling keeps both the row and the record: 10 rows and 12 cigarettes.
        assertEquals(10, rows().size());
        assertEquals(12, db.getSmokeRecordDao().getPageRecords(0, 100).size());

        delete(0, AlertDialog.BUTTON_POSITIVE);
        // After the first delete, index 3 is the 01-05 09:00 craving, so the cravings drop to 2.
        delete(3, AlertDialog.BUTTON_POSITIVE);
        List<String> rows = rows();
        // Confirmed deletes remove rows in place without pulling one from the next page, leaving
        // 8.
        assertEquals(8, rows.size());
        assertEquals(Arrays.asList("2024-01-02 10:00:00 S", "2024-01-03 10:00:00 S", "2024-01-04 10:00:00 S",
                "2024-01-05 10:00:00 S"), rows.subList(0, 4));
        List<SmokeRecord> smoked = db.getSmokeRecordDao().getPageRecords(0, 100);
        assertEquals(11, smoked.size());
        // Ids follow insert order here, so the oldest record left has id 2.
        assertEquals(2, smoked.get(0).getId());
        assertEquals(2, db.getCraveCigaretteDao().getPageRecords(0, 100).size());
    }

    @Test
    public void addActionRecordsPastDays() {
        open();
        add(15, R.id.btn_smoke);
        assertEquals("Cigarette recorded", toast());
        add(14, R.id.btn_crave);
        assertEquals("Craving recorded", toast());

        List<String> rows = rows();
        assertEquals(2, rows.size());
        // Rows sort by time, so the craving on the 14th comes before the cigarette on the 15th.
        assertTrue(rows.get(0), rows.get(0).startsWith("2024-01-14 ") && rows.get(0).endsWith(" H"));
        assertTrue(rows.get(1), rows.get(1).startsWith("2024-01-15 ") && rows.get(1).endsWith(" S"));
        SmokeRecord smoked = db.getSmokeRecordDao().getPageRecords(0, 10).get(0);
        assertEquals("2024-01-15", smoked.getDay());
        // Records added through the Add action are flagged additional.
        assertTrue(smoked.isAdditional());
        CraveCigarette craved = db.getCraveCigaretteDao().getPageRecords(0, 10).get(0);
        assertEquals("2024-01-14", craved.getDay());
        assertTrue(craved.isAdditional());
    }

    /** 12 cigarettes on 1–12 January at 10:00 and three cravings, then the history screen. */
    private void seed() {
        for (int day = 1; day <= 12; day++) {
            SmokeRecord record = new SmokeRecord();
            // Only the creation time is set on these seeds.
            record.setCreateAt(String.format("2024-01-%02d 10:00:00", day));
            db.getSmokeRecordDao().insert(record);
        }
        for (String time : new String[]{"2024-01-05 09:00:00", "2024-01-08 12:00:00", "2024-01-20 10:00:00"}) {
            db.getCraveCigaretteDao().insert(crave(time));
        }
        open();
    }

    private static CraveCigarette crave(String time) {
        CraveCigarette record = new CraveCigarette();
        record.setCreateAt(time);
        return record;
    }

    private void open() {
        MainActivity main = launch();
        click(main.findViewById(android.R.id.content), R.id.btn_list);
        consent(R.id.btn_agree);
        history = (HistoryActivity) next(main);
        list = history.findViewById(R.id.swipe_target);
    }

    /** Each row as "time S" (smoked) or "time H" (had a craving), scrolling through the list. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling first makes the list bind the row, since findViewHolderForAdapterPosition
            // finds no holder for an unbound position.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The first character of the description tells a cigarette from a craving.
            rows.add(text(row, R.id.item_time) + " " + text(row, R.id.item_desc).charAt(0));
        }
        return rows;
    }

    private void delete(int position, int which) {
        list.scrollToPosition(position);
        idle();
        click(list.findViewHolderForAdapterPosition(position).itemView, R.id.item_del);
        // Taps the given button of the confirmation dialog.
        answer(which);
    }

    /** Taps the title bar's Add action, picks a day of January 2024 and taps the given button. */
    private void add(int day, int button) {
        ArrayList<View> found = new ArrayList<>();
        history.findViewById(R.id.titlebar).findViewsWithText(found, "Add", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        idle();
        Dialog dialog = dialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2024, 0, day);
        click(dialog.getWindow().getDecorView(), button);
        // The button closes the dialog, so no dialog is left open.
        assertNull(dialog());
    }
}
