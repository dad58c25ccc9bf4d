/*
 * Shows a two-page screen whose tabs switch between two AttentionFragment instances, which are
 * created in initView and paged by a ViewPager that the TabLayout mirrors. Selecting a tab, or
 * receiving an UPDATE_USER_INFO broadcast, calls updateData on the fragments, with 1 for the first
 * page and 2 for the second. The toolbar back arrow routes to onBackPressed, and the status bar is
 * laid over topView with dark icons.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.TabLayoutHelper;
import com.talriria.tingche.mvp.presenter.AttentionPresenter;
import com.talriria.tingche.ui.adapter.MyCreationPagerAdapter;
import com.talriria.tingche.ui.fragment.AttentionFragment;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseActivity {
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.tab_title_act_attention)
    TabLayout tabTitleActAttention;
    @BindView(R.id.viewpager_act_attention)
    ViewPager viewpagerActAttention;
    private AttentionFragment fansFragment;
    private AttentionFragment attentionFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    private MyCreationPagerAdapter pagerAdapter;
    /**
     * Page titles handed to the pager adapter, in the same order as the fragments list: index 0 is
     * the first page, index 1 the second.
     */
    private String[] tabTitles = new String[]{"关注", "粉丝"};
    @BindView(R.id.top_view)
    View topView;

    @Override
    protected AttentionPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_attention;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {
    }

    @Override
    protected void processError(String message) {
        showToast(message);
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        //监听导航
        mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
        mCommonToolbar.setNavigationOnClickListener(this::onBackClicked);
        tabTitleActAttention.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 holds attentionFragment and position 1 holds fansFragment, matching
                // the order they were added to fragments in initView; these fields must already be
                // set when a tab is selected.
                if (tab.getPosition() == 0) {
                    attentionFragment.updateData(1);
                }
                if (tab.getPosition() == 1) {
                    fansFragment.updateData(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // statusBarView lets ImmersionBar size topView to the status bar height, so content starts
        // below the bar.
        mImmersionBar.statusBarView(topView).init();
        // Dark status bar icons; the 0.2f alpha darkens the bar where dark icons are not
        // supported, keeping white icons readable.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("关注");
        mCommonToolbarRightTv.setVisibility(View.GONE);
        // These tabs are replaced later by setupWithViewPager, which rebuilds the tabs from the
        // adapter's page titles.
        tabTitleActAttention.addTab(tabTitleActAttention.newTab().setText("关注"));
        tabTitleActAttention.addTab(tabTitleActAttention.newTab().setText("粉丝"));

        //设置第一个选中
        tabTitleActAttention.getTabAt(0).select();

        // Both pages use the same fragment class and differ only by the tag given here and the
        // number passed to updateData.
        attentionFragment = AttentionFragment.newInstance("attentionFragment");
        fansFragment = AttentionFragment.newInstance("fanceFragment");

        fragments.add(attentionFragment);
        fragments.add(fansFragment);


        pagerAdapter = new MyCreationPagerAdapter(this, getSupportFragmentManager(),
                fragments, tabTitles, null);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown, and updateData can reach either one.
        viewpagerActAttention.setOffscreenPageLimit(2);
        viewpagerActAttention.setAdapter(pagerAdapter);
        viewpagerActAttention.setCurrentItem(0);

        // Links tab selection and page swipes in both directions; this must follow setAdapter so
        // the tabs can be built from the adapter.
        tabTitleActAttention.setupWithViewPager(viewpagerActAttention);

        tabTitleActAttention.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutHelper.setUpIndicatorWidth(this, tabTitleActAttention, 25, 25);
        // The action string must match the check in onBroadcastReceive.
        registerBroadcastReceiver("UPDATE_USER_INFO");

    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        // Both fragments are refreshed regardless of which tab is visible.
        if ("UPDATE_USER_INFO".equals(intent.getAction())) {
            attentionFragment.updateData(1);
            fansFragment.updateData(2);
        }
    }

    /**
     * 导航监听
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }
}
