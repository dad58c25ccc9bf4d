/*
 * Shows a titled, tabbed list of albums or cases in a view pager, with the title, VIP flag, album
 * flag and a position id read from the launching intent. initTitleBar sets the title and back
 * navigation and reports an analytics event. setupViewPager then picks two or three list fragments
 * and their tab labels from the flags and wires the pager to the tab layout. startTargetActivity
 * builds the intent with the same extra keys these methods read.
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
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.TabLayoutHelper;
import com.talriria.tingche.ui.adapter.MyPagerAdapter;
import com.talriria.tingche.ui.fragment.AlbumnListFragment;
import com.talriria.tingche.ui.fragment.CaseListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreActivity extends BaseActivity {

  @BindView(R.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.common_toolbar_left_tv)
  TextView mCommonToolbarLeftTv;
  @BindView(R.id.common_toolbar_title_tv)
  TextView mCommonToolbarTitleTv;
  @BindView(R.id.common_toolbar_right_tv)
  TextView mCommonToolbarRightTv;
  @BindView(R.id.vp_content)
  ViewPager mVpContent;
  @BindView(R.id.tablayout)
  TabLayout mTablayout;
  private List<BaseFragment> fragments;
  /**
   * Filled by initTitleBar and passed to every album fragment, so it must be read before
   * setupViewPager runs.
   */
  private String title;

  private void setupViewPager() {
    String titleArray[];
    fragments = new ArrayList<>();
    Intent intent = getIntent();
    boolean isVip = intent.getBooleanExtra("isVip", false);
    boolean isAlbumn = intent.getBooleanExtra("isAlbumn", false);
    // Defaults to -1 when the launcher sets no position.
    int postion = intent.getIntExtra("postion_id", -1);
    // With isVip the pager gets two tabs whose fragments differ only in the first two arguments,
    // 1,0 and 0,1. Otherwise it gets three tabs whose third argument runs 3, 1, 2 in tab order.
    // For example, isVip false and isAlbumn true yields three album fragments, each given the
    // title.
    if (isVip) {
      titleArray = new String[] { "热门", "最新" };
      if (isAlbumn) {
        fragments.add(AlbumnListFragment.newInstance(1, 0, 1, postion, 4,title));
        fragments.add(AlbumnListFragment.newInstance(0, 1, 1, postion, 4,title));
      } else {
        fragments.add(CaseListFragment.newInstance(1, 0, 1, postion, 1));
        fragments.add(CaseListFragment.newInstance(0, 1, 1, postion, 1));
      }
    } else {
      if (isAlbumn) {
        titleArray = new String[] { "免费课程", "VIP专享", "付费课程" };
        fragments.add(AlbumnListFragment.newInstance(0, 0, 3, postion, 4,title));
        fragments.add(AlbumnListFragment.newInstance(0, 0, 1, postion, 4,title));
        fragments.add(AlbumnListFragment.newInstance(0, 0, 2, postion, 4,title));
      } else {
        titleArray = new String[] { "免费案例", "VIP专享", "付费案例" };
        fragments.add(CaseListFragment.newInstance(0, 0, 3, postion, 1));
        fragments.add(CaseListFragment.newInstance(0, 0, 1, postion, 1));
        fragments.add(CaseListFragment.newInstance(0, 0, 2, postion, 1));
      }
    }

    MyPagerAdapter adapter =
        new MyPagerAdapter(mActivity, getSupportFragmentManager(), fragments, titleArray,null);
    // A limit of 3 covers every page in either layout, so no fragment is destroyed while swiping
    // between tabs.
    mVpContent.setOffscreenPageLimit(3);
    mVpContent.setAdapter(adapter);
    mTablayout.setupWithViewPager(mVpContent);
    mTablayout.setTabMode(TabLayout.MODE_FIXED);
    TabLayoutHelper.setUpIndicatorWidth(mActivity, mTablayout, 30, 30);
  }

  private void initTitleBar() {
    title = getIntent().getStringExtra("title");
    mCommonToolbarTitleTv.setText(title);
    mToolbar.setNavigationIcon(R.drawable.iv_back);
    mToolbar.setNavigationOnClickListener(this::onBackClicked);
    // The title, which is null when no extra was set, is reported as the type of the cl_list_from
    // event.
    reportListEvent(title);
  }

  @Override protected void initData() {

  }

  @Override protected void processError(String errMsg) {

  }

  @Override protected void initEvent() {

  }

  @Override protected void initView() {
    // Order matters: setupViewPager reads the title that initTitleBar stores.
    initTitleBar();
    setupViewPager();
  }

  @Override protected void onReload() {

  }

  @Override protected boolean isShowLoading() {
    return false;
  }

  /**
   * No presenter is used by this screen.
   */
  @Override protected BasePresenter createPresenter() {
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_more_course;
  }

  @Override protected int getTitleLayoutId() {
    return R.layout.common_toolbar_no_scroll;
  }

  private void onBackClicked(View v) {
    finish();
  }

  private void reportListEvent(String eventSource) {
    Map<String, String> map = new HashMap<>();
    map.put("type",eventSource);
    MobclickAgent.onEvent(this,"cl_list_from",map);
  }

  /**
   * The extra keys written here, including the spelling postion_id, must match the ones read in
   * initTitleBar and setupViewPager.
   */
  public static void startTargetActivity(
      Context context, String title, boolean isVip, boolean isAlbumn, int postion) {
    Intent intent = new Intent(context, MoreActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("isVip", isVip);
    intent.putExtra("isAlbumn", isAlbumn);
    intent.putExtra("postion_id", postion);
    context.startActivity(intent);
  }


  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    // titleBar keeps the toolbar clear of the status bar, and dark status bar text is requested.
    mImmersionBar
        .titleBar(mToolbar)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }
}
