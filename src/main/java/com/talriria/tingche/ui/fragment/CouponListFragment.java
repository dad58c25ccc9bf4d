/*
 * Shows a coupon list in a pull-to-refresh RecyclerView with load more turned off. The first lazy
 * load and onReload both go through loadCoupons, which checks the network and shows the loading
 * animation before calling CouponListPresenter. Pull-to-refresh calls the presenter directly, with
 * neither step. Both result callbacks finish the refresh header, and a failure also shows the
 * loading error page.
 */
package com.talriria.tingche.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean;
import com.talriria.tingche.mvp.presenter.CouponListPresenter;
import com.talriria.tingche.mvp.view.mine.CouponListView;
import com.talriria.tingche.ui.adapter.CoupAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseFragment<CouponListView, CouponListPresenter> implements CouponListView {

    @BindView(R.id.rv_coup)
    RecyclerView mRvCoup;
    Unbinder unbinder;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    /**
     * This is the list given to CoupAdapter at construction; later data goes through
     * couponAdapter.updateList.
     */
    private List<WalletCoupBean> coupons;
    private CoupAdapter couponAdapter;

    /**
     * 加载优惠卷列表
     */
    private void loadCoupons() {
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getCouponList();
        } else {
            // When offline, no request is made and the error page shows the net_error string
            // resource.
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_couplist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Only pull-to-refresh is used because the whole list comes from a single getCouponList
        // call with no paging.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setEnableOverScrollDrag(true);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getCouponList();
            }
        });
    }

    @Override
    protected void onReload() {
        loadCoupons();
    }

    @Override
    protected void processError(String errorMsg) {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Each row gets a RecycleViewDivider built with a size of 1 and the white color resource.
        mRvCoup.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvCoup.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.white));
        coupons = new ArrayList<>();
        couponAdapter = new CoupAdapter(getContext(), R.layout.item_frag_coup, coupons);
        // The "暂无数据" empty view shows while the adapter holds no coupons.
        MediaEmptyView emptyView = new MediaEmptyView(getContext(), true);
        emptyView.settext("暂无数据");
        couponAdapter.setEmptyView(emptyView);
        mRvCoup.setAdapter(couponAdapter);
    }

    @Override
    public void onCouponListFailed(int code, String msg) {
        mRefreshlayout.finishRefresh();
        // Even a failed pull-to-refresh replaces the page with the loading error view, passing the
        // server message.
        showLoadingError(msg);
    }

    @Override
    public void onCouponListSuccess(WalletCoupListBean couponListBean) {
        hiddenLoadingAnim();
        mRefreshlayout.finishRefresh();
        List<WalletCoupBean> list = couponListBean.getList();
        // A null list leaves the current coupons in place, while an empty list goes to updateList.
        if (list != null) {
            couponAdapter.updateList(list);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first fetch waits until the base class triggers the lazy load.
        loadCoupons();
    }

    public static BaseFragment newInstance() {
        return new CouponListFragment();
    }
}
