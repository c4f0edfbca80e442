// Stand-in for the chart library's PieEntry, which no registry here serves: one slice (value and label) of a pie data set.
package com.github.mikephil.charting.data;

/** One slice of a pie: its value (kept as the entry's y) and its label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
