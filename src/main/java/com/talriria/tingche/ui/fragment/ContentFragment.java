/*
 * Shows a second-level list page whose content depends on the TYPE argument: "4" builds an album
 * list and "1" builds a case list, each with a BannerView header and an empty view. Loading is
 * lazy: onLazyLoad calls loadSubPage, which reads the arguments and asks SubPresenter for the
 * first page. Every request carries a request type: 1 for the first load, 2 for pull-to-refresh
 * and 3 for load more. The success and failure callbacks branch on that type to replace the list,
 * append to it, or close the refresh header or footer. The page field is shared by the load-more
 * listener and these callbacks, so they must stay in step.
 */
package com.talriria.tingche.ui.fragment;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ifmvo.togetherad.core.helper.AdHelperBanner;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.database.bean.ShareConfig;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.HomeAlbumBean;
import com.talriria.tingche.http.bean.SubPageBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.kt.utils.ShareListener;
import com.talriria.tingche.mvp.presenter.SubPresenter;
import com.talriria.tingche.mvp.view.SubView;
import com.talriria.tingche.ui.adapter.AlbumListAdapter;
import com.talriria.tingche.ui.adapter.delete.TypeTwoAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.widget.BannerView;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * Des：课程专题二级页
 */
public class ContentFragment extends BaseFragment<SubView, SubPresenter> implements SubView {
    /**
     * Keys of the arguments Bundle; initView reads TYPE and KEY_TITLE, and loadSubPage reads all
     * four.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String CLASS_ID = "CLASS_ID";
    public static final String TYPE = "TYPE";
    public static final String KEY_TITLE = "key_title";

    /**
     * Filled in by ContentFragment_ViewBinding from the inflated layout and cleared again on
     * unbind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.top_banner_ad)
    FrameLayout mFlTopBanner;
    //banner
    private BannerView bannerView;
    /**
     * Set only in loadSubPage; refresh and load more reuse these values, so both stay null until
     * the first lazy load has run.
     */
    private String classId;
    private String keyId;
    private String type, title;//view类型
    /**
     * Zero-based page index. Load more increments it before requesting, a failed load more steps
     * it back, and a successful refresh resets it to 0.
     */
    private int page = 0;//默认一页
    //每页数据
    private int pageSize = 8;
    //案例一级分类适配器
    private TypeTwoAdapter caseAdapter;
    //专辑列表
    private AlbumListAdapter albumAdapter;
    /**
     * Set to false once the banner header scrolls out of view; nothing in this class sets it back,
     * and otherwise it is only logged.
     */
    private boolean bannerVisible;

    /**
     * Created in initView and used by showBannerAd, which runs on the first successful load.
     */
    private AdHelper adHelper;

    /**
     * Returns null until initView or loadSubPage has read KEY_TITLE from the arguments.
     */
    public String getTitle() {
        return title;
    }

    /**
     * 请求二级页数据
     */
    private void loadSubPage() {
        // The arguments are read again here because keyId and classId are only set in this method.
        // The fragment needs its arguments set before it loads.
        BaseBundle arguments = getArguments();
        keyId = arguments.getString(KEY_ID);
        classId = arguments.getString(CLASS_ID);
        type = arguments.getString(TYPE);
        title=arguments.getString(KEY_TITLE);
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            // An empty keyId is passed unchanged, and any other value is wrapped in commas, so "7"
            // becomes ",7,". Request type 1 marks the first load, which shows the error page on
            // failure.
            if (TextUtils.isEmpty(keyId)) {
                mPresenter.getSubPageData(classId, type, "1,2,3", page, pageSize, keyId, 1);

            } else {
                mPresenter.getSubPageData(classId, type, "1,2,3", page, pageSize, "," + keyId + ",", 1);
            }
        } else {
            // No request is sent when offline, so the callbacks never run and only the error page
            // appears.
            showLoadingError("网络异常");
        }
    }


    /**
     * Returns a fragment with no arguments, so the caller must set a Bundle with these keys before
     * it loads, because initView and loadSubPage read it without a null check.
     */
    public static BaseFragment newInstance() {
        return new ContentFragment();
    }

    /**
     * 专辑列表初始化
     */
    private void setupAlbumList() {
        // Builds the album adapter on an empty list with a fresh BannerView as its header, and
        // stores that banner in the field that the callbacks and onStart and onStop use.
        // setHeaderAndEmpty(true) lets the header show together with the "暂无课程" empty view.
        ArrayList<Album> albums = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerview.setLayoutManager(linearLayoutManager);
        albumAdapter = new AlbumListAdapter(getContext(), R.layout.item_albumn_list, albums,1,title);
        bannerView = new BannerView(getContext());
        MediaEmptyView emptyView = new MediaEmptyView(getContext(), false);
        emptyView.settext("暂无课程");
        albumAdapter.addHeaderView(bannerView);
        albumAdapter.setEmptyView(emptyView);
        albumAdapter.setHeaderAndEmpty(true);
        mRecyclerview.setAdapter(albumAdapter);
        // Nested scrolling is turned off on the list.
        mRecyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * 案例列表初始化
     */
    private void setupCaseList() {
        // Mirrors setupAlbumList for cases: the same header, empty-view and layout setup, but with
        // TypeTwoAdapter and the "暂无案例" text.
        ArrayList<Case> cases = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        //案例适配器
        caseAdapter = new TypeTwoAdapter(getContext(), R.layout.vlayout_item_type_two, cases,title);
        bannerView = new BannerView(getContext());
        MediaEmptyView emptyView = new MediaEmptyView(getContext(), false);
        emptyView.settext("暂无案例");
        caseAdapter.addHeaderView(bannerView);
        caseAdapter.setEmptyView(emptyView);
        caseAdapter.setHeaderAndEmpty(true);
        mRecyclerview.setAdapter(caseAdapter);
        mRecyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    protected SubPresenter createPresenter() {
        return new SubPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // One listener handles both gestures. Refresh always asks for page 0 with request type 2,
        // and load more asks for the next page with request type 3.
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after the first load (page 0) the
                // first load more asks for page 1. The failure callbacks undo this step.
                page++;
                if (TextUtils.isEmpty(keyId)) {
                    mPresenter.getSubPageData(classId, type,
                            "1,2,3", page, pageSize, keyId, 3);
                } else {
                    mPresenter.getSubPageData(classId, type,
                            "1,2,3", page, pageSize, "," + keyId + ",", 3);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This clears the no-more-data state left by finishLoadMoreWithNoMoreData, so load
                // more works again after a refresh. The page field is only reset to 0 when a
                // refresh returns items.
                mRefreshlayout.setNoMoreData(false);
                if (TextUtils.isEmpty(keyId)) {
                    mPresenter.getSubPageData(classId, type,
                            "1,2,3", 0, pageSize, keyId, 2);
                } else {
                    mPresenter.getSubPageData(classId, type,
                            "1,2,3", 0, pageSize, "," + keyId + ",", 2);
                }
            }
        });
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the BannerView header, so a first visible position of 1 or more
                // means the banner has scrolled out of view. The cast relies on the
                // LinearLayoutManager installed by both setup methods.
                int firstVisibleItemPosition =
                        ((LinearLayoutManager) mRecyclerview.getLayoutManager()).findFirstVisibleItemPosition();
                L.d("firstVisibleItemPosition:" + firstVisibleItemPosition
                        + "  isBannerVisible:" + bannerVisible);
                // This check runs on every scroll event while the header is out of view. The share
                // is only attempted when AppUtil.caculateShare() returns true.
                if (firstVisibleItemPosition >= 1) {//第一个不可见
                    bannerVisible = false;
                    if(AppUtil.caculateShare()){
                        //弹窗分享
                        String scrollRegister = Api.getInstance().getScrollShareRegister();
                        AppConfig appConfig = AppExtKt.getAppConfig();
                        // The app config and its share block must both be present, or nothing
                        // happens. The local title here shadows the fragment's title field.
                        if (appConfig != null) {
                            if (appConfig.getShare() != null) {
                                ShareConfig shareConfig = appConfig.getShare();
                                String title = shareConfig.getTitle();
                                String content = shareConfig.getContent();
                                // Shares to the WEIXIN_CIRCLE target, passing the scroll-share
                                // register string from Api, the configured title and content, and
                                // an empty string.
                                ShareUtils.uShare(ContentFragment.this.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE,
                                        scrollRegister, title, content, "",
                                        new ShareListener());
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void initView() {
        // TYPE and KEY_TITLE are read here, before any load, because the adapters take the title.
        // Any TYPE other than "4" or "1" creates no adapter and no banner.
        adHelper = new AdHelper();
        BaseBundle arguments = getArguments();
        type = arguments.getString(TYPE);
        title = arguments.getString(KEY_TITLE);
        if ("4".equals(type)) {
            setupAlbumList();
        } else if ("1".equals(type)) {
            setupCaseList();
        }
    }

    @Override
    public void onAlbumListFailed(int code, String msg, int requestType) {
        hiddenLoadingAnim();
        showToast(msg);
        // The request type comes back from the call that was made: 1 from loadSubPage, 2 from
        // onRefresh and 3 from onLoadMore.
        if (requestType == 1) {//首次请求首页
            showLoadingError(msg);
        } else if (requestType == 2) {//下拉刷新
            showToast(msg);
            mRefreshlayout.finishRefresh(false);
        } else if (requestType == 3) {//上拉加载
            mRefreshlayout.finishLoadMore(false);
            // This rolls back the increment made in onLoadMore; for example, a failed request for
            // page 2 returns page to 1. The clamp keeps page from dropping below 0.
            page--;
            if (page <= 0) {
                page = 0;
            }
            showToast(msg);
        }
    }

    @Override
    protected void enableLazyLoad(boolean enable) {
        // The argument is ignored, so lazy loading is always enabled.
        super.enableLazyLoad(true);
    }

    @Override
    public void onAlbumListSuccess(HomeAlbumBean alblumBean, int requestType) {
        hiddenLoadingAnim();
        // On the first load, the ad is shown and the banner is either filled or hidden. A non-null
        // album list goes to updateList even when it is empty. A missing list swaps in a new empty
        // view and disables the adapter's load more.
        HomeAlbumBean.BannerListBean banner = alblumBean.getBanner();
        HomeAlbumBean.AlbumListBean homeAlbum = alblumBean.getList();
        if (requestType == 1) {//首次请求首页
            showBannerAd();
            if (banner != null && banner.getList() != null && banner.getList().size() > 0) {
                bannerView.updateList(banner.getList());
            } else {//隐藏
                bannerView.setVisibility(View.GONE);
            }
            if (homeAlbum != null && homeAlbum.getList() != null) {
                albumAdapter.updateList(homeAlbum.getList());
            } else {
                MediaEmptyView emptyView = new MediaEmptyView(getContext(), true);
                emptyView.settext("暂无课程");
                albumAdapter.setEmptyView(emptyView);
                albumAdapter.setEnableLoadMore(false);
            }
        } else if (requestType == 2) {//下拉刷新
            if (banner != null && banner.getList() != null && banner.getList().size() > 0) {
                bannerView.updateList(banner.getList());
            } else {//隐藏
                bannerView.setVisibility(View.GONE);
            }
            if (homeAlbum != null && homeAlbum.getList() != null && homeAlbum.getList().size() > 0) {
                albumAdapter.updateList(homeAlbum.getList());
                // The page is reset only when the refresh returned items. An empty refresh leaves
                // page where it was.
                page = 0;
            } else {
                MediaEmptyView emptyView = new MediaEmptyView(getContext(), true);
                emptyView.settext("暂无课程");
                albumAdapter.setEmptyView(emptyView);
                albumAdapter.setEnableLoadMore(false);
            }
            // The refresh header is finished as successful whether or not the list was empty.
            mRefreshlayout.finishRefresh(true);
        } else if (requestType == 3) {//上拉加载
            if (homeAlbum != null && homeAlbum.getList() != null && homeAlbum.getList().size() > 0) {
                albumAdapter.updateMore(homeAlbum.getList());
                mRefreshlayout.finishLoadMore(true);
            } else {
                // An empty or missing page leaves the footer in the no-more-data state until
                // onRefresh clears it. The page is not rolled back here.
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onCaseListFailed(int code, String msg, int requsetType) {
        hiddenLoadingAnim();
        showToast(msg);
        if (requsetType == 1) {//首次请求首页
            showLoadingError(msg);
        } else if (requsetType == 2) {//下拉刷新
            showToast(msg);
            mRefreshlayout.finishRefresh(false);
        } else if (requsetType == 3) {//上拉加载
            mRefreshlayout.finishLoadMore(false);
            page--;
            if (page <= 0) {
                page = 0;
            }
            showToast(msg);
        }
    }

    @Override
    public void onCaseListSuccess(SubPageBean caseSubBean, int requestType) {
        hiddenLoadingAnim();
        SubPageBean.BannerListBean banner = caseSubBean.getBanner();
        SubPageBean.ListBean homeCaseBean = caseSubBean.getList();
        if (requestType == 1) {//首次请求首页
            showBannerAd();
            if (banner != null && banner.getList() != null && banner.getList().size() > 0) {
                bannerView.updateList(banner.getList());
            } else {//隐藏
                bannerView.setVisibility(View.GONE);
            }
            if (homeCaseBean != null && homeCaseBean.getList() != null && homeCaseBean.getList().size() > 0) {
                caseAdapter.update(homeCaseBean.getList());
            } else {
                // The adapter's data is cleared before the empty view is set, so the empty view
                // can replace any earlier items.
                caseAdapter.setNewData(null);
                MediaEmptyView emptyView = new MediaEmptyView(getContext(), true);
                emptyView.settext("暂无案例");
                caseAdapter.setEmptyView(emptyView);
                caseAdapter.setEnableLoadMore(false);
            }
        } else if (requestType == 2) {//下拉刷新
            if (banner != null && banner.getList() != null && banner.getList().size() > 0) {
                bannerView.updateList(banner.getList());
            } else {//隐藏
                bannerView.setVisibility(View.GONE);
            }
            if (homeCaseBean != null && homeCaseBean.getList() != null && homeCaseBean.getList().size() > 0) {
                caseAdapter.update(homeCaseBean.getList());
                page = 0;
            } else {
                MediaEmptyView emptyView = new MediaEmptyView(getContext(), true);
                emptyView.settext("暂无案例");
                caseAdapter.setEmptyView(emptyView);
                caseAdapter.setEnableLoadMore(false);
            }
            mRefreshlayout.finishRefresh(true);
        } else if (requestType == 3) {//上拉加载
            if (homeCaseBean != null && homeCaseBean.getList() != null && homeCaseBean.getList().size() > 0) {
                caseAdapter.updateMore(homeCaseBean.getList());
                mRefreshlayout.finishLoadMore(true);
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onDestroy() {
        // Banner ad resources are released through the AdHelperBanner singleton before the
        // fragment's own teardown.
        AdHelperBanner.INSTANCE.destroy();
        super.onDestroy();
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loading needs the arguments and the presenter, so it only runs while the fragment is
        // attached; otherwise the call is only logged.
        if (isAdded()) {
            L.d("添加");
            loadSubPage();
        } else {
            L.d("未添加");
        }
    }

    @Override
    protected void processError(String errorMsg) {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // bannerView exists only after a setup method has run. Autoplay is switched on here and
        // off in onStop, so the carousel stops while the fragment is not visible.
        if (bannerView != null) {
            bannerView.setAutoPlay(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bannerView != null) {
            bannerView.setAutoPlay(false);
        }
    }

    @Override
    public void showTypeError() {
        showToast("类型错误");
    }


    /**
     * Only the first-load branches of both success callbacks call this. It places a BIG_BANNER ad
     * using the top container and the list's BannerView.
     */
    private void showBannerAd(){
        adHelper.showBannerAd(getActivity(),mFlTopBanner,bannerView,AdProviderTypeKt.BIG_BANNER);
    }
}
