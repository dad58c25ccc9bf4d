/*
 * Shows a paged FAQ list with pull-to-refresh, load-more and a banner ad above it, and opens a
 * question's detail page on tap. initView gets the adapter from the presenter, and initEvent then
 * attaches listeners to it, so initEvent depends on initView having run. onLazyLoad sends the
 * first request, and onFaqsIndexSuccess or onFaqsIndexFailed branch on the load type to replace or
 * append rows and close the matching animation. pageIndex is the shared paging state: load-more
 * advances it, a failed load-more rolls it back and a successful refresh resets it.
 */
package com.talriria.tingche.ui.fragment.faqs;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.http.bean.FaqsIndexBean;
import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;
import com.talriria.tingche.mvp.presenter.FaqsListFragmentPresenter;
import com.talriria.tingche.mvp.view.FaqsListFragmentView;
import com.talriria.tingche.ui.activity.FaqsDetailActivity;
import com.talriria.tingche.ui.adapter.FaqsLatestListAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * FAQ最新
 */
public class FaqsLatestFragment extends BaseFragment<FaqsListFragmentView, FaqsListFragmentPresenter> implements FaqsListFragmentView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.fl_top_ad_banner)
    FrameLayout mFlTopAdBanner;

    /**
     * Holds only the rows of the latest response; each successful callback overwrites it.
     */
    private List<FaqBean> faqs;

    private FaqsLatestListAdapter latestAdapter;

    private int pageSize = 8;
    /**
     * Page of the last load-more; 0 until the first load-more and again after a successful
     * refresh.
     */
    private int pageIndex = 0;
    private AdHelper adHelper;
    /**
     * Set by the first successful response so the banner ad is requested once per fragment
     * instance, not on every refresh or page.
     */
    private boolean adShown;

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
    protected void initEvent() {
        /**
         * recyclerView点击的监听
         */
        latestAdapter.setOnItemClickListener((adapter, view, position) -> openFaqDetail(adapter, view, position));

        // 加载类型：1 首次加载，2 刷新，3 加载更多
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            /**
             * 加载更多数据
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Offline, no request is sent, so the footer is closed as failed right away
                // because no callback would close it.
                if (NetWorkUtil.isNetworkConnected()) {
                    // Advanced before the request so it asks for the next page; onFaqsIndexFailed
                    // undoes this if the request fails.
                    pageIndex++;
                    // The last argument is the load type the callbacks branch on; the fifth, "1",
                    // is the only argument that differs among the three list fragments.
                    mPresenter.getFaqsList("1,2,3", "0,1", "0,1", "0,1", "1", pageSize, pageIndex, 3);
                } else {
                    showToast(getResources().getString(R.string.net_error));
                    mRefreshlayout.finishLoadMore(false);
                }
            }

            /**
             * 刷新
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state set when an empty load-more page arrived, so
                // load-more works again after the refresh.
                mRefreshlayout.setNoMoreData(false);
                if (NetWorkUtil.isNetworkConnected()) {
                    // A refresh requests page 0; pageIndex is reset only when the refresh
                    // succeeds in onFaqsIndexSuccess.
                    mPresenter.getFaqsList("1,2,3", "0,1", "0,1", "0,1", "1", pageSize, 0, 2);
                } else {

                    showToast(getResources().getString(R.string.net_error));
                    mRefreshlayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * 点击具体的questions item
     */
    private void openFaqDetail(BaseQuickAdapter adapter, View view, int position) {
        // The id comes from the adapter row at the clicked position; the detail activity opens
        // only when a network is available.
        String question_id = latestAdapter.getItem(position).getQuestion_id();
        if (NetWorkUtil.isNetworkConnected()) {
            FaqsDetailActivity.startTargetActivity(getContext(), question_id);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }


    }


    @Override
    protected void initView() {
        latestAdapter = mPresenter.initRecyclerView(mRvContent);
        adHelper = new AdHelper();
    }

    @Override
    public void onDestroy() {
        // adHelper is only set in initView, so this guards teardown when initView never ran.
        if (adHelper != null) {
            adHelper.destroyBanner();
        }
        super.onDestroy();
    }

    @Override
    protected void onReload() {
        this.loadFaqsList();
    }

    @Override
    protected void processError(String msg) {
        // Errors from this hook are shown only as a toast.
        showToast(msg);
    }

    @Override
    public void onFaqsIndexSuccess(FaqsIndexBean faqsIndexBean, int loadType) {
        hiddenLoadingAnim();

        if (!adShown) {
            adShown = true;
            adHelper.showBannerAd(getActivity(), mFlTopAdBanner, null, AdProviderTypeKt.BIG_BANNER);
        }


        //全局获取faq信息
        faqs = faqsIndexBean.getList();


        // First load replaces the rows; a null list leaves the adapter unchanged.
        if (loadType == 1) {
            if (faqs != null) {
                latestAdapter.updateList(faqs);
            }

        } else if (loadType == 2) {
            // Refresh replaces the rows and resets pageIndex so the next load-more asks for page
            // 1; the header closes as successful even for a null list.
            if (faqs != null) {

                latestAdapter.updateList(faqs);
                pageIndex = 0;
            }

            mRefreshlayout.finishRefresh(true);

        } else if (loadType == 3) {
            // An empty or null page ends paging: the footer switches to no-more-data, and
            // pageIndex stays at the empty page's number.
            if (faqs != null && faqs.size() > 0) {

                latestAdapter.updateMore(faqs);
                mRefreshlayout.finishLoadMore(true);
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 请求错误时的处理
     *
     * @param message  错误信息
     * @param loadType 请求类型
     */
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

        // Rolls back the page that load-more advanced, with a floor of 0. Example: a failed load
        // of page 2 leaves 1, so the next load-more asks for 2 again.
        if (loadType == 3) {
            pageIndex--;
        }
        pageIndex = pageIndex <= 0 ? 0 : pageIndex;

    }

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
        return new FaqsLatestFragment();
    }

    /**
     * 开启网络异步请求
     */
    private void loadFaqsList() {

        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            // Sent as load type 1 with the current pageIndex, so a failure ends in the error view.
            mPresenter.getFaqsList("1,2,3", "0,1", "0,1", "0,1", "1", pageSize, pageIndex, 1);
        } else {
            /**
             * 第一次加载时，网络异常的显示
             */
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }
}
