// Stand-in for the chart library's PieChart, which no registry here serves: keeps what the app hands it; draws plain slices, the hole and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/**
 * Draws the slices clockwise from the rotation angle, each labelled with its value (as a
 * percentage of the total when percent values are on), then the hole, the centre text and, when
 * enabled, a one-line legend of the slice colours and labels.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private int centerTextColor = 0xFF000000;
    private float centerTextSize = 12f;
    private boolean drawCenterText = true;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = 0xFFFFFFFF;
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public int getCenterTextColor() {
        return centerTextColor;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** The hole's radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /**
     * Ignored in this stub, so the pie never turns under a drag. In the chart library, this
     * setting lets the user rotate the pie by touch.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = getData().getDataSet();
        List<PieEntry> entries = set.getEntries();
        float legendHeight = getLegend().isEnabled() ? dp(getLegend().getTextSize()) + dp(8) : 0f;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(getWidth(), getHeight() - legendHeight) / 2f - dp(4);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float labelRadius = radius * (1f + (drawHole ? holeRadius / 100f : 0f)) / 2f;

        float total = 0f;
        for (PieEntry e : entries) {
            total += e.getValue();
        }
        float angle = rotationAngle;
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getValue() / total * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);

            double middle = Math.toRadians(angle + sweep / 2f);
            float lx = cx + (float) Math.cos(middle) * labelRadius;
            float ly = cy + (float) Math.sin(middle) * labelRadius;
            if (set.isDrawValuesEnabled() && e.getValue() > 0) {
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                drawCentredText(canvas, set.getValueFormatter().getFormattedValue(value), lx, ly,
                        set.getValueTextColor(), set.getValueTextSize());
            }
            if (drawEntryLabels && e.getLabel() != null) {
                drawCentredText(canvas, e.getLabel(), lx, ly + dp(entryLabelTextSize), entryLabelColor, entryLabelTextSize);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null) {
            drawCentredText(canvas, centerText, cx, cy, centerTextColor, centerTextSize);
        }
        if (getLegend().isEnabled()) {
            // One row at the bottom: a colour square and the label of each slice, evenly spaced.
            float size = dp(getLegend().getTextSize());
            float y = getHeight() - dp(4) - size / 2f;
            for (int i = 0; i < entries.size(); i++) {
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                float x = getWidth() * (i + 0.5f) / entries.size();
                paint.setTextSize(size);
                float squareRight = x - paint.measureText(label) / 2f - size / 2f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(squareRight - size, y - size / 2f, squareRight, y + size / 2f, paint);
                drawCentredText(canvas, label, x, y, getLegend().getTextColor(), getLegend().getTextSize());
            }
        }
    }
}
