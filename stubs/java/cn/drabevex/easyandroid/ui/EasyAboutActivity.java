// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: the about
// screen: the app's about_activity layout under a title bar with Back and "About", showing the
// app's version name.
package cn.drabevex.easyandroid.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public class EasyAboutActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(this));
        titleBar.setTitle(R.string.easy_title_about);

        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ViewFindUtils.setText(view, R.id.about_app_version, versionName == null ? "" : versionName);
    }
}
