package cn.drabevex.quitsmoke;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import cn.drabevex.quitsmoke.ui.MainActivity;
import cn.drabevex.quitsmoke.ui.SplashActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user does: started from its launcher, screens opened by taps. The home
 * screen's one-second ticker runs on a test clock that {@link #tick()} moves.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    /** Starts the launcher activity (the splash) and the main screen it hands over to. */
    protected MainActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return (MainActivity) next(splash);
    }

    /** Starts the activity that the given one asked for last. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        return activity;
    }

    /** Takes the device off the network. */
    protected static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Lets the home screen's ticker fire once. */
    protected void tick() {
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last dialog shown, if it is still showing. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps a button of the alert dialog on screen (AlertDialog.BUTTON_POSITIVE or _NEGATIVE). */
    protected static void answer(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        idle();
    }

    /** Taps the consent dialog's button (R.id.btn_agree or R.id.btn_cancel). */
    protected static void consent(int buttonId) {
        click(dialog().findViewById(android.R.id.content), buttonId);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
