/*
 * Shows the home news tab as a top banner view followed by one RecyclerView list with a
 * latest-news block and then a hot-news block. Each block is built from a title, ad, content and
 * bottom sub-adapter made by the presenter, and a DelegateAdapter shows them in the order they
 * were added. initView must run first, because it creates the adapter list and the sub-adapters
 * that every later callback updates. The presenter loads the home page on lazy load, reload and
 * pull-to-refresh, then reports through onHomeNewsSuccess or onHomeNewsFailed. requestChange and
 * the onChangeNews callbacks swap the items of a single block, and scrolling past the first two
 * list items can open a share.
 */
package com.talriria.tingche.ui.fragment.main;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.database.bean.ShareConfig;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.dev.ChangeNewsBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.http.bean.v1.basictypebean.News;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.kt.utils.ShareListener;
import com.talriria.tingche.mvp.presenter.HomeNewsPresenter;
import com.talriria.tingche.mvp.view.HomeNewsView;
import com.talriria.tingche.ui.adapter.HomeNewsAdAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeThreeAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.widget.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeNewsFragment extends BaseFragment<HomeNewsView, HomeNewsPresenter> implements HomeNewsView {
    private BaseDelegateAdapter latestNewsContentAdapter;
    private BaseDelegateAdapter hotNewsContentAdapter;
    private HomeNewsAdAdapter hotNewsAdAdapter;
    private HomeNewsAdAdapter latestNewsAdAdapter;

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    private BaseDelegateAdapter latestNewsTitleAdapter;
    private BaseDelegateAdapter hotNewsTitleAdapter;
    private BaseDelegateAdapter spareAdapterOne;
    private BaseDelegateAdapter spareAdapterTwo;
    private BaseDelegateAdapter spareAdapterThree;
    private BaseDelegateAdapter spareAdapterFour;
    private BaseDelegateAdapter spareAdapterFive;
    private BaseDelegateAdapter spareAdapterSix;
    private BaseDelegateAdapter hotNewsBottomAdapter;
    private BaseDelegateAdapter latestNewsBottomAdapter ;

    /**
     * Sub-adapters in display order. initView creates it as an empty list before setupAdapters
     * fills it, so the list is null until then.
     */
    private List<DelegateAdapter.Adapter> adapters;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private BannerView topBannerView;
    private AdHelper adHelper;
    @BindView(R.id.mFlTopBanner)
    FrameLayout mFlTopBanner;
    /**
     * Builds the eight sub-adapters and adds them to the DelegateAdapter. Their order in the list
     * is their order on screen: title, ad, content and bottom for latest news, then the same four
     * for hot news.
     */
    private void setupAdapters(){

        // Runs before any sub-adapter is created. The scroll listener later casts the
        // RecyclerView's layout manager to VirtualLayoutManager, so this setup must leave one in
        // place.
        DelegateAdapter delegateAdapter = mPresenter.initRecyclerview(mRecyclerview);

        latestNewsTitleAdapter = mPresenter.initLatestNewsTitleAdapter();
        adapters.add(latestNewsTitleAdapter);

        // The presenter must return a HomeNewsAdAdapter here, or the cast throws
        // ClassCastException. It is called twice, so each block gets its own ad adapter instance.
        latestNewsAdAdapter = (HomeNewsAdAdapter) mPresenter.initNewsAdAdapter();
        adapters.add(latestNewsAdAdapter);

        latestNewsContentAdapter = mPresenter.initLatestNewsContentAdapter();
        adapters.add(latestNewsContentAdapter);

        latestNewsBottomAdapter = mPresenter.initLatestNewsBottomAdapter();
        adapters.add(latestNewsBottomAdapter);

        // The hot block starts after the latest block's bottom row, so adding these before the
        // latest adapters would swap the two blocks on screen.
        hotNewsTitleAdapter = mPresenter.initHotNewsTitleAdapter();
        adapters.add(hotNewsTitleAdapter);

        hotNewsAdAdapter = (HomeNewsAdAdapter) mPresenter.initNewsAdAdapter();
        adapters.add(hotNewsAdAdapter);

        hotNewsContentAdapter = mPresenter.initHotNewsContentAdapter();
        adapters.add(hotNewsContentAdapter);

        hotNewsBottomAdapter = mPresenter.initHotNewsBottomAdapter();
        adapters.add(hotNewsBottomAdapter);

        // 将适配器对象添加到DelegateAdapter中
        delegateAdapter.addAdapters(adapters);
    }

    @Override
    protected void initEvent() {

        // Runs on every scroll event, so the share check below is evaluated again each time the
        // list moves.
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取当前滚动到的位置
                VirtualLayoutManager layoutManager = (VirtualLayoutManager)mRecyclerview.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                L.d("firstVisibleItemPosition:"+firstVisibleItemPosition);
                // A position of 2 or more means items 0 and 1 have scrolled out of view, for
                // example the latest-news title row and its ad row. A share opens only if
                // AppUtil.caculateShare also returns true at that moment.
                if(firstVisibleItemPosition>=2 && AppUtil.caculateShare()){
                    if(AppUtil.isLogin()){
                        AppUtil.getUserInfo().getUser_id();
                    }

                    String t_url = Api.getInstance().getScrollShareRegister();
                    AppConfig appConfig = AppExtKt.getAppConfig();
                    // With no app config or no share settings, the scroll does nothing beyond the
                    // log line.
                    if(appConfig!=null && appConfig.getShare()!=null){
                        ShareConfig share = appConfig.getShare();
                        String title = share.getTitle();
                        String desc = share.getContent();
                        String logo = "";
                        ShareUtils.uShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, t_url ,title, desc, logo,new ShareListener());
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list does not page, so every load-more gesture ends at once in the
                // no-more-data state.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the whole page. The refresh indicator is closed by onHomeNewsSuccess or
                // onHomeNewsFailed, not here.
                mPresenter.loadHomeInfoData();
            }
        });
    }

    @Override
    protected void initView() {

        adHelper = new AdHelper();

        // Must come before setupAdapters, which adds to this list.
        adapters = new LinkedList<>();
        topBannerView = new BannerView(getContext());
        // Index 0 puts the banner above the layout's other children. The ad helper fills it later,
        // in onHomeNewsSuccess.
        contentLayout.addView(topBannerView,0);
        setupAdapters();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    public void onChangeNewsFailed(int code, String message) {
        showToast(message);
        // The failure callback carries no request code, so both bottom rows are redrawn.
        hotNewsBottomAdapter.notifyDataSetChanged();
        latestNewsBottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeNewsSuccess(ChangeNewsBean bean) {
        List<News> news = bean.getList();
        int request = bean.getRequest();
        // Request code 10 refers to the hot block and 11 to the latest block, as in requestChange.
        // A non-empty result with any other code is ignored without a toast.
        if(news!=null && news.size()>0) {
            switch (request) {
                case 10:
                    ((VlayoutTypeThreeAdapter) hotNewsContentAdapter).update(news);
                    showToast("换一换成功");
                    break;
                case 11:
                    ((VlayoutTypeThreeAdapter) latestNewsContentAdapter).update(news);
                    showToast("换一换成功");
                    break;
            }
        }else {
            // An empty or null result redraws only the bottom row of the block that asked. The
            // toast below is shown for every request code, including unknown ones.
            if(10==request) {
                hotNewsBottomAdapter.notifyDataSetChanged();
            }else if(11==request){
                latestNewsBottomAdapter.notifyDataSetChanged();
            }

            showToast("没有更多了！");
        }
    }

    @Override
    public void onHomeNewsFailed(int code, String message) {
        // Clears both the first-load animation and the pull-to-refresh indicator, because this
        // result can follow either kind of load.
        hiddenLoadingAnim();
        mRefreshLayout.finishRefresh(false);
        showLoadingError(message);
    }

    /**
     * Last page loaded successfully. It stays null until the first success, and requestChange
     * checks it before asking for new items.
     */
    private HomePageBean homePageBean;

    @Override
    public void onHomeNewsSuccess(HomePageBean homePageBean) {
        hiddenLoadingAnim();
        this.homePageBean = homePageBean;
        mRefreshLayout.finishRefresh(true);
        // Runs on every successful load, including each pull-to-refresh.
        adHelper.showBannerAd(getActivity(),mFlTopBanner,topBannerView,AdProviderTypeKt.BIG_BANNER);

        HomePageBean.BannerListBean banner1 = homePageBean.getBanner1();
        if(banner1!=null && banner1.getList()!=null) {
            topBannerView.updateList(banner1.getList());
        }

        // A null list leaves the block's previous items in place. An empty list is passed on as it
        // is.
        List<News> latestNews = homePageBean.getNews();
        if(latestNews!=null) {
            ((VlayoutTypeThreeAdapter) latestNewsContentAdapter).update(latestNews);
        }

        HomePageBean.BannerListBean newsAdBanner = homePageBean.getBanner3();
        if(newsAdBanner!=null && newsAdBanner.getList()!=null && newsAdBanner.getList().size()>0) {
            latestNewsAdAdapter.update(newsAdBanner.getList());
        }else {
            // A missing or empty ad list is replaced by an empty one, so ads from an earlier load
            // are cleared instead of kept.
            ArrayList<BannerBean> bannerList = new ArrayList<>();
            latestNewsAdAdapter.update(bannerList);
        }


        List<News> hotNews = homePageBean.getHot();
        if(hotNews!=null) {
            ((VlayoutTypeThreeAdapter) hotNewsContentAdapter).update(hotNews);
        }

        // The hot block reads banner2 while the latest block reads banner3. banner1 feeds the top
        // banner view.
        HomePageBean.BannerListBean hotNewsAdBanner = homePageBean.getBanner2();
        if(hotNewsAdBanner!=null && hotNewsAdBanner.getList()!=null && hotNewsAdBanner.getList().size()>0) {
            hotNewsAdAdapter.update(hotNewsAdBanner.getList());
        }else {
            ArrayList<BannerBean> bannerList = new ArrayList<>();
            hotNewsAdAdapter.update(bannerList);
        }
    }

    @Override
    protected void onLazyLoad() {
        // The first load and a reload after an error follow the same path: show the loading
        // animation, then fetch the whole page.
        showOrHiddenLoadingAnim();
        mPresenter.loadHomeInfoData();
    }

    @Override
    protected void onReload() {
        showOrHiddenLoadingAnim();
        mPresenter.loadHomeInfoData();
    }

    @Override
    protected HomeNewsPresenter createPresenter() {
        return new HomeNewsPresenter();
    }

    @Override
    protected void processError(String msg) {
        // Ends both refresh and load-more in the failed state, whichever gesture was in progress,
        // and only toasts the message without showing the error view.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showToast(msg);
    }


    @Override
    public void requestChange(int type) {
        // For type 10 (hot) or 11 (latest), new items are requested only if the block had items in
        // the last loaded page. Any other type does nothing.
        switch(type) {
            case 10:
                if(homePageBean!=null && homePageBean.getHot()!=null && homePageBean.getHot().size()>0) {
                    // The hot and latest requests pass different fixed argument pairs, 1,0 and
                    // 0,1. The result comes back through onChangeNewsSuccess or onChangeNewsFailed
                    // with the same request code.
                    mPresenter.changeNewsData(10, 1, 0);
                }else {
                    // If the block had no items, nothing is requested. The bottom row is redrawn
                    // and a toast is shown.
                    hotNewsBottomAdapter.notifyDataSetChanged();
                    showToast("没有数据了");
                }
                break;
            case 11:
                if(homePageBean!=null && homePageBean.getNews()!=null && homePageBean.getNews().size()>0) {
                    mPresenter.changeNewsData(11, 0, 1);
                }else {
                    latestNewsBottomAdapter.notifyDataSetChanged();
                    showToast("没有数据了");
                }
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Unlike processError, this also shows the loading error view in addition to the toast.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showLoadingError(msg);
        showToast(msg);
    }

    public static BaseFragment newInstance() {
        BaseFragment fragment = new HomeNewsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_news_list;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }


    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
