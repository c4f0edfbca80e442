// Stand-in for the chart library's MarkerView, which no registry here serves: a layout shown above the entry a tap picked.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A marker made from a layout. Subclasses fill their views in {@link #refreshContent}; the chart
 * then draws this view above the picked point.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    private Chart<?> chartView;

    /** Inflates the layout into this view. */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) {
        chartView = chart;
    }

    /** Does nothing here; subclasses show the entry's value. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /**
     * Measures and lays out the view at its wrapped size, then draws it centred above the point,
     * kept inside the chart's width (and below the point when there is no room above).
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        float left = posX - getWidth() / 2f;
        if (chartView != null && left + getWidth() > chartView.getWidth()) {
            left = chartView.getWidth() - getWidth();
        }
        if (left < 0) {
            left = 0;
        }
        float top = posY - getHeight();
        if (top < 0) {
            top = posY;
        }
        canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restore();
    }
}
