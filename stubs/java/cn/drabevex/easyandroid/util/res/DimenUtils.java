// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: converts
// dp to pixels.
package cn.drabevex.easyandroid.util.res;

import android.content.Context;

public class DimenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
