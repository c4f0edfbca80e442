/*
 * Shows a month calendar that marks each day with its recorded cigarette count, and a detail block
 * for the selected day with cravings, cigarettes, tar, cost and life figures. onViewCreated finds
 * the views, takes the two DAOs from DBHelper and wires the calendar listeners. Selecting a day
 * refreshes the header and detail block, and changing month reloads that month's marks. onInitData
 * runs again each time the fragment is unhidden and redraws the remembered day and month. All data
 * comes straight back from DAO calls, so the refresh and load hooks only hide the loading layout
 * and turn pulling off.
 */
package cn.drabevex.quitsmoke.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.swiperefreshlayout.OnLoadListener;
import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;
import cn.drabevex.quitsmoke.R;
import cn.drabevex.quitsmoke.entitiy.SmokeStatistic;
import cn.drabevex.quitsmoke.room.CraveCigaretteDao;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.room.SmokeRecordDao;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.threeten.bp.LocalDate;

public class CalendarFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    private LoadingLayout mLoadingLayout;
    private RefreshLayout mRefreshLayout;
    private TextView mTextMonthDay;
    private TextView mTextYear;
    private TextView mTextLunar;
    private TextView mTextCurrentDay;
    private CalendarView mCalendarView;
    private CalendarLayout mCalendarLayout;
    private SmokeRecordDao mSmokeRecordDao;
    private CraveCigaretteDao mCraveCigaretteDao;
    private int mYear;
    /** The month on screen and the selected yyyy-MM-dd day, which stay when the tab is shown again. */
    private int mShownYear;
    private int mShownMonth;
    private String mSelectedDay;

    /**
     * Each marked day gets a color picked at random from this palette, so a day's color can change
     * every time its month is redrawn.
     */
    private static final int[] COLORS = new int[]{
            0xFF40DB25, 0xFFE69138, 0xFFDF1356,
            0xFFEDC56D, 0xFFAACC44, 0xFFBC13F0,
            0xFF13ACF0, 0xFFFF6565,
            0xFFBF844C, 0xFF1294E6, 0xFF77BB48, 0xFFFFB63A};

    /**
     * Stores options through the inherited put: the title bar and its back action are switched on
     * with "1", and theme color, title and search mode are left empty.
     */
    public CalendarFragment() {
        super();
        put("themeColor", "");
        put("title","");
        put("showTitleBar", "1");
        put("showBackAction", "1");
        put("searchLayoutMode", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so layout parameters on the root of fragment_calendar are
        // not applied from a container.
        return inflater.inflate(R.layout.fragment_calendar, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingLayout = ViewFindUtils.findView(view, R.id.loading_layout);
        mRefreshLayout = ViewFindUtils.findView(view, R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(null, this);

        mTextMonthDay = ViewFindUtils.findView(view, R.id.tv_month_day);
        mTextYear = ViewFindUtils.findView(view, R.id.tv_year);
        mTextLunar = ViewFindUtils.findView(view, R.id.tv_lunar);
        mCalendarView = ViewFindUtils.findView(view, R.id.calendarView);
        mTextCurrentDay = ViewFindUtils.findView(view, R.id.tv_current_day);
        mCalendarLayout = ViewFindUtils.findView(view, R.id.calendarLayout);
        mYear = mCalendarView.getCurYear();
        // The shown month and the selected day start at today; the listeners below update them so
        // that onInitData can bring back what the user last viewed.
        mShownYear = mYear;
        mShownMonth = mCalendarView.getCurMonth();
        // LocalDate.toString gives yyyy-MM-dd, the same form getCurrentDay builds, so either
        // string can be passed to the DAO queries.
        mSelectedDay = LocalDate.now().toString();

        // Both DAOs are taken once here from the database built on the application context and are
        // reused by every later query.
        mCraveCigaretteDao = DBHelper.getAppDatabase(activity.getApplicationContext()).getCraveCigaretteDao();
        mSmokeRecordDao = DBHelper.getAppDatabase(activity.getApplicationContext()).getSmokeRecordDao();

        ViewFindUtils.setOnClickListener(view, R.id.fl_current, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Keeps the chosen day so that a later onInitData shows its details again instead
                // of today's.
                mSelectedDay = CalendarFragment.this.getCurrentDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                setDetailInfo(mSelectedDay);
                // Month and day are shown unpadded with the Chinese month and day characters, e.g.
                // 3月7日 for month 3, day 7.
                mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                mTextYear.setText(String.valueOf(calendar.getYear()));
                mTextLunar.setText(calendar.getLunar());
                mYear = calendar.getYear();
            }
        });

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                LogUtils.e(year + "_" + month);
                // Remembered so that a later onInitData redraws this month rather than today's.
                mShownYear = year;
                mShownMonth = month;
                setCalendarData(year, month);
            }
        });

        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view,R.id.tool_vibrator_ad_layout),null);
        //设置状态栏颜色
        activity.setStatusBar(Color.BLACK, ViewFindUtils.findView(view, R.id.refresh_layout));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            onInitData();
        }
    }

    @Override
    public void onInitData() {
        // The header is reset to today here, while the detail block below follows mSelectedDay, so
        // the two can show different days until the user selects a day again.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        // The lunar slot shows a fixed word for today instead of a lunar date.
        mTextLunar.setText("今日");

        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        // The selected day's details and the marks of the month on screen: today and its month
        // at first, the user's choice when the tab is shown again.
        setDetailInfo(mSelectedDay);
        setCalendarData(mShownYear, mShownMonth);

        // The records are local, so no network is needed; onRefresh only hides the loading layout.
        mLoadingLayout.showLoadingText("");
        onRefresh();
    }

    /**
     * Builds one marked day for setSchemeDate. The given color and text, which is the day's count,
     * form the main scheme. One empty scheme and two fixed green schemes are then added as extra
     * marks.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * Formats yyyy-MM-dd by zero-padding a month or day below 10, e.g. (y, 3, 7) gives y-03-07.
     * The year is not padded and nothing is range-checked, so day 31 comes out even for shorter
     * months.
     */
    public String getCurrentDay(int year, int month, int day) {
        StringBuilder currentDay = new StringBuilder();
        currentDay.append(year);
        currentDay.append("-");
        if (month < 10) {
            currentDay.append("0");
        }
        currentDay.append(month);
        currentDay.append("-");
        if (day < 10) {
            currentDay.append("0");
        }
        currentDay.append(day);
        return currentDay.toString();
    }

    public void setCalendarData(int year, int month) {
        String monthFirst = getCurrentDay(year, month, 1);
        // The end is always day 31, so for a 30-day month it names a day that does not exist; as a
        // yyyy-MM-dd string it still sorts after every real day of that month.
        String monthEnd = getCurrentDay(year, month, 31);
        List<SmokeStatistic> statistics = mSmokeRecordDao.getDayQtys(monthFirst, monthEnd);
        LogUtils.e(statistics.toString());
        Map<String, Calendar> map = new HashMap<>();
        if (statistics != null && statistics.size() > 0) {
            for (int i = 0; i < statistics.size(); i++) {
                // Each statistic name is read as yyyy-MM-dd and its third part gives the day, e.g.
                // a name ending in -03-07 gives 7; a name in any other form makes the index or
                // parseInt throw.
                int day = Integer.parseInt(statistics.get(i).getStatisticName().split("-")[2]);
                Calendar scheme = getSchemeCalendar(year, month, day, COLORS[new Random().nextInt(COLORS.length)], statistics.get(i).getStatisticQty());
                // Keyed by the Calendar's toString, as setSchemeDate expects, so a second
                // statistic for the same day replaces the first.
                map.put(scheme.toString(), scheme);
            }
        }
        // Also when the month has no records, so marks of deleted records go.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Fills the detail block for one yyyy-MM-dd day from both DAOs. The craving count comes from
     * the craving DAO. Cigarettes, tar, cost and life all come from the one SmokeStatistic read
     * from the smoke record DAO.
     */
    public void setDetailInfo(String day) {
        //设置今日烟瘾数量
        ViewFindUtils.setText(view, R.id.calendar_yanying_qty, String.format(Locale.ENGLISH, getResources().getString(R.string.text_today_yanying_qty), mCraveCigaretteDao.getTodayQty(day) + ""));
        //设置今日吸烟数量
        SmokeStatistic statistic = mSmokeRecordDao.getTodayQty(day);
        // The count and tar are passed to String.format, while cost and life below are passed to
        // getString itself, which formats them before the outer String.format runs.
        ViewFindUtils.setText(view, R.id.calendar_smoke_qty, String.format(Locale.ENGLISH, getResources().getString(R.string.text_calculator_smoke_qty), statistic.getStatisticQty()));
        //设置焦油量
        ViewFindUtils.setText(view, R.id.calendar_tar, String.format(Locale.ENGLISH, getResources().getString(R.string.text_calculator_smoke_tar), statistic.getStatisticTar()));
        //设置烟费
        ViewFindUtils.setText(view, R.id.calendar_cost, String.format(Locale.ENGLISH, getResources().getString(R.string.text_calculator_smoke_cost, statistic.getStatisticPrice())));
        //设置伤害的生命
        ViewFindUtils.setText(view, R.id.calendar_life, String.format(Locale.ENGLISH, getResources().getString(R.string.text_calculator_smoke_life, statistic.getStatisticLife())));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Turns off pull-to-refresh and load-more after hiding the loading layout, so swiping
        // cannot start this again.
        mLoadingLayout.hide();
        mRefreshLayout.setRefreshEnabled(false);
        mRefreshLayout.setLoadEnabled(false);
    }

    @Override
    public void onLoad() {
    }

    public void getData(int page) {
    }

    /**
     * Spaces items laid out in pairs. Positions 0 and 1 get no offset. Even positions get the full
     * space on the left and half on the right, odd positions the reverse, and every spaced item
     * gets half the space above and below. Example: 8 dp converted to 16 px gives an even item
     * left 16, right 8, top 8 and bottom 8.
     */
    public class CardItemDecoration extends RecyclerView.ItemDecoration {
        private int space = 0;

        public CardItemDecoration(int space) {
            // The constructor takes dp and stores pixels, converted with the outer fragment's
            // activity.
            this.space = DimenUtils.dp2px(activity, space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Returns with outRect untouched for the first two positions.
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
                return;
            }
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = space;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
            outRect.top = space / 2;
            outRect.bottom = space / 2;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
