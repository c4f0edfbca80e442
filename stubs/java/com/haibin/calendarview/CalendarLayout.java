// Stand-in for the calendar view library's CalendarLayout, which no registry here serves: a plain vertical container for the calendar and what goes under it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical container; it adds nothing to LinearLayout. */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
