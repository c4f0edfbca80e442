// Stand-in for the maker's ad service (cn.drabevex.adplus), which is not rebuilt: its list adapter,
// here a plain paged RecyclerView adapter without ads. Each row is the item layout, filled by
// convert().
package cn.drabevex.adplus;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AdPlusNativeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Activity activity;
    private final int itemLayoutRes;
    private final List<T> items = new ArrayList<>();
    private int page;

    public AdPlusNativeAdapter(Activity activity, int itemLayoutRes) {
        this.activity = activity;
        this.itemLayoutRes = itemLayoutRes;
    }

    /**
     * Fills a row with its item.
     */
    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(itemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes a loaded page: page 1 replaces the items, a later page is appended. The page number is
     * kept only when the page brought items (or is page 1). Ends refreshing and loading, hides the
     * loading layout, and when page 1 is empty shows the "no data" text, whose tap calls retry.
     * The ad count and ad id are unused: there are no ads.
     */
    public void setAdPageItems(Activity activity, LoadingLayout loadingLayout, RefreshLayout refreshLayout,
                               RecyclerView recyclerView, int adCount, String adId, List<T> pageItems, int page,
                               View.OnClickListener retry) {
        if (page == 1) {
            items.clear();
        }
        items.addAll(pageItems);
        if (page == 1 || !pageItems.isEmpty()) {
            this.page = page;
        }
        notifyDataSetChanged();

        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        loadingLayout.hide();
        if (page == 1 && pageItems.isEmpty()) {
            loadingLayout.showText(activity.getString(R.string.tips_no_data), retry);
        }
    }

    /**
     * The last page that brought items (0 before the first page).
     */
    public int getPage() {
        return page;
    }

    public void removeItem(T item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
