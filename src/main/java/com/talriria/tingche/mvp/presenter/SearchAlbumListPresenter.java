/*
 * Runs the album-tab keyword search and builds the lists that show its results. homeSearchList
 * posts page, type and keyword to the shared home-search URL through DataManager, then hands the
 * SearchResultBean or the error code and message, with a refresh state, to the
 * IHomeSearchResultView. The init methods only create and attach layout managers, dividers and
 * adapters and return them, so the caller keeps the adapters and fills them. Several init methods
 * call getView().getMyContext(), so a view must be attached before they run.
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
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.SearchResultBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.IHomeSearchResultView;
import com.talriria.tingche.ui.adapter.SearchCourseListAdapter;
import com.talriria.tingche.ui.adapter.VlayoutAlbumListAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.widget.SearchHeader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAlbumListPresenter extends BasePresenter<IHomeSearchResultView> {
    private SearchHeader searchHeader;
    private final int stateFirst;
    private final int stateSecond;
    private final int stateThird;

    private final DataManager dataManager;

    public SearchAlbumListPresenter() {
        stateFirst = 0;
        stateSecond = 1;
        stateThird = 2;
        // DataManager is built from the application context rather than the view, so the presenter
        // can be created before any view is attached.
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * CheckResult is the lint warning about an ignored Rx return value; here the returned
     * Disposable is handed to addSubscribe.
     */
    @SuppressLint("CheckResult")
    public void homeSearchList(int pageNo, String keyword, int refreshState) {
        // The failure callback below reads this shared field, not the parameter. If a second
        // search starts before the first one fails, that failure reports the second call's state,
        // while onNext always reports its own call's refreshState.
        mRefreshState = refreshState;
        Map params = new HashMap<>();
        // Every value in the map is a string, so the page number is concatenated to text; for
        // example, pageNo 3 is sent as "3".
        params.put("page", pageNo + "");
        // All four search presenters use the same getHomeSearchResult URL, and each sends its own
        // value in this type field.
        params.put("type", "4");
        params.put("keyword", keyword);
        String url = Api.getInstance().getHomeSearchResult();
        addSubscribe((Disposable) dataManager.homeSearchList(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<SearchResultBean>(getView()) {
                    @Override
                    public void onNext(SearchResultBean searchResultBean) {
                        getView().onDataSuccess(searchResultBean, refreshState);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onDataFailed(code, msg, mRefreshState);
                    }
                })
        );
    }




    /**
     * Creates an empty Album list and a SearchCourseListAdapter over it, so nothing shows until
     * results are added through the returned adapter.
     */
    public BaseQuickAdapter initContentRecyclerView(RecyclerView recycleView) {
        List<Album> datas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(recycleView.getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setFocusableInTouchMode(false);
        // The divider takes one unit of grey between rows. It reads the context from getView(), so
        // this call needs an attached view.
        recycleView.addItemDecoration(new RecycleViewDivider(getView().getMyContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        SearchCourseListAdapter adapter = new SearchCourseListAdapter(recycleView.getContext(), R.layout.item_search_course_list, datas);
        recycleView.setAdapter(adapter);
        return adapter;
    }


    /**
     * Uses vlayout. With true as the second argument, the DelegateAdapter keeps each sub-adapter's
     * own item types, so rows of equal type can share the pool set up below.
     */
    public DelegateAdapter initRecommendRecyclerView(RecyclerView recycleView) {
        VirtualLayoutManager manager = new VirtualLayoutManager(recycleView.getContext());
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new RecycleViewDivider(getView().getMyContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycleView.setRecycledViewPool(viewPool);
        // The pool holds at most 40 recycled views of view type 0 before it drops more.
        viewPool.setMaxRecycledViews(0, 40);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);
        recycleView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * Single-item sub-adapter for the empty-search layout. Unlike the author, case and news
     * presenters, it leaves the layout's tip text as it is.
     */
    public BaseDelegateAdapter initNoSearchData() {
        SingleLayoutHelper testHelper = new SingleLayoutHelper();
        BaseDelegateAdapter testAdapter = new BaseDelegateAdapter(getView().getMyContext(), testHelper, R.layout.view_search_course_empty, 1, 0);
        return testAdapter;
    }

    /**
     * Sub-adapter for the recommendation rows, using the album recommend item layout in a vertical
     * LinearLayoutHelper.
     */
    public BaseDelegateAdapter initRecommendListAdapter() {
        LinearLayoutHelper adHelper = new LinearLayoutHelper();
        VlayoutAlbumListAdapter adSubAdapter = new VlayoutAlbumListAdapter(getView().getMyContext(),
                adHelper, R.layout.item_albumn_list_recommend, 1, 2);
        return adSubAdapter;
    }

}
