/*
 * Runs the home case screen: a banner carousel, a paged column menu, and two case lists (latest
 * and hottest) that a tab bar switches between, inside a pull-to-refresh layout. onLazyLoad or
 * onReload asks HomeCasePresenter for the first page, and the IHomeCaseView callbacks fill the
 * banner, the menu and both adapters. Pulling up loads the next page for the selected tab. That
 * tab is recorded in loadMoreTab so the success or failure callback updates the matching adapter
 * and page counter. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView.
 */
package com.talriria.tingche.ui.fragment.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.GlideImageLoader;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.TabLayoutHelper;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.database.bean.ShareConfig;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.GuideJudgeBean;
import com.talriria.tingche.http.bean.HomeCaseMoreData;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.kt.utils.ShareListener;
import com.talriria.tingche.mvp.presenter.HomeCasePresenter;
import com.talriria.tingche.mvp.view.IHomeCaseView;
import com.talriria.tingche.ui.adapter.HomeCaseLatestAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.NewbieGuideUtil;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeCaseFragment extends BaseFragment<IHomeCaseView, HomeCasePresenter> implements IHomeCaseView {
    private String[] tabTitles = new String[]{"最新", "最热"};
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.mTablayout)
    TabLayout mTablayout;
    @BindView(R.id.rv_latest)
    RecyclerView mRvLatest;
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;
    @BindView(R.id.mRefreshlayout)
    SmartRefreshLayout mRefreshlayout;
    Unbinder unbinder;
    @BindView(R.id.pagemenu)
    PageMenuLayout pagemenu;
    @BindView(R.id.mFlTopBanner)
    FrameLayout mFlTopBanner;
    @BindView(R.id.mIndicator)
    IndicatorView mIndicator;
    /**
     * Both lists use the same adapter type, obtained from the presenter in initView; update is
     * used for the first page and updateMore appends later pages.
     */
    private HomeCaseLatestAdapter latestAdapter;
    private HomeCaseLatestAdapter hotAdapter;
    private int selectedTab;//选中的那个tab0 是最新   1=最热
    /**
     * Copied from selectedTab when a load-more starts, so switching tabs while the request is
     * pending still sends the result, or the page rollback, to the tab that asked.
     */
    private int loadMoreTab;//发起加载更多时选中的tab

    private int tabLayoutHeight;

    /**
     * Page indexes start at 0 for the first page from loadHomeCaseData; each load-more increments
     * before requesting, so the first load-more on a tab asks for page 1.
     */
    private int latestPage = 0;//最新分页下标
    private int hotPage = 0;//最热分页下标
    /**
     * Number of cases per request, used by the first load and by every load-more.
     */
    private int pageSize = 4;

    /**
     * Created in initView and used after each successful first load to show a banner ad in
     * mFlTopBanner.
     */
    private AdHelper adHelper;

    /**
     * Draws a decoration around the column menu onto the guide's canvas: a frame bitmap, an arrow
     * above it, four corner pieces and a button below. top adds the status bar height and the
     * given tab layout height to pagemenu's getTop, which Android measures only from its parent
     * view.
     */
    private void drawCaseDecoration(int tabLayoutHeight, Canvas canvas) {
        // 外框
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment);
        // Centres the frame on the menu; for example, with pagemenu at left 20 and width 680 and a
        // 600 px frame, left = 20 + (680 - 600) / 2 = 60.
        int left = pagemenu.getLeft() + (pagemenu.getWidth() - bitmap.getWidth()) / 2;
        int top = pagemenu.getTop() + ScreenHelper.getStatusBarHeight(getActivity()) + tabLayoutHeight;
        canvas.drawBitmap(bitmap, left, top, new Paint());

        // 箭头
        Bitmap arrow = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_arrow);
        // The arrow is centred on the full screen width, not on the menu, and its bottom touches
        // the frame's top edge.
        canvas.drawBitmap(arrow, (ScreenHelper.getScreenWidth(getActivity()) - arrow.getWidth()) / 2, top - arrow.getHeight(), new Paint());

        // 左上角
        Bitmap leftTop = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_lt);
        // Each corner piece is centred on the frame's left or right edge (half its width on each
        // side) and sits 3 dp clear of the frame's top or bottom edge.
        canvas.drawBitmap(leftTop, left - leftTop.getWidth() / 2, top - leftTop.getHeight() - ScreenHelper.dp2px(getActivity(), 3.0F), new Paint());

        // 左下角
        Bitmap leftBottom = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_lb);
        // Bottom corners start 3 dp below the frame's bottom edge, which is top plus the frame
        // height.
        canvas.drawBitmap(leftBottom, left - leftBottom.getWidth() / 2, bitmap.getHeight() + top + ScreenHelper.dp2px(getActivity(), 3.0F), new Paint());

        // 右上角
        Bitmap rightTop = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_rt);
        canvas.drawBitmap(rightTop, bitmap.getWidth() + left - rightTop.getWidth() / 2, top - rightTop.getHeight() - ScreenHelper.dp2px(getActivity(), 3.0F), new Paint());

        // 右下角
        Bitmap rightBottom = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_rb);
        canvas.drawBitmap(rightBottom, bitmap.getWidth() + left - rightBottom.getWidth() / 2, bitmap.getHeight() + top + ScreenHelper.dp2px(getActivity(), 3.0F), new Paint());

        // 按钮
        Bitmap button = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_btn);
        // The button is centred under the frame, 83 dp below the frame's bottom edge.
        canvas.drawBitmap(button, left + (bitmap.getWidth() - button.getWidth()) / 2, top + bitmap.getHeight() + ScreenHelper.dp2px(getActivity(), 83.0F), new Paint());

        // A recycled bitmap can no longer be drawn, so these calls must come after every
        // drawBitmap that uses these two bitmaps.
        button.recycle();
        bitmap.recycle();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * showNewbieGuide copies this value when it builds the highlight, so it must be set before the
     * guide is shown.
     */
    public void setTabLayoutHeight(int tabLayoutHeight) {
        this.tabLayoutHeight = tabLayoutHeight;
    }

    @Override
    protected void initData() {

    }

    /**
     * 轮播图
     *
     * @param banners
     */
    private void initBanner(final List<BannerBean> banners) {
        // Builds the image list in the same order as banners, so the position the widget reports
        // on a click indexes the matching entry in banners.
        List<String> images = new ArrayList<>();
        List<String> title = new ArrayList<>();
        for (BannerBean banner : banners) {
            images.add(banner.getImg());
            title.add(banner.getTitle());
        }
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(images);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks that ClickUtil judges too close to the previous one are dropped.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (banners != null && banners.size() > 0) {
                    BannerBean bannerBean = banners.get(position);
                    if (bannerBean != null) {
                        AppUtil.bannerJump(getContext(), bannerBean);
                    }
                }
            }
        });
    }


    /**
     * 设置tablayout 指示器长度
     */

    private void setupTabIndicator() {
        TabLayoutHelper.setUpIndicatorWidth(getContext(), mTablayout, 50, 50);
    }

    @Override
    protected void initView() {
        // initView runs before any data arrives: the menu starts empty, and both RecyclerViews
        // receive adapters that must exist before the success callbacks call update or updateMore.
        adHelper = new AdHelper();
        mPresenter.initColumn(getContext(), pagemenu, mIndicator, new ArrayList<>());
        // The presenter's initLatestRv prepares both lists, and its result is cast to
        // HomeCaseLatestAdapter; a different returned type would throw ClassCastException here.
        latestAdapter = (HomeCaseLatestAdapter) mPresenter.initLatestRv(mRvLatest);
        hotAdapter = (HomeCaseLatestAdapter) mPresenter.initLatestRv(mRvHot);
        setupTabIndicator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through HomeCaseFragment_ViewBinding; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initEvent() {

        mRvLatest.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On each scroll event of the latest list, if AppUtil.caculateShare allows it and
                // the user is logged in, a WEIXIN_CIRCLE share starts with the scroll share URL
                // and the title and text from the app config. A missing config or share section
                // ends the handler without sharing.
                if (AppUtil.caculateShare() && AppUtil.isLogin()) {
                    String shareUrl = Api.getInstance().getScrollShareRegister();
                    AppConfig config = AppExtKt.getAppConfig();
                    if (config==null) {
                        return;
                    }
                    final ShareConfig shares = config.getShare();
                    if (null == shares) {
                        return;
                    }
                    final String title = shares.getTitle();
                    final String desc = shares.getContent();
                    ShareUtils.uShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, title, desc, "", new ShareListener());
                }
            }
        });
        mRvHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The hot list runs the same flow, except that the share does not require a login.
                if (AppUtil.caculateShare()) {
                    if (AppUtil.isLogin()){
                        AppUtil.getUserInfo().getUser_id();
                    }
                    String shareUrl = Api.getInstance().getScrollShareRegister();
                    AppConfig config = AppExtKt.getAppConfig();
                    if (config==null) {
                        return;
                    }
                    final ShareConfig shares = config.getShare();
                    if (null == shares) {
                        return;
                    }
                    final String title = shares.getTitle();
                    final String desc = shares.getContent();
                    ShareUtils.uShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, title, desc, "", new ShareListener());
                }
            }
        });

        //滚动加载更多
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with tab 1 selected and hotPage at 2, loadMoreTab becomes 1 and page 3
                // is requested with the string "3". The counter moves before the request, so a
                // failure has to step it back.
                loadMoreTab = selectedTab;
                if (selectedTab == 0) {
                    //加载最新的
                    mPresenter.loadHomeCaseMoreData(pageSize, "2", ++latestPage);
                } else {
                    mPresenter.loadHomeCaseMoreData(pageSize, "3", ++hotPage);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both counters makes the next load-more on either tab ask for page 1
                // again, while loadHomeCaseData reloads the first page of every section.
                latestPage = 0;
                hotPage = 0;
                mPresenter.loadHomeCaseData(pageSize);
            }
        });

        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // selectedTab also decides which page counter and which adapter the next
                // load-more uses.
                selectedTab = tab.getPosition();
                // The hidden list is set GONE, not cleared, so its loaded pages are still there
                // when its tab is selected again.
                if (selectedTab == 0) {
                    mRvLatest.setVisibility(View.VISIBLE);
                    mRvHot.setVisibility(View.GONE);
                } else {
                    mRvLatest.setVisibility(View.GONE);
                    mRvHot.setVisibility(View.VISIBLE);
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
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onHomeCaseDataFailed(int code, String msg) {
        // The page counter of the tab that started the load-more steps back by one, never below
        // 0, so a retry asks for the same page again.
        if (loadMoreTab == 0) {
            latestPage--;
            // Example: a failed request for latest page 1 leaves latestPage at 0; if it was
            // already 0, the decrement gives -1, which is clamped back to 0.
            latestPage = latestPage <= 0 ? 0 : latestPage;
        } else {
            hotPage--;
            hotPage = hotPage <= 0 ? 0 : hotPage;
        }
        // Both the refresh and the load-more state are ended as failed, whichever one was running.
        mRefreshlayout.finishRefresh(false);
        mRefreshlayout.finishLoadMore(false);

        hiddenLoadingAnim();
        showLoadingError(msg);
    }

    @Override
    public void onHomeCaseDataMoreSuccess(HomeCaseMoreData data) {
        // A null or empty list is taken as the end of the data. The results are appended to the
        // adapter of the tab that started the load-more.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            mRefreshlayout.finishLoadMore(true);
            if (loadMoreTab == 0) {
                latestAdapter.updateMore(data.getList());
            } else {
                hotAdapter.updateMore(data.getList());
            }
        } else {
            // The page counter is not stepped back here, so the next load-more asks for the page
            // after the empty one.
            ToastHelper.getInstance().show("没有更多了...");
            mRefreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onHomeCaseDataSuccess(HomePageBean bean) {
        // Stops the loading animation and the refresh, then fills each section only when its part
        // of the response is non-null, so a missing part keeps what was shown before.
        hiddenLoadingAnim();
        mRefreshlayout.finishRefresh(true);
        //轮播图
        HomePageBean.BannerListBean bannerBean = bean.getBannerBean();
        if (bannerBean != null && bannerBean.getList() != null) {
            initBanner(bannerBean.getList());
        }
        //二级菜单
        List<Column> column = bean.getColumn();
        // A non-null column list rebuilds the page menu and its indicator through the presenter,
        // replacing the empty menu from initView.
        if (column != null) {
            mPresenter.initColumn(getContext(), pagemenu, mIndicator, column);
        }
        //最热、最新
        List<Case> hotCase = bean.getHotCase();
        List<Case> newCase = bean.getNewCase();

        if (newCase != null) {
            latestAdapter.update(newCase);
        }
        if (hotCase != null) {
            hotAdapter.update(hotCase);
        }
        // The top banner ad is requested on every call of this method, which includes each
        // pull-down refresh.
        adHelper.showBannerAd(getActivity(), mFlTopBanner, null, AdProviderTypeKt.BIG_BANNER);
    }

    @Override
    protected void onLazyLoad() {
        // onLazyLoad and onReload both show the loading animation and request the first page; the
        // result comes back through the view callbacks above.
        showOrHiddenLoadingAnim();
        mPresenter.loadHomeCaseData(pageSize);
    }

    @Override
    protected void onReload() {
        showOrHiddenLoadingAnim();
        mPresenter.loadHomeCaseData(pageSize);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play follows the fragment's visibility: it starts in onStart and stops in onStop.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    protected void processError(String errorMsg) {
        // Both refresh states are ended as failed, since either one may be in progress, and the
        // message is then shown as a toast.
        mRefreshlayout.finishRefresh(false);
        mRefreshlayout.finishLoadMore(false);
        showToast(errorMsg);
    }

    @Override
    public void showErrorMsg(String msg) {
        // The message appears both as the loading-error state and as a toast.
        showLoadingError(msg);
        showToast(msg);
    }

    @Override
    protected HomeCasePresenter createPresenter() {
        return new HomeCasePresenter();
    }

    public static BaseFragment newInstance() {
        return new HomeCaseFragment();
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_case_two;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    /**
     * Highlights pagemenu as a rectangle using guide_layout and draws the case decoration in the
     * highlight callback. It then marks the home case step as done in the guide bean and saves the
     * bean as JSON under KEY_IS_GUIDE.
     */
    private void showNewbieGuide(GuideJudgeBean guide) {
        // Copied now, so the drawing uses the height set before the guide was shown, even if
        // setTabLayoutHeight runs again later.
        int height = tabLayoutHeight;
        NewbieGuideUtil.show(this, new HighlightOptions.Builder().setOnHighlightDrewListener((canvas, rectF) -> {
            drawGuideHighlight(height, canvas, rectF);
        }), pagemenu, R.layout.guide_layout, HighLight.Shape.RECTANGLE);
        guide.setHomeCaseFragment(true);
        SharedHelper.putString(getActivity(), "KEY_IS_GUIDE", new Gson().toJson(guide));
    }

    private void drawGuideHighlight(int tabLayoutHeight, Canvas canvas, RectF rectF) {
        // The highlight rectangle is not used; positions come only from pagemenu and the given
        // height.
        drawCaseDecoration(tabLayoutHeight, canvas);
    }
}
