// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: a cover
// over a screen's content with a centred message: "Loading…", or a text whose tap retries.
package cn.drabevex.easyandroid.view.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.util.PreferencesUtils;

public class LoadingLayout extends FrameLayout {
    private final TextView textView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor(PreferencesUtils.get(context, "view_background", "#2b2b2e")));
        // Clickable, so taps do not reach the content underneath.
        setClickable(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(PreferencesUtils.get(context, "view_text_color", "#ffffff")));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Shows the loading text; an empty text shows "Loading…".
     */
    public void showLoadingText(String text) {
        textView.setText(TextUtils.isEmpty(text) ? getContext().getString(R.string.easy_loading) : text);
        setOnClickListener(null);
        setVisibility(VISIBLE);
    }

    /**
     * Shows a text; a tap on the layout calls retry.
     */
    public void showText(String text, View.OnClickListener retry) {
        textView.setText(text);
        setOnClickListener(retry);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
