/*
 * Shows the car-series selection screen, marked @Deprecated. The screen sets up the toolbar title
 * and back navigation. It then hands the RecyclerView and the IndexLayout side bar to the
 * presenter, whose initRecyclerview fills and links them. The activity itself loads no data and
 * handles no events.
 */
package com.talriria.tingche.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.mvp.presenter.CarsSelectPresenter;
import com.talriria.tingche.mvp.view.CarsSelectView;

import qdx.indexbarlayout.IndexLayout;

/**
 * 车系选择页面
 */
@Deprecated
public class CarsSelectActivity extends BaseActivity<CarsSelectView, CarsSelectPresenter> implements
        CarsSelectView {


    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.recView)
    RecyclerView mRecView;
    @BindView(R.id.index_layout)
    IndexLayout mIndexLayout;

    @Override
    protected void onReload() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.common_toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        // mPresenter and the bound views must already exist here, because the list setup is handed
        // to the presenter right away.
        mCommonToolbarTitleTv.setText("选择车系");
        mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
        mCommonToolbar.setNavigationOnClickListener(view -> goBack(view));
        mPresenter.initRecyclerview(mRecView, mIndexLayout);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {


    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {


    }


    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cars_select;
    }

    @Override
    protected CarsSelectPresenter createPresenter() {
        return new CarsSelectPresenter();
    }

    /**
     * Back navigation closes the screen with finish and returns no result to the caller.
     */
    private void goBack(View view) {
        this.finish();
    }

    /**
     * Binds the annotated fields against this activity's window after super.onCreate has run the
     * base class setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


}
