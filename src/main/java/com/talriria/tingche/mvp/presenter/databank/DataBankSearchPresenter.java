/*
 * Drives a data-bank search screen in three parts: loading the search landing data, filling a
 * banner carousel, and running paged keyword searches. loadDataBankSearchIndex sends an empty
 * parameter map and passes the SearchIndexBean to the view. refreshBanner feeds the banner
 * entries' images to the carousel, starts auto-play and wires taps back to those entries.
 * requestDatabankSearch posts keyword and page and returns the result with the caller's refresh
 * state. Network calls run on an IO thread and report on the main thread, and none of them shows a
 * loading dialog.
 */
package com.talriria.tingche.mvp.presenter.databank;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.GlideImageLoader;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.DataBankSearchResult;
import com.talriria.tingche.http.bean.SearchIndexBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.dababank.DataBankSearchView;
import com.talriria.tingche.utils.AppUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据搜索页面presenter
 */
public class DataBankSearchPresenter extends BasePresenter<DataBankSearchView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * An empty map is sent, so this request carries no parameters from this side.
     */
    public void loadDataBankSearchIndex() {
        Map<String, String> params = new HashMap<>();
        String url = Api.getInstance().getDataBankSearchIndex();

        addSubscribe(dataManager.loadDataBankSearchIndex(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<SearchIndexBean>(getView()) {
                    @Override
                    public void onNext(SearchIndexBean searchIndexBean) {
                        DataBankSearchPresenter.this.getView().onSearchIndexSuccess(searchIndexBean);
                    }

                    @Override
                    public void onErrorParse(int code, String message) {
                        DataBankSearchPresenter.this.getView().onSearchIndexFailed(code, message);
                    }
                }));
    }

    /**
     * banner 数据重设
     */
    public void refreshBanner(Banner banner, final List<BannerBean> bannerList) {
        // Images are collected in list order, so carousel image i matches bannerList entry i,
        // which the click handler relies on when it indexes by position.
        List<String> titles = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (BannerBean bean : bannerList) {
            titles.add(bean.getTitle());
            images.add(bean.getImg());
        }
        // The carousel is configured and started in one chain with fixed style and gravity codes,
        // a depth-page transition, auto-play, and 5000 ms between pages.
        banner.setBannerStyle(5)
                .setImageLoader(new GlideImageLoader())
                .setImages(images)
                .setBannerAnimation(Transformer.DepthPage)
                .setIndicatorGravity(6)
                .isAutoPlay(true)
                .setDelayTime(5000).start();
        // The listener captures bannerList itself, so a click maps the tapped position back to the
        // entry that produced that image.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps for which ClickUtil.isFastClick returns true are dropped before any
                // navigation.
                if (ClickUtil.isFastClick()) return;
                // An empty list or a null entry produces no jump; the position is used directly
                // because images were built one-to-one from this list.
                if (bannerList != null && bannerList.size() > 0) {
                    BannerBean bannerBean = bannerList.get(position);
                    if (bannerBean != null) {
                        // Navigation is delegated to AppUtil.bannerJump with the view's context
                        // and the tapped entry.
                        AppUtil.bannerJump(DataBankSearchPresenter.this.getView().getMyContext(), bannerBean);
                    }
                }
            }
        });
    }

    /**
     * refreshState is final so the anonymous observer can capture it and echo it back in both
     * callbacks.
     */
    public void requestDatabankSearch(String keyword, int page, final int refreshState) {
        mRefreshState = refreshState;
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // The map holds String values, so page is concatenated into text, for example page 2
        // becomes "2".
        params.put("page", page + "");
        String url = Api.getInstance().getDatabankSearchResult();

        addSubscribe(dataManager.requestDatabankSearch(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<DataBankSearchResult>(getView()) {
                    @Override
                    public void onNext(DataBankSearchResult bean) {
                        DataBankSearchPresenter.this.getView().onDatabankSearchSuccess(bean, refreshState);
                    }

                    @Override
                    public void onErrorParse(int code, String message) {
                        DataBankSearchPresenter.this.getView().onDatabankSearchFailed(code, message, refreshState);
                    }
                }));
    }
}
