/*
 * Screen with a fixed layout and no behaviour of its own: it hands BaseFragment a layout resource,
 * turns off the immersion bar and the loading indicator, supplies no presenter and leaves every
 * setup, reload and error hook empty.
 */
package com.talriria.tingche.ui.fragment;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;

public class ScoreTradeHistoryListFragment extends BaseFragment {

    /**
     * Takes no arguments and puts nothing in a Bundle, so every instance starts the same.
     */
    public static BaseFragment newInstance() {
        return new ScoreTradeHistoryListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_scoretrade_trade_history;
    }

    @Override
    protected int getTitleLayoutId() {
        // Returns zero where a title layout resource id would go.
        return 0;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String errorInfo) {

    }
}
