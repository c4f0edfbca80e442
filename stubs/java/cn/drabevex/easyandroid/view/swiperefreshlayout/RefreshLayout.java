// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: pull to
// refresh, plus "load more": OnLoadListener.onLoad runs when its list is scrolled down to the end.
package cn.drabevex.easyandroid.view.swiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {
    private OnLoadListener onLoadListener;
    private boolean loadEnabled = true;
    private boolean loading;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the load listener. When a list is given, a downward scroll that reaches its end calls
     * onLoad (loading enabled and not already loading), after setting loading.
     */
    public void setOnLoadListener(RecyclerView list, OnLoadListener listener) {
        onLoadListener = listener;
        if (list == null) {
            return;
        }
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loadEnabled && !loading && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    onLoadListener.onLoad();
                }
            }
        });
    }

    public void setLoadEnabled(boolean enabled) {
        loadEnabled = enabled;
    }

    /** Turns pull to refresh on or off. */
    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
