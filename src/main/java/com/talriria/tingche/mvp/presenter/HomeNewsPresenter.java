/*
 * Backs the news section of the home screen. It loads the news home-page data, requests
 * replacement hot or latest news groups, and builds the vlayout rows the screen is assembled from.
 * initRecyclerview gives the outer list a VirtualLayoutManager and an empty DelegateAdapter. Each
 * init...Adapter factory returns a new BaseDelegateAdapter for one row: the banner, advertisement,
 * module, titles, content lists or change rows. Title rows open SubNewsActivity, and change rows
 * animate an icon and call the view's requestChange. Network results go back to the attached
 * HomeNewsView, and every adapter factory reads the context from getView(), so a view must be
 * attached first.
 */
package com.talriria.tingche.mvp.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.dev.ChangeNewsBean;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.HomeNewsView;
import com.talriria.tingche.ui.activity.SubNewsActivity;
import com.talriria.tingche.ui.adapter.HomeNewsAdAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeThreeAdapter;
import com.talriria.tingche.ui.adapter.delete.BannerAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.ui.adapter.delete.HomeModuleAdapter;
import com.talriria.tingche.utils.AnimationUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeNewsPresenter extends BasePresenter<HomeNewsView> {
    /**
     * Created once from the application context and shared by both requests.
     */
    private final DataManager dataManager;

    public HomeNewsPresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * 更新最热或者最新
     *
     * @param request 资讯类型
     * @param hot     热门资讯
     * @param latest  最新资讯
     */
    public void changeNewsData(int request, int hot, int latest) {
        // All three ints are sent as text, and latest goes under the key "new". For example,
        // changeNewsData(1, 2, 3) sends request "1", hot "2" and new "3".
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("hot", "" + hot);
        stringMap.put("new", "" + latest);
        stringMap.put("request", "" + request);
        addSubscribe(dataManager.changeNewsDataHotorLatest(stringMap, Api.getInstance().getHomeNewsChange())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChangeNewsBean>(getView()) {
                    @Override
                    public void onNext(ChangeNewsBean changeNewsBean) {
                        // The ChangeNewsBean is passed to the view unchanged; this presenter does
                        // not update any adapter itself.
                        getView().onChangeNewsSuccess(changeNewsBean);

                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().onChangeNewsFailed(errorCode, errorMsg);
                    }
                }));
    }

    /**
     * 初始化recyclerview
     */
    public DelegateAdapter initRecyclerview(RecyclerView recyclerView) {

        //外层recyclerview,votalLayoutManager
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 40 recycled views of view type 0 are held in this list's own pool rather than a
        // shared one.
        viewPool.setMaxRecycledViews(0, 40);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        //禁止滚动
        recyclerView.setNestedScrollingEnabled(false);
        return delegateAdapter;

    }

    /**
     * 加载首页行业资讯数据
     */
    public void loadHomeInfoData() {
        Map<String, String> stringMap = new HashMap<>();
        // No fields are sent. The reply is parsed into the same HomePageBean type that the case
        // section uses.
        addSubscribe(dataManager.getHomeNews(stringMap, Api.getInstance().getNewsIndex())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<HomePageBean>(getView()) {
                    @Override
                    public void onNext(HomePageBean homePageBean) {
                        getView().onHomeNewsSuccess(homePageBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().onHomeNewsFailed(errorCode, errorMsg);
                    }
                }));
    }


    /**
     * 初始化顶部Banner adapter
     */
    public BaseDelegateAdapter initTopBannerAdapter() {
        // A new adapter is created on each call, so calling this twice gives two separate banner
        // adapters rather than one shared instance.
        BaseDelegateAdapter mBannerHelperAdapter = new BannerAdapter(getView().getMyContext(), new LinearLayoutHelper(), R.layout.vlayout_banner, 1, 1, Config.valueSix);
        return mBannerHelperAdapter;
    }


    /**
     * 广告adapter
     *
     * @return
     */
    public BaseDelegateAdapter initNewsAdAdapter() {

        // The advertisement row uses a SingleLayoutHelper, so vlayout lays it out as a single
        // item.
        BaseDelegateAdapter mHomeNewsAdvertisementAdapter = new HomeNewsAdAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_news_ad, 1, Config.valueFour);

        return mHomeNewsAdvertisementAdapter;
    }


    /**
     * 模块adapter
     *
     * @return
     */
    public BaseDelegateAdapter initModuleAdapter() {
        // Like the advertisement row, the module row is a single item built with its own layout
        // and Config.valueTwo as the last argument.
        BaseDelegateAdapter mHomeRecommendColumnAdapter = new HomeModuleAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_recommend_module, 1, Config.valueTwo);

        return mHomeRecommendColumnAdapter;
    }

    /**
     * 标题adapter
     * <p>
     * 热门资讯，最新资讯
     */
    public BaseDelegateAdapter initHotNewsTitleAdapter() {

        // This title row sets its text and wires tv_more to open SubNewsActivity with 2. The
        // listener is set again on every bind and replaces the previous one, since a view holds
        // one click listener.
        BaseDelegateAdapter titleAdapter = new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_base_title, 1, Config.valueThree) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title, "热门资讯");
                holder.getView(R.id.tv_more).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        SubNewsActivity.startTargetActivity(mContext, 2);

                    }
                });

            }
        };
        return titleAdapter;
    }

    /**
     * 标题adapter
     * <p>
     * 热门资讯，最新资讯
     */
    public BaseDelegateAdapter initLatestNewsTitleAdapter() {

        BaseDelegateAdapter titleAdapter = new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_base_title, 1, Config.valueSeven) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The cast relies on the item's layout params being margin params, which
                // RecyclerView's own LayoutParams are. The top margin is zeroed on every bind,
                // while the hot title leaves its margin as inflated.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                lp.topMargin = 0;
                holder.itemView.setLayoutParams(lp);
                holder.setText(R.id.tv_title, "最新资讯");
                holder.getView(R.id.tv_more).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // mContext is the adapter's own context field, here used to start
                        // SubNewsActivity with 1 for the latest list.
                        SubNewsActivity.startTargetActivity(mContext, 1);
                    }
                });
            }
        };
        return titleAdapter;
    }

    /**
     * 热门资讯内容adapter
     */
    public BaseDelegateAdapter initHotNewsContentAdapter() {
        // The hot and latest content rows use the same adapter class, layout and
        // LinearLayoutHelper. They differ only in the last constructor argument: Config.valueFive
        // here and Config.valueNine for latest.
        BaseDelegateAdapter newsContentAdapter = new VlayoutTypeThreeAdapter(getView().getMyContext(), new LinearLayoutHelper(), R.layout.vlayout_item_type_three, 1, Config.valueFive);

        return newsContentAdapter;
    }


    /**
     * 热门资讯,更换组
     */
    public BaseDelegateAdapter initHotNewsBottomAdapter() {
        BaseDelegateAdapter changeAdapter = new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_base_chage, 1, Config.valueSix) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Each bind sets a new listener that captures this holder, so a click animates the
                // iv_circle of the row that was actually bound.
                holder.getView(R.id.tv_chage).setOnClickListener(v -> onChangeClick(holder, v));
            }

            private void onChangeClick(BaseViewHolder holder, View v) {
                // The circle icon starts rotating before the view is asked for a new group, with
                // Config.valueTen as the argument.
                AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                getView().requestChange(Config.valueTen);

            }
        };
        return changeAdapter;
    }

    /**
     * 最新资讯内容adapter
     */
    public BaseDelegateAdapter initLatestNewsContentAdapter() {
        BaseDelegateAdapter mHomeLatestMsgAdapter = new VlayoutTypeThreeAdapter(getView().getMyContext(), new LinearLayoutHelper(), R.layout.vlayout_item_type_three, 1, Config.valueNine);

        return mHomeLatestMsgAdapter;
    }


    /**
     * 最新资讯,更换组
     */
    public BaseDelegateAdapter initLatestNewsBottomAdapter() {
        // The latest change row is built with Config.valueTen, the same value the hot change row
        // passes to requestChange; its own click passes 11.
        BaseDelegateAdapter changeAdapter = new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_base_chage, 1, Config.valueTen) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getView(R.id.tv_chage).setOnClickListener(v -> onChangeClick(holder, v));
            }

            private void onChangeClick(BaseViewHolder holder, View v) {
                AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                // The literal 11 is passed here, where the hot change row passes Config.valueTen.
                getView().requestChange(11);
            }
        };
        return changeAdapter;
    }


    /**
     * Integer constants 1 to 10, used as adapter constructor arguments and as the hot row's
     * requestChange value. This interface is separate from the one of the same name in
     * HomeCasePresenter.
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

    }
}
