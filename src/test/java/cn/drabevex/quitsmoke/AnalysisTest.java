/*
 * Seeds smoke and craving records straight into the database and opens the third bottom-bar tab.
 * It checks the seven-point series the charts hold in the day, week, month and all views, then the
 * pie's smoked/craved split with its verdict text and color, and finally the marker text after a
 * tap on a chart. The helpers insert records through the DAOs, render a chart's first data set as
 * a string, and send a touch-down and touch-up at an x position.
 */
package cn.drabevex.quitsmoke;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.quitsmoke.entitiy.CraveCigarette;
import cn.drabevex.quitsmoke.entitiy.SmokeRecord;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.ui.MainActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The analysis tab's charts over seven periods, the smoked-vs-craved verdict and the marker. */
public class AnalysisTest extends ScreenTestBase {

    @Test
    public void dayChartsPieAndMarker() {
        Calendar today = Calendar.getInstance();
        Calendar threeDaysAgo = (Calendar) today.clone();
        threeDaysAgo.add(Calendar.DATE, -3);
        // Three days ago falls inside the seven-day window ending today.
        smoke(today, 2);
        smoke(threeDaysAgo, 1);
        crave(today);

        MainActivity main = showAnalysis();
        LineChart qty = main.findViewById(R.id.chart_smoke_qty);
        // Seven days end with today last: three days ago is index 3 and today is index 6.
        assertEquals("[0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 2.0]", values(qty));
        // The default settings are 20.0 per pack of 20, so each cigarette costs 1.0 and the cost
        // series equals the count series.
        assertEquals("[0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 2.0]", values(main.findViewById(R.id.chart_smoke_cost)));
        BarChart life = main.findViewById(R.id.chart_smoke_life);
        // Each record adds 0.12 to the life series, so today's two give 0.24.
        assertEquals("[0.0, 0.0, 0.0, 0.12, 0.0, 0.0, 0.24]", values(life));
        assertEquals("0.24", life.getData().getDataSetByIndex(0).getValueFormatter().getFormattedValue(0.24f));
        // X runs from 1 to 7, so x 7 is today, labelled in M.d form.
        assertEquals(new SimpleDateFormat("M.d").format(new Date()), qty.getXAxis().getValueFormatter().getFormattedValue(7));
        // X 0 lies outside the seven points and gets an empty label.
        assertEquals("", life.getXAxis().getValueFormatter().getFormattedValue(0));

        PieChart pie = main.findViewById(R.id.chart_smoke_yanyin);
        // Three cigarettes against one craving; smoking more than craving gives Poor in the bad
        // color.
        assertEquals("[3.0, 1.0]", values(pie));
        assertEquals("Poor", pie.getCenterText().toString());
        assertEquals(main.getColor(R.color.smoke_control_bad), pie.getCenterTextColor());

        // The window is measured and laid out at 1080×1920 so the charts have a width before the
        // taps.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Tapping at the right edge highlights the last entry, today's 2.
        tap(qty, qty.getWidth() - 1);
        assertEquals("2 pcs", text((View) qty.getMarker(), R.id.tvContent));
        LineChart cost = main.findViewById(R.id.chart_smoke_cost);
        // At 3.5/7 of the width the tap lands on the fourth entry, three days ago, whose cost of
        // 1.0 shows with two decimals.
        tap(cost, cost.getWidth() * 3.5f / 7);
        assertEquals("1.00 yuan", text((View) cost.getMarker(), R.id.tvContent));
    }

    @Test
    public void weekMonthAndYearKeepSevenPeriodsWithTheCurrentLast() {
        Calendar today = Calendar.getInstance();
        Calendar twoMonthsAgo = (Calendar) today.clone();
        twoMonthsAgo.add(Calendar.MONTH, -2);
        Calendar twoYearsAgo = (Calendar) today.clone();
        twoYearsAgo.add(Calendar.YEAR, -2);
        smoke(today, 2);
        smoke(twoMonthsAgo, 1);
        smoke(twoYearsAgo, 1);

        MainActivity main = showAnalysis();
        LineChart qty = main.findViewById(R.id.chart_smoke_qty);
        click(main.findViewById(R.id.radioGroup), R.id.radio_week);
        // Two months back lies beyond seven weeks, so only this week's two remain.
        assertEquals("[0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 2.0]", values(qty));
        assertEquals(today.get(Calendar.WEEK_OF_YEAR) + "wk", qty.getXAxis().getValueFormatter().getFormattedValue(7));

        click(main.findViewById(R.id.radioGroup), R.id.radio_month);
        // Seven months end with this month at index 6, so two months ago sits at index 4.
        assertEquals("[0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 2.0]", values(qty));
        assertEquals((today.get(Calendar.MONTH) + 1) + "mon", qty.getXAxis().getValueFormatter().getFormattedValue(7));

        click(main.findViewById(R.id.radioGroup), R.id.radio_all);
        // The all view spans seven years, and two years ago is index 4. The record from two months
        // ago lands in this year or last year depending on whether the shift crossed January, so
        // this year holds 3 or 2 and last year 0 or 1.
        int thisYear = twoMonthsAgo.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? 3 : 2;
        assertEquals("[0.0, 0.0, 0.0, 0.0, 1.0, " + (3.0 - thisYear) + ", " + (float) thisYear + "]", values(qty));
        // X 5 is index 4, the year two years ago.
        assertEquals(String.valueOf(today.get(Calendar.YEAR) - 2), qty.getXAxis().getValueFormatter().getFormattedValue(5));
    }

    @Test
    public void verdictIsFairWhenEqualAndGoodWhenCravingsWin() {
        // Offline too: the charts come from the device's records.
        offline();
        MainActivity main = showAnalysis();
        PieChart pie = main.findViewById(R.id.chart_smoke_yanyin);
        // With no records both sides are zero, and equal counts give Fair.
        assertEquals("Fair", pie.getCenterText().toString());
        assertEquals(main.getColor(R.color.smoke_control_middle), pie.getCenterTextColor());

        crave(Calendar.getInstance());
        ViewGroup bar = main.findViewById(cn.drabevex.android.R.id.main_bottomnavbar);
        // Leaving the tab and coming back reloads it, and one craving against no cigarettes gives
        // Good.
        bar.getChildAt(0).performClick();
        bar.getChildAt(2).performClick();
        idle();
        assertEquals("Good", pie.getCenterText().toString());
        assertEquals(main.getColor(R.color.smoke_control_good), pie.getCenterTextColor());
    }

    /**
     * Launches the main screen, opens the third tab and idles so its loading finishes before the
     * charts are read.
     */
    private MainActivity showAnalysis() {
        MainActivity main = launch();
        ViewGroup bar = main.findViewById(cn.drabevex.android.R.id.main_bottomnavbar);
        bar.getChildAt(2).performClick();
        idle();
        return main;
    }

    /**
     * Inserts count separate smoke records dated on the given day.
     */
    private static void smoke(Calendar day, int count) {
        for (int i = 0; i < count; i++) {
            DBHelper.getAppDatabase(RuntimeEnvironment.getApplication()).getSmokeRecordDao()
                    .insert(SmokeRecord.getSmokeRecord(RuntimeEnvironment.getApplication(), day, true));
        }
    }

    private static void crave(Calendar day) {
        DBHelper.getAppDatabase(RuntimeEnvironment.getApplication()).getCraveCigaretteDao()
                .insert(CraveCigarette.getCraveCigarette(day, true));
    }

    /** The y values of the chart's first data set, x = 1 to 7. */
    private static String values(Chart<?> chart) {
        // Reads only the first data set, with floats printed as Java renders them, e.g. 0.24.
        List<? extends Entry> entries = chart.getData().getDataSetByIndex(0).getEntries();
        StringBuilder out = new StringBuilder("[");
        for (Entry e : entries) {
            // The separator is added once the builder holds more than the opening bracket.
            out.append(out.length() > 1 ? ", " : "").append(e.getY());
        }
        return out.append("]").toString();
    }

    private static void tap(View chart, float x) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same moment and y 10 make a tap at x.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
