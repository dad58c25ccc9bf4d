/*
 * Hosts a FAQ screen: a fixed tab strip over a pager of child fragments supplied by the presenter,
 * plus ask and search buttons. initView builds the pager from the presenter's fragment list and
 * the three titles, then links the tabs to it. Clicks on both buttons arrive through
 * onViewClicked, which FaqFragment_ViewBinding wires up. Asking requires a login; otherwise the
 * login screen opens instead.
 */
package com.talriria.tingche.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.TabLayoutHelper;
import com.talriria.tingche.mvp.presenter.FaqsHomePresenter;
import com.talriria.tingche.mvp.view.FaqHomeView;
import com.talriria.tingche.ui.activity.FaqAskActivity;
import com.talriria.tingche.ui.activity.FaqSearchActivity;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.ui.adapter.MyPagerAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FaqFragment extends BaseFragment<FaqHomeView, FaqsHomePresenter> implements FaqHomeView {
  @BindView(R.id.tv_ask)
  AppCompatTextView mTvAsk;

  @BindView(R.id.tabLayout)
  TabLayout mTablayout;

  @BindView(R.id.viewPager)
  ViewPager mViewpager;

  /**
   * One title per tab, handed to MyPagerAdapter together with the presenter's fragment list.
   */
  private String[] tabTitles = {"最新", "推荐", "排行榜"};
  private List<BaseFragment> fragments;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_faq;
  }

  @Override
  protected int getTitleLayoutId() {
    return 0;
  }

  public static FaqFragment newInstance() {
    FaqFragment fragment = new FaqFragment();

    return fragment;
  }

  @Override
  protected boolean showLoading() {
    return false;
  }

  @Override
  protected void initView() {
    fragments = mPresenter.initFragmentList();
    MyPagerAdapter adapter = new MyPagerAdapter(getContext(), getChildFragmentManager(), fragments, tabTitles, null);
    // A limit of 4 covers all three pages on either side, so every child fragment stays loaded
    // once created.
    mViewpager.setOffscreenPageLimit(4);
    // fragment_faq also serves the 问答 tab (FaqsFragnet), so these tabs and this pager start gone.
    mTablayout.setVisibility(View.VISIBLE);
    mViewpager.setVisibility(View.VISIBLE);
    mViewpager.setAdapter(adapter);
    // Must follow setAdapter: setupWithViewPager builds its tabs from the pager's current adapter.
    mTablayout.setupWithViewPager(mViewpager);
    mTablayout.setTabMode(TabLayout.MODE_FIXED);
    TabLayoutHelper.setUpIndicatorWidth(getContext(),mTablayout,10,10);
  }

  @Override
  protected void initData() {
    Log.d("DevLog", "initData: FaqFragment");
  }

  @OnClick({R.id.tv_ask, R.id.tv_data_search})
  public void onViewClicked(View view) {
    // Repeated taps within ClickUtil's window are dropped before any event is logged or screen
    // opened.
    if (ClickUtil.isFastClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_ask:
        MobclickAgent.onEvent(TcApplication.getContxt(),"cl_faq_ask");
        // The ask event is logged whether or not the user is logged in; only the target screen
        // differs.
        if(AppUtil.isLogin()){
          startActivity(new Intent(getContext(),FaqAskActivity.class));
        }else{
          startActivity(new Intent(getContext(), LoginActivity.class));
        }
              break;
      case R.id.tv_data_search:
        startActivity(FaqSearchActivity.class);
        break;
    }

  }

  @Override
  protected FaqsHomePresenter createPresenter() {
    return new FaqsHomePresenter();
  }

  @Override
  protected void processError(String eventError) {

  }

  @Override
  protected void initEvent() {

  }

  @Override
  protected void onReload() {

  }
}
