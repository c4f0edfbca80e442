// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: the
// framework's ViewPager.
package cn.drabevex.easyandroid.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class EasyViewPager extends ViewPager {

    public EasyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
