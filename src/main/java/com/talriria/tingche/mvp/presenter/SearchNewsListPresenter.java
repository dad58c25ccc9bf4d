/*
 * Runs the news-tab keyword search and prepares the lists that show its results, empty state and
 * recommendations. homeSearchList sends page, type and keyword to the shared home-search URL
 * through DataManager and reports the SearchResultBean or the error, with that call's refresh
 * state, to the IHomeSearchResultView. The init methods configure the given RecyclerView or build
 * vlayout sub-adapters and return them for the caller to fill and combine. The sub-adapter
 * factories call getView(), so they need an attached view.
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
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.SearchResultBean;
import com.talriria.tingche.http.bean.v1.basictypebean.News;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.IHomeSearchResultView;
import com.talriria.tingche.ui.adapter.SearchNewsListAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeThreeAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.widget.SearchHeader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNewsListPresenter extends BasePresenter<IHomeSearchResultView> {
    private SearchHeader searchHeader;
    private final int stateFirst;
    private final int stateSecond;
    private final DataManager dataManager;

    public SearchNewsListPresenter() {
        stateFirst = 0;
        stateSecond = 1;
        // DataManager takes the application context, so it exists before any view is attached.
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Silences lint's ignored-Rx-result check; the subscription is kept through addSubscribe.
     */
    @SuppressLint("CheckResult")
    public void homeSearchList(int pageNo, String keyword, int refreshState) {
        // Both callbacks report the refreshState of their own request, even when requests overlap.
        mRefreshState = refreshState;
        Map params = new HashMap<>();
        // The page number goes out as text; for example, pageNo 4 becomes "4".
        params.put("page", pageNo + "");
        // The request URL is shared with the other search presenters; this type value is what sets
        // this request apart.
        params.put("type", "3");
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
     * The news content list has no divider, unlike the album, author and case lists. It starts
     * from an empty News list inside SearchNewsListAdapter.
     */
    public BaseQuickAdapter initContentRecyclerView(RecyclerView recycleView) {
        List<News> datas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(recycleView.getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setFocusableInTouchMode(false);
        // The item layout is the same one the recommendation sub-adapter uses, so searched and
        // recommended news rows look alike.
        SearchNewsListAdapter adapter = new SearchNewsListAdapter(recycleView.getContext(), R.layout.vlayout_item_type_three, datas);
        recycleView.setAdapter(adapter);
        return adapter;
    }

    public DelegateAdapter initRecommendRecyclerView(RecyclerView recycleView) {
        VirtualLayoutManager manager = new VirtualLayoutManager(recycleView.getContext());
        recycleView.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycleView.setRecycledViewPool(viewPool);
        // Recycles up to 40 views of type 0. With the true flag on DelegateAdapter, sub-adapters
        // keep their item types and can share this pool.
        viewPool.setMaxRecycledViews(0, 40);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);
        recycleView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }


    /**
     * Single-item empty-state sub-adapter that rewrites the tip on every bind. The text says that
     * no news matches the current conditions and suggests others.
     */
    public BaseDelegateAdapter initNoSearchData() {
        SingleLayoutHelper testHelper = new SingleLayoutHelper();
        BaseDelegateAdapter testAdapter = new BaseDelegateAdapter(getView().getMyContext(), testHelper, R.layout.view_search_course_empty, 1, 0) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_no_data_tip, "当前条件下暂无资讯\n看看其他的吧");
            }
        };
        return testAdapter;
    }

    public BaseDelegateAdapter initRecommendListAdapter() {
        LinearLayoutHelper adHelper = new LinearLayoutHelper();
        VlayoutTypeThreeAdapter adSubAdapter = new VlayoutTypeThreeAdapter(getView().getMyContext(), adHelper, R.layout.vlayout_item_type_three, 1, 1);
        return adSubAdapter;
    }
}
