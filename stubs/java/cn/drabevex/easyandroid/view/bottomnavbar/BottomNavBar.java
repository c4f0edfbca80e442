// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: the bottom
// tab bar. Each item shows an icon and a label; a tap hides the current tab's fragment and shows the
// tapped one's, creating each fragment once.
package cn.drabevex.easyandroid.view.bottomnavbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomNavBar extends LinearLayout {

    /**
     * One item: its tag (also the name of its label's string resource) and its icon.
     */
    public class BottomNav {
        private Object tag;
        private int icon;

        public BottomNav tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public BottomNav icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Object tag() {
            return tag;
        }
    }

    /**
     * Creates the fragment of the item at an index.
     */
    public interface BottomNavFragmentCreateAdapter {
        Fragment createFragment(int index);
    }

    private final List<BottomNav> items = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private final Map<Integer, Fragment> fragments = new HashMap<>();
    private FragmentActivity activity;
    private int containerId;
    private BottomNavFragmentCreateAdapter adapter;
    private int currentIndex = -1;

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomNav newBottomNav() {
        return new BottomNav();
    }

    /**
     * Adds an item view: the icon above the label, which is the string resource named like the
     * tag if there is one, else the tag.
     */
    public void addBottomNav(BottomNav bottomNav) {
        final int index = items.size();
        items.add(bottomNav);

        TextView itemView = new TextView(getContext());
        String tag = String.valueOf(bottomNav.tag());
        int labelRes = getResources().getIdentifier(tag, "string", getContext().getPackageName());
        itemView.setText(labelRes != 0 ? getResources().getString(labelRes) : tag);
        itemView.setTextColor(Color.parseColor(PreferencesUtils.get(getContext(), "view_text_color", "#ffffff")));
        itemView.setGravity(Gravity.CENTER);
        itemView.setCompoundDrawablesWithIntrinsicBounds(0, bottomNav.icon, 0, 0);
        int padding = DimenUtils.dp2px(getContext(), 6);
        itemView.setPadding(0, padding, 0, padding);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        itemViews.add(itemView);
        addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Returns the item at index, or null when there is none.
     */
    public BottomNav getBottomNavItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * Binds the items to fragments in the container and shows item 0's.
     */
    public void setFragments(FragmentActivity activity, int containerId, BottomNavFragmentCreateAdapter adapter) {
        this.activity = activity;
        this.containerId = containerId;
        this.adapter = adapter;
        // After a re-creation the fragment manager has brought back the fragments added before.
        FragmentManager manager = activity.getSupportFragmentManager();
        for (int i = 0; i < items.size(); i++) {
            Fragment restored = manager.findFragmentByTag(fragmentTag(i));
            if (restored != null) {
                fragments.put(i, restored);
            }
        }
        select(0);
    }

    private void select(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Map.Entry<Integer, Fragment> entry : fragments.entrySet()) {
            if (entry.getKey() != index) {
                transaction.hide(entry.getValue());
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            fragment = adapter.createFragment(index);
            fragments.put(index, fragment);
            transaction.add(containerId, fragment, fragmentTag(index));
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
        currentIndex = index;
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setSelected(i == index);
        }
    }

    private static String fragmentTag(int index) {
        return "bottom_nav_" + index;
    }
}
