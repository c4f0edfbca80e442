// Stand-in for the chart library's ValueFormatter, which no registry here serves: turns a chart value into the text drawn for it.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/**
 * Turns a value (an x position on an axis, or an entry's value) into its label. Subclasses override
 * {@link #getFormattedValue(float)}.
 */
public abstract class ValueFormatter {

    /** The default label: the value with one decimal. */
    public String getFormattedValue(float value) {
        return String.format(Locale.ENGLISH, "%.1f", value);
    }
}
