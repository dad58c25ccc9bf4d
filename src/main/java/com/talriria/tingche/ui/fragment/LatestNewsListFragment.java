/*
 * Shows the same paged news list as HotNewsListFragment and uses the same presenter call, but
 * sends different newsSource and newsOrder values. An initial load (onLazyLoad or onReload) and a
 * pull-to-refresh both ask for page 0, while load-more asks for the next page. Each request passes
 * a load-type code of 1, 2 or 3, and the result callbacks branch on it. pageIndex is moved forward
 * by load-more, moved back when a load-more fails, and reset to 0 by a successful refresh.
 */
package com.talriria.tingche.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.http.bean.NewsMoreListBean;
import com.talriria.tingche.http.bean.v1.basictypebean.News;
import com.talriria.tingche.mvp.presenter.main.NewsMorePresenter;
import com.talriria.tingche.mvp.view.main.NewsMoreView;
import com.talriria.tingche.ui.adapter.LatestNewsAdapter;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LatestNewsListFragment extends BaseFragment<NewsMoreView, NewsMorePresenter> implements NewsMoreView {

    /**
     * Left package-visible so the binding class can write it directly.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private LatestNewsAdapter newsAdapter;

    /**
     * Query fields that are the same on every request; newsSource and newsOrder are the only ones
     * that set this list apart from HotNewsListFragment.
     */
    private int newsSource = 0;
    private int newsOrder = 2;
    private String categoryIds = "1,2,3";
    private int contentType = 6;
    private int sourceId = 3;
    /**
     * 页码 从0开始
     */
    private int pageIndex = 0;
    /**
     * Page size used for the initial, refresh and load-more requests alike.
     */
    private int pageSize = 8;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_latest_news;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setNestedScrollingEnabled(false);
        // The list starts empty; the success callback is the only place that adds rows.
        List<News> list = new ArrayList<>();
        newsAdapter = new LatestNewsAdapter(getContext(), R.layout.vlayout_item_type_three, list);
        mRecyclerview.setAdapter(newsAdapter);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        showOrHiddenLoadingAnim();
        // Starts from page 0 so a repeated lazy load does not pick up an old page number.
        pageIndex = 0;
        // Page 0 with load type 1, the initial-load code described on onNewsMoreDataSuccess.
        mPresenter.getNewsMoreData(newsSource, newsOrder,categoryIds, sourceId, pageSize, contentType, 0, 1);
    }

    /**
     * 加载类型 1 初次加载 2 下拉刷新 3 加载更多
     */
    @Override
    public void onNewsMoreDataSuccess(NewsMoreListBean bean, int loadtype) {
        hiddenLoadingAnim();
        List<News> list = bean.getList();
        // A null or empty first page shows the empty view; otherwise the page fills the adapter.
        if (loadtype == 1) {
            if (list != null && list.size() > 0) {
                newsAdapter.updateList(list);
            } else {
                MediaEmptyView mediaEmptyView = new MediaEmptyView(getContext(), true);
                mediaEmptyView.settext("暂无资讯");
                newsAdapter.setEmptyView(mediaEmptyView);
            }
        } else if (loadtype == 2) {
            // An empty but non-null list still replaces the rows, and the refresh indicator is
            // closed in both branches.
            if (list != null) {
                newsAdapter.updateList(list);
                pageIndex = 0;
            }
            mRefreshlayout.finishRefresh(true);
        } else if (loadtype == 3) {
            // Rows from load-more go through updateMore rather than updateList; a null or empty
            // page sets the footer to no-more-data until the next refresh.
            if (list != null && list.size() > 0) {
                newsAdapter.updateMore(list);
                mRefreshlayout.finishLoadMore(true);
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onNewsMoreDataFailed(int code, String msg, int loadtype) {
        hiddenLoadingAnim();
        showToast(msg);
        // Only the initial load shows the loading error state; the other two load types just close
        // their indicator with false.
        if (loadtype == 1) {
            showLoadingError(msg);
        } else if (loadtype == 2) {
            showToast(msg);
            mRefreshlayout.finishRefresh(false);
        } else if (loadtype == 3) {
            // Reverses the increment from onLoadMore so the failed page is retried next time; for
            // example, a failure at page 1 returns to 0, and the clamp keeps the index from going
            // below 0.
            pageIndex--;
            if(pageIndex <= 0){
                pageIndex = 0;
            }
            showToast(msg);
            mRefreshlayout.finishLoadMore(false);
        }
    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected void onReload() {
        // Repeats the initial-load request from page 0, without toggling the loading animation.
        pageIndex = 0;
        mPresenter.getNewsMoreData(newsSource, newsOrder,categoryIds, sourceId, pageSize, contentType,  0, 1);
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected NewsMorePresenter createPresenter() {
        return new NewsMorePresenter();
    }

    @Override
    protected void initEvent() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that the call carries the new page number.
                pageIndex++;
                mPresenter.getNewsMoreData(newsSource, newsOrder,categoryIds, sourceId, pageSize, contentType, pageIndex, 3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by an earlier empty load-more page, so loading
                // more works again after the refresh.
                mRefreshlayout.setNoMoreData(false);
                // The page is reset to 0 only when the refresh succeeds.
                mPresenter.getNewsMoreData(newsSource, newsOrder,categoryIds, sourceId, pageSize, contentType, 0, 2);
            }
        });
    }

    public static BaseFragment newInstance() {
        LatestNewsListFragment fragment = new LatestNewsListFragment();
        return fragment;
    }
}
