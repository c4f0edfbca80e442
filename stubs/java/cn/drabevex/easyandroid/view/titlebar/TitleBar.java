// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: a screen's
// title bar: a left action, the title and a right action in a row, and a divider line below.
package cn.drabevex.easyandroid.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;

public class TitleBar extends LinearLayout {

    /**
     * A button of the bar: an icon, a word, and what a tap does.
     */
    public abstract static class Action {
        private final int drawable;
        private final String text;

        public Action(int drawable, String text) {
            this.drawable = drawable;
            this.text = text;
        }

        public int getDrawable() {
            return drawable;
        }

        public String getText() {
            return text;
        }

        public abstract void performAction(View v);
    }

    /**
     * Shows "Back" and closes the screen.
     */
    public static class BackAction extends Action {
        private final Activity activity;

        public BackAction(Activity activity) {
            super(0, activity.getString(R.string.easy_action_back));
            this.activity = activity;
        }

        @Override
        public void performAction(View v) {
            activity.finish();
        }
    }

    /**
     * An icon action; its word comes from the icon's resource name ("ic_action_add" shows "Add").
     */
    public abstract static class AbstractAction extends Action {
        public AbstractAction(int drawable) {
            super(drawable, null);
        }
    }

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View dividerLine;
    private final int textColor;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textColor = Color.parseColor(PreferencesUtils.get(context, "view_text_color", "#ffffff"));
        setBackgroundColor(Color.parseColor(PreferencesUtils.get(context, "view_background", "#2b2b2e")));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 48)));

        leftView = newActionView(context);
        row.addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextColor(textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        rightView = newActionView(context);
        row.addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        dividerLine = new View(context);
        dividerLine.setBackgroundColor(0x33ffffff);
        addView(dividerLine, new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 1)));
    }

    private TextView newActionView(Context context) {
        TextView actionView = new TextView(context);
        actionView.setGravity(Gravity.CENTER);
        actionView.setTextColor(textColor);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = DimenUtils.dp2px(context, 12);
        actionView.setPadding(padding, 0, padding, 0);
        actionView.setCompoundDrawablePadding(DimenUtils.dp2px(context, 4));
        actionView.setVisibility(GONE);
        return actionView;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setLeftAction(Action action) {
        showAction(leftView, action);
    }

    /**
     * Sets the right action. The bar holds one right action, so the index is not used; the
     * padding is its horizontal padding in dp.
     */
    public void setRightAction(int index, int paddingDp, Action action) {
        int padding = DimenUtils.dp2px(getContext(), paddingDp);
        rightView.setPadding(padding, 0, padding, 0);
        showAction(rightView, action);
    }

    public void hideDividerLine() {
        dividerLine.setVisibility(GONE);
    }

    private void showAction(TextView actionView, final Action action) {
        String text = action.getText();
        if (text == null) {
            text = wordOf(action.getDrawable());
        }
        actionView.setText(text);
        actionView.setCompoundDrawablesWithIntrinsicBounds(action.getDrawable(), 0, 0, 0);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        actionView.setVisibility(VISIBLE);
    }

    /** "ic_action_add" gives "Add", "ic_history_list" gives "History list". */
    private String wordOf(int drawable) {
        String name = getResources().getResourceEntryName(drawable);
        for (String prefix : new String[]{"ic_action_", "ic_"}) {
            if (name.startsWith(prefix)) {
                name = name.substring(prefix.length());
                break;
            }
        }
        name = name.replace('_', ' ');
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
