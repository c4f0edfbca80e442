// Stand-in for the chart library's LineDataSet, which no registry here serves: keeps a line's entries and its drawing settings.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The points of one line and how it is drawn. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** How the points are joined: straight segments, or smooth curves that keep to the x direction. */
    public enum Mode {
        LINEAR,
        HORIZONTAL_BEZIER
    }

    private float lineWidth = 1f;
    private Mode mode = Mode.LINEAR;
    private Integer circleColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillDrawable(Drawable drawable) {
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setCubicIntensity(float intensity) {
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** The colour of the point dots; the line's colour until one is set. */
    @Override
    public int getCircleColor() {
        return circleColor != null ? circleColor : getColor(0);
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }
}
