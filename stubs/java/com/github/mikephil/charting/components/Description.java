// Stand-in for the chart library's Description, which no registry here serves: the chart's description label (only shown or hidden here).
package com.github.mikephil.charting.components;

/** The chart's description label; the app only switches it off. */
public class Description extends ComponentBase {
}
