// Stand-in for the chart library's Legend, which no registry here serves: keeps the legend settings.
package com.github.mikephil.charting.components;

/** The legend: the colour and label of each entry or data set. */
public class Legend extends ComponentBase {

    public void setDrawInside(boolean inside) {
    }
}
