/*
 * Drives the Home tab through the splash-to-main launch in ScreenTestBase. Each test seeds
 * preferences or database rows, launches, taps buttons, and then checks the dialogs, toasts,
 * stored rows and on-screen text that follow. The first tap on any button opens a consent dialog,
 * and once agreed the consent is not asked again within the test. The quit and last-smoke timers
 * refresh only when tick() moves the test clock, so every time assertion comes after a tick. The
 * DAO helpers fetch the database through DBHelper, so the test reads the same rows the screen
 * wrote.
 */
package cn.drabevex.quitsmoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.quitsmoke.entitiy.CraveCigarette;
import cn.drabevex.quitsmoke.entitiy.SmokeRecord;
import cn.drabevex.quitsmoke.room.CraveCigaretteDao;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.room.SmokeRecordDao;
import cn.drabevex.quitsmoke.ui.CalculateActivity;
import cn.drabevex.quitsmoke.ui.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

/** The Home tab's consent, craving and cigarette records, quit timer and reset. */
public class HomeTest extends ScreenTestBase {
    /**
     * Same layout as the stored last_smoke_time and start_quit_smoke_time strings, so values
     * formatted here are read by the app and values it writes parse back here.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /** 1 day 2 h 3 min 4 s. */
    private static final long AGO = ((26 * 60 + 3) * 60 + 4) * 1000L;

    /**
     * The tests assume this application context starts each test with no stored preferences and no
     * rows, as the zero counts in the first test show.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyButtonAsksConsentFirst() {
        MainActivity main = launch();
        View home = main.getWindow().getDecorView();
        // All six Home buttons; each one must raise the consent dialog before doing anything.
        int[] buttons = {R.id.btn_record_smoke, R.id.btn_crave_cigarette, R.id.btn_calculator,
                R.id.btn_setting, R.id.btn_list, R.id.btn_reset};
        for (int button : buttons) {
            click(home, button);
            assertNotNull("no consent for " + button, dialog());
            // The consent title is found inside the dialog's content frame, the same way consent()
            // finds the dialog's buttons.
            assertEquals("Before you start", text(dialog().findViewById(android.R.id.content), R.id.title));
            consent(R.id.btn_cancel);
            assertNull(dialog());
        }
        // After six cancelled consents nothing has happened: no craving or smoke row, no toast, no
        // started activity, and the craving count on screen is still 0.
        assertEquals(0, crave().getTodayQty(today()));
        assertEquals("0", smoke().getTodayQty(today()).getStatisticQty());
        assertNull(toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("0", text(home, R.id.text_today_yanying));

        // Agreeing once both closes the consent and carries out the tapped action, here one
        // craving row.
        click(home, R.id.btn_crave_cigarette);
        consent(R.id.btn_agree);
        assertNull(dialog());
        assertEquals(1, crave().getTodayQty(today()));

        // The consent is remembered, so the calculator button opens CalculateActivity with no
        // dialog.
        click(home, R.id.btn_calculator);
        assertNull("consent asked again", dialog());
        assertEquals(CalculateActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cravingIsRecordedForToday() {
        View home = launch().getWindow().getDecorView();
        click(home, R.id.btn_crave_cigarette);
        consent(R.id.btn_agree);
        assertEquals("Craving recorded", toast());
        assertEquals("1", text(home, R.id.text_today_yanying));
        // The second tap needs no consent and raises the on-screen count to 2.
        click(home, R.id.btn_crave_cigarette);
        assertEquals("2", text(home, R.id.text_today_yanying));

        List<CraveCigarette> rows = crave().getPageRecords(0, 10);
        assertEquals(2, rows.size());
        for (CraveCigarette row : rows) {
            assertEquals(today(), row.getDay());
            // createAt is the day and time joined by one space, the same format the preferences
            // use.
            assertEquals(row.getDay() + " " + row.getTime(), row.getCreateAt());
            // Rows recorded by a tap are never marked additional.
            assertFalse(row.isAdditional());
        }
    }

    @Test
    public void cigaretteIsRecordedFromSettings() {
        // Last cigarette set AGO before now, so the elapsed time is 26 h 3 min and a few seconds.
        PreferencesUtils.set(app, "last_smoke_time", FORMAT.format(new Date(System.currentTimeMillis() - AGO)));
        View home = launch().getWindow().getDecorView();
        // The hour and minute views fill only on a tick. Hours are not wrapped into days (26, not
        // 2) and the seconds are dropped.
        tick();
        assertEquals("26", text(home, R.id.last_time_smoke_hour));
        assertEquals("3", text(home, R.id.last_time_smoke_minute));

        click(home, R.id.btn_record_smoke);
        consent(R.id.btn_agree);
        assertEquals("Cigarette recorded", toast());
        // Consent already given, so the second record goes straight in.
        click(home, R.id.btn_record_smoke);
        assertNull(dialog());

        List<SmokeRecord> rows = smoke().getPageRecords(0, 10);
        assertEquals(2, rows.size());
        // Pages come oldest first, so index 1 is the newest row.
        SmokeRecord last = rows.get(1);
        assertEquals(today(), last.getDay());
        // With no cigarette configured, each tapped record carries an empty brand, price 1.0, tar
        // 10.0 and life 0.12.
        assertEquals("", last.getBrand());
        assertEquals(1.0, last.getPrice(), 1e-9);
        assertEquals(10.0, last.getTar(), 1e-9);
        assertEquals(0.12, last.getLife(), 1e-9);
        assertFalse(last.isAdditional());
        // The tip text and the stored last_smoke_time both take the newest row's createAt.
        assertEquals("Last cigarette: " + last.getCreateAt(), text(home, R.id.last_time_smoke_tips));
        assertEquals(last.getCreateAt(), PreferencesUtils.get(app, "last_smoke_time", ""));

        // Today's totals are the per-row figures times two rows, shown with two decimals: tar 2 ×
        // 10 = 20.00, cost 2 × 1 = 2.00, life 2 × 0.12 = 0.24.
        assertEquals("2", text(home, R.id.text_today_smoke_qty));
        assertEquals("20.00", text(home, R.id.text_today_tar));
        assertEquals("2.00", text(home, R.id.text_today_cost));
        assertEquals("0.24", text(home, R.id.text_today_life));
        // The next tick measures from the record just made, so the hours and minutes fall to 0.
        tick();
        assertEquals("0", text(home, R.id.last_time_smoke_hour));
        assertEquals("0", text(home, R.id.last_time_smoke_minute));
    }

    @Test
    public void quitTimerAndYesterdayCount() throws ParseException {
        String start = FORMAT.format(new Date(System.currentTimeMillis() - AGO));
        PreferencesUtils.set(app, "start_quit_smoke_time", start);
        // One back-dated record yesterday and one the day before. Only the first counts as
        // yesterday, and neither counts as today.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        smoke().insert(SmokeRecord.getSmokeRecord(app, day, true));
        day.add(Calendar.DATE, -1);
        smoke().insert(SmokeRecord.getSmokeRecord(app, day, true));

        // Offline too: the figures are on the device, so nothing covers them.
        offline();
        // Even offline, the loading layout is gone once the screen is up.
        View home = launch().getWindow().getDecorView();
        assertEquals(View.GONE, home.findViewById(R.id.loading_layout).getVisibility());
        // A stored start time survives launch and is not replaced.
        assertEquals(start, PreferencesUtils.get(app, "start_quit_smoke_time", ""));
        long startMillis = FORMAT.parse(start).getTime();
        long before = System.currentTimeMillis();
        tick();
        long after = System.currentTimeMillis();
        String timer = text(home, R.id.length_quit_smoke_time);
        // Unlike the last-smoke view, the quit timer wraps hours into days: 26 h shows as 1 Day 2
        // Hour.
        assertTrue(timer, timer.matches("1 Day 2 Hour 3 Min \\d+ Sec"));
        // 1 day 2 h 3 min is 93780 s; the seconds are those since the stored moment at the tick.
        long seconds = Long.parseLong(timer.replaceAll("\\D+", " ").trim().split(" ")[3]);
        // The shown seconds must lie between the whole seconds elapsed just before and just after
        // the tick, minus 93780. For example, if about 93784.3 s had passed at the tick, the timer
        // shows 4.
        assertTrue(timer, seconds >= (before - startMillis) / 1000 - 93780);
        assertTrue(timer, seconds <= (after - startMillis) / 1000 - 93780);

        assertEquals("Smoked yesterday: 1", text(home, R.id.yesterday_smoke_qty));
        assertEquals("0", text(home, R.id.text_today_smoke_qty));
    }

    @Test
    public void resetAsksThenClearsEverything() throws ParseException {
        // Fixed old values, so any change made by reset can be detected.
        String oldStart = "2020-01-02 03:04:05";
        PreferencesUtils.set(app, "start_quit_smoke_time", oldStart);
        PreferencesUtils.set(app, "last_smoke_time", "2020-01-03 03:04:05");
        // Two smoke rows (today and yesterday) and one craving today, all of which reset must
        // remove.
        Calendar day = Calendar.getInstance();
        smoke().insert(SmokeRecord.getSmokeRecord(app, day, false));
        crave().insert(CraveCigarette.getCraveCigarette(day, false));
        day.add(Calendar.DATE, -1);
        smoke().insert(SmokeRecord.getSmokeRecord(app, day, true));

        View home = launch().getWindow().getDecorView();
        click(home, R.id.btn_reset);
        consent(R.id.btn_agree);
        // After consent, reset asks again with an AlertDialog. Answering negative keeps every row
        // and preference.
        assertTrue(dialog() instanceof AlertDialog);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(dialog());
        assertEquals(2, smoke().getPageRecords(0, 10).size());
        assertEquals(1, crave().getPageRecords(0, 10).size());
        assertEquals("2020-01-03 03:04:05", PreferencesUtils.get(app, "last_smoke_time", "none"));
        assertEquals(oldStart, PreferencesUtils.get(app, "start_quit_smoke_time", ""));
        assertEquals("1", text(home, R.id.text_today_smoke_qty));
        assertNull(toast());

        // Consent is remembered, so the confirmation appears at once.
        click(home, R.id.btn_reset);
        // Rounded down to a whole second because the new start time is stored without
        // milliseconds. For example, a tap at …05.740 stores …05, which a bound of …05.740 would
        // reject.
        long before = System.currentTimeMillis() / 1000 * 1000;
        answer(AlertDialog.BUTTON_POSITIVE);
        long after = System.currentTimeMillis();
        assertNull(dialog());
        assertTrue(smoke().getPageRecords(0, 10).isEmpty());
        assertTrue(crave().getPageRecords(0, 10).isEmpty());
        // last_smoke_time is removed, so the default comes back.
        assertEquals("none", PreferencesUtils.get(app, "last_smoke_time", "none"));
        String start = PreferencesUtils.get(app, "start_quit_smoke_time", "");
        assertNotEquals(oldStart, start);
        long startMillis = FORMAT.parse(start).getTime();
        assertTrue(start, startMillis >= before && startMillis <= after);
        assertEquals("0", text(home, R.id.text_today_smoke_qty));
        assertEquals("0.00", text(home, R.id.text_today_cost));
        assertEquals("0", text(home, R.id.text_today_yanying));
        // Yesterday's back-dated row is gone too, so yesterday's count drops to 0.
        assertEquals("Smoked yesterday: 0", text(home, R.id.yesterday_smoke_qty));
        assertEquals("Done", toast());
    }

    private SmokeRecordDao smoke() {
        return DBHelper.getAppDatabase(app).getSmokeRecordDao();
    }

    private CraveCigaretteDao crave() {
        return DBHelper.getAppDatabase(app).getCraveCigaretteDao();
    }

    /**
     * The ISO yyyy-MM-dd text that the day columns store.
     */
    private static String today() {
        return LocalDate.now().toString();
    }
}
