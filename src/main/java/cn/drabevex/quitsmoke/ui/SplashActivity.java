/*
 * Splash screen that hands off to MainActivity through getMainActivityIntent. When preloading
 * finishes, it checks the channel meta-data. If the channel matches the checked name, ignoring
 * case, it sets the ad interval to 1.
 */
package cn.drabevex.quitsmoke.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;
import cn.drabevex.easyandroid.ui.EasySplashActivity;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;

public class SplashActivity extends EasySplashActivity {
    @Override
    public void onVersionUpdate(long downSize, long fileSize) {

    }

    @Override
    public void onPreloadFinish(EasyListEvent<Preload> preloadEvent) {

        //华为渠道默认广告间隔为1
        if ("huawei".equalsIgnoreCase(PackageManagerUtils.getMetaDataValue(SplashActivity.this, "UMENG_CHANNEL"))) {
            // A get default of 0 treats an unset key and a stored zero alike, and any non-zero
            // value set earlier is left unchanged.
            if (PreferencesUtils.get(activity, "ad_plus_ad_interval_number", 0) == 0) {
                PreferencesUtils.set(activity, "ad_plus_ad_interval_number", 1);
            }
        }
    }

    @Override
    public Intent getMainActivityIntent() {
        return new Intent(SplashActivity.this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
