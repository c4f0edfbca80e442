// Stand-in for the maker's ad service (cn.drabevex.adplus), which is not rebuilt: banner ads. No ad
// service is reachable, so no ad is shown.
package cn.drabevex.adplus;

import android.app.Activity;
import android.view.View;

public class AdPlus {

    public AdPlus() {
    }

    /**
     * Would load a banner into the container; with no ad service nothing is added, so the
     * container stays empty.
     */
    public void loadBannerAd(Activity activity, View container, Object listener) {
    }
}
