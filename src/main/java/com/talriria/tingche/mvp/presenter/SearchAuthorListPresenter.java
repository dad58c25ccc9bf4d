/*
 * Runs the author-tab keyword search and prepares its result, empty-state and recommendation
 * lists. searchAuthorList sends page, type and keyword to the shared home-search URL through
 * DataManager and reports success or failure, each with this call's refresh state, to the
 * IHomeSearchResultView. initContentRecyclerView and initRecommendRecyclerView only configure the
 * RecyclerView passed in and return the adapter the caller must fill. The two sub-adapter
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
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AuthorBean;
import com.talriria.tingche.http.bean.SearchResultBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.IHomeSearchResultView;
import com.talriria.tingche.ui.adapter.SearchAuthorListAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeAuthorAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.widget.SearchHeader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAuthorListPresenter extends BasePresenter<IHomeSearchResultView> {
    private SearchHeader searchHeader;
    private final int stateFirst;
    private final int stateSecond;
    private final DataManager dataManager;

    public SearchAuthorListPresenter() {
        stateFirst = 0;
        stateSecond = 1;
        // DataManager is created from the application context, independent of whether a view is
        // attached.
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Builds a vertical list backed by an empty AuthorBean list in a SearchAuthorListAdapter, so
     * rows appear only once data is added to the returned adapter.
     */
    public BaseQuickAdapter initContentRecyclerView(RecyclerView recycleView) {
        List<AuthorBean> datas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(recycleView.getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        // This divider takes its context from the RecyclerView, so this method works without an
        // attached view.
        recycleView.addItemDecoration(new RecycleViewDivider(recycleView.getContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        recycleView.setFocusableInTouchMode(false);
        SearchAuthorListAdapter adapter = new SearchAuthorListAdapter(recycleView.getContext(), R.layout.item_search_author, datas);
        recycleView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Unlike the album presenter, no divider is added to the recommendation list here.
     */
    public DelegateAdapter initRecommendRecyclerView(RecyclerView recycleView) {
        VirtualLayoutManager manager = new VirtualLayoutManager(recycleView.getContext());
        recycleView.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycleView.setRecycledViewPool(viewPool);
        // Up to 40 recycled views of type 0 are kept, and the true flag below lets sub-adapters
        // keep their own item types so they can share this pool.
        viewPool.setMaxRecycledViews(0, 40);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);
        recycleView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * Suppresses lint's unchecked Rx result warning; the Disposable goes to addSubscribe.
     */
    @SuppressLint("CheckResult")
    public void searchAuthorList(int pageNo, String keyword, int refreshState) {
        // Both callbacks report the state this call was made with, even when requests overlap.
        mRefreshState = refreshState;
        Map params = new HashMap<>();
        // The page number is sent as text; for example, page 1 becomes "1".
        params.put("page", pageNo + "");
        // The same URL serves every search tab; only this type value differs between the search
        // presenters.
        params.put("type", "6");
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
     * Single-item empty-state sub-adapter that rewrites the tip text each time it binds. The text
     * says that no authors match the current conditions and suggests looking at others.
     */
    public BaseDelegateAdapter initNoSearchData() {
        SingleLayoutHelper testHelper = new SingleLayoutHelper();
        BaseDelegateAdapter testAdapter = new BaseDelegateAdapter(getView().getMyContext(), testHelper, R.layout.view_search_course_empty, 1, 0) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_no_data_tip, "当前条件下暂无作者\n看看其他的吧");
            }
        };
        return testAdapter;
    }

    public BaseDelegateAdapter initRecommendListAdapter() {
        LinearLayoutHelper adHelper = new LinearLayoutHelper();
        // Recommendation sub-adapter that reuses the author search row layout, so recommended
        // authors look like search results.
        VlayoutTypeAuthorAdapter adSubAdapter = new VlayoutTypeAuthorAdapter(getView().getMyContext(), adHelper, R.layout.item_search_author, 3, 1);
        return adSubAdapter;
    }
}
