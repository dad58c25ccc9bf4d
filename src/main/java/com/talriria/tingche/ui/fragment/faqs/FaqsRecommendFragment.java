/*
 * Shows a paged list of recommended FAQs with pull-to-refresh, load-more and a banner ad above it.
 * initView sets up the RecyclerView and adapter, initEvent wires the refresh layout, and
 * onLazyLoad sends the first request. onFaqsIndexSuccess and onFaqsIndexFailed branch on the load
 * type to replace or append rows and close the matching animation. pageIndex advances on
 * load-more, rolls back when that fails and resets on a successful refresh.
 */
package com.talriria.tingche.ui.fragment.faqs;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.FaqsIndexBean;
import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;
import com.talriria.tingche.mvp.presenter.FaqsListFragmentPresenter;
import com.talriria.tingche.mvp.view.FaqsListFragmentView;
import com.talriria.tingche.ui.adapter.FaqsRecommendListAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * FAQ推荐
 */
public class FaqsRecommendFragment extends BaseFragment<FaqsListFragmentView, FaqsListFragmentPresenter> implements FaqsListFragmentView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.fl_top_ad_banner)
    FrameLayout mFlTopAdBanner;

    /**
     * Built in initView; the success callback replaces or appends its rows.
     */
    private FaqsRecommendListAdapter adapter;

    /**
     * Rows per request, the same for first load, refresh and load-more.
     */
    private int pageSize = 8;
    /**
     * Page of the last load-more; 0 until the first load-more and again after a successful
     * refresh.
     */
    private int pageIndex = 0;
    private AdHelper adHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faq_recommend_latest;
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
        // Empty starting list for the adapter; rows arrive later through updateList and
        // updateMore.
        List<FaqBean> list = new ArrayList<>();
        /**
         * 初始化recyclerView
         */
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        adapter = new FaqsRecommendListAdapter(list);
        mRvContent.setAdapter(adapter);
        adHelper = new AdHelper();
    }

    @Override
    public void onDestroy() {
        if (adHelper != null) {
            adHelper.destroyBanner();
        }
        super.onDestroy();

    }

    @Override
    protected void initEvent() {
        // 加载类型：1 首次加载，2 刷新，3 加载更多
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Offline, no request is sent, so the footer is closed as failed right away.
                if (NetWorkUtil.isNetworkConnected()) {
                    // Advanced before the request so it asks for the next page; a failure rolls it
                    // back.
                    pageIndex++;
                    // The fifth argument "2" is what differs from the other list fragments; the
                    // last is the load type.
                    mPresenter.getFaqsList("1,2,3", "0,1", "0,1", "0,1", "2", pageSize, pageIndex, 3);
                } else {
                    showToast(getResources().getString(R.string.net_error));
                    mRefreshlayout.finishLoadMore(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by an empty load-more page so paging works
                // again.
                mRefreshlayout.setNoMoreData(false);
                if (NetWorkUtil.isNetworkConnected()) {
                    // Requests page 0 as load type 2; pageIndex itself is reset only when this
                    // refresh succeeds.
                    mPresenter.getFaqsList("1,2,3", "0,1", "0,1", "0,1", "2", pageSize, 0, 2);
                } else {

                    showToast(getResources().getString(R.string.net_error));
                    mRefreshlayout.finishRefresh(false);
                }
            }
        });
    }

    @Override
    protected void onReload() {
        this.loadFaqsList();
    }

    @Override
    protected void processError(String msg) {
        // Errors from this hook replace the content with the loading-error view instead of a
        // toast.
        showLoadingError(msg);
    }

    /**
     * Set on the first successful response so the banner is requested once per instance.
     */
    private boolean adShown;

    @Override
    public void onFaqsIndexSuccess(FaqsIndexBean faqsIndexBean, int loadType) {
        hiddenLoadingAnim();

        if (!adShown) {
            adShown = true;
            adHelper.showBannerAd(getActivity(), mFlTopAdBanner, null, AdProviderTypeKt.BIG_BANNER);
        }

        List<FaqBean> list = faqsIndexBean.getList();
        // First load replaces the rows unless the list is null.
        if (loadType == 1) {
            if (list != null) {
                adapter.updateList(list);
            }

        } else if (loadType == 2) {
            // Refresh replaces the rows and resets pageIndex; the header closes as successful even
            // for a null list.
            if (list != null) {

                adapter.updateList(list);
                pageIndex = 0;
            }

            mRefreshlayout.finishRefresh(true);

        } else if (loadType == 3) {
            // An empty or null page switches the footer to no-more-data; pageIndex stays at that
            // page's number.
            if (list != null && list.size() > 0) {

                adapter.updateMore(list);
                mRefreshlayout.finishLoadMore(true);
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFaqsIndexFailed(int code, String message, int loadType) {
        hiddenLoadingAnim();
        // Only a failed first load shows the error view; the other types toast and close their
        // animation as failed.
        if (loadType == 1) {
            showLoadingError(message);
            showToast(message);
            //第一次加载失败显示errorView

        } else if (loadType == 2) {
            showToast(message);
            mRefreshlayout.finishRefresh(false);
        } else if (loadType == 3) {
            showToast(message);
            mRefreshlayout.finishLoadMore(false);
        }

        // Undoes the increment from onLoadMore, with a floor of 0: a failed load of page 4 leaves
        // 3, so the next load-more asks for 4 again.
        if (loadType == 3) {
            pageIndex--;
        }
        pageIndex = pageIndex <= 0 ? 0 : pageIndex;

    }

    /**
     * MVP+ViewPager+Fragment懒加载
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadFaqsList();
    }

    @Override
    protected FaqsListFragmentPresenter createPresenter() {
        return new FaqsListFragmentPresenter();
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    public static BaseFragment newInstance() {
        return new FaqsRecommendFragment();
    }

    /**
     * 开启网络异步请求
     */
    private void loadFaqsList() {

        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            // First-load request with the current pageIndex, so a failure ends in the error view.
            mPresenter.getFaqsList("1,2,3", "0,1", "0,1", "0,1", "2", pageSize, pageIndex, 1);
        } else {
            /**
             * 第一次加载时，网络异常的显示
             */
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

}
