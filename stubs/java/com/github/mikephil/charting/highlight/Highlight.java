// Stand-in for the chart library's Highlight, which no registry here serves: the entry a tap picked (x and y).
package com.github.mikephil.charting.highlight;

/** The entry picked on a chart: its x and y. */
public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
