// Stand-in for the calendar view library's CalendarView, which no registry here serves: a small month view with Prev/Next, marked days and day selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shows one month: a header with "Prev", the month ("2026-12") and "Next", a row of weekday
 * initials (weeks start on Sunday), then the days in rows of seven. Each day is a clickable
 * TextView whose tag is its {@link Calendar} (so {@code findViewWithTag(day)} finds it); a marked
 * day shows its scheme text on a second line in its scheme colour and has the marked Calendar as
 * its tag. The selected day is marked selected ({@link View#isSelected()}) with a tinted
 * background; today is bold. Today is selected at the start, without a callback.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {

        /** Never called here: every day can be selected. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        /** The shown month changed; month is 1 to 12. */
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEKDAYS = {"S", "M", "T", "W", "T", "F", "S"};
    private static final int SELECTED_BACKGROUND = 0x5554B0C8;

    private final TextView monthView;
    private final LinearLayout daysView;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemeDate = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.addView(monthControl("Prev", -1));
        monthView = cell("");
        header.addView(monthView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(monthControl("Next", 1));
        addView(header);

        LinearLayout weekdays = row();
        for (String name : WEEKDAYS) {
            weekdays.addView(cell(name), cellParams());
        }
        addView(weekdays);

        daysView = new LinearLayout(context);
        daysView.setOrientation(VERTICAL);
        addView(daysView);

        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selected = today();
        showMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Keeps the marks, keyed by {@link Calendar#toString()}, and redraws the days. */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        this.schemeDate = schemeDate;
        showMonth();
    }

    /**
     * Shows today's month (telling the month listener when that changes the shown month) and selects
     * today as a tap would.
     */
    public void scrollToCurrent() {
        Calendar today = today();
        if (today.getYear() != shownYear || today.getMonth() != shownMonth) {
            changeMonth(today.getYear(), today.getMonth());
        }
        select(today);
    }

    private Calendar today() {
        Calendar today = new Calendar();
        today.setYear(getCurYear());
        today.setMonth(getCurMonth());
        today.setDay(getCurDay());
        return today;
    }

    /** Selects the day (its marked Calendar when it has one) and tells the listener. */
    private void select(Calendar day) {
        Calendar marked = schemeDate.get(day.toString());
        selected = marked != null ? marked : day;
        showMonth();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, true);
        }
    }

    private void changeMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        showMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** A "Prev" or "Next" control that moves the shown month by step. */
    private TextView monthControl(String text, final int step) {
        TextView control = cell(text);
        control.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = shownYear * 12 + shownMonth - 1 + step;
                changeMonth(index / 12, index % 12 + 1);
            }
        });
        return control;
    }

    /** Rebuilds the header text and the day cells of the shown month. */
    private void showMonth() {
        monthView.setText(String.format(Locale.ENGLISH, "%04d-%02d", shownYear, shownMonth));
        daysView.removeAllViews();

        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar today = today();

        LinearLayout week = null;
        for (int i = 0; i < blanks + days; i++) {
            if (i % 7 == 0) {
                week = row();
                daysView.addView(week);
            }
            if (i < blanks) {
                week.addView(cell(""), cellParams());
            } else {
                week.addView(dayCell(i - blanks + 1, today), cellParams());
            }
        }
    }

    private TextView dayCell(int dayOfMonth, Calendar today) {
        Calendar day = new Calendar();
        day.setYear(shownYear);
        day.setMonth(shownMonth);
        day.setDay(dayOfMonth);
        Calendar marked = schemeDate.get(day.toString());
        if (marked != null) {
            day = marked;
        }

        SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(dayOfMonth));
        if (day.getScheme() != null) {
            text.append('\n');
            int start = text.length();
            text.append(day.getScheme());
            text.setSpan(new ForegroundColorSpan(day.getSchemeColor()), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView cell = cell("");
        cell.setText(text);
        cell.setMinLines(2);
        cell.setTag(day);
        if (day.equals(today)) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (day.equals(selected)) {
            cell.setSelected(true);
            cell.setBackgroundColor(SELECTED_BACKGROUND);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select((Calendar) v.getTag());
            }
        });
        return cell;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        return cell;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setWeightSum(7);
        return row;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }
}
