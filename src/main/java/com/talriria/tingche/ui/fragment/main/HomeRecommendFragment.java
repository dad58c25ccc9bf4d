/*
 * Builds the home recommendation page and keeps it in step with a presenter that loads data and
 * calls back through the view interface. A lazy load asks for the home data and, separately,
 * decides between a rating dialog and an alert ad from a stored timestamp. A usable response fills
 * the top and inline banners, a paged column menu, a category grid and six list sections; each
 * section's change footer sends a numeric section code to the presenter, and the reply carries the
 * same code back to pick the list to refill. A floating tip button appears only once both a bus
 * message and the home data have arrived; it then shakes into view and slides aside while the page
 * scrolls. Scroll changes also start a social share when the high-end car list comes on screen.
 */
package com.talriria.tingche.ui.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.LiveDataBus;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.anim.AbsAnimationListener;
import com.talriria.tingche.baseLib.widget.anim.ShakeAnimation;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.bean.AdList;
import com.talriria.tingche.database.bean.ShareConfig;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AlertAdList;
import com.talriria.tingche.http.bean.ClassListBean;
import com.talriria.tingche.http.bean.dev.ChangeAlbumBean;
import com.talriria.tingche.http.bean.dev.ChangeCaseBean;
import com.talriria.tingche.http.bean.dev.ChangeNewsBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.http.bean.v1.basictypebean.News;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.kt.ui.activity.FeedBackListActivity;
import com.talriria.tingche.kt.utils.ShareListener;
import com.talriria.tingche.mvp.presenter.NewHomeRecommendPresenter;
import com.talriria.tingche.mvp.view.NewHomeRecommendView;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MoreActivity;
import com.talriria.tingche.ui.activity.SubNewsActivity;
import com.talriria.tingche.ui.adapter.ColumnTwoListAdapter;
import com.talriria.tingche.ui.adapter.TypeOnelistAdapter;
import com.talriria.tingche.ui.adapter.TypeThreeListAdapter;
import com.talriria.tingche.ui.adapter.TypeTwolistAdapter;
import com.talriria.tingche.utils.AnimationUtil;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.widget.AspectRatioImageView;
import com.talriria.tingche.widget.BannerView;
import com.talriria.tingche.widget.ObservableScrollView;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐栏目
 */
public class HomeRecommendFragment extends BaseFragment<NewHomeRecommendView, NewHomeRecommendPresenter> implements NewHomeRecommendView {
    /**
     * Carries two listeners: one for scroll start and stop, which drives the tip button slide, and
     * one for scroll position changes, which drives the share check.
     */
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.bannerView2)
    BannerView bannerView2;
    @BindView(R.id.mRvColumn2)
    RecyclerView mRvColumn2;
    @BindView(R.id.iv_ad)
    AspectRatioImageView mIvNewsAd;
    @BindView(R.id.mRvChoiceCourse)
    RecyclerView mRvChoiceCourse;
    @BindView(R.id.mRvHotCase)
    RecyclerView mRvHotCase;
    @BindView(R.id.mRvHignCar)
    RecyclerView mRvHignCar;
    @BindView(R.id.mRvGuessYouLike)
    RecyclerView mRvGuessYouLike;
    @BindView(R.id.mRvNews)
    RecyclerView mRvNews;
    @BindView(R.id.mRvVipOwn)
    RecyclerView mRvVipOwn;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pagemenu)
    PageMenuLayout pagemenu;
    @BindView(R.id.mIndicator)
    IndicatorView mIndicator;
    @BindView(R.id.mFlBottomBanner)
    FrameLayout mFlBottomBanner;
    Unbinder unbinder;
    @BindView(R.id.mFlAdContainer)
    FrameLayout mFlAdContainer;
    @BindView(R.id.mFlTopAdBanner)
    RelativeLayout mFlTopAdBanner;
    @BindView(R.id.mIvTipBtn)
    ImageView mIvTipBtn;
    /**
     * Built in code rather than bound from the layout, and inserted at index 0 of contentLayout so
     * it sits above every child the layout declares; it is filled from the response's main banner
     * list.
     */
    private BannerView topBannerView;
    /**
     * Holds the last usable response, and stays null until the first one arrives; requestChange
     * reads the first item's position id from its lists, and the tip button reads its ad entry.
     */
    private HomePageBean homePageBean;
    /**
     * Holds the first entry of the response's second banner list, which the news ad image opens on
     * click; a later response without that list hides the image but leaves this value unchanged.
     */
    private BannerBean newsAdBanner;
    /**
     * Created in initView, so it exists before any successful load uses it to place banner ads.
     */
    private AdHelper adHelper;

    /**
     * Set to true by the "play_right_anim" bus message; it is one of the three conditions
     * loadTipButton needs before it shows the tip button.
     */
    private boolean rightAnimReady;
    /**
     * True while the entry animation runs; the scroll callbacks start no slide while it is set.
     */
    private boolean tipShaking;
    /**
     * True from the start to the end of a slide animation, so a second slide cannot start on top
     * of a running one.
     */
    private boolean tipSliding;
    /**
     * Flipped at the end of each slide: it becomes true after the button slides aside during a
     * scroll and false after it slides back on scroll stop.
     */
    private boolean tipExpanded;
    //左浮按钮只加载一次
    private boolean needTipLoad = true;
    // Set while the one reload after a response without h5 columns is under way.
    private boolean reloadedOnEmpty;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    public static BaseFragment newInstance() {
        return new HomeRecommendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected void processError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Only this first load runs checkPraiseDialog; onReload and pull-to-refresh only request the
     * data again.
     */
    @Override
    protected void onLazyLoad() {
        showOrHiddenLoadingAnim();
        mPresenter.loadHomeRecommendData();

        checkPraiseDialog();
    }

    @Override
    protected void onReload() {
        showOrHiddenLoadingAnim();
        mPresenter.loadHomeRecommendData();
    }

    /**
     * 弹窗进行好评和意见反馈
     */
    private void checkPraiseDialog() {
        long time = SharedHelper.getLong(TcApplication.getContxt(), "jump_market");
        if (time != 0) {
            long newTime = System.currentTimeMillis();
            // Integer division drops the remainder, so 119 seconds counts as 1 minute.
            long minute = (newTime - time) / 1000 / 60;
            if (minute > Api.getInstance().getAppConfig().getComment_time()) {
                SharedHelper.putLong(TcApplication.getContxt(), "jump_market", newTime);
                showPraiseDialog();
            } else {
                mPresenter.loadAlertAd();
            }
        } else {
            SharedHelper.putLong(TcApplication.getContxt(), "jump_market", System.currentTimeMillis());
        }
        // Used only for the log: the time left in a fixed 604800000 ms (seven-day) span from the
        // stored time, separate from the comment_time check above.
        long firstIn = System.currentTimeMillis();
        String time1 = TimeUtils.formatTimeXXmXXs(604800000L - (firstIn - time));
        LogUtil.d("还有多久弹出：" + time1);
    }

    @Override
    protected void initData() {

    }

    /**
     * Each section is refilled from its own list, and a missing list leaves that section's old
     * data in place. The casts on the adapters depend on the adapter types set up in initView.
     */
    @Override
    public void onRecommendSuccess(HomePageBean pageBean) {
        // getColumnh5 being non-null is taken as the sign of a usable response; anything else
        // starts one more full load, and a second such response shows the error page.
        if (pageBean != null && pageBean.getColumnh5() != null) {
            // Clearing the flag lets a later empty response get its own single retry.
            reloadedOnEmpty = false;
            hiddenLoadingAnim();
            // Also ends a pull-to-refresh, because onRefresh sends its result through this same
            // callback.
            mRefreshLayout.finishRefresh(true);
            homePageBean = pageBean;

            // Must run after homePageBean is assigned, because loadTipButton returns early while
            // that field is null.
            loadTipButton();

            HomePageBean.BannerListBean bannerListBean = pageBean.getBannerBean();
            if (bannerListBean != null && bannerListBean.getList() != null) {
                topBannerView.updateList(bannerListBean.getList());
            }

            List<Column> columnList = homePageBean.getColumn();
            List<Column> columnh5List = homePageBean.getColumnh5();
            // Appends the regular columns to the end of the response's own h5 list, so the menu
            // shows the h5 columns first. For example, 2 h5 columns and 5 regular ones give a menu
            // of 7. If the regular list is null, the menu is not rebuilt at all.
            if (columnList != null) {
                if (columnh5List != null) {
                    columnh5List.addAll(columnList);
                }
                mPresenter.initColumn(getContext(), pagemenu, mIndicator, columnh5List);
            }

            HomePageBean.BannerListBean bannerFour = pageBean.getBannerFour();
            if (bannerFour != null && bannerFour.getList() != null) {
                bannerView2.updateList(bannerFour.getList());
            }

            // Applied only when the list is non-empty, unlike the lists below, where an empty list
            // still replaces the section's data.
            List<ClassListBean> classListBeans = pageBean.getClassList();
            if (classListBeans != null && classListBeans.size() > 0) {
                ((ColumnTwoListAdapter) mRvColumn2.getAdapter()).setNewData(classListBeans);
            }

            List<Album> selectedCourses = pageBean.getSelectedCourses();
            if (selectedCourses != null) {
                ((TypeOnelistAdapter) mRvChoiceCourse.getAdapter()).setNewData(selectedCourses);
            }

            List<Case> hotCases = pageBean.getHotCase();
            if (hotCases != null) {
                ((TypeTwolistAdapter) mRvHotCase.getAdapter()).setNewData(hotCases);
            }

            List<Album> highModelBean = pageBean.getHighModel();
            if (highModelBean != null) {
                ((TypeOnelistAdapter) mRvHignCar.getAdapter()).setNewData(highModelBean);
            }

            List<Case> yourLike = pageBean.getYourLike();
            if (yourLike != null) {
                ((TypeTwolistAdapter) mRvGuessYouLike.getAdapter()).setNewData(yourLike);
            }

            // Only the first banner is used; with no banner, the image is hidden.
            HomePageBean.BannerListBean bannerTwo = pageBean.getBannerTwo();
            if (bannerTwo != null && bannerTwo.getList() != null && bannerTwo.getList().size() > 0) {
                newsAdBanner = bannerTwo.getList().get(0);
                ImageLoader.load(getContext(), newsAdBanner.getImg(), mIvNewsAd);
                mIvNewsAd.setVisibility(View.VISIBLE);
            } else {
                mIvNewsAd.setVisibility(View.GONE);
            }

            List<News> news = pageBean.getNews();
            if (news != null) {
                ((TypeThreeListAdapter) mRvNews.getAdapter()).setNewData(news);
            }

            List<Case> getVips = pageBean.getGetVip();
            if (getVips != null) {
                ((TypeTwolistAdapter) mRvVipOwn.getAdapter()).setNewData(getVips);
            }

            // Runs on every successful load, including refreshes, and passes each ad container
            // together with the banner view beside it.
            adHelper.showBannerAd(getActivity(), mFlAdContainer, bannerView2, AdProviderTypeKt.BIG_BANNER);
            adHelper.showBannerAd(getActivity(), mFlBottomBanner, mIvNewsAd, AdProviderTypeKt.SMALL_BANNER);
        } else if (!reloadedOnEmpty) {
            //返回数据为空时重新加载
            reloadedOnEmpty = true;
            // Shows the loading animation and requests the data once more; a pull-to-refresh
            // spinner stays open until a later response ends it.
            onReload();
        } else {
            reloadedOnEmpty = false;
            onRecommendFailed(0, "数据异常>_<");
        }
    }

    /**
     * Called both from the bus message and from a successful load, so whichever of the two arrives
     * second passes this check. needTipLoad then limits the button to one load for each fragment
     * instance. The image URL is the configured server prefix joined with the ad's image path.
     */
    private void loadTipButton() {
        if (rightAnimReady && needTipLoad && homePageBean != null) {
            String imgUrl = AppExtKt.getAppConfig().getServe_tp_get() + homePageBean.getAdList().getImg();
            Glide.with(this).load(imgUrl).into(mIvTipBtn);
            needTipLoad = false;
            mIvTipBtn.setOnClickListener(this::onTipAdClick);
            // The button is made visible only when this animation starts.
            shakeTipButton(mIvTipBtn);
        }
    }

    /**
     * Reads the ad entry of the current response at click time. Type "1" maps a URL of "1" through
     * "4" to "0x1" through "0x4" and posts that on "bottom_tab_switch"; any other URL posts an
     * empty string. Type "2" opens the URL in a web page with the ad title. Type "3" opens a mini
     * program using the original id and the URL. Any other type does nothing.
     */
    private void onTipAdClick(View view) {
        AdList adList = homePageBean.getAdList();
        String jumpTitle = adList.getTitle();
        String type = adList.getType();

        switch (type) {
            case "1":
                String target = adList.getUrl();
                String bottomSwitch = "";
                if ("1".equals(target)) {
                    bottomSwitch = "0x1";
                } else if ("2".equals(target)) {
                    bottomSwitch = "0x2";
                } else if ("3".equals(target)) {
                    bottomSwitch = "0x3";
                } else if ("4".equals(target)) {
                    bottomSwitch = "0x4";
                }
                LiveDataBus.Companion.get().with("bottom_tab_switch").postValue(bottomSwitch);
                break;
            case "2":
                H5Activity.launch(getContext(), jumpTitle, adList.getUrl(), false, "", "", true);
                break;
            case "3":
                //跳转小程序
                AppUtil.jumpToMiniProgram(getContext(), adList.getOriginalid(), adList.getUrl());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {

        // Load-more finishes at once with no more data, because the whole page arrives in one
        // response. Refresh calls the presenter directly, without the loading animation that
        // onReload shows.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadHomeRecommendData();
            }
        });

        // Scrolling slides the button aside only when it is idle and not yet aside, and a scroll
        // stop slides it back only when it is idle and aside. Events that arrive while an
        // animation runs are ignored.
        mScrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStop() {
                if (tipShaking || tipSliding || !tipExpanded) {
                    return;
                }
                LogUtil.d("准备出来啦");
                slideTipButton(mIvTipBtn, false);
            }

            @Override
            public void onScrolling() {
                if (tipShaking || tipSliding || tipExpanded) {
                    return;
                }
                LogUtil.d("准备收起来");
                slideTipButton(mIvTipBtn, true);
            }
        });

        // The cast selects the NestedScrollView listener type, whose callback signature matches
        // onScrollShare.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollShare);

    }

    /**
     * Runs on every scroll change. getLocalVisibleRect fills the rect itself and returns true when
     * any part of the high-end car list is on screen. After that, sharing also needs
     * AppUtil.caculateShare() to return true and a share config to be present. The share goes to
     * WeChat Moments with the configured title and content, the scroll-share register target and
     * an empty image argument.
     */
    private void onScrollShare(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Rect bounds = new Rect();
        v.getHitRect(bounds);
        if (mRvHignCar.getLocalVisibleRect(bounds)) {
            if (AppUtil.caculateShare()) {
                if (AppUtil.isLogin()) {
                    AppUtil.getUserInfo().getUser_id();
                }

                Api api = Api.getInstance();
                String target = api.getScrollShareRegister();
                AppConfig config = AppExtKt.getAppConfig();
                if (config != null) {
                    if (config.getShare() != null) {
                        ShareConfig shareConfig = config.getShare();
                        String title = shareConfig.getTitle();
                        String detail = shareConfig.getContent();

                        ShareUtils.uShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, target, title, detail, "", new ShareListener());
                    }
                }
            }
        } else {
            L.d("不可见");
        }
    }

    /**
     * Every list section gets a header with a title and a "more" link and a footer with a change
     * link. Nested scrolling is turned off so the outer scroll view handles all scrolling, and a
     * fixed size is not assumed because the content changes with each response. The adapter types
     * set here must match the casts in the success callbacks.
     */
    @Override
    protected void initView() {
        adHelper = new AdHelper();

        topBannerView = new BannerView(getContext());
        // Index 0 places the banner above the layout's own first child.
        contentLayout.addView(topBannerView, 0);

        TypeOnelistAdapter chiseAdapter = new TypeOnelistAdapter(R.layout.vlayout_item_type_one, new ArrayList<>());
        chiseAdapter.addHeaderView(createTitleHeader("精选课程", v -> {
            openMoreList("精选课程", v);
        }));
        chiseAdapter.addFooterView(createChangeFooter(v -> {
            changeChoiceCourse(chiseAdapter, v);
        }));
        mRvChoiceCourse.setHasFixedSize(false);
        mRvChoiceCourse.setNestedScrollingEnabled(false);
        mRvChoiceCourse.setAdapter(chiseAdapter);

        ColumnTwoListAdapter columnTwoListAdapter = new ColumnTwoListAdapter(R.layout.item_column2);
        // The category grid shows three items per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        mRvColumn2.setLayoutManager(manager);
        mRvColumn2.setHasFixedSize(false);
        mRvColumn2.setNestedScrollingEnabled(false);
        mRvColumn2.setAdapter(columnTwoListAdapter);

        TypeTwolistAdapter hotcaseAdapter = new TypeTwolistAdapter(R.layout.vlayout_item_type_two, new ArrayList<>());
        hotcaseAdapter.addHeaderView(createTitleHeader("热门案例", v -> {
            openHotCaseMore("热门案例", v);
        }));
        hotcaseAdapter.addFooterView(createChangeFooter(v -> {
            changeHotCase(hotcaseAdapter, v);
        }));
        mRvHotCase.setHasFixedSize(false);
        mRvHotCase.setNestedScrollingEnabled(false);
        mRvHotCase.setAdapter(hotcaseAdapter);

        TypeOnelistAdapter hignCarAdapter = new TypeOnelistAdapter(R.layout.vlayout_item_type_one, new ArrayList<>());
        hignCarAdapter.addHeaderView(createTitleHeader("高端车型", v -> {
            openHighCarMore("高端车型", v);
        }));
        hignCarAdapter.addFooterView(createChangeFooter(v -> {
            changeHighCar(hignCarAdapter, v);
        }));
        mRvHignCar.setHasFixedSize(false);
        mRvHignCar.setNestedScrollingEnabled(false);
        mRvHignCar.setAdapter(hignCarAdapter);

        TypeTwolistAdapter guessYouLikeAdapter = new TypeTwolistAdapter(R.layout.vlayout_item_type_two, new ArrayList<>());
        guessYouLikeAdapter.addHeaderView(createTitleHeader("最近更新", v -> {
            openGuessMore("最近更新", v);
        }));
        guessYouLikeAdapter.addFooterView(createChangeFooter(v -> {
            changeGuessLike(guessYouLikeAdapter, v);
        }));
        mRvGuessYouLike.setHasFixedSize(false);
        mRvGuessYouLike.setNestedScrollingEnabled(false);
        mRvGuessYouLike.setAdapter(guessYouLikeAdapter);

        mIvNewsAd.setOnClickListener(this::onNewsAdClick);

        TypeThreeListAdapter newsAdapter = new TypeThreeListAdapter(R.layout.vlayout_item_type_three);
        newsAdapter.addHeaderView(createTitleHeader("文本案例", v -> {
            openNewsList(v);
        }));
        newsAdapter.addFooterView(createChangeFooter(v -> {
            changeNews(newsAdapter, v);
        }));
        mRvNews.setHasFixedSize(false);
        mRvNews.setNestedScrollingEnabled(false);
        mRvNews.setAdapter(newsAdapter);

        TypeTwolistAdapter vipOwnAdapter = new TypeTwolistAdapter(R.layout.vlayout_item_type_two, new ArrayList<>());
        vipOwnAdapter.addHeaderView(createTitleHeader("VIP专享", v -> {
            openVipMore("VIP专享", v);
        }));
        vipOwnAdapter.addFooterView(createChangeFooter(v -> {
            changeVipOwn(vipOwnAdapter, v);
        }));
        mRvVipOwn.setHasFixedSize(false);
        mRvVipOwn.setNestedScrollingEnabled(false);
        mRvVipOwn.setAdapter(vipOwnAdapter);

        // Registered with the fragment as lifecycle owner, so the observer follows the fragment's
        // lifecycle; the message only marks readiness and tries to load the tip button.
        LiveDataBus.Companion.get().with("play_right_anim").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LogUtil.d("接收到消息：" + o.toString());
                rightAnimReady = true;
                loadTipButton();
            }
        });
    }

    /**
     * Each change method sends its section code and then starts the rotation on its footer's
     * circle icon. The rotation starts even when requestChange sends nothing.
     */
    private void changeChoiceCourse(TypeOnelistAdapter adapter, View v) {
        requestChange(1);
        AnimationUtil.setRotateAnimation(adapter.getFooterLayout().findViewById(R.id.iv_circle), true);
    }

    private void changeNews(TypeThreeListAdapter adapter, View view) {
        requestChange(5);
        AnimationUtil.setRotateAnimation(adapter.getFooterLayout().findViewById(R.id.iv_circle), true);
    }

    private void changeVipOwn(TypeTwolistAdapter adapter, View view) {
        requestChange(6);
        AnimationUtil.setRotateAnimation(adapter.getFooterLayout().findViewById(R.id.iv_circle), true);
    }

    private void changeHotCase(TypeTwolistAdapter adapter, View view) {
        requestChange(2);
        AnimationUtil.setRotateAnimation(adapter.getFooterLayout().findViewById(R.id.iv_circle), true);
    }

    private void changeHighCar(TypeOnelistAdapter adapter, View view) {
        requestChange(3);
        AnimationUtil.setRotateAnimation(adapter.getFooterLayout().findViewById(R.id.iv_circle), true);
    }

    private void changeGuessLike(TypeTwolistAdapter adapter, View view) {
        requestChange(4);
        AnimationUtil.setRotateAnimation(adapter.getFooterLayout().findViewById(R.id.iv_circle), true);
    }

    private void onNewsAdClick(View view) {
        if (newsAdBanner != null) {
            AppUtil.bannerJump(getContext(), newsAdBanner);
        }
    }


    /**
     * Codes 1 and 3 go to changeAlbum, 2, 4 and 6 to changeCase, and 5 to changeNewsData, and the
     * same code is expected back in the response. Each request passes the first item's position id
     * from homePageBean. The change replies update only the adapters, not homePageBean, so
     * repeated changes send the same id. Codes 1 and 6 stay silent on missing data, the others
     * show a toast, and unknown codes do nothing.
     */
    public void requestChange(int type) {
        switch (type) {
            case 1:
                if (homePageBean != null && homePageBean.getSelectedCourses() != null && homePageBean.getSelectedCourses().size() > 0) {
                    mPresenter.changeAlbum(1, homePageBean.getSelectedCourses().get(0).getPostion_id());
                }
                break;
            case 2:
                if (homePageBean != null && homePageBean.getHotCase() != null && homePageBean.getHotCase().size() > 0) {
                    mPresenter.changeCase(2, homePageBean.getHotCase().get(0).getPostion_id());
                } else {
                    showToast("服务器貌似出了点问题...");
                }
                break;
            case 3:
                if (homePageBean != null && homePageBean.getHighModel() != null && homePageBean.getHighModel().size() > 0) {
                    mPresenter.changeAlbum(3, homePageBean.getHighModel().get(0).getPostion_id());
                } else {
                    showToast("服务器貌似出了点问题...");
                }
                break;
            case 4:
                if (homePageBean != null && homePageBean.getYourLike() != null && homePageBean.getYourLike().size() > 0) {
                    mPresenter.changeCase(4, homePageBean.getYourLike().get(0).getPostion_id());
                } else {
                    showToast("服务器貌似出了点问题...");
                }
                break;
            case 5:
                if (homePageBean != null && homePageBean.getNews() != null && homePageBean.getNews().size() > 0) {
                    mPresenter.changeNewsData(5, homePageBean.getNews().get(0).getPostion_id());
                } else {
                    showToast("服务器貌似出了点问题...");
                }
                break;
            case 6:
                if (homePageBean != null && homePageBean.getGetVip() != null && homePageBean.getGetVip().size() > 0) {
                    mPresenter.changeCase(6, homePageBean.getGetVip().get(0).getPostion_id());
                }
                break;
        }
    }

    /**
     * The flags and the final number tell MoreActivity which list to open: 7 for VIP, 3 for hot
     * cases, 5 for high-end cars, 4 for recent updates and 1 for selected courses.
     */
    private void openVipMore(String titleName, View view) {
        MoreActivity.startTargetActivity(view.getContext(), titleName, true, false, 7);
    }

    private static void openHotCaseMore(String titleName, View view) {
        MoreActivity.startTargetActivity(view.getContext(), titleName, false, false, 3);
    }

    private void openHighCarMore(String titleName, View view) {
        MoreActivity.startTargetActivity(getContext(), titleName, false, true, 5);
    }

    private static void openGuessMore(String titleName, View view) {
        MoreActivity.startTargetActivity(view.getContext(), titleName, false, false, 4);
    }

    private void openMoreList(String titleName, View view) {
        MoreActivity.startTargetActivity(getContext(), titleName, false, true, 1);
    }

    /**
     * The news "more" link opens SubNewsActivity rather than MoreActivity.
     */
    private void openNewsList(View view) {
        SubNewsActivity.startTargetActivity(getContext(), 1);
    }

    //栏目底部换一换布局
    private View createChangeFooter(TextView.OnClickListener listener) {
        View footerView = View.inflate(getContext(), R.layout.vlayout_base_chage, null);
        TextView tv_chage = footerView.findViewById(R.id.tv_chage);
        tv_chage.setOnClickListener(listener);
        return footerView;
    }

    /**
     * Only the "more" text gets the listener; the title is display only.
     */
    private View createTitleHeader(String title, TextView.OnClickListener listener) {
        View headerView = View.inflate(getContext(), R.layout.vlayout_base_title, null);
        TextView tv_title = headerView.findViewById(R.id.tv_title);
        TextView tv_more = headerView.findViewById(R.id.tv_more);
        tv_title.setText(title);
        tv_more.setOnClickListener(listener);
        return headerView;
    }

    @Override
    protected NewHomeRecommendPresenter createPresenter() {
        return new NewHomeRecommendPresenter();
    }

    /**
     * Ends both a refresh and a load-more as failed, then shows the error page and a toast.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showLoadingError(errorMsg);
        showToast(errorMsg);
    }

    /**
     * Shows the error page without a toast; it is also reached with code 0 after a second response
     * without h5 columns.
     */
    @Override
    public void onRecommendFailed(int errorCode, String errorMsg) {
        mRefreshLayout.finishRefresh(false);
        showLoadingError(errorMsg);
    }

    /**
     * The request field echoes the code sent by requestChange: 1 refills selected courses and 3
     * refills high-end cars. Any other code with a non-empty list changes nothing. An empty list
     * keeps the old items and only notifies the matching adapter.
     */
    @Override
    public void onChangeAlbumSuccess(ChangeAlbumBean changeAlbumBean) {
        List<Album> list = changeAlbumBean.getList();
        int action = changeAlbumBean.getRequest();
        if (list != null && list.size() > 0) {
            switch (action) {
                case 1:
                    ((TypeOnelistAdapter) mRvChoiceCourse.getAdapter()).setNewData(list);
                    showToast("换一换成功");
                    break;

                case 3:
                    ((TypeOnelistAdapter) mRvHignCar.getAdapter()).setNewData(list);
                    showToast("换一换成功");
                    break;
            }
        } else {
            if (1 == action) {
                mRvChoiceCourse.getAdapter().notifyDataSetChanged();
            } else if (3 == action) {
                mRvHignCar.getAdapter().notifyDataSetChanged();
            }
            showToast("没有更多了");
        }
    }

    /**
     * The failure does not say which album section asked, so both album lists are notified.
     */
    @Override
    public void onChangeAlbumFailed(int errorCode, String errorMsg) {
        showToast(errorMsg);
        mRvChoiceCourse.getAdapter().notifyDataSetChanged();
        mRvHignCar.getAdapter().notifyDataSetChanged();
    }

    /**
     * Codes 2, 4 and 6 refill hot cases, recent updates and VIP lists. An empty list keeps the old
     * items and shows a toast.
     */
    @Override
    public void onChangeCaseSuccess(ChangeCaseBean changeCaseBean) {
        List<Case> list = changeCaseBean.getList();
        int action = changeCaseBean.getRequest();
        if (list != null && list.size() > 0) {
            switch (action) {
                case 2:
                    ((TypeTwolistAdapter) mRvHotCase.getAdapter()).setNewData(list);
                    showToast("换一换成功");
                    break;
                case 4:
                    ((TypeTwolistAdapter) mRvGuessYouLike.getAdapter()).setNewData(list);
                    showToast("换一换成功");
                    break;
                case 6:
                    ((TypeTwolistAdapter) mRvVipOwn.getAdapter()).setNewData(list);
                    showToast("换一换成功");
                    break;
            }
        } else {
            if (2 == action) {
                mRvHotCase.getAdapter().notifyDataSetChanged();
            } else if (4 == action) {
                mRvGuessYouLike.getAdapter().notifyDataSetChanged();
            } else if (6 == action) {
                mRvVipOwn.getAdapter().notifyDataSetChanged();
            }
            showToast("没有更多了！");
        }
    }

    /**
     * Notifies all three case lists, since the failure does not name the section that asked.
     */
    @Override
    public void onChangeCaseFailed(int errorCode, String errorMsg) {
        showToast(errorMsg);
        mRvHotCase.getAdapter().notifyDataSetChanged();
        mRvGuessYouLike.getAdapter().notifyDataSetChanged();
        mRvVipOwn.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only code 5 refills the news list; an empty reply keeps the current items.
     */
    @Override
    public void onChangeNewsSuccess(ChangeNewsBean changeNewsBean) {
        List<News> list = changeNewsBean.getList();
        int action = changeNewsBean.getRequest();

        if (list != null && list.size() > 0) {
            switch (action) {
                case 5:
                    ((TypeThreeListAdapter) mRvNews.getAdapter()).setNewData(list);
                    showToast("换一换成功");
                    break;
            }
        } else {
            mRvNews.getAdapter().notifyDataSetChanged();
            showToast("没有更多了！");
        }
    }

    @Override
    public void onChangeNewsFailed(int errorCode, String errorMsg) {
        showToast(errorMsg);
        mRvNews.getAdapter().notifyDataSetChanged();
    }

    /**
     * Reached only through checkPraiseDialog's alert ad request. Only the first banner is shown,
     * and a touch outside the dialog does not close it. Tapping the image closes the dialog before
     * it opens the banner's target.
     */
    @Override
    public void showAlertAd(AlertAdList bean) {
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            return;
        }
        BannerBean banner = bean.getList().get(0);
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setContentView(R.layout.dialog_alert_ad)
                .fullWidth()
                .show();
        dialog.setCanceledOnTouchOutside(false);

        AppCompatImageView mIvAd = (AppCompatImageView) dialog.getView(R.id.iv_ad);
        ImageLoader.load(getContext(), banner.getImg(), mIvAd);

        dialog.setOnClickListener(R.id.iv_ad, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                AppUtil.bannerJump(getActivity(), banner);
            }
        }).setOnClickListener(R.id.iv_cancel, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the error through ToastHelper directly instead of showToast.
     */
    @Override
    public void showAlertAdFailed(int errorCode, String errorMsg) {
        ToastHelper.getInstance().show(errorMsg);
    }


    /**
     * 显示好评对话框
     */
    private void showPraiseDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.dialog_good_praise)
                .fullWidth()
                .show();
        dialog.setOnClickListener(R.id.mBtnPraise, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                String packageName = getContext().getPackageName();
                launchAppDetail(packageName,"");
            }
        }).setOnClickListener(R.id.mBtnAdvice, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), FeedBackListActivity.class);
                startActivity(intent);
            }
        }).setOnClickListener(R.id.mBtnCancel, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 跳转应用市场详情页
     *
     * @param appPkg    应用包名
     * @param marketPkg 应用市场包名，为空时由系统选择
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sliding aside first rotates the button from 0 to -30 degrees and then shifts it right by 25
     * dp converted to pixels. Sliding back plays the same two steps in reverse order. Each step
     * takes 500 ms, so each slide takes about 1 s.
     */
    private void slideTipButton(View button, boolean slideOut) {

        AnimatorSet animatorSet = new AnimatorSet();
        float dp25 = ScreenHelper.dp2px(getContext(), 25);
        if (slideOut) {
            ObjectAnimator roteAnim = ObjectAnimator.ofFloat(button, "rotation", 0f, -30f);
            roteAnim.setDuration(500);

            ObjectAnimator transAnim = ObjectAnimator.ofFloat(button, "translationX", 0f, dp25);
            transAnim.setDuration(500);
            animatorSet.playSequentially(roteAnim, transAnim);
        } else {
            ObjectAnimator transAnim = ObjectAnimator.ofFloat(button, "translationX", dp25, 0f);
            transAnim.setDuration(500);

            ObjectAnimator roteAnim = ObjectAnimator.ofFloat(button, "rotation", -30f, 0f);
            roteAnim.setDuration(500);
            animatorSet.playSequentially(transAnim, roteAnim);
        }

        animatorSet.addListener(new AbsAnimationListener() {

            // The state flips only at the end of the animation, so the scroll callbacks still see
            // the old state while a slide runs.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tipSliding = false;
                tipExpanded = !tipExpanded;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tipSliding = true;
            }
        });
        animatorSet.start();
    }

    /**
     * Plays three animations in order. First the button moves on the Y axis from 50 to -200 over
     * 500 ms and stays at -200. Then ShakeAnimation's animator runs. Last, a Y-axis spin from 0 to
     * 90 to 0 plays three times in all, because a repeat count of 2 in reverse mode adds two more
     * runs.
     */
    private void shakeTipButton(View button) {

        AnimatorSet animatorSet = new AnimatorSet();
        ScreenHelper.dp2px(getContext(), 25);

        ObjectAnimator translateAnim1 = ObjectAnimator.ofFloat(button, "translationY", 50f, -200f);
        translateAnim1.setDuration(500);

        Animator scaleAnim1 = ShakeAnimation.shake(button, 0.9f, 1.1f, 20f, 500);
        ObjectAnimator rotAnim1 = ObjectAnimator.ofFloat(button, "rotationY", 0f, 90f, 0f).setDuration(500);

        rotAnim1.setRepeatCount(2);
        rotAnim1.setRepeatMode(ValueAnimator.REVERSE);

        animatorSet.playSequentially(translateAnim1, scaleAnim1, rotAnim1);

        animatorSet.addListener(new AbsAnimationListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tipShaking = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The button is made visible at the start of the entry animation, so it only
                // appears once loadTipButton has run.
                button.setVisibility(View.VISIBLE);

                // Stays set until the whole sequence ends, which blocks slide animations for that
                // time.
                tipShaking = true;
            }
        });
        animatorSet.start();
    }
}
