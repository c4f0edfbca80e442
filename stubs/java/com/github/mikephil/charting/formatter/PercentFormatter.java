// Stand-in for the chart library's PercentFormatter, which no registry here serves: labels a value that is already a percentage.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Formats a value that is already a percentage with one decimal, e.g. 42.5 as "42.5 %". */
public class PercentFormatter extends ValueFormatter {

    public PercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.ENGLISH, "%.1f %%", value);
    }
}
