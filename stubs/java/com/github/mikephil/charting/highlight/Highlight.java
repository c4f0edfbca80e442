// Stand-in for the chart library's Highlight, which no registry here serves: what a marker is told of a tap's pick (the chart keeps the picked entry itself).
package com.github.mikephil.charting.highlight;

/** Handed to a marker with the picked entry; it carries nothing more here. */
public class Highlight {
}
