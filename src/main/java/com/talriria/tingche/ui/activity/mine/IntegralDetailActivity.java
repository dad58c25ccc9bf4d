/*
 * Shows the user's points history in a list and opens a web page that explains the points. On
 * start, initData shows a loading animation and asks the presenter for the data. The presenter
 * answers through showIntegralDetailSuccess, which hides the animation and passes the records to
 * the adapter that the presenter built for the list. Failures from that callback or from
 * processError show the loading-error view. A reload from that view runs initData again. The
 * toolbar's back icon closes the screen, and its right-hand text opens the explanation page.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.IntegralDetailBean;
import com.talriria.tingche.mvp.presenter.IntegralDetailPresenter;
import com.talriria.tingche.mvp.view.IntegralDetailView;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.adapter.IntegralRecordAdapter;

import java.util.List;

/**
 * Description: 积分明细界面
 */
public class IntegralDetailActivity extends BaseActivity<IntegralDetailView, IntegralDetailPresenter>
        implements IntegralDetailView {

    @BindView(R.id.integral_record)
    RecyclerView mRvIntegralRecord;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private IntegralRecordAdapter adapter;

    @Override
    protected IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("积分明细");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        mCommonToolbarRightTv.setText("积分说明");
        // The presenter creates the adapter and attaches it to the list, and this cast assumes it
        // returns an IntegralRecordAdapter. showIntegralDetailSuccess writes through this field,
        // so it must be set before any data arrives.
        adapter = (IntegralRecordAdapter) mPresenter.initRecyclerView(mRvIntegralRecord);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    @Override
    protected void initData() {
        // The animation started here is hidden only on success. On failure it is replaced by the
        // error view, whose reload comes back through onReload.
        showOrHiddenLoadingAnim();
        mPresenter.getIntegralDetailData();
    }

    @Override
    public void showIntegralDetailSuccess(IntegralDetailBean integralbean) {
        hiddenLoadingAnim();
        // The record list is handed to the adapter as it is, with no null or empty check in this
        // class.
        List<IntegralDetailBean.Integral> list = integralbean.getList();
        adapter.updateList(list);
    }

    @Override
    public void showIntegralDetailFailed(int errCode, String errMsg) {
        showLoadingError(errMsg);
    }

    @Override
    protected void initEvent() {
        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the shared web-page screen with a fixed title and a fixed address. The
                // remaining flag and strings are passed through unchanged.
                H5Activity.launch(mActivity, "积分说明",
                        "https://share.app.example/integralExplanation",
                        false, "", "", true);
            }
        });
    }

    @Override
    protected void processError(String errMsg) {
        showLoadingError(errMsg);
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {
        // A retry repeats the whole start sequence: animation first, then a new request.
        initData();
    }

}
