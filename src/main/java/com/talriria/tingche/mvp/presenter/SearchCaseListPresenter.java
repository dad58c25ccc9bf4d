/*
 * Runs the case-tab keyword search and builds the lists that show its results, empty state and
 * recommendations. searchCaseList sends page, type and keyword to the shared home-search URL
 * through DataManager, then reports the SearchResultBean or the error to the IHomeSearchResultView
 * with the refresh state of that call. Each init method sets up and returns an adapter that the
 * caller keeps and fills; none of them stores list data in the presenter. initContentRecyclerView,
 * initNoSearchData and initRecommendListAdapter dereference getView(), so a view must be attached
 * first.
 */
package com.talriria.tingche.mvp.presenter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.SearchResultBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.IHomeSearchResultView;
import com.talriria.tingche.ui.adapter.HomeGuessYouLikeAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeTwoAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.widget.SearchHeader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCaseListPresenter extends BasePresenter<IHomeSearchResultView> {
    private SearchHeader searchHeader;
    private final int stateFirst;
    private final int stateSecond;
    private final DataManager dataManager;

    public SearchCaseListPresenter() {
        stateFirst = 0;
        stateSecond = 1;
        // The application context is used for DataManager, so construction does not depend on the
        // view.
        dataManager = new DataManager(TcApplication.getContxt());
    }


    /**
     * Case search results use HomeGuessYouLikeAdapter with the case item layout, starting from an
     * empty list that the caller fills through the returned adapter.
     */
    public BaseQuickAdapter initContentRecyclerView(RecyclerView recycleView) {
        List<Case> datas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(recycleView.getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        // getView() is dereferenced for the divider context, so a view must be attached before
        // this method runs.
        recycleView.addItemDecoration(new RecycleViewDivider(getView().getMyContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        recycleView.setFocusableInTouchMode(false);
        HomeGuessYouLikeAdapter adapter = new HomeGuessYouLikeAdapter(recycleView.getContext(), R.layout.item_frag_case, datas);
        recycleView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Vlayout recommendation list; no divider is added here, unlike on the content list.
     */
    public DelegateAdapter initRecommendRecyclerView(RecyclerView recycleView) {
        VirtualLayoutManager manager = new VirtualLayoutManager(recycleView.getContext());
        recycleView.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycleView.setRecycledViewPool(viewPool);
        // The pool keeps up to 40 recycled views of view type 0. DelegateAdapter's true flag keeps
        // the sub-adapters' own item types, so they can draw from this pool.
        viewPool.setMaxRecycledViews(0, 40);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);
        recycleView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * CheckResult is lint's warning for unused Rx return values; the Disposable is passed to
     * addSubscribe.
     */
    @SuppressLint("CheckResult")
    public void searchCaseList(int pageNo, String keyword, int refreshState) {
        // Both callbacks report the refreshState this request was made with.
        mRefreshState = refreshState;
        Map params = new HashMap<>();
        // Parameters are all strings, so the page is concatenated; for example, pageNo 2 is sent
        // as "2".
        params.put("page", pageNo + "");
        // Only this type value tells the shared search URL which result kind this presenter asks
        // for.
        params.put("type", "1");
        params.put("keyword", keyword);
        String url = Api.getInstance().getHomeSearchResult();
        addSubscribe((Disposable) dataManager.homeSearchList(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<SearchResultBean>(getView()) {
                    @Override
                    public void onNext(SearchResultBean searchResultBean) {
                        getView().onDataSuccess(searchResultBean, refreshState);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onDataFailed(code, msg, refreshState);
                    }
                })
        );
    }

    /**
     * Empty-state sub-adapter with one item. Its bind step overwrites the tip with text saying
     * that no cases match the current conditions and suggesting others.
     */
    public BaseDelegateAdapter initNoSearchData() {
        SingleLayoutHelper testHelper = new SingleLayoutHelper();
        BaseDelegateAdapter testAdapter = new BaseDelegateAdapter(getView().getMyContext(), testHelper, R.layout.view_search_course_empty, 1, 0) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_no_data_tip, "当前条件下暂无案例\n看看其他的吧");
            }
        };
        return testAdapter;
    }

    public BaseDelegateAdapter initRecommendListAdapter() {
        LinearLayoutHelper adHelper = new LinearLayoutHelper();
        // Recommendation rows use VlayoutTypeTwoAdapter with its own type-two layout, which
        // differs from the content list's item layout.
        VlayoutTypeTwoAdapter adSubAdapter = new VlayoutTypeTwoAdapter(getView().getMyContext(), adHelper, R.layout.vlayout_item_type_two, 1, 1);
        return adSubAdapter;
    }
}
