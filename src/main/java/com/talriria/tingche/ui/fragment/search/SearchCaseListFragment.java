/*
 * Shows case search results for a keyword in a pull-to-refresh list whose header holds a banner ad
 * and the result count, and falls back to a recommendation list when the search yields nothing.
 * requestSearch stores the keyword and asks the presenter for page 0 with event type 1.
 * Pull-to-refresh sends type 2 and load-more sends type 3, and the presenter answers through
 * onDataSuccess or onDataFailed with the same type. initEvent relies on initView having run first,
 * because it sets the click listener on the adapter that initView obtains from the presenter. The
 * page field is the only paging state, shared by the listener, the callbacks and requestSearch.
 */
package com.talriria.tingche.ui.fragment.search;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.http.bean.SearchResultBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.mvp.presenter.SearchCaseListPresenter;
import com.talriria.tingche.mvp.view.IHomeSearchResultView;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.ui.adapter.HomeGuessYouLikeAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeTwoAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.SearchHeader;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.LinkedList;
import java.util.List;

public class SearchCaseListFragment extends BaseFragment<IHomeSearchResultView, SearchCaseListPresenter> implements IHomeSearchResultView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;


    /**
     * Adapter of the result list, obtained from the presenter in initView. Its header is
     * searchHeader, and its items feed onCaseItemClick.
     */
    private HomeGuessYouLikeAdapter contentAdapter;
    /**
     * Header row of the result list. It is shown with the total count when results arrive, hidden
     * on any failure, and it contains the ad container.
     */
    private SearchHeader searchHeader;

    private FrameLayout adContainer;
    private AdHelper adHelper;

    /**
     * Sub-adapters of the recommendation list in display order: the no-result notice first, then
     * the recommended cases.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters ;

    /**
     * showRecommendCases casts this to VlayoutTypeTwoAdapter, so the presenter must return that
     * type.
     */
    private BaseDelegateAdapter recommendAdapter;

    // 搜索关键词
    private String keyword;
    /**
     * Page index sent with refresh and load-more requests. It is reset to 0 on a new search and on
     * refresh, and rolled back by one on failure.
     */
    private int page = 0;

    public static BaseFragment newInstance() {
        BaseFragment<IHomeSearchResultView, SearchCaseListPresenter> baseFragment =
                new SearchCaseListFragment();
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


    @Override
    protected void initEvent() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0 and clears the no-more-data flag, so load-more
                // works again after the end of results was reached.
                page = 0;
                mRefreshlayout.setNoMoreData(false);
                mPresenter.searchCaseList(page, keyword, 2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onDataFailed rolls it back if the
                // request fails.
                page += 1;
                mPresenter.searchCaseList(page, keyword, 3);
            }
        });

        contentAdapter.setOnItemClickListener((adapter, view, position) -> onCaseItemClick(adapter, view, position));
    }


    @Override
    protected void initView() {
        // 设置适配器
        adapters = new LinkedList();
        // 搜索内容
        contentAdapter = (HomeGuessYouLikeAdapter) mPresenter.initContentRecyclerView(mRvContent);

        // 搜索标题
        searchHeader = new SearchHeader(getContext());
        // The ad container sits inside the header, so the banner scrolls together with the
        // results.
        adContainer = searchHeader.findViewById(R.id.ad_container);
        adHelper = new AdHelper();


        contentAdapter.addHeaderView(searchHeader);


        // 推荐数据
        DelegateAdapter delegateAdapter = mPresenter.initRecommendRecyclerView(mRvRecommend);
        // 无数据时显示关于更多搜索
        BaseDelegateAdapter noSearchData = mPresenter.initNoSearchData();
        adapters.add(noSearchData);
        // 推荐列表展示
        recommendAdapter = mPresenter.initRecommendListAdapter();
        adapters.add(recommendAdapter);
        // The delegate adapter shows the sub-adapters in list order, so the notice stays above the
        // recommendations.
        delegateAdapter.addAdapters(adapters);

        adHelper = new AdHelper();
        // The banner is requested here and again on every successful load.
        adHelper.showBannerAd(getActivity(), adContainer, null, AdProviderTypeKt.BIG_BANNER);

    }


    @Override
    public void onDataFailed(int errorCode, String errorMsg, int eventType) {
        // Type 1, the first search, replaces the screen with the loading error view. Types 2 and 3
        // keep the list, show a toast, and end the matching refresh or load-more animation as
        // failed.
        if (eventType == 1) {
            showLoadingError(errorMsg);
        } else if (eventType == 2) {
            showToast(errorMsg);
            mRefreshlayout.finishRefresh(false);
        } else if (eventType == 3) {
            showToast(errorMsg);
            mRefreshlayout.finishLoadMore(false);
        }


        // Undoes the page step. For example, a failed load-more of page 3 leaves page at 2, and a
        // failure at page 0 gives -1, which is clamped back to 0.
        page -= 1;
        page = page <= 0 ? 0 : page;

        // 隐藏搜索内容
        searchHeader.hideSelf();
        mRvRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataSuccess(SearchResultBean bean, int eventType) {
        hiddenLoadingAnim();
        adHelper.showBannerAd(getActivity(), adContainer, null, AdProviderTypeKt.BIG_BANNER);

        // Case results come from the bean's video field.
        SearchResultBean.CaseListBean listBean = bean.getVideo();
        if (eventType == 1) {
            // A null list bean or an empty list counts as no results: the content list is hidden
            // and recommendations take its place.
            if (listBean != null && listBean.getList().size() > 0) {
                showCaseList(listBean, eventType);
            } else {
                mRvContent.setVisibility(View.GONE);
                showRecommendCases(bean, eventType);
            }
        } else if (eventType == 2) {
            if (listBean != null && listBean.getList().size() > 0) {
                mRefreshlayout.finishRefresh(true);
                showCaseList(listBean, eventType);
            } else {
                mRefreshlayout.finishRefresh(true);
                mRvContent.setVisibility(View.GONE);
                showRecommendCases(bean, eventType);
            }
        } else {

            if (listBean != null && listBean.getList().size() > 0) {
                mRefreshlayout.finishLoadMore(true);
                showCaseList(listBean, eventType);
            } else {

                // For an empty load-more page, recommendations are appended if the result list has
                // no child views. Otherwise the end of results is marked, which blocks load-more
                // until a refresh or a new search clears the flag.
                if (mRvContent.getChildCount() <= 0) {
                    showRecommendCases(bean, eventType);
                } else {
                    mRefreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }

    @Override
    protected void processError(String message) {
        showToast(message);
    }

    /**
     * Shows a non-empty page: it enables paging, shows the header with the count from the bean,
     * replaces the list for types 1 and 2 or appends for type 3, and hides the recommendations.
     */
    private void showCaseList(SearchResultBean.CaseListBean listBean, int eventType) {
        List<Case> dataList = listBean.getList();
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
     * 无搜索结果时显示推荐内容
     */
    private void showRecommendCases(SearchResultBean bean, int eventType) {
        // Recommendations come from the bean's video material list. Types 1 and 2 replace them and
        // hide the view when the list is empty; type 3 appends them and marks the end of results
        // when empty.
        List<Case> dataList = bean.getVideoMaterial();
        if (eventType == 1) {
            if (dataList != null && dataList.size() > 0) {
                mRvRecommend.setVisibility(View.VISIBLE);
                ((VlayoutTypeTwoAdapter) recommendAdapter).update(dataList);
            } else {
                mRvRecommend.setVisibility(View.GONE);
            }
        } else if (eventType == 2) {

            if (dataList != null && dataList.size() > 0) {
                mRvRecommend.setVisibility(View.VISIBLE);
                ((VlayoutTypeTwoAdapter) recommendAdapter).update(dataList);
            } else {
                mRvRecommend.setVisibility(View.GONE);
            }
            mRefreshlayout.finishRefresh();

        } else if (eventType == 3) {
            if (dataList != null && dataList.size() > 0) {
                mRvRecommend.setVisibility(View.VISIBLE);
                ((VlayoutTypeTwoAdapter) recommendAdapter).updateMore(dataList);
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
        // It is only called with true here, so the first non-empty result turns on refresh and
        // load-more and turns off plain over-scroll dragging.
        mRefreshlayout.setEnableRefresh(refreshEnabled);
        mRefreshlayout.setEnableLoadMore(refreshEnabled);
        mRefreshlayout.setEnableOverScrollDrag(!refreshEnabled);
    }


    /**
     * 点击跳转播放
     */
    private void onCaseItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The type string picks the player: "1" opens the audio player, and any other value, null
        // included, opens the video player. The material id is passed as a string.
        Case caseBean = contentAdapter.getItem(position);
        String type = caseBean.getTypes();
        String videoId = caseBean.getVideo_id();
        int materialId = caseBean.getMaterial_id();
        String title = caseBean.getItem_name_chang();


        // Without a network nothing is launched, and only a toast is shown.
        if (NetWorkUtil.isNetworkConnected()) {
            if ("1".equals(type)) {

                AudioPlayActivity.startActivity(getContext(), videoId, String.valueOf(materialId), "1", title, false);
            } else {
                VideoPlayActivity.Companion.launch(getContext(), videoId,
                    String.valueOf(materialId), "1", title, true);
            }
        } else {
            showToast(getResources().getString(R.string.net_error));
        }


    }


    /**
     * 处理错误重新加载
     */
    @Override
    protected void onReload() {

        // Retries the search with the stored keyword. When offline it shows the loading error view
        // and a toast without sending a request.
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            requestSearch(keyword);
        } else {
            hiddenLoadingAnim();
            String msg = getResources().getString(R.string.net_error);
            showLoadingError(msg);
            showToast(msg);
        }
    }


    @Override
    public void requestSearch(String keywords) {
        super.requestSearch(keywords);

        Log.d(FlowLog.TAG, "requestSearch: 搜索专辑");
        // The keyword is stored before the network and presenter checks, so later refresh,
        // load-more and reload calls use it even when this call sends nothing. If mPresenter is
        // null, no request is sent and no loading view is shown.
        keyword = keywords;

        if (NetWorkUtil.isNetworkConnected()) {
            if (mPresenter != null) {
                showOrHiddenLoadingAnim();
                // The initial search always asks for page 0 with event type 1, and pages on from it.
                page = 0;
                mRefreshlayout.setNoMoreData(false);
                mPresenter.searchCaseList(0, keywords, 1);
            }
        } else {
            // When offline, the loading view is removed and the error view with the network
            // message is shown.
            hideLoadingView();
            String msg = getResources().getString(R.string.net_error);
            showLoadingError(msg);
        }
    }

    @Override
    protected SearchCaseListPresenter createPresenter() {
        return new SearchCaseListPresenter();
    }


    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected void onLazyLoad() {

    }


}
