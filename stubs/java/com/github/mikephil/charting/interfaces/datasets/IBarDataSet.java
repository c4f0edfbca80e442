// Stand-in for the chart library's bar data set interface, which no registry here serves: a data set a bar chart can draw.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A data set a bar chart can draw. */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
