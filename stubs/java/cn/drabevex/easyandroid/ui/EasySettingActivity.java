// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: the
// settings screen: the app's setting_activity layout under a title bar with Back and "Settings".
package cn.drabevex.easyandroid.ui;

import android.os.Bundle;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public class EasySettingActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(this));
        titleBar.setTitle(R.string.easy_title_setting);
    }
}
