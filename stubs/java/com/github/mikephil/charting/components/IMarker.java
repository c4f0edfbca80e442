// Stand-in for the chart library's IMarker, which no registry here serves: what a chart shows over the entry a tap picked.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Shown over a picked entry. */
public interface IMarker {

    /** Called when an entry is picked, before the marker is drawn for it. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker with its bottom centre at the entry's point (posX, posY) of the chart. */
    void draw(Canvas canvas, float posX, float posY);
}
