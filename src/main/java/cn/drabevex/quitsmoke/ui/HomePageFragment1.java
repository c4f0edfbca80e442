/*
 * Shows a two-column grid list inside a pull-to-refresh layout, with a loading and failure
 * overlay. loadData checks connectivity. When connected, it shows the loading state and calls
 * onRefresh, which requests page 1 through loadPage. When offline, it shows a failure message
 * whose click runs loadData again. onCreateView binds the annotated view fields, and onViewCreated
 * then configures them, so binding must come first; loadPage and onLoadMore have empty bodies.
 */
package cn.drabevex.quitsmoke.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.annotation.Bind;
import cn.drabevex.easyandroid.bind.ViewBinder;
import cn.drabevex.easyandroid.network.NetworkUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;
import cn.drabevex.easyandroid.view.swiperefreshlayout.OnLoadMoreListener;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.quitsmoke.R;

/**
 * 首页
 */
public class HomePageFragment1 extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.refresh_layout)
    private RefreshLayout refreshLayout;
    @Bind(R.id.swipe_target)
    private RecyclerView recyclerView;
    @Bind(R.id.loading_layout)
    private LoadingLayout loadingLayout;
    @Bind(R.id.titlebar)
    private TitleBar titleBar;

    /**
     * Seeds default arguments, all as strings; the title bar and back action flags are set to "1".
     */
    public HomePageFragment1() {
        putArgument("themeColor", "");
        putArgument("title", "");
        putArgument("showTitleBar", "1");
        putArgument("showBackAction", "1");
        putArgument("searchLayoutMode", "");
    }

    @Override
    public void loadData() {
        if(NetworkUtils.isConnected(context)) {
            loadingLayout.showLoading("");
            onRefresh();
        } else {
            // 无网络时显示提示，点击后重试
            loadingLayout.showFailed(getString(R.string.tips_no_network), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root view's layout attributes are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_home_page, null);
        // Fills every @Bind field from this view; the fields stay null until this runs.
        ViewBinder.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //两列网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Spacing is given in dp and converted to pixels when the decoration is built.
        recyclerView.addItemDecoration(new CardItemDecoration(8));
        refreshLayout.setOnRefreshListener(this);
        // Load-more is attached to the recycler view, but onLoadMore does nothing here.
        refreshLayout.setLoadMoreListener(recyclerView, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        // 空实现
    }

    public void loadPage(int page) {
        // 空实现
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1.
        loadPage(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * An inner class, so it can use the fragment's context for the dp conversion.
     */
    public class CardItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public CardItemDecoration(int spacingDp) {
            this.spacing = DimenUtils.dp2px(context, spacingDp);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // In a two-column grid, positions 0 and 1 form the first row, so they get no offsets
            // here.
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
                //第一行不设置间距
            } else {
                // Even positions sit in the left column. With spacing 16 px, an even item gets
                // left 16 and right 8, and the odd item beside it gets left 8 and right 16. The
                // gap between the columns is then 8 + 8 = 16, the same as at the outer edges.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    //偶数位
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else {
                    //奇数位
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                }
                // Half spacing above and below each item adds up to a full spacing between rows.
                outRect.top = spacing / 2;
                outRect.bottom = spacing / 2;
            }
        }
    }
}
