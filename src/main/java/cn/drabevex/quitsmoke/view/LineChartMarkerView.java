/*
 * A chart marker that, each time the chart calls refreshContent, fills its one text view with the
 * touched entry's y value, formatted according to the type given at construction.
 */
package cn.drabevex.quitsmoke.view;

import android.content.Context;
import android.widget.TextView;

import cn.drabevex.quitsmoke.R;
import cn.drabevex.quitsmoke.util.SmokeUtil;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Shows the value of the touched point: a count for "qty", money for "cost".
 */
public class LineChartMarkerView extends MarkerView {
    private final TextView tvContent;
    private final String type;

    public LineChartMarkerView(Context context, String type) {
        super(context, R.layout.marker_view);
        this.type = type;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Any type other than "qty" takes the money branch. Counts are cut to int, so 2.0 shows as
        // 2 pcs, and money keeps two decimals, so 1.0 shows as 1.00.
        if ("qty".equals(type)) {
            tvContent.setText((int) e.getY() + " " + getContext().getString(R.string.text_unit_pcs));
        } else {
            tvContent.setText(SmokeUtil.formatNumber("0.00", e.getY()) + " " + getContext().getString(R.string.text_unit_money));
        }
        // The base call measures and lays out the marker, so it must come after the new text is
        // set.
        super.refreshContent(e, highlight);
    }
}
