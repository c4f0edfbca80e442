// Stand-in for the chart library's XAxis, which no registry here serves: keeps the x axis settings and the formatter of its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The horizontal axis: how its x values become labels. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    private ValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter handed in, or one that gives one decimal when none was. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : DEFAULT_FORMATTER;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
