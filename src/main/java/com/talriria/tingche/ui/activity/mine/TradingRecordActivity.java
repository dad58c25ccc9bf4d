/*
 * Shows the trade history screen as two swipeable tabs: car tickets first, score records second.
 * Each tab is a fragment in a ViewPager. All setup happens in initView, and the screen loads no
 * data of its own. The fragments do the loading. No presenter is created, and the data, event and
 * reload hooks are left empty.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.TabLayoutHelper;
import com.talriria.tingche.ui.adapter.TradeHistoryAdapter;
import com.talriria.tingche.ui.fragment.CarTicketListFragment;
import com.talriria.tingche.ui.fragment.ScoreTradeHistoryListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseActivity without type parameters because it uses no presenter.
 */
public class TradingRecordActivity extends BaseActivity {
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout_trade_history)
    TabLayout mTablayoutTradeHistory;
    @BindView(R.id.vp_trade_history)
    ViewPager mVpTradeHistory;
    /**
     * Titles are passed to the pager adapter by index, so their order must match the order of
     * fragments in the fragments list.
     */
    private String[] tabTitles = new String[]{"车票", "积分"};
    private List<BaseFragment> fragments = new ArrayList<>();
    BaseFragment carTicketFragment;
    BaseFragment scoreFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_record;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen has no requests of its own.
        return null;
    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("交易记录");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        mTablayoutTradeHistory.addTab(mTablayoutTradeHistory.newTab().setText("车票"));
        mTablayoutTradeHistory.addTab(mTablayoutTradeHistory.newTab().setText("积分"));
        mTablayoutTradeHistory.getTabAt(0).select();

        // Fragment order sets the page order: index 0 holds car tickets and index 1 holds score
        // records, matching tabTitles.
        carTicketFragment = CarTicketListFragment.newInstance();
        scoreFragment = ScoreTradeHistoryListFragment.newInstance();
        fragments.add(carTicketFragment);
        fragments.add(scoreFragment);

        TradeHistoryAdapter adapter = new TradeHistoryAdapter(mActivity, getSupportFragmentManager(), fragments, tabTitles, null);
        // With a limit of 2 and only two pages, both fragments stay alive while switching tabs.
        mVpTradeHistory.setOffscreenPageLimit(2);
        mVpTradeHistory.setAdapter(adapter);
        mVpTradeHistory.setCurrentItem(0);
        // Linking the tabs to the pager after the adapter is set makes the tabs follow the pager's
        // pages and titles.
        mTablayoutTradeHistory.setupWithViewPager(mVpTradeHistory);
        mTablayoutTradeHistory.setTabMode(TabLayout.MODE_FIXED);

        // 设置 Tab 下划线的宽度
        TabLayoutHelper.setUpIndicatorWidth(this, mTablayoutTradeHistory, 40, 40);
    }


    private void onNavigationClick(View view) {
        finish();
    }

}
