/*
 * Drives the case section of the home screen. It fetches the case home-page data and further case
 * lists through DataManager and wires up the views that show them. initColumn fills a paged column
 * menu and keeps its page indicator in step with swipes. initLatestRv sets up a plain vertical
 * list with an empty HomeCaseLatestAdapter, and initRecyclerview prepares a vlayout
 * DelegateAdapter for the caller to fill. Both loads report to the attached IHomeCaseView and
 * share onHomeCaseDataFailed for errors. initLatestRv and initRecyclerview read the context from
 * getView(), so a view must be attached before they run.
 */
package com.talriria.tingche.mvp.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.HomeCaseMoreData;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.IHomeCaseView;
import com.talriria.tingche.ui.adapter.HomeCaseLatestAdapter;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.talriria.tingche.widget.pagerindicator.MyPageMenuViewHolderCreator;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCasePresenter extends BasePresenter<IHomeCaseView> {
    /**
     * Created once from the application context; both load methods send their requests through it.
     */
    private final DataManager dataManager;

    public HomeCasePresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    /*初始化栏目列表*/
    public void initColumn(Context context, PageMenuLayout pageMenuLayout, final IndicatorView indicatorView, final List<Column> homeCaseColumnList) {

        // An empty list returns at once, leaving the menu, indicator and listener untouched. A
        // null list throws here, because size() is called on it.
        if (homeCaseColumnList.size() == 0)
            return;

        pageMenuLayout.setPageDatas(homeCaseColumnList, new MyPageMenuViewHolderCreator());
        // The indicator count is read from the menu after setPageDatas, because the page count
        // depends on the data just set. If the menu spreads the columns over three pages, the
        // indicator gets a count of three.
        indicatorView.setIndicatorCount(pageMenuLayout.getPageCount());
        pageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change moves the indicator to the selected index, keeping indicator
                // and menu in step.
                indicatorView.setCurrentIndicator(position);
            }
        });

    }

    /**
     * 初始化 简单的RecyclerView
     */
    public BaseQuickAdapter initLatestRv(RecyclerView recyclerView) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getView().getMyContext());
        recyclerView.setLayoutManager(layoutManager);
        //禁止滚动
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with an empty list, and the caller fills it through the returned
        // adapter.
        List<Case> latestNewsList = new ArrayList<>();
        HomeCaseLatestAdapter homeCaseLatestAdapter = new HomeCaseLatestAdapter(getView().getMyContext(), R.layout.vlayout_item_type_two, latestNewsList);

        recyclerView.setAdapter(homeCaseLatestAdapter);
        return homeCaseLatestAdapter;
    }

    /**
     * 初始化recyclerview
     */
    public DelegateAdapter initRecyclerview(RecyclerView recyclerView) {

        //外层recyclerview,votalLayoutManager
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getView().getMyContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 40 recycled views of view type 0 are kept in this list's own pool, so scrolling
        // back can reuse them instead of inflating new ones.
        viewPool.setMaxRecycledViews(0, 40);

        // The DelegateAdapter is bound to the same VirtualLayoutManager set above, and
        // sub-adapters added to it later are laid out by that manager.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        return delegateAdapter;

    }

    /**
     * 获取首页案例数据
     */
    public void loadHomeCaseData(int page) {

        Map<String, String> stringMap = new HashMap<>();
        // The request carries page "0" as its only field.
        stringMap.put("page", "0");
        addSubscribe(dataManager.getHomeCaseData(stringMap, Api.getInstance().getCaseIndex())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<HomePageBean>(getView()) {
                    @Override
                    public void onNext(HomePageBean homePageBean) {
                        // The parsed HomePageBean goes to the view unchanged.
                        getView().onHomeCaseDataSuccess(homePageBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().onHomeCaseDataFailed(errorCode, errorMsg);
                    }
                }));

    }

    /**
     * 加载更多案例列表
     *
     * @param positionId
     * @param page
     */
    public void loadHomeCaseMoreData(int panel_id, String positionId, int page) {
        Map<String, String> stringMap = new HashMap<>();
        // The position is sent under the key postion_id and the page as text, so page 2 becomes
        // "2".
        stringMap.put("postion_id", positionId);
        stringMap.put("page", "" + page);
        addSubscribe(dataManager.loadHomeCaseMoreData(stringMap, Api.getInstance().getChangeCaseList())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<HomeCaseMoreData>(getView()) {
                    @Override
                    public void onNext(HomeCaseMoreData homeCaseMoreData) {
                        getView().onHomeCaseDataMoreSuccess(homeCaseMoreData);


                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        // Errors use the same view callback as loadHomeCaseData, so the view
                        // handles the first load and later pages through one failure method.
                        getView().onHomeCaseDataFailed(errorCode, errorMsg);
                    }
                }));
    }

    /**
     * Named integer constants from 1 to 22, each equal to the number in its name.
     */
    interface Config {
        int valueOne = 1;
        int valueTwo = 2;
        int valueThree = 3;
        int valueFour = 4;
        int valueFive = 5;
        int valueSix = 6;
        int valueSeven = 7;
        int valueEight = 8;
        int valueNine = 9;
        int valueTen = 10;
        int valueEleven = 11;
        int valueTwelve = 12;
        int valueThirteen = 13;
        int valueFourteen = 14;
        int valueFifteen = 15;
        int valueSixteen = 16;
        int valueSeventeen = 17;
        int valueEighteen = 18;
        int valueNineteen = 19;
        int valueTwenty = 20;
        int valueTwentyOne = 21;
        int valueTwentyTwo = 22;
    }
}
