/*
 * Shows the authors found for a search keyword, with a banner ad in the list header and a list of
 * recommended authors as a fallback when the search finds none. requestSearch starts a search
 * through the presenter, and pull-to-refresh and load-more page through the results. The presenter
 * answers with onDataSuccess or onDataFailed, tagged with the mode of the request: 1 for search, 2
 * for refresh and 3 for load-more. keyword and page are shared by these paths, so refresh and
 * load-more repeat the last search. onDataSuccess then chooses between showAuthorResult and
 * showRecommendResult.
 */
package com.talriria.tingche.ui.fragment.search;

import android.content.Context;
import android.content.Intent;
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
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.AuthorBean;
import com.talriria.tingche.http.bean.SearchResultBean;
import com.talriria.tingche.kt.ui.activity.UserWorkActivity;
import com.talriria.tingche.mvp.presenter.SearchAuthorListPresenter;
import com.talriria.tingche.mvp.view.IHomeSearchResultView;
import com.talriria.tingche.ui.adapter.SearchAuthorListAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeAuthorAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.SearchHeader;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.LinkedList;
import java.util.List;

public class SearchAuthorListFragment extends BaseFragment<IHomeSearchResultView, SearchAuthorListPresenter>
        implements IHomeSearchResultView {

    /**
     * Holds the last searched keyword, reused by onReload, refresh and load-more; it is null until
     * requestSearch runs.
     */
    private String keyword;
    @BindView(R.id.rv_content)  RecyclerView mRvContent;
    @BindView(R.id.rv_recommend) RecyclerView mRvRecommend;
    @BindView(R.id.refreshlayout) SmartRefreshLayout mRefreshlayout;
    /**
     * Bound to the layout's fl_banner, then replaced in initView by the header's own fl_banner, so
     * ads are placed inside the list header.
     */
    @BindView(R.id.fl_banner)
    FrameLayout mFlBanner;//广告banner

    private SearchAuthorListAdapter authorAdapter;
    private SearchHeader header;
    /**
     * Page index of the last request: a new search or a refresh resets it to 0, load-more raises
     * it, and a failed load-more lowers it again.
     */
    private int page = 0;

    /**
     * Sub-adapters handed to the recommend list's DelegateAdapter in display order, with the
     * no-result block before the recommendations.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters;
    /**
     * Kept so showRecommendResult can push data into it. That method casts it to
     * VlayoutTypeAuthorAdapter, so the presenter must return that type.
     */
    private BaseDelegateAdapter recommendAdapter;
    private AdHelper adHelper;

    @Override
    protected SearchAuthorListPresenter createPresenter() {
        return  new SearchAuthorListPresenter();
    }

    public static BaseFragment newInstance() {
        return new SearchAuthorListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onReload() {
        // Reruns the last search with the saved keyword.
        requestSearch(keyword);

    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected void processError(String errorMsg) {

    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

        adapters = new LinkedList<>();
        // mPresenter must already exist at this point. The cast requires initContentRecyclerView
        // to return a SearchAuthorListAdapter.
        authorAdapter = (SearchAuthorListAdapter) mPresenter.initContentRecyclerView(mRvContent);

        header = new SearchHeader(getContext());
        mFlBanner = header.findViewById(R.id.fl_banner);
        adHelper = new AdHelper();
        // The header sits above the author items, so the result count and the ad scroll with the
        // results.
        authorAdapter.addHeaderView(header);

        DelegateAdapter delegateAdapter = mPresenter.initRecommendRecyclerView(mRvRecommend);

        BaseDelegateAdapter noSearchDataAdapter = mPresenter.initNoSearchData();
        adapters.add(noSearchDataAdapter);

        recommendAdapter = mPresenter.initRecommendListAdapter();
        adapters.add(recommendAdapter);

        delegateAdapter.addAdapters(adapters);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                mRefreshlayout.setNoMoreData(false);
                // Mode 2 marks the reply as a refresh, so onDataSuccess replaces the list and ends
                // the refresh animation.
                mPresenter.searchAuthorList(page,keyword,2);

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Example: after two load-mores page is 2; this step makes it 3 and requests page
                // 3 with mode 3, and the reply is appended.
                page ++;
                mPresenter.searchAuthorList(page,keyword,3);
            }
        });

        authorAdapter.setOnItemClickListener((adapter,view, position) ->
                onAuthorItemClick(adapter,view,position));
    }

    /**
     * 作者列表点击
     */
    private void onAuthorItemClick(BaseQuickAdapter adapter, View view, int position) {
        AuthorBean item = authorAdapter.getItem(position);
        if (item != null){
            // Opens the author's works page only when a user id is present; clicks on items
            // without one do nothing.
            if (StringUtil.isNotEmpty(item.getUser_id())){
                Intent intent = new Intent(getContext(), UserWorkActivity.class);
                intent.putExtra("uid",item.getUser_id());
                startActivity(intent);
            }
        }
    }

    @Override
    public void requestSearch(String keyword) {
        super.requestSearch(keyword);
        Log.d(FlowLog.TAG, "requestSearch: 搜索课程");

        this.keyword = keyword;
        // When offline, no request is sent: the loading animation is hidden and the network error
        // text is shown. When online but without a presenter, nothing happens.
        if (NetWorkUtil.isNetworkConnected()){
            if (mPresenter!= null){
                showOrHiddenLoadingAnim();
                page = 0;
                mRefreshlayout.setNoMoreData(false);
                // Mode 1 is a fresh search, so the reply replaces the list instead of appending to
                // it.
                mPresenter.searchAuthorList(0,keyword,1);
            }
        }else {
            hiddenLoadingAnim();
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    /**
     * 是否允许刷新或者加载更多
     * 如果有搜索数据返回,允许刷新或者加载更多
     * 如果没有搜索数据返回,仅仅使用recommend 内容
     */
    private void setRefreshEnabled(boolean enable){
        mRefreshlayout.setEnableRefresh(enable);
        mRefreshlayout.setEnableLoadMore(enable);
        // Over-scroll drag is on exactly when refresh and load-more are off, and off when they are
        // on.
        mRefreshlayout.setEnableOverScrollDrag(!enable);
    }

    //如果有搜索数据返回,只显示搜索信息;
    // mode: 1 搜索, 2 下拉刷新, 其他 加载更多
    @Override
    public void onDataSuccess(SearchResultBean bean ,int mode) {
        //底部loading消失，展示内容
        hiddenLoadingAnim();
        // Shows the big banner ad on each successful reply, including every load-more page.
        adHelper.showBannerAd(getActivity(),mFlBanner,null,AdProviderTypeKt.BIG_BANNER);
        List<AuthorBean> authorBeans = bean.getAuthor();
        // Any mode other than 1 or 2 is treated as load-more here.
        if (mode != 1 && mode != 2){
            // A non-empty load-more page is appended. An empty page ends paging if the content
            // list already has child views; otherwise it falls back to recommendations.
            if (authorBeans!= null && authorBeans.size() > 0){
                mRefreshlayout.finishLoadMore(true);
                showAuthorResult(bean,mode);
            }else {
               //没有更多更多数据
                if (mRvContent.getChildCount() > 0){
                    //不显示recommend 内容
                    mRefreshlayout.finishLoadMoreWithNoMoreData();
                }else {
                    //没有搜索结果,显示recommend 内容
                    showRecommendResult(bean, mode);
                }
            }
        }else if(mode == 2){
            if (authorBeans!= null && authorBeans.size() > 0){
                mRefreshlayout.finishRefresh(true);
                showAuthorResult(bean,mode);
            }else {
                //如果没有搜索数据返回,还是要显示一下recommend 内容
                mRefreshlayout.finishRefresh(true);
                // An empty refresh hides the content list so that only recommendations remain.
                mRvContent.setVisibility(View.GONE);
                showRecommendResult(bean, mode);
            }
        }else {
            if (authorBeans!= null && authorBeans.size() > 0){
                showAuthorResult(bean,mode);
            }else {
                // A new search with no authors hides the content list and shows recommendations
                // instead.
                mRvContent.setVisibility(View.GONE);
                showRecommendResult(bean, mode);
            }
        }
    }


    /**
     * 显示搜索结果
     * @param bean 返回的数据内容
     */
    private void showAuthorResult(SearchResultBean bean, int mode) {
        //有搜索内容数据返回,显示搜索内容;并允许刷新和加载更多
        setRefreshEnabled(true);
        header.showSelf();

        String author_count = bean.getAuthor_count();
        List<AuthorBean> authorBeans = bean.getAuthor();
        header.update(author_count);
        // Search and refresh replace the author list; load-more appends to it.
        if (mode == 1 || mode == 2) {
            authorAdapter.updateList(authorBeans);
        }else {
            authorAdapter.updateMore(authorBeans);
        }
        // The content and recommend lists are never shown together here: showing results hides the
        // recommendations.
        mRvContent.setVisibility(View.VISIBLE);
        mRvRecommend.setVisibility(View.GONE);
    }

    /**
     * 展示recommend 内容
     * 如果有搜索出的相关信息,隐藏搜索结果信息;
     * @param bean 返回的数据内容
     */
    private void showRecommendResult(SearchResultBean bean, int mode) {
        // The recommendations come from getAuthorMaterial of the same reply.
        List<AuthorBean> recommend = bean.getAuthorMaterial();
        // Modes 1 and 2 replace the recommend list and mode 3 appends to it; any other mode
        // changes nothing.
        if (mode == 1){
            if (recommend != null && recommend.size() > 0){
                mRvRecommend.setVisibility(View.VISIBLE);
                ((VlayoutTypeAuthorAdapter) recommendAdapter).update(recommend);
            }else {
                mRvRecommend.setVisibility(View.GONE);
            }
        }else if(mode == 2){
            if (recommend != null && recommend.size() > 0){
                mRvRecommend.setVisibility(View.VISIBLE);
                ((VlayoutTypeAuthorAdapter) recommendAdapter).update(recommend);
            }else {
                mRvRecommend.setVisibility(View.GONE);
            }
            // Ends the refresh animation whether or not recommendations came back.
            mRefreshlayout.finishRefresh();
        }else if(mode == 3){
            if (recommend != null && recommend.size() > 0){
                mRvRecommend.setVisibility(View.VISIBLE);
                ((VlayoutTypeAuthorAdapter) recommendAdapter).updateMore(recommend);
                mRefreshlayout.finishLoadMore(true);
            }else {
                // An empty recommend page during load-more ends paging.
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onDataFailed(int code,String error,int mode) {
        // Every failure hides the loading animation and shows the error as a toast. A mode 1
        // failure leaves both lists as they were.
        hiddenLoadingAnim();
        showToast(error);
        if (mode == 2) {
            // Passing false marks the refresh as failed for the refresh layout.
            mRefreshlayout.finishRefresh(false);
        } else if (mode == 3) {
            // The failed page is asked for again on the next load-more.
            page--;
            mRefreshlayout.finishLoadMore(false);
        }
    }
}
