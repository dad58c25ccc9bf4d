/*
 * Shows the news results of a search in two stacked lists: a result list topped by a header, and a
 * recommendation list used when a page brings no news. requestSearch or onLazyLoad asks the
 * presenter for a page with state 1, pull-to-refresh asks again with state 2, and load-more asks
 * for the next page with state 3. The presenter answers through onDataSuccess or onDataFailed with
 * the same state, which decides whether adapters are replaced or appended to and which finish call
 * ends the refresh gesture. pageIndex is the shared page cursor, and initView must have created
 * the adapters and header before any answer arrives.
 */
package com.talriria.tingche.ui.fragment.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.http.bean.SearchResultBean;
import com.talriria.tingche.http.bean.v1.basictypebean.News;
import com.talriria.tingche.mvp.presenter.SearchNewsListPresenter;
import com.talriria.tingche.mvp.view.IHomeSearchResultView;
import com.talriria.tingche.ui.adapter.SearchNewsListAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeThreeAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.SearchHeader;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.LinkedList;
import java.util.List;

public class SearchNewsListFragment extends BaseFragment<IHomeSearchResultView, SearchNewsListPresenter> implements IHomeSearchResultView {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    /**
     * Zero-based page number sent with each request; after a refresh (0) and two load-mores it is
     * 2, and a failed third load-more raises it to 3 and steps it back to 2.
     */
    private int pageIndex = 0;
    /**
     * Last search term from requestSearch, reused by refresh, load-more, onReload and onLazyLoad;
     * while it is null or empty onLazyLoad only shows a toast.
     */
    private String keyword;
    private SearchHeader searchHeader;
    private SearchNewsListAdapter newsListAdapter;
    private BaseDelegateAdapter recommendAdapter;
    /**
     * Sub-adapters of the recommendation list in display order: the no-data block first, then the
     * recommendation cards.
     */
    private List<DelegateAdapter.Adapter> adapters;
    FrameLayout adContainer;
    private AdHelper adHelper;


    /**
     * Refresh and load-more are switched together, and over-scroll drag is enabled exactly when
     * they are off.
     */
    private void setRefreshEnabled(boolean enableRefresh) {
        mRefreshlayout.setEnableRefresh(enableRefresh);
        mRefreshlayout.setEnableLoadMore(enableRefresh);
        mRefreshlayout.setEnableOverScrollDrag(!enableRefresh);
    }

    /**
     * States 1 and 2 replace the adapter contents, any other state appends a page. The header
     * shows bean.getCount(), the server's total, not the size of this page.
     */
    private void showNewsList(SearchResultBean.NewsListBean bean, int state) {
        List<News> list = bean.getList();

        setRefreshEnabled(true);
        searchHeader.showSelf();
        searchHeader.update(bean.getCount());

        if (state == 1 || state == 2) {
            newsListAdapter.updateList(list);
        } else {//加载更多
            newsListAdapter.updateMore(list);
        }

        mRvContent.setVisibility(View.VISIBLE);
        mRvRecommend.setVisibility(View.GONE);

    }

    /**
     * Fallback for a page without news. For states 1 and 2 an empty or null recommendation list
     * leaves the recommendation view as it was; for state 3 it ends load-more with no-more-data,
     * which stays set until refresh or requestSearch clears it.
     */
    private void showRecommendList(SearchResultBean data, int state) {

        List<News> informationMaterial = data.getInformationMaterial();
        if (state == 1) {
            if (informationMaterial != null && informationMaterial.size() > 0) {
                mRvRecommend.setVisibility(View.VISIBLE);
                ((VlayoutTypeThreeAdapter) recommendAdapter).update(informationMaterial);
            }
        } else if (state == 2) {
            if (informationMaterial != null && informationMaterial.size() > 0) {
                mRvRecommend.setVisibility(View.VISIBLE);
                ((VlayoutTypeThreeAdapter) recommendAdapter).update(informationMaterial);
            }
            mRefreshlayout.finishRefresh();
        } else if (state == 3) {
            if (informationMaterial != null && informationMaterial.size() > 0) {
                mRvRecommend.setVisibility(View.VISIBLE);
                //加载更多
                ((VlayoutTypeThreeAdapter) recommendAdapter).updateMore(informationMaterial);
                mRefreshlayout.finishLoadMore(true);
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }

        }

    }

    /**
     * Builds both lists once. The presenter configures each RecyclerView, the header holding the
     * ad container is added on top of the result adapter, and the two sub-adapters are handed to
     * the delegate adapter in the order collected in adapters.
     */
    @Override
    protected void initView() {
        adapters = new LinkedList<>();
        //第一个列表（资讯列表）适配器
        newsListAdapter = (SearchNewsListAdapter) mPresenter.initContentRecyclerView(mRvContent);
        //列表head
        searchHeader = new SearchHeader(getContext());
        // The banner ad lives inside the header, so it scrolls with the result list.
        adContainer = searchHeader.findViewById(R.id.ad_container);
         adHelper = new AdHelper();
        newsListAdapter.addHeaderView(searchHeader);
        //第二个列表（资讯卡片列表）适配器
        DelegateAdapter delegateAdapter = mPresenter.initRecommendRecyclerView(mRvRecommend);
        BaseDelegateAdapter noDataAdapter = mPresenter.initNoSearchData();
        adapters.add(noDataAdapter);
        recommendAdapter = mPresenter.initRecommendListAdapter();
        adapters.add(recommendAdapter);
        delegateAdapter.addAdapters(adapters);

    }

    /**
     * Each state branches on whether the page has news; a non-null bean is assumed to have a
     * non-null list. Without news, states 1 and 2 hide the result list and try recommendations,
     * while state 3 keeps the pages already shown. Example: a refresh returning an empty list
     * finishes the refresh as successful, hides rv_content and shows recommendations if any came
     * back. A banner ad is requested on every successful answer, load-more included.
     */
    @Override
    public void onDataSuccess(SearchResultBean data, int state) {
        hiddenLoadingAnim();
        adHelper.showBannerAd(getActivity(),adContainer,null,AdProviderTypeKt.BIG_BANNER);
        SearchResultBean.NewsListBean bean = data.getInformation();
        if (state == 1) {//首次加载
            if (bean != null && bean.getList().size() > 0) {
                showNewsList(bean, state);
            } else {
                mRvContent.setVisibility(View.GONE);//隐藏第一个列表
                showRecommendList(data, state);
            }
        } else if (state == 2) {//刷新
            if (bean != null && bean.getList().size() > 0) {
                mRefreshlayout.finishRefresh(true);
                showNewsList(bean, state);
            } else {
                mRefreshlayout.finishRefresh(true);
                mRvContent.setVisibility(View.GONE);//隐藏第一个列表
                showRecommendList(data, state);
            }

        } else {//加载更多
            if (bean != null && bean.getList().size() > 0) {
                mRefreshlayout.finishLoadMore(true);
                showNewsList(bean, state);
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
                showRecommendList(data, state);
            }

        }

    }

    /**
     * A failed first load only shows the message; refresh and load-more also end their gesture as
     * failed so the indicator stops.
     */
    @Override
    public void onDataFailed(int code, String msg, int state) {
        hiddenLoadingAnim();
        showToast(msg);
        if (state == 2) {
            mRefreshlayout.finishRefresh(false);
        } else if (state == 3) {
            // The failed page is asked for again on the next load-more.
            pageIndex--;
            mRefreshlayout.finishLoadMore(false);
        }
    }

    @Override
    protected void initEvent() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 0 and clears the no-more-data flag left by an earlier
                // empty load-more.
                pageIndex = 0;
                mRefreshlayout.setNoMoreData(false);
                mPresenter.homeSearchList(pageIndex, keyword, 2);//二为刷新。1为首次加载
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pre-increment requests the page after the last one loaded, e.g. 1 after the
                // first page; onDataFailed undoes it on failure.
                mPresenter.homeSearchList(++pageIndex, keyword, 3);    //  3为加载更多
            }
        });
    }

    @Override
    protected void initData() {
    }


    public static BaseFragment newInstance() {
        return new SearchNewsListFragment();
    }


    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    /**
     * Retrying from the error page reruns the whole search with the stored keyword.
     */
    @Override
    protected void onReload() {
        requestSearch(keyword);
    }

    @Override
    protected void processError(String throwable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    protected SearchNewsListPresenter createPresenter() {

        return new SearchNewsListPresenter();
    }


    /**
     * Uses the current pageIndex rather than resetting it, unlike requestSearch.
     */
    @Override
    protected void onLazyLoad() {
        if (!TextUtils.isEmpty(keyword)) {
            showOrHiddenLoadingAnim();
            mPresenter.homeSearchList(pageIndex, keyword, 1);
        } else {
            showToast("搜索词不能为空");
        }
    }

    /**
     * The keyword is stored before the presenter check, so a search arriving before the presenter
     * exists can still be run later by onLazyLoad. Without network the error page is shown and no
     * request is made.
     */
    @Override
    public void requestSearch(String key) {
        super.requestSearch(key);
        Log.d(FlowLog.TAG, "requestSearch: 搜索资讯");
        this.keyword = key;
        // 强制判断网络
        if (NetWorkUtil.isNetworkConnected()) {
            if (mPresenter != null) {
                showOrHiddenLoadingAnim();
                pageIndex = 0;
                mRefreshlayout.setNoMoreData(false);
                mPresenter.homeSearchList(pageIndex, key, 1);
            }
        } else {
            hiddenLoadingAnim();
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

}
