/*
 * Shows a paged list of data entries of one kind, chosen by the "type" extra, with pull-to-refresh
 * and load-more. Every request goes through the presenter with the data type, a page index and a
 * request kind. The presenter answers through showDataBankMoreSuccess or showDataBankMoreFailed
 * with that same kind, and the kind decides how the list and the refresh layout react. The page
 * field is shared between the load-more listener and these callbacks: it is raised before a
 * load-more request and lowered again when that request fails.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.DatabankHomePageBean;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;
import com.talriria.tingche.mvp.presenter.databank.DataBankMorePrensenter;
import com.talriria.tingche.mvp.view.DataBankMoreView;
import com.talriria.tingche.ui.adapter.DataBankDataAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MoreDataBankActivity extends BaseActivity<DataBankMoreView, DataBankMorePrensenter> implements DataBankMoreView {
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView mCommonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private int dataType;
    /**
     * These are the values accepted in the "type" extra. initView finishes the screen for any
     * other value, including the -1 default when the extra is absent.
     */
    public static final int TYPE_LATEST = 0x0001;
    public static final int TYPE_HOT = 0x0002;
    /**
     * Holds the most recent successful response. Within this class it is only written, never read.
     */
    private DatabankHomePageBean homePage;
    private DataBankDataAdapter adapter;
    /**
     * Zero-based page index. A successful refresh resets it to 0, and each load-more advances it
     * by one before its request.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_data_bank;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.common_toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    // request type: 1 initial load, 2 refresh, 3 load more
    @Override
    protected void initData() {
        // Resetting page here means onReload starts paging again from page 0, and its results
        // replace the list.
        page = 0;
        mPresenter.getDataBankMore(dataType, 0, 1);
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        // An unknown type calls finish(), but the rest of this method still runs, so the list is
        // still set up.
        dataType = getIntent().getIntExtra("type", -1);
        if (dataType == TYPE_HOT) {
            mCommonToolbarTitleTv.setText("热门资料");
        } else if (dataType == TYPE_LATEST) {
            mCommonToolbarTitleTv.setText("最新资料");
        } else {
            finish();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(layoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey);
        mRecyclerview.addItemDecoration(divider);
        // The list starts empty. Rows arrive through updateList or updateMore in
        // showDataBankMoreSuccess.
        List<DataBean> beans = new ArrayList<>();
        adapter = new DataBankDataAdapter(this, R.layout.item_dababank_data, beans);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request so that it names the page being asked for.
                // For example, after a refresh page is 0, so the first load-more asks for page 1.
                page++;
                mPresenter.getDataBankMore(dataType, page, 3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always asks for page 0 but leaves page unchanged until the success
                // callback resets it. A failed refresh therefore keeps the current load-more
                // position.
                mPresenter.getDataBankMore(dataType, 0, 2);
            }
        });
    }

    @Override
    protected DataBankMorePrensenter createPresenter() {
        return new DataBankMorePrensenter();
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    protected void processError(String error) {
        showToast(error);
    }

    @Override
    protected void onReload() {
        initData();
    }

    /**
     * type should be TYPE_LATEST or TYPE_HOT; with any other value the screen closes itself in
     * initView.
     */
    public static void startTargetActivity(Context context, int type) {
        Intent intent = new Intent(context, MoreDataBankActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showDataBankMoreFailed(int errorCode, String errorMsg, int type) {
        hiddenLoadingAnim();
        // Kind 1 shows the full-screen error state. Kinds 2 and 3 keep the list and only show a
        // toast. Kind 3 also steps page back, so the next load-more asks for the same page again:
        // if page 2 fails, page returns to 1 and the next pull asks for 2.
        if (type == 1) {
            showLoadingError(errorMsg);
        } else if (type == 2) {
            showToast(errorMsg);
            mRefreshlayout.finishRefresh(false);
        } else if (type == 3) {
            page--;
            showToast(errorMsg);
            mRefreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showDataBankMoreSuccess(DatabankHomePageBean bean, int type) {
        // bean is dereferenced without a null check, so a success callback must carry a response.
        homePage = bean;
        hiddenLoadingAnim();
        List<DataBean> dataBeans = bean.getList();
        if (type == 1) {
            if (dataBeans != null) {
                adapter.updateList(dataBeans);
            }
        } else if (type == 2) {
            if (dataBeans != null) {
                adapter.updateList(dataBeans);
                // page is reset only when the refresh returned a list, but finishRefresh(true)
                // runs either way.
                page = 0;
            }
            mRefreshlayout.finishRefresh(true);
        } else if (type == 3) {
            // A missing or empty list ends paging: finishLoadMoreWithNoMoreData tells the layout
            // that no more data is available. Rows are appended only when the page actually has
            // entries.
            if (dataBeans == null || dataBeans.size() <= 0) {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.updateMore(dataBeans);
                mRefreshlayout.finishLoadMore(true);
            }
        }
    }
}
