/*
 * Lists banks returned by the presenter in a refreshable list and hands the tapped bank back to
 * the caller. The chosen id and name are set as the activity result before the screen finishes.
 * The presenter is called with a load type: 1 for the first load and 2 for a pull-to-refresh. It
 * echoes that type back to the success and failure callbacks, which use it to decide whether a
 * refresh spinner needs stopping. An empty list shows a placeholder view.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.BankListBean;
import com.talriria.tingche.mvp.presenter.SelectBankPresenter;
import com.talriria.tingche.mvp.view.SelectBankView;
import com.talriria.tingche.ui.adapter.BankListAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行
 */
public class SelectBankActivity extends BaseActivity<SelectBankView, SelectBankPresenter>
        implements SelectBankView {

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_bank)
    RecyclerView mRvBank;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private BankListAdapter bankAdapter;


    @Override
    protected SelectBankPresenter createPresenter() {
        return new SelectBankPresenter();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {
        showLoadingError(msg);
    }

    @Override
    protected void initEvent() {
        mRvBank.setLayoutManager(new LinearLayoutManager(this));
        List<BankListBean.BankBean> beans = new ArrayList<>();
        bankAdapter = new BankListAdapter(this, R.layout.item_bank_list, beans);
        MediaEmptyView view = new MediaEmptyView(this, true);
        view.settext("糟糕，暂无数据，请联系客服");
        // The adapter shows this placeholder whenever its list is empty, including before the
        // first response arrives.
        bankAdapter.setEmptyView(view);
        mRvBank.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        mRvBank.setAdapter(bankAdapter);
        // Only pull-to-refresh is enabled; each request replaces the whole list, since there is no
        // paging.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(this::onRefreshBanks);
        // Fast repeated taps are ignored, so one selection yields a single result and finish.
        bankAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (ClickUtil.isFastClick()) return;
            BankListBean.BankBean bean = bankAdapter.getItem(position);
            String id = bean.getId();
            String name = bean.getTitle();
            Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_BANKID", id);
            intent.putExtra("INTENT_KEY_BANKNAME", name);
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("选择开户银行");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    protected void initData() {
        requestBankList();
    }

    private void requestBankList() {
        // Called before the network check, so the loading state is toggled even when the request
        // is then skipped for being offline.
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            // 1：首次加载
            mPresenter.getBankList(1);
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void onReload() {
        requestBankList();
    }

    /**
     * Leaves without setting a result, so the caller gets no bank data.
     */
    private void onBackClick(View v) {
        finish();
    }

    private void onRefreshBanks(RefreshLayout refreshLayout) {
        // 2：下拉刷新
        mPresenter.getBankList(2);
    }

    @Override
    public void showBankListSuccess(BankListBean result, int loadType) {
        List<BankListBean.BankBean> list = result.getList();
        // Both load types show the list and replace its contents. A null list keeps the old rows.
        // Only a refresh also stops the refresh spinner, with success.
        if (loadType == 1) {
            mRvBank.setVisibility(View.VISIBLE);
            if (list != null) {
                bankAdapter.updateList(list);
            }
        } else if (loadType == 2) {
            mRvBank.setVisibility(View.VISIBLE);
            if (list != null) {
                bankAdapter.updateList(list);
            }
            mRefreshlayout.finishRefresh(true);
        }
    }

    /**
     * Any failure shows the loading error view. For a refresh, the spinner is also stopped and
     * marked as failed.
     */
    @Override
    public void onAppInfoFailed(int errCode, String errMsg, int loadType) {
        showLoadingError(errMsg);
        if (loadType == 2) {
            mRefreshlayout.finishRefresh(false);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the status bar for the toolbar and uses dark status bar icons, with 0.2f as the
        // alpha fallback.
        mImmersionBar.titleBar(R.id.common_toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
