/*
 * Shows a VIP page: a top banner and ad slot, a paged column menu, and lists of courses, cases and
 * car models, each with a header that opens MoreActivity and a footer that requests a new batch.
 * initView builds the banner and adapters, and the data callbacks write into them, so it has to
 * run first. Lazy load, reload and pull-to-refresh call the presenter's loadVipData, and
 * onHomeVipDataSuccess keeps the page in homePageData and fills the sections. Footer clicks send
 * code 7 (courses), 8 (cases) or 9 (cars) through requestChange. The change callbacks pick the
 * list to update by the code in the result bean.
 */
package com.talriria.tingche.ui.fragment.main;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.http.bean.dev.ChangeAlbumBean;
import com.talriria.tingche.http.bean.dev.ChangeCaseBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.mvp.presenter.HomeVipPresenter;
import com.talriria.tingche.mvp.view.IHomeVipView;
import com.talriria.tingche.ui.activity.MoreActivity;
import com.talriria.tingche.ui.adapter.TypeOnelistAdapter;
import com.talriria.tingche.ui.adapter.TypeTwolistAdapter;
import com.talriria.tingche.utils.AnimationUtil;
import com.talriria.tingche.widget.BannerView;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements IHomeVipView so its success and failure methods can be called back with load and
 * change results; createPresenter supplies the HomeVipPresenter.
 */
public class HomeVipFragment extends BaseFragment<IHomeVipView, HomeVipPresenter> implements IHomeVipView {

    @BindView(R.id.mRvVipChoiceCourse)
    RecyclerView mRvVipChoiceCourse;
    @BindView(R.id.mRvVipChoiceCase)
    RecyclerView mRvVipChoiceCase;
    @BindView(R.id.mRvVipHignCar)
    RecyclerView mRvVipHignCar;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pagemenu)
    PageMenuLayout pagemenu;
    @BindView(R.id.mIndicator)
    IndicatorView mIndicator;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.mFlTopBanner)
    FrameLayout mFlTopBanner;

    /**
     * Last page passed to onHomeVipDataSuccess; while it is null, requestChange shows "no more"
     * for codes 7, 8 and 9 without calling the presenter.
     */
    private HomePageBean homePageData;
    /**
     * Courses and cars share one adapter type and item layout, while cases use TypeTwolistAdapter.
     */
    private TypeOnelistAdapter courseAdapter, carAdapter;
    /**
     * Built in code rather than bound, and null until setupAdapters runs, which is why onStart and
     * onStop check it first.
     */
    private BannerView topBanner;
    private TypeTwolistAdapter caseAdapter;
    private AdHelper adHelper;
    private List<DelegateAdapter.Adapter> delegateAdapters;

    /**
     * 设置 适配器
     */
    private void setupAdapters() {
        //顶部Banner广告位
        topBanner = new BannerView(getContext());
        // Index 0 places the banner above whatever contentLayout already holds.
        contentLayout.addView(topBanner, 0);
        // An empty column list sets up the menu before data arrives; onHomeVipDataSuccess calls
        // initColumn again with the server's columns.
        mPresenter.initColumn(getContext(), pagemenu, mIndicator, new ArrayList<Column>());

        //精选课程
        courseAdapter = new TypeOnelistAdapter(R.layout.vlayout_item_type_one, new ArrayList<Album>());
        courseAdapter.addHeaderView(createHeaderView("VIP精选课程", v -> openCourseList("VIP精选课程", v)));
        courseAdapter.addFooterView(createFooterView(this::refreshCourses));
        // Size is not fixed since setNewData can change the item count; the case and car lists
        // repeat the same three calls.
        mRvVipChoiceCourse.setHasFixedSize(false);
        mRvVipChoiceCourse.setNestedScrollingEnabled(false);
        mRvVipChoiceCourse.setAdapter(courseAdapter);

        //精选案例
        caseAdapter = new TypeTwolistAdapter(R.layout.vlayout_item_type_two, new ArrayList<Case>());
        caseAdapter.addHeaderView(createHeaderView("VIP精选案例", v -> openCaseList("VIP精选案例", v)));
        caseAdapter.addFooterView(createFooterView(this::refreshCases));
        mRvVipChoiceCase.setHasFixedSize(false);
        mRvVipChoiceCase.setNestedScrollingEnabled(false);
        mRvVipChoiceCase.setAdapter(caseAdapter);

        //高端车型
        carAdapter = new TypeOnelistAdapter(R.layout.vlayout_item_type_one, new ArrayList<Album>());
        carAdapter.addHeaderView(createHeaderView("高端车型", v -> openCarList("高端车型", v)));
        carAdapter.addFooterView(createFooterView(this::refreshCars));
        mRvVipHignCar.setHasFixedSize(false);
        mRvVipHignCar.setNestedScrollingEnabled(false);
        mRvVipHignCar.setAdapter(carAdapter);
    }

    /**
     * Footer handler for cars: code 9 goes to requestChange, then the footer's iv_circle starts
     * its rotate animation; the course and case handlers below do the same with 7 and 8.
     */
    private void refreshCars(View v) {
        // This reads homePageData, which onHomeVipDataSuccess sets.
        requestChange(9);
        AnimationUtil.setRotateAnimation(carAdapter.getFooterLayout().findViewById(R.id.iv_circle),true);
    }

    private void refreshCases(View v) {
        requestChange(8);
        AnimationUtil.setRotateAnimation(caseAdapter.getFooterLayout().findViewById(R.id.iv_circle),true);
    }

    private void refreshCourses(View v) {
        requestChange(7);
        AnimationUtil.setRotateAnimation(courseAdapter.getFooterLayout().findViewById(R.id.iv_circle),true);
    }

    /**
     * Inflates the change footer with no parent; only the tv_chage text takes the click, not the
     * whole footer.
     */
    private View createFooterView(View.OnClickListener onClickListener) {
        View footerView = View.inflate(getContext(), R.layout.vlayout_base_chage, null);
        TextView title = footerView.findViewById(R.id.tv_chage);
        title.setOnClickListener(onClickListener);
        return footerView;
    }

    /**
     * Builds a section header where tv_title gets the section name and only tv_more takes the
     * click that opens the full list.
     */
    private View createHeaderView(String titleStr, View.OnClickListener onClickListener) {
        View headerView = View.inflate(getContext(), R.layout.vlayout_base_title, null);
        TextView title = headerView.findViewById(R.id.tv_title);
        TextView more = headerView.findViewById(R.id.tv_more);
        title.setText(titleStr);
        more.setOnClickListener(onClickListener);
        return headerView;
    }

    @Override
    protected void initView() {
        // onHomeVipDataSuccess uses adHelper and the adapters made in setupAdapters, so both must
        // exist before a load result arrives.
        adHelper = new AdHelper();
        delegateAdapters = new LinkedList<>();

        setupAdapters();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // Load-more ends at once with no more data, so pulling up never loads anything; only
        // pull-down refresh reloads the page through loadVipData.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadVipData();
            }
        });

    }

    /**
     * Shows the server message and notifies the course and car lists without replacing their
     * data.
     */
    @Override
    public void onChangeAlbumFailed(int error, String msg) {
        showToast(msg);
        courseAdapter.notifyDataSetChanged();
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeAlbumSuccess(ChangeAlbumBean changeAlbumBean) {

        List<Album> list = changeAlbumBean.getList();
        int request = changeAlbumBean.getRequest();
        // For an empty batch only codes 7 and 9 notify their list, but the toast appears for any
        // code.
        if (list == null || list.size() <= 0) {

            if (7 == request)
                courseAdapter.notifyDataSetChanged();
            else if (9 == request)
                carAdapter.notifyDataSetChanged();

            showToast("没有更多了");
        } else {
            // Codes other than 7 and 9 leave both lists as they are and show no toast.
            switch (request) {
                case 7:
                    courseAdapter.setNewData(list);
                    showToast("换一换成功");
                    break;

                case 9:
                    carAdapter.setNewData(list);
                    showToast("换一换成功");
                    break;
            }
        }

    }

    @Override
    public void onChangeCaseFailed(int error, String msg) {
        showToast(msg);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeCaseSuccess(ChangeCaseBean changeCaseBean) {

        List<Case> list = changeCaseBean.getList();
        int request = changeCaseBean.getRequest();
        // A null or empty batch keeps the current cases, notifies the case list and shows a
        // toast. Only code 8 replaces the data.
        if (list == null || list.size() <= 0) {

            caseAdapter.notifyDataSetChanged();
            showToast("没有更多了！");
        } else {
            switch (request) {
                case 8:
                    caseAdapter.setNewData(list);
                    showToast("换一换成功");
                    break;
            }
        }
    }

    @Override
    public void onHomeVipDataFailed(int error, String msg) {
        // Ends the pull-to-refresh as failed and shows the error view; homePageData keeps the
        // previous page, so footer changes still use it.
        hiddenLoadingAnim();
        mRefreshLayout.finishRefresh(false);
        showLoadingError(msg);
    }

    @Override
    public void onHomeVipDataSuccess(HomePageBean homePageBean) {
        hiddenLoadingAnim();
        mRefreshLayout.finishRefresh(true);
        // Later requestChange calls take position ids from this page, not from batches shown
        // afterwards by setNewData; if courses were replaced by a change, the next course change
        // still sends the id of the first course loaded here.
        homePageData = homePageBean;

        //顶部Banner广告位
        adHelper.showBannerAd(getActivity(), mFlTopBanner, null, AdProviderTypeKt.BIG_BANNER);
        HomePageBean.BannerListBean bannerListBean = homePageBean.getBannerBean();
        // A missing banner bean or list leaves the previous banner items in place.
        if (bannerListBean != null && bannerListBean.getList() != null)
            topBanner.updateList(bannerListBean.getList());
        List<Column> columns = homePageBean.getColumn();
        // Null columns keep the menu as it was, while an empty list is passed on to initColumn.
        if (columns != null) {
            mPresenter.initColumn(getContext(), pagemenu, mIndicator, columns);
        }
        //初始化VIP精选数据
        initVipSelected(homePageBean);
    }

    /**
     * 初始化 VIP精选课程数据
     */
    private void initVipSelected(HomePageBean homePageBean) {

        List<Album> vipSelectedCourse = homePageBean.getVipSelectedCourses();
        // Courses go to the adapter without a null check, whereas the case and car lists keep
        // their old data when the page has none.
        courseAdapter.setNewData(vipSelectedCourse);

        List<Case> vipCase = homePageBean.getVipVideo();
        if (vipCase!=null)
            caseAdapter.setNewData(vipCase);

        List<Album> vipHign = homePageBean.getHighModel();
        if (vipHign!=null)
            carAdapter.setNewData(vipHign);
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_list;
    }

    @Override
    protected void onLazyLoad() {
        // Shows the loading indicator, then loads; onReload repeats the same two steps.
        showOrHiddenLoadingAnim();
        mPresenter.loadVipData();
    }

    @Override
    protected void onReload() {
        showOrHiddenLoadingAnim();
        mPresenter.loadVipData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the banner does not cycle while the
        // fragment is stopped.
        if (topBanner != null)
            topBanner.setAutoPlay(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (topBanner != null)
            topBanner.setAutoPlay(false);
    }

    @Override
    protected void processError(String error) {
        // Closes both refresh and load-more as failed so neither indicator is left running, then
        // shows the error as a toast.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showToast(error);
    }

    /**
     * 换一换
     */
    @Override
    public void requestChange(int request) {
        // The first item's position id goes to the server with the request code. A missing or
        // empty list shows "no more" without a server call.
        switch (request) {
            case 7:
                // Example: with three courses in homePageData, changeAlbum(7, the first course's
                // postion_id) is sent; cases go through changeCase, and cars through changeAlbum
                // with 9. Codes other than 7, 8 and 9 do nothing.
                if (homePageData != null && homePageData.getVipSelectedCourses() != null && homePageData.getVipSelectedCourses().size() > 0) {
                    mPresenter.changeAlbum(7, homePageData.getVipSelectedCourses().get(0).getPostion_id());
                } else {
                    courseAdapter.notifyDataSetChanged();
                    showToast("没有更多了！");
                }
                break;
            case 8:
                if (homePageData != null && homePageData.getVipVideo() != null && homePageData.getVipVideo().size() > 0) {
                    mPresenter.changeCase(8, homePageData.getVipVideo().get(0).getPostion_id());
                } else {
                    caseAdapter.notifyDataSetChanged();
                    showToast("没有更多了！");
                }
                break;
            case 9:
                if (homePageData != null && homePageData.getHighModel() != null && homePageData.getHighModel().size() > 0)
                    mPresenter.changeAlbum(9, homePageData.getHighModel().get(0).getPostion_id());
                else {
                    carAdapter.notifyDataSetChanged();
                    showToast("没有更多了！");
                }
                break;
        }
    }

    @Override
    public void showErrorMsg(String failedMsg) {
        // Unlike processError, this also shows the loading error view as well as the toast.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showLoadingError(failedMsg);
        showToast(failedMsg);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected HomeVipPresenter createPresenter() {
        return new HomeVipPresenter();
    }

    /**
     * Returns a fresh fragment typed as BaseFragment.
     */
    public static BaseFragment newInstance() {
        return new HomeVipFragment();
    }

    /**
     * 打开VIP优质课程
     */
    private static void openCourseList(String title, View v) {
        // Courses and cars both pass true, true, with 1 and 5 as the last value; cases pass false
        // as the second flag and 7.
        MoreActivity.startTargetActivity(v.getContext(), title, true, true, 1);
    }

    /**
     * 打开VIP精选案例
     */
    private static void openCaseList(String title, View v) {
        MoreActivity.startTargetActivity(v.getContext(), title, true, false, 7);
    }

    /**
     * 打开高端车型
     */
    private void openCarList(String title, View v) {
        // Uses the fragment's context instead of the clicked view's, so it needs an instance and
        // cannot be static like the other two.
        MoreActivity.startTargetActivity(getContext(), title, true, true, 5);
    }

}
