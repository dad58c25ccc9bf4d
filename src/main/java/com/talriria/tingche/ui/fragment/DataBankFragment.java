/*
 * Builds a data bank home page from one presenter response: a banner, a grid of columns and three
 * lists of entries, each list with a header and the first also with a footer. initView gets every
 * adapter from the presenter. initData and onReload then call loadHomePage, and the presenter
 * answers through onDataSuccess or onDataFailed. The footer's ll_change asks the presenter for a
 * new first list, answered by an onChangeDataSuccess overload. Clicks on columns, the two "more"
 * headers and the search field open other activities. showGuideIfNeeded and showGuide draw a
 * one-time overlay over the column grid and record it under KEY_IS_GUIDE in shared preferences.
 */
package com.talriria.tingche.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.DatabankHomePageBean;
import com.talriria.tingche.http.bean.GuideJudgeBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;
import com.talriria.tingche.mvp.presenter.DataBankHomePagePresenter;
import com.talriria.tingche.mvp.view.DataBankHomePageView;
import com.talriria.tingche.ui.activity.CarTroubleSearchActivity;
import com.talriria.tingche.ui.activity.DatabankSearchIndexActivity;
import com.talriria.tingche.ui.activity.MoreDataBankActivity;
import com.talriria.tingche.ui.activity.SelectAttentionCarBrandActivity;
import com.talriria.tingche.ui.adapter.DataBankDataAdapter;
import com.talriria.tingche.ui.adapter.DataBankModuleAdapter;
import com.talriria.tingche.utils.AnimationUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.NewbieGuideUtil;
import com.talriria.tingche.widget.DataBankFooter;
import com.talriria.tingche.widget.DataBankHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the view interface its presenter reports through, so every on...Success and
 * onDataFailed callback below runs on this fragment.
 */
public class DataBankFragment extends BaseFragment<DataBankHomePageView, DataBankHomePagePresenter>
    implements DataBankHomePageView {


  @BindView(R.id.tvSearch)
  AppCompatTextView mTvSearch;

  @BindView(R.id.banner)
  Banner mBanner;

  @BindView(R.id.rv_module)
  RecyclerView mRvModule;

  @BindView(R.id.rv_choice_data)
  RecyclerView mRvChoiceData;

  @BindView(R.id.rv_hot_data)
  RecyclerView mRvHotData;

  @BindView(R.id.rv_latest_data)
  RecyclerView mRvLatestData;

  @BindView(R.id.searchTitleLL)
  LinearLayoutCompat mLlSearchTitle;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;

  @BindView(R.id.fl_adContainer)
  FrameLayout mFlTopAdBanner;
  Unbinder unbinder;

  /**
   * Overwritten by both onDataSuccess and onChangeDataSuccess, so after a change it holds the
   * change response rather than the full page.
   */
  private DatabankHomePageBean homePageBean;

  /**
   * Created in initView and used by initEvent and the callbacks, so initEvent must run after
   * initView or these are still null.
   */
  private DataBankModuleAdapter moduleAdapter;
  private DataBankDataAdapter choiceAdapter;
  private DataBankDataAdapter hotAdapter;
  private DataBankDataAdapter latestAdapter;
  private DataBankHeader hotHeader;
  private DataBankHeader latestHeader;
  private DataBankFooter footer;

  private AdHelper adHelper;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_databank;
  }

  @Override
  protected int getTitleLayoutId() {
    return 0;
  }

  public static DataBankFragment newInstance() {
    return new DataBankFragment();
  }

  @Override
  protected boolean showLoading() {
    return true;
  }

  @Override
  protected boolean isImmersionBarEnabled() {
    return true;
  }

  /** MainActivity's window lies under the status bar: the page starts below it, as the home tab's toolbar does. */
  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar.titleBar(getView()).statusBarDarkFont(true, 0.2f).init();
  }

  @Override
  protected void initView() {
    adHelper = new AdHelper();
    mLlSearchTitle.setVisibility(View.GONE);
    // Starts the banner with a null list before any data exists; onDataSuccess calls initBanner
    // again with the server's list.
    mPresenter.initBanner(mBanner, null);
    moduleAdapter = mPresenter.initModule(mRvModule);
    choiceAdapter = mPresenter.iniChoiceData(mRvChoiceData); //精选资料
    // Only the hot and latest headers pass true, and only those two get a tv_header_more handler
    // in initEvent.
    DataBankHeader choiceHeader = new DataBankHeader(mRvChoiceData.getContext(), "精选资料",false);
    choiceAdapter.addHeaderView(choiceHeader);
    // The footer sits on the first list only, and its ll_change reloads just that list.
    footer = new DataBankFooter(mRvChoiceData.getContext());
    choiceAdapter.addFooterView(footer);

    // The same presenter setup is reused for the hot and latest lists, so all three adapters are
    // DataBankDataAdapter.
    hotAdapter = mPresenter.iniChoiceData(mRvHotData);
    hotHeader = new DataBankHeader(mRvHotData.getContext(), "热门资料",true);
    hotAdapter.addHeaderView(hotHeader);

    latestAdapter = mPresenter.iniChoiceData(mRvLatestData);
    latestHeader = new DataBankHeader(mRvHotData.getContext(), "最新资料",true);
    latestAdapter.addHeaderView(latestHeader);
  }

  @Override
  protected void initData() {
    loadHomePage();
  }


  @Override
  protected DataBankHomePagePresenter createPresenter() {
    return new DataBankHomePagePresenter();
  }

  @Override
  protected void processError(String eventError) {

  }

  @Override
  public Context getMyContext() {
    return getContext();
  }

  @Override
  protected void onReload() {
    // A retry goes through loadHomePage again, so the network check and loading animation repeat.
    loadHomePage();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDataFailed(int responseCode, String msg) {
    // Ends a pull-down as failed; the lists keep whatever rows they already showed.
    mRefreshLayout.finishRefresh(false);
    showLoadingError(msg);
  }

  @Override
  public void onChangeDataSuccess(int responseCode , String msg) {
    // Stops the footer spinner started by the ll_change click, then shows the message.
    AnimationUtil.setRotateAnimation(footer.getView(R.id.iv_circle), false);
    showToast(msg);
  }

  @Override
  public void onChangeDataSuccess(DatabankHomePageBean changeDataBean) {
    this.homePageBean = changeDataBean;
    AnimationUtil.setRotateAnimation(footer.getView(R.id.iv_circle), false);
    List<DataBean> changeData = changeDataBean.getJxList();
    // A null or empty list leaves the current rows in place and shows a toast instead.
    if (changeData!=null&&changeData.size()>0){
      choiceAdapter.updateList(changeData);
    }else{
      showToast("暂无数据");
    }

  }

  @Override
  public void onDataSuccess(DatabankHomePageBean pageBean) {
    this.homePageBean = pageBean;
    hiddenLoadingAnim();
    mRefreshLayout.finishRefresh(true);
    //顶部广告
    adHelper.showBannerAd(getActivity(), mFlTopAdBanner, null, AdProviderTypeKt.BIG_BANNER);
    List<BannerBean> bannerList = pageBean.getAdList();
    // Passed without a null check, unlike the lists below.
    mPresenter.initBanner(mBanner, bannerList);
    //栏目
    List<Column> columnList = pageBean.getClassList();
    // Each list is replaced only when non-empty; for example, a refresh whose rmList is empty
    // keeps the previous hot rows on screen.
    if (columnList != null && columnList.size() > 0) {
      moduleAdapter.updateModule(columnList);
    }
    //精选资料
    List<DataBean> choiceData = pageBean.getJxList();
    if (choiceData!=null&&choiceData.size()>0){
      choiceAdapter.updateList(choiceData);
    }
    //热门资料
    List<DataBean> hotData = pageBean.getRmList();
    if (hotData!=null&&hotData.size()>0){
      hotAdapter.updateList(hotData);
    }
    //最新资料
    List<DataBean> latestData = pageBean.getZxList();
    if (latestData!=null&&latestData.size()>0){
      latestAdapter.updateList(latestData);
    }

  }

  @Override
  protected void initEvent() {
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page has no paging, so load-more ends at once with no more data.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Calls the presenter directly, skipping loadHomePage's network check; onDataSuccess or
        // onDataFailed then finishes the refresh.
        mPresenter.loadDataBankHomePage();
      }
    });
    //栏目点击
    moduleAdapter.setOnItemClickListener((adapter, view, position) -> onColumnClick(adapter, view, position));
    //换一换
    footer.setOnItemClickListener(R.id.ll_change, new NoDoubleClickListener() {
      @Override
      public void onViewClick(View view) {
        // Spins iv_circle until one of the onChangeDataSuccess overloads stops it.
        AnimationUtil.setRotateAnimation(footer.getView(R.id.iv_circle), true);
        mPresenter.changeData();
      }
    });
    //热门资料更多
    hotHeader.setOnItemClickListener(R.id.tv_header_more, new NoDoubleClickListener() {
      @Override
      public void onViewClick(View view) {
        // The int picks the list to open: 2 for the hot header, 1 for the latest header below.
        MoreDataBankActivity.startTargetActivity(getContext(), 2);
      }
    });
    //最新资料更多
    latestHeader.setOnItemClickListener(R.id.tv_header_more, new NoDoubleClickListener() {
      @Override
      public void onViewClick(View view) {
        MoreDataBankActivity.startTargetActivity(getContext(), 1);
      }
    });
    //搜索
      mTvSearch.setOnClickListener(new NoDoubleClickListener() {
          @Override
          public void onViewClick(View v) {
              startActivity(DatabankSearchIndexActivity.class);
          }
      });

  }

  private void loadHomePage() {
    // The loading animation starts before the network check; when offline, no request is made and
    // the same net_error text goes to both the error view and a toast.
    showOrHiddenLoadingAnim();
    if (NetWorkUtil.isNetworkConnected()) {
      mPresenter.loadDataBankHomePage();
    } else {
      String netError = getResources().getString(R.string.net_error);
      showLoadingError(netError);
      showToast(netError);
    }
  }

  private void onColumnClick(BaseQuickAdapter adapter, View view, int position) {
    Column column = moduleAdapter.getItem(position);
    //友盟统计
    Map<String,String> map =  new HashMap<>();
    // The click is logged with the column's name before any branch, so position 0 is logged too.
    map.put("type",column.getClass_name());
    MobclickAgent.onEvent(TcApplication.getContxt(),"cl_databank_colum",map);
    // The first column always opens the trouble search, whatever its class_id holds.
    if (position == 0) {
      startActivity(CarTroubleSearchActivity.class);
      return;
    }
    // Other columns need a non-empty class_id, which is passed with From=3 and the column name; an
    // empty id only gives a toast.
    if (StringUtil.isNotEmpty(column.getClass_id())) {
      String columnId = column.getClass_id();
      Intent intent = new Intent(getContext(), SelectAttentionCarBrandActivity.class);
      intent.putExtra("From", 3);
      intent.putExtra("classid", columnId);
      intent.putExtra("columName", column.getClass_name());
      startActivity(intent);
    } else {
      showToast("栏目ID为空");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private void showGuideIfNeeded() {
    String json = SharedHelper.getString(getActivity(), "KEY_IS_GUIDE", "");
    // With nothing stored yet, the guide is shown with a new bean.
    if (StringUtil.isEmpty(json)) {
      showGuide(new GuideJudgeBean());
      return;
    }

    GuideJudgeBean bean;
    try {
      Gson gson = new Gson();
      bean = gson.fromJson(json, GuideJudgeBean.class);
      // A stored bean whose data bank flag is set means the guide was already shown; otherwise the
      // parsed bean is reused so its other flags survive the save in showGuide.
      if (bean.isDataBankFragment()) {
        return;
      }
      showGuide(bean);
    } catch (JsonSyntaxException exception) {
      exception.printStackTrace();
    }
  }

  private void showGuide(GuideJudgeBean bean) {
    // Draws the guide images on the overlay; every position is derived from classifyY, the shared
    // top edge of the classify and problem images.
    HighlightOptions.Builder option = new HighlightOptions.Builder()
            .setOnHighlightDrewListener((canvas, rectF) -> {
              int screenWidth = ScreenHelper.getScreenWidth(getActivity());
              Bitmap bitmapClassify = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_classify);
              // Centers horizontally: with a 1080 px screen and a 600 px bitmap, (1080 - 600) / 2
              // = 240.
              int classifyX = (screenWidth - bitmapClassify.getWidth()) / 2;
              int statusBarHeight = ScreenHelper.getStatusBarHeight(getActivity());
              int classifyY = mRvModule.getTop() + ScreenHelper.dp2px(getActivity(), 2.0F) + statusBarHeight;
              canvas.drawBitmap(bitmapClassify, classifyX, classifyY, new Paint());
              Bitmap bitmapProblem = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_problem);
              int x = (screenWidth - bitmapProblem.getWidth()) / 2;
              canvas.drawBitmap(bitmapProblem, x, classifyY, new Paint());
              Bitmap bitmapClassifyIndicator = BitmapFactory.decodeResource(getResources(),R.drawable.iv_guide_classify_arrow);
              x = (screenWidth - bitmapClassifyIndicator.getWidth())/2;
              int y = classifyY + bitmapClassify.getHeight();
              canvas.drawBitmap(bitmapClassifyIndicator, x, y, new Paint());
              // The case button sits 70dp below the bottom of the classify arrow.
              y += bitmapClassifyIndicator.getHeight() + ScreenHelper.dp2px(getActivity(), 70.0F);
              Bitmap bitmapCase = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_btn);
              x = (screenWidth - bitmapCase.getWidth()) / 2;
              canvas.drawBitmap(bitmapCase, x, y, new Paint());
              Bitmap bitmapProblemIndicator = BitmapFactory.decodeResource(getResources(),R.drawable.iv_guide_problem_arrow);
              // Offset by a tenth of the classify width and truncated to int: with the numbers
              // above, 240 + 60 = 300.
              x = (int) (classifyX + bitmapClassify.getWidth() * 0.1);
              // Places this arrow so its bottom edge touches classifyY, directly above the images.
              y = classifyY - bitmapProblemIndicator.getHeight();
              canvas.drawBitmap(bitmapProblemIndicator, x, y, new Paint());
              // Bitmaps are decoded again on each draw callback, so recycling here does not affect
              // the next draw.
              bitmapProblemIndicator.recycle();

              bitmapClassify.recycle();
            });
    NewbieGuideUtil.show(this, option, mRvModule, R.layout.guide_layout, HighLight.Shape.RECTANGLE);
    // The flag is set and saved as soon as the guide is shown, so it counts as seen even if it is
    // closed at once.
    bean.setDataBankFragment(true);
    SharedHelper.putString(getActivity(), "KEY_IS_GUIDE", new Gson().toJson(bean));
  }
}
