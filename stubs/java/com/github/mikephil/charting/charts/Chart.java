// Stand-in for the chart library's Chart, which no registry here serves: a view that keeps what the app hands a chart and draws a plain picture of it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

/**
 * The part shared by all charts: the data, x axis, legend, description, no-data text, marker and
 * the picked entry. Without data (or with no entries) it draws the no-data text; otherwise the
 * subclass draws the data.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFF888888;
    private boolean touchEnabled = true;
    private IMarker marker;
    private Entry highlighted;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows this data; any picked entry is dropped. */
    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    /** The entry last picked by a tap, or null. */
    public Entry getHighlighted() {
        return highlighted;
    }

    protected void setHighlighted(Entry entry) {
        highlighted = entry;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** True when there is data with at least one entry. */
    protected boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasData()) {
            drawData(canvas);
        } else {
            drawCentredText(canvas, noDataText, getWidth() / 2f, getHeight() / 2f, noDataTextColor, 12f);
        }
    }

    /** Draws the data; called only when there is some. */
    protected abstract void drawData(Canvas canvas);

    /** Draws one line of text centred on (x, y), with the size in dp. */
    protected void drawCentredText(Canvas canvas, CharSequence text, float x, float y, int color, float sizeDp) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(dp(sizeDp));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text.toString(), x, y + paint.getTextSize() / 3f, paint);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
