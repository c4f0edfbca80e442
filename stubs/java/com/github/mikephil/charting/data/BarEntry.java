// Stand-in for the chart library's BarEntry, which no registry here serves: one bar (x, y) of a bar data set.
package com.github.mikephil.charting.data;

/** One bar: its x position and its height. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
