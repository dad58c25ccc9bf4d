/*
 * Supplies the home search page with its result tabs and its landing data. initTabFragments builds
 * a new list of five fragment instances, and loadSearchHomePageData fetches the search index
 * through DataManager. The result is moved to the main thread by RxUtils and handed to the view as
 * success or as a parsed error. The request is registered with addSubscribe on the presenter.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.HomeSearchPageBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.kt.ui.fragment.SearchFaqListFragment;
import com.talriria.tingche.mvp.view.IHomeSearchPageView;
import com.talriria.tingche.ui.fragment.search.SearchAuthorListFragment;
import com.talriria.tingche.ui.fragment.search.SearchCaseListFragment;
import com.talriria.tingche.ui.fragment.search.SearchCourseListFragment;
import com.talriria.tingche.ui.fragment.search.SearchNewsListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeSearchPagePresenter extends BasePresenter<IHomeSearchPageView> {

    /**
     * Built once in the constructor from the application context and reused by every request this
     * presenter makes.
     */
    private final DataManager dataManager;

    public HomeSearchPagePresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }

    public List<BaseFragment> initTabFragments() {
        // Each call creates new fragment instances. The returned list keeps the order of the add
        // calls below, so reordering them reorders the list.
        List<BaseFragment> mTabFragments = new ArrayList<>();
        mTabFragments.add(SearchNewsListFragment.newInstance());
        mTabFragments.add(SearchCaseListFragment.newInstance());
        mTabFragments.add(SearchCourseListFragment.newInstance());
        // This fragment is reached through Companion because its newInstance is declared on a
        // Kotlin companion object, unlike the other four.
        mTabFragments.add(SearchFaqListFragment.Companion.newInstance());
        mTabFragments.add(SearchAuthorListFragment.newInstance());
        return mTabFragments;
    }

    public void loadSearchHomePageData() {
        HashMap<String, String> params = new HashMap<>();
        // The URL comes from the Api singleton at call time, not from a stored field.
        String requestUrl = Api.getInstance().getHomeSearchIndex();
        // Sends no parameters. addSubscribe keeps the subscription on the presenter.
        addSubscribe(
                dataManager.loadSearchHomePageData(params, requestUrl)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<HomeSearchPageBean>(getView()) {

                            @Override
                            public void onNext(HomeSearchPageBean bean) {
                                // The bean goes to the view unchanged, with no null or content
                                // check here, and getView() is read when the result arrives rather
                                // than when the request starts.
                                getView().onDataSuccess(bean);
                            }

                            @Override
                            public void onErrorParse(int code, String errorMsg) {
                                // BaseObserver turns failures into a code and message before this
                                // override passes them on.
                                getView().onDataFailed(code, errorMsg);
                            }

                        })
        );
    }

}
