// Stand-in for the chart library's ColorTemplate, which no registry here serves: a ready-made set of colours for data sets.
package com.github.mikephil.charting.utils;

/** Colour sets for data sets. */
public final class ColorTemplate {

    /** Five soft colours: mint, sand, rose, sky and lavender. */
    public static final int[] VORDIPLOM_COLORS = {
            0xFF8FD3C1, 0xFFF6D186, 0xFFF4A3A8, 0xFF9EC5E8, 0xFFC9B6E4
    };

    private ColorTemplate() {
    }
}
