// Stand-in for the chart library's YAxis, which no registry here serves: keeps the value axis settings, including the space above and below the data.
package com.github.mikephil.charting.components;

/** The vertical (value) axis. */
public class YAxis extends AxisBase {
    private int zeroLineColor = 0xFF888888;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    /** Room left above the largest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    /** Room left below the smallest value, in percent of the value range (unused when a minimum is set). */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }
}
