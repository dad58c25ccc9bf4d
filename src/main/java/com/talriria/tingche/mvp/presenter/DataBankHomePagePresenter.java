/*
 * Sets up the data-bank home screen. Two methods configure RecyclerViews and return empty adapters
 * for the caller to fill later. initBanner loads and starts a banner carousel with click tracking
 * and navigation. Two network methods load the home page or a fresh batch and pass a
 * DatabankHomePageBean to DataBankHomePageView. Network calls share one DataManager, use RxUtils'
 * IO-to-main transform and are registered with addSubscribe. The banner click handler indexes the
 * same list given to initBanner.
 */
package com.talriria.tingche.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.GlideImageLoader;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.baseLib.widget.pagerlayoutmanager.PagerGridLayoutManager;
import com.talriria.tingche.baseLib.widget.pagerlayoutmanager.PagerGridSnapHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.DatabankHomePageBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.DataBankHomePageView;
import com.talriria.tingche.ui.adapter.DataBankDataAdapter;
import com.talriria.tingche.ui.adapter.DataBankModuleAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBankHomePagePresenter extends BasePresenter<DataBankHomePageView> {

    DataManager dataManager;

    public DataBankHomePagePresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Sends a banner tap to Umeng analytics as event "cl_databank_banner", with a "type" value
     * made of a fixed prefix plus the position, e.g. position 2 gives "位置2".
     */
    private void trackBannerClick(int i) {
        HashMap map = new HashMap<>();
        map.put("type", "位置" + i);
        MobclickAgent.onEvent(TcApplication.getContxt(), "cl_databank_banner", map);
    }

    //换一批
    public void changeData() {
        // No parameters are sent, but the empty map is still passed. Success and error both go
        // through the view's onChangeDataSuccess overloads: the bean on success, the code and
        // message on failure.
        HashMap<String, String> map = new HashMap<>();
        String url = Api.getInstance().getDatabankChange();
        addSubscribe(dataManager.changeDataBank(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<DatabankHomePageBean>(getView()) {
            @Override
            public void onNext(DatabankHomePageBean homePageBean) {
                getView().onChangeDataSuccess(homePageBean);

            }

            @Override
            public void onErrorParse(int code, String msg) {
                getView().onChangeDataSuccess(code, msg);
            }
        }));
    }

    //初始化精选模块
    public DataBankDataAdapter iniChoiceData(RecyclerView rv) {
        // The list starts empty; the caller keeps the returned adapter to supply items later.
        List<DataBean> data = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // Nested scrolling is turned off so the list scrolls with the enclosing scroll container
        // instead of on its own.
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new RecycleViewDivider(rv.getContext(), LinearLayoutManager.VERTICAL, 1,
                R.color.tc_text_grey));
        DataBankDataAdapter dataAdapter = new DataBankDataAdapter(rv.getContext(), R.layout.item_dababank_data, data);
        rv.setAdapter(dataAdapter);
        return dataAdapter;
    }

    // 初始化banner数据
    public void initBanner(Banner banner, List<BannerBean> bannerBeans) {
        List<String> titles = new ArrayList<>();
        List<String> images = new ArrayList<>();
        // A null list yields an empty banner. Images are added in list order, so a banner position
        // equals the index in bannerBeans, which the click handler relies on.
        if (bannerBeans != null) {
            for (BannerBean bean : bannerBeans) {
                titles.add(bean.getTitle());
                images.add(bean.getImg());
            }
        }

        // Auto-plays with a 5000 ms delay per page and a depth-page transition.
        banner.setBannerStyle(1)
                .setImageLoader(new GlideImageLoader())
                .setImages(images)
                .setBannerAnimation(Transformer.DepthPage)
                .setIndicatorGravity(6)
                .isAutoPlay(true)
                .setDelayTime(5000)
                .start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps that ClickUtil treats as too fast are dropped. A null or empty list returns
                // before get() is called, so no index lookup runs on an empty list.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (bannerBeans == null || bannerBeans.size() <= 0) {
                    return;
                }
                // The tap is tracked before the null-entry check, so a null item still counts in
                // analytics but does not navigate.
                trackBannerClick(position);
                BannerBean bannerBean = bannerBeans.get(position);
                if (bannerBean != null) {
                    AppUtil.bannerJump(getView().getMyContext(), bannerBean);
                }
            }
        });
    }

    //初始化栏目模块
    public DataBankModuleAdapter initModule(RecyclerView rv) {
        // Pages are 2 rows by 4 columns turned horizontally, so each page shows up to 8 columns;
        // the snap helper makes swipes stop on whole pages.
        final PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(
                2, /*行*/
                4,/*列*/
                PagerGridLayoutManager.HORIZONTAL/*水平翻页*/
        );
        rv.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(rv);

        List<Column> dataBeans = new ArrayList<>();
        DataBankModuleAdapter classLineAdapter = new DataBankModuleAdapter(rv.getContext(), R.layout.vlayout_item_recommend_module, dataBeans);
        rv.setAdapter(classLineAdapter);
        return classLineAdapter;
    }

    //加载资料库首页
    public void loadDataBankHomePage() {
        HashMap<String, String> map = new HashMap<>();
        String url = Api.getInstance().getDatabankIndex();
        addSubscribe(dataManager.loadDataBankHomePage(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<DatabankHomePageBean>(getView()) {
            @Override
            public void onNext(DatabankHomePageBean homePageBean) {
                // Success and failure go to separate view callbacks, and the failure callback gets
                // the raw code and message.
                getView().onDataSuccess(homePageBean);
            }

            @Override
            public void onErrorParse(int code, String msg) {
                getView().onDataFailed(code, msg);
            }

        }));
    }
}
