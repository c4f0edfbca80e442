// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: shows a
// short toast.
package cn.drabevex.easyandroid.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
