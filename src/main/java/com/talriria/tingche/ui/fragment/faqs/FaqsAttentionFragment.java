/*
 * Placeholder fragment marked deprecated. It inflates the shared FAQ list layout, returns 0 as its
 * title layout id and false from showLoading, and leaves every init, reload and error hook empty,
 * so it only shows that layout.
 */
package com.talriria.tingche.ui.fragment.faqs;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;

/**
 * 关注页面
 */
/**
 * 此类已经不适用
 */
@Deprecated
public class FaqsAttentionFragment extends BaseFragment {

    public FaqsAttentionFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; none of this fragment's hooks call one.
        return null;
    }

    public static BaseFragment newInstance() {
        return new FaqsAttentionFragment();
    }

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

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected boolean showLoading() {
        return false;
    }
}
