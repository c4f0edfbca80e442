// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: the base
// screen, a FragmentActivity that keeps itself in `activity` and its content root in `view`, calls
// onInitData() once after onCreate, and colours the window's status and navigation bars.
package cn.drabevex.easyandroid;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public class EasyActivity extends FragmentActivity {
    /** This screen, for use as a Context in anonymous classes. */
    protected EasyActivity activity;
    /** The content root, set by setContentView. */
    protected View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        view = findViewById(android.R.id.content);
    }

    /**
     * Runs once per creation, after the subclass's onCreate has finished.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onInitData();
    }

    /**
     * Hook for loading the screen's data once its views exist.
     */
    public void onInitData() {
    }

    /**
     * Colours the status bar. The view is the one that sits under the bar; the window draws the
     * bar itself, so it needs no change.
     */
    public void setStatusBar(int color, View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
    }

    /**
     * Colours the navigation bar. The view and the third argument are not needed for that.
     */
    public void setNavigationBar(int color, View view, Object unused) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(color);
    }
}
