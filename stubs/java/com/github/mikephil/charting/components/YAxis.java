// Stand-in for the chart library's YAxis, which no registry here serves: keeps the value axis settings, including the space above the data.
package com.github.mikephil.charting.components;

/** The vertical (value) axis. */
public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    public void setZeroLineColor(int color) {
    }

    /** Room left above the largest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceBottom(float percent) {
    }
}
