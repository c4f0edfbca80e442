// Stand-in for the chart library's BarChart, which no registry here serves: keeps what the app hands it; draws plain bars with their value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Draws each entry as a bar of the data's bar width, in its data set's colour for that index. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitBars(boolean enabled) {
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float halfWidth = getData().getBarWidth() / 2f;
        for (IBarDataSet set : getData().getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float top = toPixelY(Math.max(e.getY(), 0f));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(toPixelX(e.getX() - halfWidth), top,
                        toPixelX(e.getX() + halfWidth), toPixelY(Math.min(e.getY(), 0f)), paint);
                drawValueText(canvas, set, e, toPixelX(e.getX()), top);
            }
        }
    }
}
