/*
 * Shows smoking statistics for a range chosen by a radio group (day, week, month or all years) in
 * four charts: quantity and cost as line charts, life as a bar chart, and a pie chart of the total
 * quantity against a count from mCraveCigaretteDao. getData reads the checked button, loads up to
 * seven buckets ending at the current period from SmokeRecordDao, and fills missing buckets with
 * zero rows. It then passes the same list to each init*Data method, which places the rows at x =
 * 1, 2, … and sets an axis formatter that turns x back into a date label. Chart styling is applied
 * once in onViewCreated, after the views and DAOs are looked up; onInitData and swipe refresh
 * later only replace the data.
 */
package cn.drabevex.quitsmoke.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.swiperefreshlayout.OnLoadListener;
import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;
import cn.drabevex.quitsmoke.R;
import cn.drabevex.quitsmoke.entitiy.SmokeStatistic;
import cn.drabevex.quitsmoke.room.CraveCigaretteDao;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.room.SmokeRecordDao;
import cn.drabevex.quitsmoke.util.SmokeUtil;
import cn.drabevex.quitsmoke.view.LineChartMarkerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * 数据分析
 */
public class AnalysisFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    /**
     * Swipe container whose pull-to-refresh calls onRefresh; getData clears its refreshing and
     * loading flags when it starts.
     */
    private RefreshLayout mRefreshLayout;
    /**
     * Overlay given loading text in onInitData and hidden at the start of each getData.
     */
    private LoadingLayout mLoadingLayout;
    /**
     * Gives the single count that the pie chart compares with the summed quantity; set in
     * onViewCreated, so getData must not run before that.
     */
    private CraveCigaretteDao mCraveCigaretteDao;
    /**
     * Gives the per-bucket SmokeStatistic rows shared by all four charts.
     */
    private SmokeRecordDao mSmokeRecordDao;

    /**
     * Chart views are found once in onViewCreated and styled by the init*View methods; each
     * getData only swaps their data objects.
     */
    private LineChart mSmokeQtyChart;
    private LineChart mSmokeCostChart;
    private BarChart mSmokeLifeChart;
    private PieChart mSmokeYanYinChart;

    /**
     * Stores settings through EasyFragment's put; only the title-bar and back-action entries get
     * the value "1", and the rest are empty strings.
     */
    public AnalysisFragment() {
        put("themeColor", "");
        put("title", "");
        put("showTitleBar", "1");
        put("showBackAction", "1");
        put("searchLayoutMode", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so nothing is attached here; the returned view becomes the
        // fragment's root.
        return inflater.inflate(R.layout.fragment_analysis, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: views, then listeners and DAOs, then chart styling. A radio change
        // calls getData, which needs both the DAOs and the charts.
        mRefreshLayout = ViewFindUtils.findView(view, R.id.refresh_layout);
        mLoadingLayout = ViewFindUtils.findView(view, R.id.loading_layout);

        mSmokeQtyChart = ViewFindUtils.findView(view, R.id.chart_smoke_qty);

        mSmokeLifeChart = ViewFindUtils.findView(view, R.id.chart_smoke_life);

        mSmokeCostChart = ViewFindUtils.findView(view, R.id.chart_smoke_cost);

        mSmokeYanYinChart = ViewFindUtils.findView(view, R.id.chart_smoke_yanyin);

        mRefreshLayout.setOnRefreshListener(this);
        // Registers this fragment for load-more, whose onLoad does nothing.
        mRefreshLayout.setOnLoadListener(null, this);

        // Both DAOs come from the same database obtained with the application context rather than
        // the activity.
        mCraveCigaretteDao = DBHelper.getAppDatabase(activity.getApplicationContext()).getCraveCigaretteDao();
        mSmokeRecordDao = DBHelper.getAppDatabase(activity.getApplicationContext()).getSmokeRecordDao();

        final RadioGroup radioGroup = ViewFindUtils.findView(view, R.id.radioGroup);
        // Any change of the selected range reloads all four charts. Because getFormatValue also
        // reads the checked button, the axis labels follow the new range.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getData();
            }
        });

        // Sets the axes, markers and no-data text once. The data setters called later rely on this
        // styling.
        initSmokeQtyView();
        initSmokeLifeView();
        initSmokeCostView();
        initSmokeYanYinView();

        // Puts a banner ad into the layout with id tool_vibrator_ad_layout.
        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);

        activity.setStatusBar(Color.BLACK, ViewFindUtils.findView(view, R.id.radioGroup));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it is reset to the day range and rebuilt from the
        // database.
        if(!hidden) onInitData();
    }

    /**
     * Computes the same seven-bucket window as the matching get*SmokeQty method and returns the
     * DAO count for it. The two sides of the pie chart therefore cover the same period, e.g. for
     * "day", today minus six days through today.
     */
    private int getCraveCigarette(String statisticName){
        if("day".equals(statisticName)) {
            LocalDate localDate = LocalDate.now();
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            String endDay = localDate.format(dateTimeFormatter);

            String startDay = localDate.plusDays(-6).format(dateTimeFormatter);
            return mCraveCigaretteDao.getQtyByDay(startDay, endDay);
        }else if("week".equals(statisticName)) {
            Calendar calendar = Calendar.getInstance();
            // The key is the week-year from SmokeUtil, a dash, and the week number padded to two
            // digits, e.g. week 5 becomes "05". WEEK_OF_YEAR follows the default locale's first
            // day of week.
            String endWeek = SmokeUtil.getWeekYear(calendar) + "-" + (calendar.get(Calendar.WEEK_OF_YEAR) < 10 ? ("0" + calendar.get(Calendar.WEEK_OF_YEAR)) : calendar.get(Calendar.WEEK_OF_YEAR));

            // Six weeks back, e.g. week 20 gives 14; from one of the first six weeks it reaches
            // the previous year, whatever its number of weeks.
            Calendar start = (Calendar) calendar.clone();
            start.add(Calendar.WEEK_OF_YEAR, -6);
            int weekOfYear = start.get(Calendar.WEEK_OF_YEAR);
            String startWeek = SmokeUtil.getWeekYear(start) + "-" + (weekOfYear < 10 ? ("0" + weekOfYear) : weekOfYear);

            return mCraveCigaretteDao.getQtyByWeek(startWeek, endWeek);
        }else if("month".equals(statisticName)) {
            // The month window runs across seven months with "yyyy-MM" keys, e.g. month 9 back to
            // month 3.
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM");

            String endMonth = LocalDate.now().format(dateTimeFormatter);
            String startMonth = LocalDate.now().plusMonths(-6).format(dateTimeFormatter);
            return mCraveCigaretteDao.getQtyByMonth(startMonth, endMonth);
        }else if("year".equals(statisticName)) {
            // The year window spans the current year and the six before it, seven "yyyy" keys in
            // all.
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy");

            String endYear = LocalDate.now().format(dateTimeFormatter);
            String startYear = LocalDate.now().plusYears(-6).format(dateTimeFormatter);
            return mCraveCigaretteDao.getQtyByYear(startYear, endYear);
        }
        // Any other name gives 0. getData passes only the four names above.
        return 0;
    }

    /**
     * Places the row at list index i at x = i + 1. The padded lists are built oldest first, so x =
     * 7 is the current period, which matches the labels from getFormatValue.
     */
    private void initSmokeQtyData(List<SmokeStatistic> smokeStatisticList){
        List<Entry> values = new ArrayList<>();
        values.clear();
        for (int i = 0; i < smokeStatisticList.size(); i++) {
            // A quantity that is null or not a number is caught and plotted as 0 instead of
            // stopping the whole chart.
            try {
                values.add(new Entry(i + 1, Float.parseFloat(smokeStatisticList.get(i).getStatisticQty())));
            }catch (Exception e){
                values.add(new Entry(i + 1, 0));
            }
        }
        // The formatter is set again on every load. It reads the checked radio button at draw
        // time, not when it is set.
        mSmokeQtyChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return getFormatValue(value);
            }
        });
        setSmokeQtyData(values);
    }

    /**
     * Same layout as the quantity chart, but with bar entries taken from statisticLife.
     */
    private void initSmokeLifeData(List<SmokeStatistic> smokeStatisticList){
        List<BarEntry> values = new ArrayList<>();
        values.clear();
        for (int i = 0; i < smokeStatisticList.size(); i++) {
            try {
                values.add(new BarEntry(i + 1, Float.parseFloat(smokeStatisticList.get(i).getStatisticLife())));
            }catch (Exception e){
                values.add(new BarEntry(i + 1, 0));
            }
        }
        mSmokeLifeChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return getFormatValue(value);
            }
        });
        setSmokeLifeData(values);
    }

    /**
     * Same layout as the quantity chart, with y taken from statisticPrice.
     */
    private void initSmokeCostData(List<SmokeStatistic> smokeStatisticList){
        List<Entry> values = new ArrayList<>();
        values.clear();
        for (int i = 0; i < smokeStatisticList.size(); i++) {
            try {
                values.add(new Entry(i + 1, Float.parseFloat(smokeStatisticList.get(i).getStatisticPrice())));
            }catch (Exception e){
                values.add(new Entry(i + 1, 0));
            }
        }
        mSmokeCostChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return getFormatValue(value);
            }
        });
        setSmokeCostData(values);
    }

    /**
     * Sums statisticQty over all buckets with Integer.parseInt, with no catch. Every quantity
     * string must therefore be an integer; the zero rows from getStatisticValue use "0".
     */
    private void initSmokeYanYinData(List<SmokeStatistic> smokeStatisticList, int craveCigaretteQty){
        int qty = 0;
        for (SmokeStatistic smokeStatistic : smokeStatisticList) {
            qty += Integer.parseInt(smokeStatistic.getStatisticQty());
        }

        // The total is compared with the DAO count. Total 12 against count 8 gives the bad text
        // and colour; 8 against 8, or 0 against 0, gives the middle one; 5 against 8 gives the
        // good one.
        if(qty > craveCigaretteQty){
            mSmokeYanYinChart.setCenterTextColor(getResources().getColor(R.color.smoke_control_bad));
            mSmokeYanYinChart.setCenterText(getString(R.string.text_smoke_control_effect_bad));
        }else if(qty == craveCigaretteQty){
            mSmokeYanYinChart.setCenterTextColor(getResources().getColor(R.color.smoke_control_middle));
            mSmokeYanYinChart.setCenterText(getString(R.string.text_smoke_control_effect_middle));
        } else{
            mSmokeYanYinChart.setCenterTextColor(getResources().getColor(R.color.smoke_control_good));
            mSmokeYanYinChart.setCenterText(getString(R.string.text_smoke_control_effect_good));
        }

        List<PieEntry> values = new ArrayList<>();
        values.clear();
        // Two slices, the total first and the DAO count second, in the same order as the two
        // colours below. With percent values on, 12 and 8 show as 60% and 40%.
        values.add(new PieEntry(qty, getString(R.string.text_analysis_smoke_qty)));
        values.add(new PieEntry(craveCigaretteQty, getString(R.string.text_analysis_smoke_yanyin_qty)));

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.button_selected));
        colors.add(0xFFF5704F);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        // notifyDataChanged recomputes the data bounds before the chart takes the data; invalidate
        // and the animation then redraw it.
        data.notifyDataChanged();
        mSmokeYanYinChart.setData(data);
        mSmokeYanYinChart.invalidate();
        mSmokeYanYinChart.animateX(1500);
    }

    /**
     * Maps an x position back to a label for the checked range, counting 7 - x periods back from
     * now, so x = 7 is the current period. x = 0 gives an empty label, because the bar chart's
     * axis starts at 0. A fractional x is truncated by the long cast.
     */
    private String getFormatValue(float value){
        if(value == 0) return "";
        if(ViewFindUtils.<RadioButton>findView(view, R.id.radio_day).isChecked()){
            // Day labels use "M.d". x = 1 is six days before today.
            return LocalDate.now().plusDays(-(7L - (long)value)).format(DateTimeFormatter.ofPattern("M.d"));
        } else if(ViewFindUtils.<RadioButton>findView(view, R.id.radio_week).isChecked()){
            Calendar calendar = Calendar.getInstance();
            // Counts back 7 - x weeks from the current week, into the previous year where needed,
            // e.g. x = 1 in week 20 gives week 14.
            calendar.add(Calendar.WEEK_OF_YEAR, -(int)(7.0f - value));
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            // When the localized week string is exactly "Week", the short suffix "wk" is used
            // instead, e.g. "14wk". Otherwise the localized string follows the number.
            return "Week".equals(getString(R.string.text_analysis_week)) ? week + "wk" : week + getString(R.string.text_analysis_week);
        } else if(ViewFindUtils.<RadioButton>findView(view, R.id.radio_month).isChecked()){
            // x = 1 in month 9 gives month 3. The suffix is "mon" when the localized string is
            // "Month", and the localized string otherwise.
            return "Month".equals(getString(R.string.text_analysis_month)) ?
                    LocalDate.now().plusMonths(-(7L - (long)value)).format(DateTimeFormatter.ofPattern("M")) + "mon" :
                    LocalDate.now().plusMonths(-(7L - (long)value)).format(DateTimeFormatter.ofPattern("M")) + getString(R.string.text_analysis_month);
        } else if(ViewFindUtils.<RadioButton>findView(view, R.id.radio_all).isChecked()){
            return LocalDate.now().plusYears(-(7L - (long)value)).format(DateTimeFormatter.ofPattern("yyyy"));
        }
        // Reached only when no range button is checked; the raw number is returned, e.g. "3.0".
        return value + "";
    }

    /**
     * Returns the first row whose name equals key, so duplicate names after the first are ignored.
     * key must not be null.
     */
    private SmokeStatistic getStatisticValue(List<SmokeStatistic> smokeStatistics, String key){
        for (SmokeStatistic smokeStatistic : smokeStatistics) {
            if(key.equals(smokeStatistic.getStatisticName())) return smokeStatistic;
        }
        // A missing bucket becomes a zero row whose strings all parse, so the chart methods plot 0
        // rather than skip the position.
        SmokeStatistic smokeStatistic = new SmokeStatistic();
        smokeStatistic.setStatisticName(key);
        smokeStatistic.setStatisticQty("0");
        smokeStatistic.setStatisticLife("0.00");
        smokeStatistic.setStatisticTar("0.00");
        smokeStatistic.setStatisticPrice("0.00");
        return smokeStatistic;
    }

    /**
     * Seven daily buckets ending today.
     */
    private List<SmokeStatistic> getDaySmokeqty(){
        LocalDate localDate = LocalDate.now();
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String endDay = localDate.format(dateTimeFormatter);

        String startDay = localDate.plusDays(-6).format(dateTimeFormatter);
        List<SmokeStatistic> smokeStatistics = mSmokeRecordDao.getDayQtys(startDay, endDay);
        // A result of exactly seven rows is used as the DAO returns it, order included. Any other
        // size is rebuilt key by key.
        if(smokeStatistics.size() == 7) return smokeStatistics;
        List<SmokeStatistic> smokeStatisticList = new ArrayList<>();
        // Builds the list from six days ago down to today. For example, if only today and three
        // days ago have records, the other five positions become zero rows.
        for (int i = 6; i >=0 ; i--) {
            String key = LocalDate.now().plusDays(-i).format(dateTimeFormatter);
            SmokeStatistic smokeStatistic = getStatisticValue(smokeStatistics, key);
            smokeStatisticList.add(smokeStatistic);
        }
        return smokeStatisticList;
    }

    private List<SmokeStatistic> getWeekSmokeQty(){
        Calendar calendar = Calendar.getInstance();
        // The end key is built as in getCraveCigarette's week branch.
        String endWeek = SmokeUtil.getWeekYear(calendar) + "-" + (calendar.get(Calendar.WEEK_OF_YEAR) < 10 ? ("0" + calendar.get(Calendar.WEEK_OF_YEAR)) : calendar.get(Calendar.WEEK_OF_YEAR));

        Calendar start = (Calendar) calendar.clone();
        start.add(Calendar.WEEK_OF_YEAR, -6);
        int weekOfYear = start.get(Calendar.WEEK_OF_YEAR);
        String startWeek = SmokeUtil.getWeekYear(start) + "-" + (weekOfYear < 10 ? ("0" + weekOfYear) : weekOfYear);

        List<SmokeStatistic> smokeStatistics = mSmokeRecordDao.getWeekQtys(startWeek, endWeek);
        // For weeks, seven or more rows are returned unchanged; the other ranges need exactly
        // seven. A longer list puts points past x = 7.
        if(smokeStatistics.size() >= 7) return smokeStatistics;
        List<SmokeStatistic> smokeStatisticList = new ArrayList<>();
        for (int i = 6; i >=0 ; i--) {
            // i weeks back, into the previous year where needed, as in the start-week calculation
            // above.
            Calendar week = (Calendar) calendar.clone();
            // The clone leaves the base calendar at the current week for the next iteration.
            week.add(Calendar.WEEK_OF_YEAR, -i);
            int weekIndex = week.get(Calendar.WEEK_OF_YEAR);
            String key = SmokeUtil.getWeekYear(week) + "-" + (weekIndex < 10 ? ("0" + weekIndex) : weekIndex);
            SmokeStatistic smokeStatistic = getStatisticValue(smokeStatistics, key);
            smokeStatisticList.add(smokeStatistic);
        }
        return smokeStatisticList;
    }

    /**
     * Seven monthly buckets ending with the current month, rebuilt oldest first as for days.
     */
    private List<SmokeStatistic> getMonthSmokeQty(){
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM");

        String endMonth = LocalDate.now().format(dateTimeFormatter);
        String startMonth = LocalDate.now().plusMonths(-6).format(dateTimeFormatter);

        List<SmokeStatistic> smokeStatistics = mSmokeRecordDao.getMonthQtys(startMonth, endMonth);
        // Exactly seven rows skips the rebuild.
        if(smokeStatistics.size() == 7) return smokeStatistics;
        List<SmokeStatistic> smokeStatisticList = new ArrayList<>();
        for (int i = 6; i >=0 ; i--) {
            String key = LocalDate.now().plusMonths(-i).format(dateTimeFormatter);
            SmokeStatistic smokeStatistic = getStatisticValue(smokeStatistics, key);
            smokeStatisticList.add(smokeStatistic);
        }
        return smokeStatisticList;
    }

    /**
     * Seven yearly buckets ending with the current year.
     */
    private List<SmokeStatistic> getYearSmokeQty(){
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy");

        String endYear = LocalDate.now().format(dateTimeFormatter);
        String startYear = LocalDate.now().plusYears(-6).format(dateTimeFormatter);

        List<SmokeStatistic> smokeStatistics =  mSmokeRecordDao.getYearQtys(startYear, endYear);
        // Exactly seven rows skips the rebuild; otherwise missing years become zero rows.
        if(smokeStatistics.size() == 7) return smokeStatistics;
        List<SmokeStatistic> smokeStatisticList = new ArrayList<>();
        for (int i = 6; i >=0 ; i--) {
            String key = LocalDate.now().plusYears(-i).format(dateTimeFormatter);
            SmokeStatistic smokeStatistic = getStatisticValue(smokeStatistics, key);
            smokeStatisticList.add(smokeStatistic);
        }
        return smokeStatisticList;
    }

    @Override
    public void onInitData() {
        // If this changes the selection, the RadioGroup listener has already run getData, and
        // onRefresh below runs it once more.
        ViewFindUtils.setChecked(view, R.id.radio_day, true);

        // The charts come from the local database, so they load with or without a network.
        mLoadingLayout.showLoadingText("");
        onRefresh();
    }

    /**
     * Loads the checked range and rebuilds all four charts on the calling thread, since the DAO
     * calls are made directly here.
     */
    private void getData(){
        // The indicators are cleared first, so they stop even when the same data is drawn again.
        mLoadingLayout.hide();
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);

        int craveCigaretteQty = 0;
        List<SmokeStatistic> smokeStatisticList = new ArrayList<>();

        // If no button is checked, the list stays empty and the count stays 0. The charts then get
        // empty data sets, and the pie shows two zero slices with the middle text.
        if(ViewFindUtils.<RadioButton>findView(view, R.id.radio_day).isChecked()){
            smokeStatisticList = getDaySmokeqty();
            craveCigaretteQty = getCraveCigarette("day");
        } else if(ViewFindUtils.<RadioButton>findView(view, R.id.radio_week).isChecked()){
            smokeStatisticList = getWeekSmokeQty();
            craveCigaretteQty = getCraveCigarette("week");
        } else if(ViewFindUtils.<RadioButton>findView(view, R.id.radio_month).isChecked()){
            smokeStatisticList = getMonthSmokeQty();
            craveCigaretteQty = getCraveCigarette("month");
        } else if(ViewFindUtils.<RadioButton>findView(view, R.id.radio_all).isChecked()){
            smokeStatisticList = getYearSmokeQty();
            craveCigaretteQty = getCraveCigarette("year");
        }
        // All four charts draw from the same list.
        initSmokeQtyData(smokeStatisticList);
        initSmokeLifeData(smokeStatisticList);
        initSmokeCostData(smokeStatisticList);
        initSmokeYanYinData(smokeStatisticList, craveCigaretteQty);
    }

    /**
     * Draws a smooth line with values and highlight lines hidden. The marker set in
     * initSmokeQtyView shows a value on tap.
     */
    private void setSmokeQtyData(List<Entry> values) {
        LineDataSet set = new LineDataSet(values, "smoke_qty");
        set.setColor(Color.parseColor("#54b0c8"));
        set.setDrawFilled(false);
        set.setLineWidth(1f);
        set.setDrawValues(false);
        set.setCubicIntensity(0.2f);
        // HORIZONTAL_BEZIER smooths the line between the integer x positions without changing the
        // data points.
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);
        set.setDrawHighlightIndicators(false);
        LineData lineData = new LineData(set);
        lineData.notifyDataChanged();
        mSmokeQtyChart.setData(lineData);
        // animateX redraws the chart while it animates, so no separate invalidate is needed.
        mSmokeQtyChart.animateX(1500);
    }

    /**
     * Styled like the quantity line, with the button_selected colour for both the line and its
     * circles.
     */
    private void setSmokeCostData(List<Entry> values) {
        LineDataSet set = new LineDataSet(values, "smoke_cost");
        set.setColor(getResources().getColor(R.color.button_selected));
        set.setDrawFilled(false);
        set.setFillDrawable(getResources().getDrawable(R.drawable.bg_panel_1));
        set.setLineWidth(1f);
        set.setDrawValues(false);
        set.setCubicIntensity(0.2f);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setCircleColor(getResources().getColor(R.color.button_selected));
        set.setDrawValues(false);
        set.setDrawHighlightIndicators(false);
        LineData lineData = new LineData(set);
        lineData.notifyDataChanged();
        mSmokeCostChart.setData(lineData);
        mSmokeCostChart.animateX(1500);
    }

    /**
     * Each bar shows its value in white text with the "0.00" pattern from SmokeUtil.formatNumber.
     */
    private void setSmokeLifeData(List<BarEntry> values) {
        BarDataSet set1 = new BarDataSet(values, "smoke_life");
        set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
        set1.setDrawValues(true);
        set1.setValueTextColor(getResources().getColor(cn.drabevex.android.R.color.white));
        set1.setValueTextSize(8f);
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return SmokeUtil.formatNumber("0.00", value);
            }
        });
        BarData barData = new BarData(set1);
        // A bar width of 0.6 x units leaves a gap between bars at consecutive integer positions.
        barData.setBarWidth(0.6f);
        barData.notifyDataChanged();
        mSmokeLifeChart.setData(barData);
        // animateY grows the bars upward from the axis.
        mSmokeLifeChart.animateY(1500);
    }

    /**
     * Percent values are on, so slice values are shares of the total. Entry labels are off, so
     * only the legend names the slices. The centre text set here is replaced on every load.
     */
    private void initSmokeYanYinView() {
        mSmokeYanYinChart.getLegend().setEnabled(true);
        mSmokeYanYinChart.getDescription().setEnabled(false);
        mSmokeYanYinChart.setNoDataText(getString(R.string.text_no_data));
        mSmokeYanYinChart.setNoDataTextColor(Color.GRAY);

        mSmokeYanYinChart.setTouchEnabled(true);
        mSmokeYanYinChart.setUsePercentValues(true);
        mSmokeYanYinChart.setRotationEnabled(true);
        mSmokeYanYinChart.setRotationAngle(0);
        mSmokeYanYinChart.setDragDecelerationFrictionCoef(0.95f);
        mSmokeYanYinChart.setHighlightPerTapEnabled(true);

        mSmokeYanYinChart.setDrawEntryLabels(false);
        mSmokeYanYinChart.setEntryLabelColor(Color.WHITE);
        mSmokeYanYinChart.setEntryLabelTextSize(10f);

        mSmokeYanYinChart.setDrawCenterText(true);
        mSmokeYanYinChart.setCenterText(getString(R.string.text_smoke_control_effect_good));
        mSmokeYanYinChart.setCenterTextColor(getResources().getColor(R.color.smoke_control_good));
        mSmokeYanYinChart.setCenterTextSize(18f);

        mSmokeYanYinChart.setDrawHoleEnabled(true);
        // The hole radius is given as a percent of the pie radius.
        mSmokeYanYinChart.setHoleRadius(58f);
        mSmokeYanYinChart.setHoleColor(getResources().getColor(R.color.bottom_nav_bar_background));

        Legend legend = mSmokeYanYinChart.getLegend();
        legend.setTextSize(11f);
        legend.setTextColor(Color.WHITE);
        legend.setDrawInside(false);
    }

    /**
     * The x axis has a minimum of 0 and no maximum, so bars at 1 to 7 leave room at position 0,
     * whose label getFormatValue leaves blank.
     */
    private void initSmokeLifeView() {
        mSmokeLifeChart.getLegend().setEnabled(false);
        mSmokeLifeChart.getDescription().setEnabled(false);

        mSmokeLifeChart.setScaleEnabled(false);
        mSmokeLifeChart.setNoDataText(getString(R.string.text_no_data));
        mSmokeLifeChart.setNoDataTextColor(Color.GRAY);
        mSmokeLifeChart.setBorderColor(Color.BLUE);
        mSmokeLifeChart.setTouchEnabled(true);
        mSmokeLifeChart.setDragEnabled(true);
        // setFitBars pads the axis by half a bar width, so the outer bars are not cut off.
        mSmokeLifeChart.setFitBars(true);

        mSmokeLifeChart.getAxisRight().setEnabled(false);

        // Five labels are forced to be evenly spaced, starting at 0, with 20 percent padding above
        // and below the data.
        mSmokeLifeChart.getAxisLeft().setLabelCount(5, true);
        mSmokeLifeChart.getAxisLeft().setAxisMinimum(0);
        mSmokeLifeChart.getAxisLeft().setGranularity(3);
        mSmokeLifeChart.getAxisLeft().setZeroLineColor(Color.WHITE);
        mSmokeLifeChart.getAxisLeft().setTextColor(Color.parseColor("#8F8E94"));
        mSmokeLifeChart.getAxisLeft().setGridColor(Color.parseColor("#8F8E94"));
        mSmokeLifeChart.getAxisLeft().setTextSize(10);
        mSmokeLifeChart.getAxisLeft().setSpaceTop(20);
        mSmokeLifeChart.getAxisLeft().setSpaceBottom(20);

        mSmokeLifeChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mSmokeLifeChart.getXAxis().setTextColor(Color.parseColor("#8F8E94"));
        mSmokeLifeChart.getXAxis().setTextSize(10);
        mSmokeLifeChart.getXAxis().setDrawAxisLine(false);
        mSmokeLifeChart.getXAxis().setDrawGridLines(false);
        mSmokeLifeChart.getXAxis().setAvoidFirstLastClipping(true);
        mSmokeLifeChart.getXAxis().setGranularity(1f);
        mSmokeLifeChart.getXAxis().setAxisMinimum(0);
        mSmokeLifeChart.getXAxis().setLabelCount(7, false);
    }

    /**
     * Styled like the quantity chart, with its own marker mode "cost" and extra top and bottom
     * padding on the y axis.
     */
    private void initSmokeCostView() {
        mSmokeCostChart.getLegend().setEnabled(false);
        mSmokeCostChart.getDescription().setEnabled(false);

        mSmokeCostChart.setScaleEnabled(false);
        mSmokeCostChart.setNoDataText(getString(R.string.text_no_data));
        mSmokeCostChart.setNoDataTextColor(Color.GRAY);
        mSmokeCostChart.setBorderColor(Color.BLUE);
        mSmokeCostChart.setTouchEnabled(true);
        mSmokeCostChart.setDragEnabled(true);

        LineChartMarkerView mv = new LineChartMarkerView(activity, "cost");
        mv.setChartView(mSmokeCostChart);
        mSmokeCostChart.setMarker(mv);

        mSmokeCostChart.getAxisRight().setEnabled(false);
        YAxis yAxis = mSmokeCostChart.getAxisLeft();
        yAxis.setLabelCount(5, true);
        yAxis.setAxisMinimum(0);
        yAxis.setGranularity(3);
        yAxis.setZeroLineColor(Color.WHITE);
        yAxis.setTextColor(Color.parseColor("#8F8E94"));
        yAxis.setGridColor(Color.parseColor("#8F8E94"));
        yAxis.setTextSize(10);
        yAxis.setSpaceTop(20);
        yAxis.setSpaceBottom(20);

        mSmokeCostChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mSmokeCostChart.getXAxis().setTextColor(Color.parseColor("#8F8E94"));
        mSmokeCostChart.getXAxis().setTextSize(10);
        mSmokeCostChart.getXAxis().setDrawAxisLine(false);
        mSmokeCostChart.getXAxis().setDrawGridLines(false);
        mSmokeCostChart.getXAxis().setAvoidFirstLastClipping(true);
        mSmokeCostChart.getXAxis().setGranularity(1f);
        // The range 0.5 to 7.5 leaves half a unit around the points at 1 to 7.
        mSmokeCostChart.getXAxis().setAxisMinimum(0.5f);
        mSmokeCostChart.getXAxis().setAxisMaximum(7.5f);
        // This later call replaces the true set above, so the edge labels are laid out without the
        // clipping shift.
        mSmokeCostChart.getXAxis().setAvoidFirstLastClipping(false);
        mSmokeCostChart.getXAxis().setLabelCount(7, false);
    }

    /**
     * The y axis shows five evenly spaced labels from 0 upward, with no extra padding set.
     */
    private void initSmokeQtyView() {
        mSmokeQtyChart.getLegend().setEnabled(false);
        mSmokeQtyChart.getDescription().setEnabled(false);

        mSmokeQtyChart.setScaleEnabled(false);
        mSmokeQtyChart.setNoDataText(getString(R.string.text_no_data));
        mSmokeQtyChart.setNoDataTextColor(Color.GRAY);
        mSmokeQtyChart.setBorderColor(Color.BLUE);
        mSmokeQtyChart.setTouchEnabled(true);
        mSmokeQtyChart.setDragEnabled(true);

        LineChartMarkerView mv = new LineChartMarkerView(activity, "qty");
        mv.setChartView(mSmokeQtyChart);
        mSmokeQtyChart.setMarker(mv);

        mSmokeQtyChart.getAxisRight().setEnabled(false);
        YAxis yAxis = mSmokeQtyChart.getAxisLeft();
        yAxis.setLabelCount(5, true);
        yAxis.setAxisMinimum(0);
        yAxis.setGranularity(3);
        yAxis.setZeroLineColor(Color.WHITE);
        yAxis.setTextColor(Color.parseColor("#8F8E94"));
        yAxis.setGridColor(Color.parseColor("#8F8E94"));
        yAxis.setTextSize(10);

        mSmokeQtyChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mSmokeQtyChart.getXAxis().setTextColor(Color.parseColor("#8F8E94"));
        mSmokeQtyChart.getXAxis().setTextSize(10);
        mSmokeQtyChart.getXAxis().setDrawAxisLine(false);
        mSmokeQtyChart.getXAxis().setDrawGridLines(false);
        mSmokeQtyChart.getXAxis().setAvoidFirstLastClipping(true);
        mSmokeQtyChart.getXAxis().setGranularity(1f);
        // The axis range matches the cost chart, half a unit around the seven positions.
        mSmokeQtyChart.getXAxis().setAxisMinimum(0.5f);
        mSmokeQtyChart.getXAxis().setAxisMaximum(7.5f);
        mSmokeQtyChart.getXAxis().setAvoidFirstLastClipping(false);
        mSmokeQtyChart.getXAxis().setLabelCount(7, false);
    }

    /**
     * A swipe reloads the currently checked range.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Load-more does nothing. Each range has a fixed set of buckets that onRefresh reloads.
     */
    @Override
    public void onLoad() {

    }

}
