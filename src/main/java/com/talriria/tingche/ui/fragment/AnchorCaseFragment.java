/*
 * Inflates fragment_recyclerview and binds its RecyclerView and SmartRefreshLayout, but sets no
 * adapter or listeners and loads nothing. It creates no presenter, turns off the base loading view
 * and the immersion bar, and leaves its lifecycle hooks empty.
 */
package com.talriria.tingche.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnchorCaseFragment  extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    public static AnchorCaseFragment newInstance() {
        return new AnchorCaseFragment();
    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is built, so this fragment issues no requests.
        return null;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
