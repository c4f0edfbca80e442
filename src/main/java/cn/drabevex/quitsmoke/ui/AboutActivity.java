/*
 * Shows the about screen provided by EasyAboutActivity and hides the divider line under its title
 * bar.
 */
package cn.drabevex.quitsmoke.ui;

import android.os.Bundle;

import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.ui.EasyAboutActivity;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.quitsmoke.R;

public class AboutActivity extends EasyAboutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the title bar only after super.onCreate has built the screen that holds it.
        TitleBar titleBar = ViewFindUtils.findView(view,R.id.titlebar);
        titleBar.hideDividerLine();

    }
}
