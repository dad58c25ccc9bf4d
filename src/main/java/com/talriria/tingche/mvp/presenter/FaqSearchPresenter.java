/*
 * Backs the FAQ search screen with four independent actions: clearing search history, loading the
 * search index data, filling a banner widget from BannerBean items, and fetching one page of
 * search results. Each network call builds a parameter map, takes its URL from Api, runs the
 * DataManager request on the IO-to-main scheduler and registers the Disposable with addSubscribe.
 * It then forwards the parsed bean, or the error code and message, to FaqSearchView. Search
 * results and failures go back together with the state value the caller passed in.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.GlideImageLoader;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.FaqSearchResultBean;
import com.talriria.tingche.http.bean.SearchIndexBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.FaqSearchView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FaqSearchPresenter extends BasePresenter<FaqSearchView> {
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * Holds the state of the most recent requestFaqSearch call; the search callbacks report the
     * parameter captured for their own call instead.
     */
    private int refreshState;

    public void clearSearchHistory() {
        Map<String, String> parmas = new HashMap<>();
        String url = Api.getInstance().getClearFaqSearchHistory();
        // The request sends an empty parameter map, so only the URL selects the action.
        Disposable disposable = dataManager.clearFaqSearchHistory(parmas, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int code, String error) {
                        FaqSearchPresenter.this.getView().showClearFaqSearchFailed(code, error);
                    }

                    @Override
                    public void onNext(Object objData) {
                        FaqSearchPresenter.this.getView().showClearFaqSearchSuccess();
                    }
                });
        addSubscribe(disposable);
    }

    public void loadFaqSearchIndex() {
        Map<String, String> parmas = new HashMap<>();
        String url = Api.getInstance().getFaqSearchIndex();
        Disposable disposable = dataManager.loadFaqSearchIndex(parmas, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<SearchIndexBean>(getView()) {
                    @Override
                    public void onNext(SearchIndexBean bean) {
                        FaqSearchPresenter.this.getView().showFaqIndexSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        FaqSearchPresenter.this.getView().showFaqIndexFailed(code, error);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Copies each bean's image URL into a list in the same order as parent, then configures and
     * starts the banner. An empty parent gives the banner an empty image list.
     */
    public void refreshBanner(Banner banner, List<BannerBean> parent) {
        List<String> title = new ArrayList<>();
        List<String> imgUrl = new ArrayList<>();
        Iterator iterator = parent.iterator();
        while (iterator.hasNext()) {
            BannerBean bean = (BannerBean) iterator.next();
            title.add(bean.getTitle());
            imgUrl.add(bean.getImg());
        }
        //设置样式
        banner.setBannerStyle(1)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //设置图片集合
                .setImages(imgUrl)
                //设置banner动画效果
                .setBannerAnimation(Transformer.DepthPage)
                //设置指示器位置
                .setIndicatorGravity(6)
                //设置是否自动轮播
                .isAutoPlay(true)
                //设置轮播时间
                .setDelayTime(5000)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    public void requestFaqSearch(String keyWord, int page, int state) {
        // The analytics event is recorded on every call, including page loads after the first,
        // before any request is sent.
        MobclickAgent.onEvent(TcApplication.getContxt(), "cl_faq_search");
        refreshState = state;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("keyword", keyWord);
        // The page number is sent as its decimal string; for example, page 2 becomes "2".
        parmas.put("page", page + "");
        String url = Api.getInstance().getFaqSearchResult();
        Disposable disposable = dataManager.requestFaqSearch(parmas, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<FaqSearchResultBean>(getView()) {
                    @Override
                    public void onNext(FaqSearchResultBean bean) {
                        // state is this call's parameter, so overlapping requests each report the
                        // state they were started with, even though the field holds only the
                        // latest one.
                        FaqSearchPresenter.this.getView().showFaqListData(bean, state);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        FaqSearchPresenter.this.getView().showFaqListFailed(code, error, state);
                    }
                });
        addSubscribe(disposable);
    }

}
