// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: the splash
// screen. Nothing is preloaded and there is no update server, so it reports an empty preload at
// once, opens the main screen and closes.
package cn.drabevex.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;

public class EasySplashActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreloadFinish(new EasyListEvent<Preload>());
        startActivity(getMainActivityIntent());
        finish();
    }

    /**
     * Told of a new version's download progress; never called, as there is no update server.
     */
    public void onVersionUpdate(long downSize, long fileSize) {
    }

    /**
     * Called once the preload is done, before the main screen opens.
     */
    public void onPreloadFinish(EasyListEvent<Preload> preloadEvent) {
    }

    /**
     * The screen opened after the splash.
     */
    public Intent getMainActivityIntent() {
        return null;
    }
}
