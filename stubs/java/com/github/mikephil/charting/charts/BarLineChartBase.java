// Stand-in for the chart library's base of line and bar charts, which no registry here serves: the axes, the value-to-pixel mapping and tap-to-pick.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with x and y axes. The x range is the x axis's minimum and maximum when set, otherwise
 * half a unit beyond the data on each side; it spans the view's width. The y range starts at the
 * left axis's minimum (or at 0 or the data's minimum) and ends above the largest value by the
 * axis's top space. A tap picks the entry nearest in x, hands it to the marker and shows it.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setBorderColor(int color) {
    }

    private float xMin() {
        return getXAxis().isAxisMinimumCustom() ? getXAxis().getAxisMinimum() : getData().getXMin() - 0.5f;
    }

    private float xMax() {
        return getXAxis().isAxisMaximumCustom() ? getXAxis().getAxisMaximum() : getData().getXMax() + 0.5f;
    }

    private float yMin() {
        return axisLeft.isAxisMinimumCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, getData().getYMin());
    }

    private float yMax() {
        if (axisLeft.isAxisMaximumCustom()) {
            return axisLeft.getAxisMaximum();
        }
        float range = getData().getYMax() - yMin();
        if (range <= 0) {
            range = 1f;
        }
        return getData().getYMax() + range * axisLeft.getSpaceTop() / 100f;
    }

    private float contentBottom() {
        float labels = getXAxis().isEnabled() ? dp(getXAxis().getTextSize()) + dp(8) : 0f;
        return getHeight() - dp(4) - labels;
    }

    /** The pixel column of an x value. */
    protected float toPixelX(float x) {
        return (x - xMin()) / (xMax() - xMin()) * getWidth();
    }

    /** The pixel row of a y value. */
    protected float toPixelY(float y) {
        float top = dp(8);
        return contentBottom() - (y - yMin()) / (yMax() - yMin()) * (contentBottom() - top);
    }

    /** The x value at a pixel column. */
    protected float toValueX(float pixelX) {
        return xMin() + pixelX / getWidth() * (xMax() - xMin());
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (getXAxis().isEnabled()) {
            // One label under each entry of the first data set, from the x axis's formatter.
            for (Entry e : getData().getDataSetByIndex(0).getEntries()) {
                String label = getXAxis().getValueFormatter().getFormattedValue(e.getX());
                drawCentredText(canvas, label, toPixelX(e.getX()), getHeight() - dp(4) - dp(getXAxis().getTextSize()) / 2f,
                        getXAxis().getTextColor(), getXAxis().getTextSize());
            }
        }
        drawValues(canvas);
        Entry highlighted = getHighlighted();
        if (highlighted != null && getMarker() != null) {
            getMarker().draw(canvas, toPixelX(highlighted.getX()), toPixelY(highlighted.getY()));
        }
    }

    /** Draws the data sets' entries. */
    protected abstract void drawValues(Canvas canvas);

    /** Draws an entry's value label just above (px, py) when its data set draws values. */
    protected void drawValueText(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float px, float py) {
        if (set.isDrawValuesEnabled()) {
            drawCentredText(canvas, set.getValueFormatter().getFormattedValue(e.getY()), px, py - dp(set.getValueTextSize()),
                    set.getValueTextColor(), set.getValueTextSize());
        }
    }

    /** A tap (touch down and up) picks the entry nearest in x. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || !hasData()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightNearest(event.getX());
            performClick();
        }
        return true;
    }

    private void highlightNearest(float pixelX) {
        float x = toValueX(pixelX);
        Entry nearest = null;
        for (IDataSet<? extends Entry> set : getData().getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                    nearest = e;
                }
            }
        }
        setHighlighted(nearest);
        if (getMarker() != null) {
            getMarker().refreshContent(nearest, new Highlight());
        }
        invalidate();
    }
}
