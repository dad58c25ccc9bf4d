/*
 * Shows course search results, read from the album part of the search response, in a
 * pull-to-refresh list whose header holds a banner ad and the result count, and falls back to
 * recommended albums when nothing matches. requestSearch stores the keyword and asks the presenter
 * for page 0 with event type 1. Pull-to-refresh sends type 2 and load-more sends type 3, and the
 * presenter replies through onDataSuccess or onDataFailed with that type. onLazyLoad also sends a
 * type 1 request, using the stored keyword and the current page. The page field is the paging
 * state shared by all these paths.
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
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.mvp.presenter.SearchAlbumListPresenter;
import com.talriria.tingche.mvp.view.IHomeSearchResultView;
import com.talriria.tingche.ui.adapter.SearchCourseListAdapter;
import com.talriria.tingche.ui.adapter.VlayoutAlbumListAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.SearchHeader;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.LinkedList;
import java.util.List;

public class SearchCourseListFragment extends BaseFragment<IHomeSearchResultView, SearchAlbumListPresenter> implements IHomeSearchResultView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    /**
     * Adapter of the result list, obtained from the presenter in initView, with searchHeader as
     * its header.
     */
    private SearchCourseListAdapter contentAdapter;
    private SearchHeader searchHeader;

    private FrameLayout adContainer;
    private AdHelper adHelper;

    // 搜索关键词
    private String keyword;
    /**
     * Page index sent with requests. It is reset to 0 on refresh and on a new search, advanced on
     * load-more, and stepped back on failure but never below 0.
     */
    private int page = 0;

    public static BaseFragment newInstance() {
        BaseFragment<IHomeSearchResultView, SearchAlbumListPresenter> baseFragment =
                new SearchCourseListFragment();
        return baseFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    protected void initData() {

    }

    private LinkedList<DelegateAdapter.Adapter> adapters ;
    private BaseDelegateAdapter recommendAdapter;
    /**
     * Recommended-album adapter cast from the presenter's result. It is the second sub-adapter,
     * after the no-result notice.
     */
    private VlayoutAlbumListAdapter albumRecommendAdapter ;

    @Override
    protected void initEvent() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0 and clears the end-of-results flag so load-more can
                // resume.
                page = 0;
                mRefreshlayout.setNoMoreData(false);
                mPresenter.homeSearchList(page, keyword, 2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onDataFailed steps it back on
                // failure.
                page += 1;
                mPresenter.homeSearchList(page, keyword, 3);
            }
        });
    }


    @Override
    protected void initView() {

        // 设置适配器
        adapters = new LinkedList();
        // 搜索内容
        contentAdapter = (SearchCourseListAdapter) mPresenter.initContentRecyclerView(mRvContent);

        // 搜索标题
        searchHeader = new SearchHeader(getContext());
        // The banner container is part of the header, so the ad scrolls with the results.
        adContainer = searchHeader.findViewById(R.id.ad_container);
        adHelper = new AdHelper();


        contentAdapter.addHeaderView(searchHeader);


        // 推荐数据
        DelegateAdapter delegateAdapter = mPresenter.initRecommendRecyclerView(mRvRecommend);
        // 无数据时显示关于更多搜索
        BaseDelegateAdapter noSearchData = mPresenter.initNoSearchData();
        adapters.add(noSearchData);
        // 推荐列表展示
        albumRecommendAdapter = (VlayoutAlbumListAdapter) mPresenter.initRecommendListAdapter();
        adapters.add(albumRecommendAdapter);
        // The sub-adapters are displayed in the order they were added.
        delegateAdapter.addAdapters(adapters);

        adHelper = new AdHelper();
        adHelper.showBannerAd(getActivity(), adContainer, null, AdProviderTypeKt.BIG_BANNER);

    }


    @Override
    public void onDataFailed(int errorCode, String errorMsg, int eventType) {
        // Every failure, whatever its event type, is reported with a toast. The loading error view
        // is not used.
        hiddenLoadingAnim();
        showToast(errorMsg);
        if (eventType == 2) {
            mRefreshlayout.finishRefresh(false);
        } else if (eventType == 3) {
            mRefreshlayout.finishLoadMore(false);
        }
        // For example, a failed load-more of page 1 returns page to 0, and a failure at page 0
        // gives -1, which is clamped back to 0.
        page -= 1;
        page = page <= 0 ? 0 : page;

        // 隐藏搜索内容
        searchHeader.hideSelf();
        mRvRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataSuccess(SearchResultBean bean, int eventType) {
        hiddenLoadingAnim();
        // The banner is requested again on every successful load.
        adHelper.showBannerAd(getActivity(), adContainer, null, AdProviderTypeKt.BIG_BANNER);

        // Course results come from the bean's album field. A null bean or an empty list counts as
        // no results.
        SearchResultBean.AlbumListBean listBean = bean.getAlbum();
        if (eventType == 1) {
            if (listBean != null && listBean.getList().size() > 0) {
                showAlbumList(listBean, eventType);
            } else {
                mRvContent.setVisibility(View.GONE);
                showRecommendAlbums(bean, eventType);
            }
        } else if (eventType == 2) {
            if (listBean != null && listBean.getList().size() > 0) {
                mRefreshlayout.finishRefresh(true);
                showAlbumList(listBean, eventType);
            } else {
                mRefreshlayout.finishRefresh(true);
                mRvContent.setVisibility(View.GONE);
                showRecommendAlbums(bean, eventType);
            }
        } else {

            if (listBean != null && listBean.getList().size() > 0) {
                mRefreshlayout.finishLoadMore(true);
                showAlbumList(listBean, eventType);
            } else {

                // For an empty load-more page, recommended albums are shown only if the result
                // adapter holds no data. The end of results is marked in both cases, so load-more
                // stays off until a refresh or a new search.
                if (contentAdapter.getData().size() == 0) {
                    showRecommendAlbums(bean, eventType);
                }
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }

    }


    /**
     * Shows a non-empty page: it enables paging, shows the header with the count, replaces the
     * list for types 1 and 2 or appends for type 3, and hides the recommendations.
     */
    private void showAlbumList(SearchResultBean.AlbumListBean listBean, int eventType) {
        List<Album> dataList = listBean.getList();
        setRefreshEnabled(true);
        searchHeader.showSelf();
        searchHeader.update(listBean.getCount());
        if (eventType == 1 || eventType == 2) {
            contentAdapter.updateList(dataList);
        } else {
            contentAdapter.updateMore(dataList);
        }
        mRvContent.setVisibility(View.VISIBLE);
        mRvRecommend.setVisibility(View.GONE);

    }


    /**
     * 无搜索结果时显示推荐专辑
     */
    private void showRecommendAlbums(SearchResultBean bean, int eventType) {
        // For types 1 and 2, an empty recommendation list leaves the recommendation view's
        // visibility as it was. For type 3, an empty list marks the end of results.
        List<Album> dataList = bean.getAlbumMaterial();
        if (eventType == 1) {
            if (dataList != null && dataList.size() > 0) {
                mRvRecommend.setVisibility(View.VISIBLE);
                albumRecommendAdapter.updateList(dataList);
            }
        } else if (eventType == 2) {

            if (dataList != null && dataList.size() > 0) {
                mRvRecommend.setVisibility(View.VISIBLE);
                albumRecommendAdapter.updateList(dataList);
            }
            mRefreshlayout.finishRefresh();

        } else if (eventType == 3) {
            if (dataList != null && dataList.size() > 0) {
                mRvRecommend.setVisibility(View.VISIBLE);
                albumRecommendAdapter.updateMore(dataList);
                mRefreshlayout.finishLoadMore(true);
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * 设置刷新是否可用
     */
    private void setRefreshEnabled(boolean refreshEnabled) {
        // It is only called with true here, so a non-empty result turns on refresh and load-more
        // and turns off over-scroll dragging.
        mRefreshlayout.setEnableRefresh(refreshEnabled);
        mRefreshlayout.setEnableLoadMore(refreshEnabled);
        mRefreshlayout.setEnableOverScrollDrag(!refreshEnabled);
    }


    /**
     * 处理错误重新加载
     */
    @Override
    protected void onReload() {
        // Retries through requestSearch, which handles the offline case itself.
        requestSearch(keyword);
    }


    @Override
    protected void onLazyLoad() {
        // An empty or null keyword shows a loading error instead of a request. Otherwise the
        // current page is fetched as type 1, so the results replace the list.
        showOrHiddenLoadingAnim();
        if (!TextUtils.isEmpty(keyword)) {
            mPresenter.homeSearchList(page, keyword, 1);
        }else {
            showLoadingError("搜索词不能为空");
        }
    }


    @Override
    public void requestSearch(String keywords) {
        super.requestSearch(keywords);

        Log.d(FlowLog.TAG, "requestSearch: 搜索课程");
        keyword = keywords;

        // If mPresenter is null, nothing is requested, but the keyword is still stored for later
        // refresh and load-more calls.
        if (NetWorkUtil.isNetworkConnected()) {
            if (mPresenter != null) {
                showOrHiddenLoadingAnim();
                page = 0;
                mRefreshlayout.setNoMoreData(false);
                mPresenter.homeSearchList(0, keywords, 1);
            }
        } else {
            // When offline, the loading animation is hidden and the error view with the network
            // message is shown.
            hiddenLoadingAnim();
            String msg = getResources().getString(R.string.net_error);
            showLoadingError(msg);
        }
    }

    @Override
    protected SearchAlbumListPresenter createPresenter() {
        return new SearchAlbumListPresenter();
    }


    @Override
    protected boolean showLoading() {
        return true;
    }


    /**
     * The message is not used; failures reach the user through onDataFailed.
     */
    @Override
    protected void processError(String s) {

    }
}
