// Stand-in for the chart library's pie data set interface, which no registry here serves: a data set a pie chart can draw.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/** A data set a pie chart can draw. */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
