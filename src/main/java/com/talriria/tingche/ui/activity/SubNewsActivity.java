/*
 * Shows a news screen with two fixed tabs, latest and hot, each backed by its own list fragment in
 * a ViewPager. The launching intent's type extra chooses which tab is open at start. The screen
 * has no presenter and loads no data itself; the fragments do the loading. On start it sends an
 * analytics event with a fixed label.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.talriria.tingche.ui.adapter.CardCouponAdapter;
import com.talriria.tingche.ui.fragment.HotNewsListFragment;
import com.talriria.tingche.ui.fragment.LatestNewsListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des 新闻二级页面
 */


public class SubNewsActivity extends BaseActivity {


    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView mCommonToolbarRightIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    /**
     * These values are what startTargetActivity puts in the type extra; initView maps 1 to tab 0
     * and 2 to tab 1.
     */
    public static final int TYPE_LATEST = 1;   //最新资讯
    public static final int TYPE_HOT = 2;      //热门资讯
    private BaseFragment latestFragment;
    private BaseFragment hotFragment;
    private String[] tabTitles = {"最新资讯", "热门资讯"};
    /**
     * Index order in fragmentList matches tabTitles, so page 0 is the latest list and page 1 is
     * the hot list.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();


    @Override
    protected int getLayoutId() {

        return R.layout.activity_sub_news;
    }


    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initImmersionBar() {

        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {

        mCommonToolbarTitleTv.setText("文本案例");
        Map<String, String> map = new HashMap<>();
        map.put("type", "文本案例");
        MobclickAgent.onEvent(this, "cl_list_from", map);

        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener((v) -> onNavigationBack(v));

        //新资讯 热门资讯
        mTablayout.addTab(mTablayout.newTab().setText(tabTitles[0]));
        mTablayout.addTab(mTablayout.newTab().setText(tabTitles[1]));

        latestFragment = LatestNewsListFragment.newInstance();
        hotFragment = HotNewsListFragment.newInstance();
        fragmentList.add(latestFragment);
        fragmentList.add(hotFragment);
        CardCouponAdapter cardCouponAdapter = new CardCouponAdapter(mActivity, getSupportFragmentManager(), fragmentList, tabTitles, null);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        mVpContent.setOffscreenPageLimit(2);
        mVpContent.setAdapter(cardCouponAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tab strip
        // follows the adapter from here on.
        mTablayout.setupWithViewPager(mVpContent);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        //调指示器间隔
        TabLayoutHelper.setUpIndicatorWidth(this, mTablayout, 25, 25);

        // If the extra is missing, or holds any value other than 1 or 2, the pager stays on its
        // default first page.
        int tabType = getIntent().getIntExtra("type", -1);
        if (tabType != -1) {

            if (tabType == TYPE_LATEST) {

                mTablayout.getTabAt(0).select();
                mVpContent.setCurrentItem(0);
            } else if (tabType == TYPE_HOT) {

                mTablayout.getTabAt(1).select();
                mVpContent.setCurrentItem(1);
            }
        }
    }

    @Override
    protected boolean isShowLoading() {

        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initEvent() {


    }


    @Override
    protected BasePresenter createPresenter() {

        // No presenter is created, so this screen makes no presenter calls.
        return null;
    }

    @Override
    protected void processError(String code) {

    }

    /****
     *
     * 点击事件处理
     *
     *
     */
    private void onNavigationBack(View v) {

        //返回
        finish();
    }


    /**
     * 跳转二级
     */
    public static void startTargetActivity(Context context, int type) {

        // The int passed here is read in initView with -1 as its default value.
        Intent intent = new Intent(context, SubNewsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }



}
