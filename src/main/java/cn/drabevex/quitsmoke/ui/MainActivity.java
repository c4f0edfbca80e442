/*
 * Hosts the app's three bottom tabs, home, calendar and analysis, inside the framework's main
 * activity. onCreate writes the colour preferences on every start. onInitData then makes sure a
 * quit start time exists before any tab reads it. After that it builds the nav bar and maps each
 * tab to its fragment by tag.
 */
package cn.drabevex.quitsmoke.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.drabevex.android.user.UserMineFragment;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.ui.EasyMainActivity;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.view.bottomnavbar.BottomNavBar;
import cn.drabevex.easyandroid.view.viewpager.EasyViewPager;
import cn.drabevex.quitsmoke.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends EasyMainActivity {
    private EasyViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity.setNavigationBar(Color.BLACK, null, null);
        showExitDialog = true;
        // Written on every create, overwriting any earlier values for these two keys.
        PreferencesUtils.set(activity, "view_text_color", "#ffffff");
        PreferencesUtils.set(activity, "view_background", "#2b2b2e");
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // Set only when empty, so the quit duration keeps counting from first launch or from the
        // last reset and is not restarted by each launch.
        if (TextUtils.isEmpty(PreferencesUtils.get(activity, "start_quit_smoke_time", ""))) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            PreferencesUtils.set(activity, "start_quit_smoke_time", format.format(new Date()));
        }

        final BottomNavBar bottomNavBar = ViewFindUtils.findView(view, cn.drabevex.android.R.id.main_bottomnavbar);
        bottomNavBar.setBackgroundColor(getResources().getColor(cn.drabevex.quitsmoke.R.color.bottom_nav_bar_background));
        bottomNavBar.addBottomNav(bottomNavBar.newBottomNav().tag("main_radio_item_0").icon(R.drawable.tab_0_selector));
        bottomNavBar.addBottomNav(bottomNavBar.newBottomNav().tag("main_radio_item_1").icon(R.drawable.tab_1_selector));
        bottomNavBar.addBottomNav(bottomNavBar.newBottomNav().tag("main_radio_item_2").icon(R.drawable.tab_2_selector));

        // The fragment is chosen by the nav item's tag, not its index, so reordering the
        // addBottomNav calls reorders tabs without changing this mapping; an index with no item or
        // an unmatched tag yields null.
        bottomNavBar.setFragments(activity, cn.drabevex.android.R.id.main_frameLayout, new BottomNavBar.BottomNavFragmentCreateAdapter() {
            @Override
            public Fragment createFragment(int index) {
                BottomNavBar.BottomNav bottomNav = bottomNavBar.getBottomNavItem(index);
                EasyFragment fragment = null;
                if (bottomNav != null && TextUtils.equals(bottomNav.tag().toString(), "main_radio_item_0")) {
                    fragment = new HomePageFragment();
                }
                if (bottomNav != null && TextUtils.equals(bottomNav.tag().toString(), "main_radio_item_1")) {
                    fragment = new CalendarFragment();
                }
                if (bottomNav != null && TextUtils.equals(bottomNav.tag().toString(), "main_radio_item_2")) {
                    fragment = new AnalysisFragment();
                }
                if (bottomNav != null && TextUtils.equals(bottomNav.tag().toString(), "main_radio_item_3")) {
                    fragment = new UserMineFragment();
                }
                return fragment;
            }
        });
    }

    public void setCurItem(int pos) {
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public boolean isActivityResultToFragment() {
        return true;
    }
}
