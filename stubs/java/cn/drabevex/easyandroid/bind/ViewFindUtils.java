// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: looks up a
// view under a root by id and sets its listener, text, visibility or checked state.
package cn.drabevex.easyandroid.bind;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }

    public static void setOnClickListener(View root, int id, View.OnClickListener listener) {
        findView(root, id).setOnClickListener(listener);
    }

    public static void setText(View root, int id, String text) {
        ViewFindUtils.<TextView>findView(root, id).setText(text);
    }

    public static void setVisibility(View root, int id, int visibility) {
        findView(root, id).setVisibility(visibility);
    }

    public static void setChecked(View root, int id, boolean checked) {
        ViewFindUtils.<CompoundButton>findView(root, id).setChecked(checked);
    }
}
