/*
 * Launches through ScreenTestBase and checks the main screen. First launch stores a quit start
 * time. The bottom bar's three items switch fragments by hiding the others, keeping the same
 * instances. Back asks before finishing. Launch writes an ad interval from the package's channel
 * meta-data only when no value is stored.
 */
package cn.drabevex.quitsmoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;

import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.quitsmoke.ui.AnalysisFragment;
import cn.drabevex.quitsmoke.ui.CalendarFragment;
import cn.drabevex.quitsmoke.ui.HomePageFragment;
import cn.drabevex.quitsmoke.ui.MainActivity;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The splash hands over to the main screen, its three tabs switch, Back asks before leaving; the channel branch. */
public class StartTest extends ScreenTestBase {

    @Test
    public void startShowsHomeAndSwitchesTabs() {
        MainActivity main = launch();
        // The first launch stores a quit start time when none exists.
        assertFalse(PreferencesUtils.get(main, "start_quit_smoke_time", "").isEmpty());

        ViewGroup bar = main.findViewById(cn.drabevex.android.R.id.main_bottomnavbar);
        assertEquals(3, bar.getChildCount());
        Fragment home = visibleFragment(main);
        assertTrue(home instanceof HomePageFragment);

        // Switching tabs hides the home fragment instead of removing it, so returning to the first
        // item shows the same instance.
        bar.getChildAt(1).performClick();
        idle();
        assertTrue(visibleFragment(main) instanceof CalendarFragment);
        assertTrue(home.isHidden());
        bar.getChildAt(2).performClick();
        idle();
        assertTrue(visibleFragment(main) instanceof AnalysisFragment);
        bar.getChildAt(0).performClick();
        idle();
        assertTrue(visibleFragment(main) == home);
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = launch();
        // Back opens a confirmation. Negative keeps the activity, positive finishes it.
        main.onBackPressed();
        idle();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void huaweiChannelSetsAnAdIntervalOnlyWhenNoneIsStored() {
        Context app = RuntimeEnvironment.getApplication();
        launch();
        // With no channel value, launch leaves the preference at its default of 0.
        assertEquals(0, PreferencesUtils.get(app, "ad_plus_ad_interval_number", 0));
        // Writing the channel into the package meta-data makes the next launch store 1.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "HUAWEI");
        launch();
        assertEquals(1, PreferencesUtils.get(app, "ad_plus_ad_interval_number", 0));
        // A stored value of 3 survives the next launch unchanged.
        PreferencesUtils.set(app, "ad_plus_ad_interval_number", 3);
        launch();
        assertEquals(3, PreferencesUtils.get(app, "ad_plus_ad_interval_number", 0));
    }

    /**
     * Returns the first visible fragment, or null when none is visible.
     */
    private static Fragment visibleFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
