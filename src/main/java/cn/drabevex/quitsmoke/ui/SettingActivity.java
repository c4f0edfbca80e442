/*
 * Extends the framework settings screen with two extra rows: one opens the cigarette editor and
 * the other opens the about screen. Both use plain startActivity, so no result comes back here.
 */
package cn.drabevex.quitsmoke.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.ui.EasySettingActivity;

public class SettingActivity extends EasySettingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewFindUtils.setOnClickListener(view, cn.drabevex.quitsmoke.R.id.setting_cigarette_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, CigaretteEditActivity.class));
            }
        });
        ViewFindUtils.setOnClickListener(view, cn.drabevex.quitsmoke.R.id.setting_about, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, AboutActivity.class));
            }
        });
    }
}
