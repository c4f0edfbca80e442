/*
 * Opens the manifest's launcher intent, follows one handover if that activity started another,
 * lays the window out at 1080×1920 and prints an indented view tree to standard output. Any
 * dialogs still showing are printed after it. Beyond the launcher intent existing, nothing is
 * asserted.
 */
package cn.drabevex.quitsmoke;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user does: the launcher activity (the splash), then the screen it hands over
 * to, and prints what is on that screen. Not a test (its name keeps it out of `mvn test`): run it
 * with `mvn -B -q test -Dtest=ShowScreen`.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity activity = start(launch);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one handover is followed; a screen started by the second activity is not opened.
        if (next != null) {
            activity = start(next);
        }
        View root = activity.getWindow().getDecorView();
        // Measure and layout give every view its size before dumping, as on a 1080×1920 screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        out.append("=== ").append(activity.getClass().getName()).append(" \"").append(activity.getTitle()).append("\"\n");
        dump(root, 0, out);
        // Every dialog shown during launch that is still open is dumped after the screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("=== dialog\n");
                dump(dialog.getWindow().getDecorView(), 0, out);
            }
        }
        System.out.print(out);
    }

    /**
     * Idles the main looper, waits 700 ms of real time so work on the background clock can run,
     * then idles again so the results it posted reach the views.
     */
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        Thread.sleep(700); // the home screen's ticker runs on a background clock
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Skips invisible views together with their whole subtree. Prints views that have an id or
     * text, except a TextView with empty text and no id. Children of a view with an id or text are
     * indented one level.
     */
    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() == View.NO_ID ? "" : " #" + name(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        boolean interesting = !id.isEmpty() || !text.isEmpty();
        if (interesting && !(text.equals(" \"\"") && id.isEmpty())) {
            out.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), interesting ? depth + 1 : depth, out);
            }
        }
    }

    /**
     * Prefers the resource entry name and falls back to the hex id when the lookup throws, as it
     * does for ids with no resource entry.
     */
    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
