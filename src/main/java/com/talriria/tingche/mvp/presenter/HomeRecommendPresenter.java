/*
 * Presents the home recommend screen: it fetches the home page data, the pop-up ad and the
 * per-section "换一换" refreshes, and builds the vlayout adapters that make up the page. Each request
 * goes through the shared DataManager and RxUtils' io-to-main transformer. The subscription is
 * handed to addSubscribe, and each result or error code goes back to a matching HomeRecommendView
 * callback. Every adapter factory reads getView().getMyContext(), so a view must be attached
 * before initRecyclerview or any init*Adapter call. The caller adds the returned section adapters
 * to the DelegateAdapter from initRecyclerview. The "换一换" buttons only animate and pass a section
 * number to getView().requestChange; they do not call the change* methods themselves.
 */
package com.talriria.tingche.mvp.presenter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AlertAdList;
import com.talriria.tingche.http.bean.dev.ChangeAlbumBean;
import com.talriria.tingche.http.bean.dev.ChangeCaseBean;
import com.talriria.tingche.http.bean.dev.ChangeNewsBean;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.HomeRecommendView;
import com.talriria.tingche.ui.activity.MoreActivity;
import com.talriria.tingche.ui.activity.SubNewsActivity;
import com.talriria.tingche.ui.adapter.AdAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeOneAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeThreeAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeTwoAdapter;
import com.talriria.tingche.ui.adapter.delete.BannerAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.ui.adapter.delete.HomeModuleAdapter;
import com.talriria.tingche.utils.AnimationUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeRecommendPresenter extends BasePresenter<HomeRecommendView> {

    /**
     * Item view type ids, one per page section, given to each adapter so the page can tell
     * sections apart. The values are not in page order: TYPE_BANNER2 is 15 and sits between 14 and
     * 16. Because initRecyclerview uses consistent item types, two sections that share a value
     * also share ViewHolders, so a new section needs an unused number.
     */
    public interface Config {
        /**
         * 任务栏 Banner
         */
        int TYPE_BANNER = 1;
        /**
         * 任务栏 Banner2
         */
        int TYPE_BANNER2 = 15;
        /**
         * 快捷入口
         */
        int TYPE_MODULE = 2;
        /**
         * 课程 TOP
         */
        int TYPE_COURSE_TOP = 3;
        /**
         * 课程 中间内容
         */
        int TYPE_COURSE_CONTENT = 4;
        /**
         * 课程 底部换一换
         */
        int TYPE_COURSE_BOTTOM = 5;
        /**
         * 热门案例 TOP
         */
        int TYPE_HOT_CASE_TOP = 6;
        /**
         * 热门案例 中间内容
         */
        int TYPE_HOT_CASE_CONTENT = 7;
        /**
         * 热门案例 底部换一换
         */
        int TYPE_HOT_CASE_BOTTOM = 8;
        /**
         * 高端车型 TOP
         */
        int TYPE_HIGN_END_CAR_TOP = 9;
        /**
         * 高端车型 中间内容
         */
        int TYPE_HIGN_END_CAR_CONTENT = 10;
        /**
         * 高端车型 底部换一换
         */
        int TYPE_HIGN_END_CAR_BOTTOM = 11;
        /**
         * 猜你喜欢 TOP
         */
        int TYPE_GUESS_YOU_LIKE_TOP = 12;
        /**
         * 猜你喜欢 中间内容
         */
        int TYPE_GUESS_YOU_LIKE_CONTENT = 13;
        /**
         * 猜你喜欢 底部换一换
         */
        int TYPE_GUESS_YOU_LIKE_BOTTOM = 14;
        /**
         * 文本案例 TOP
         */
        int TYPE_NEWS_TOP = 16;
        /**
         * 文本案例 AD
         */
        int TYPE_NEWS_AD = 17;
        /**
         * 文本案例 MID
         */
        int TYPE_NEWS_CONTENT = 18;
        /**
         * 文本案例 底部换一换
         */
        int TYPE_NEWS_BOTTOM = 19;
        /**
         * VIP专享 TOP
         */
        int TYPE_VIP_TOP = 20;
        /**
         * VIP专享单排广告位
         */
        int TYPE_VIP_ALBUM = 21;
        /**
         * VIP专享 MID
         */
        int TYPE_VIP_CONTENT = 22;
        /**
         * VIP专享 Bottom
         */
        int TYPE_VIP_BOTTOM = 23;
        /**
         * 顶部 Banner2
         */
        int TYPE_TOP_BANNER_2 = 24;
        /**
         * H5
         */
        int TYPE_H5_RV = 25;
    }

    /**
     * A single DataManager per presenter, shared by the home, ad and change requests.
     */
    private DataManager dataManager;

    public HomeRecommendPresenter() {
        // Built from the application context, not the view's, so the manager does not depend on
        // the view's lifecycle.
        dataManager = new DataManager(TcApplication.getContxt());
    }
    /**
     * 获取首页数据
     */
    public void loadHomeRecommendData() {
        // The recommend index request sends an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        String url = Api.getInstance().getRecommendIndex();
        // The Disposable returned by subscribeWith is passed to addSubscribe. The callbacks below
        // run after the RxUtils io-to-main transformer is applied.
        addSubscribe(
                dataManager.getHomeRecommend(url, params)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<HomePageBean>(getView()) {
                            @Override
                            public void onNext(HomePageBean homePageBean) {
                                // The whole HomePageBean goes to the view unchanged; the presenter
                                // does no section splitting here.
                                getView().onRecommendSuccess(homePageBean);
                            }

                            @Override
                            public void onErrorParse(int code, String msg) {
                                // Failures that BaseObserver reports as a code and message go to
                                // onRecommendFailed.
                                getView().onRecommendFailed(code, msg);
                            }
                        })
        );
    }

    /**
     * 获取广告弹窗信息
     *
     */
    public void loadAlertAd() {
        // Capacity 1 because exactly one entry is put. The "version" parameter is always the
        // literal "1".
        final Map<String, String> params = new HashMap<>(1);
        params.put("version", "1");

        String url = Api.getInstance().getAlertAd();
        addSubscribe(
                dataManager.getAlertAd(url, params)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<AlertAdList>(getView()) {
                            @Override
                            public void onNext(AlertAdList data) {
                                // The whole AlertAdList is passed on; whether and how to show it
                                // is up to the view.
                                getView().showAlertAd(data);
                            }

                            @Override
                            public void onErrorParse(int code, String msg) {
                                getView().showAlertAdFailed(code, msg);
                            }
                        })
        );
    }

    /**
     * 换一换：专辑
     */
    public void changeAlbum(int requestType, String positionId) {
        Map<String, String> params = new HashMap<>();
        // Keys "postion_id" and "request" are sent as written. The int request type is
        // stringified, so 3 becomes "3".
        params.put("postion_id", positionId);
        params.put("request", "" + requestType);
        // changeAlbum, changeCase and changeNewsData all hit this same getHomeIndexChage URL. They
        // differ only in the DataManager method called and the bean type delivered to the view.
        String url = Api.getInstance().getHomeIndexChage();
        addSubscribe(
                dataManager.changeAlbum(params, url)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<ChangeAlbumBean>(getView()) {
                            @Override
                            public void onNext(ChangeAlbumBean data) {
                                // Success and failure are routed to album-specific view callbacks,
                                // so the view can tell which section's refresh finished.
                                getView().onChangeAlbumSuccess(data);
                            }

                            @Override
                            public void onErrorParse(int code, String msg) {
                                getView().onChangeAlbumFailed(code, msg);
                            }
                        })
        );
    }

    /**
     * 换一换：案例
     */
    public void changeCase(int requestType, String positionId) {
        Map<String, String> params = new HashMap<>();
        params.put("postion_id", positionId);
        params.put("request", "" + requestType);
        // Same endpoint and parameters as changeAlbum, but the result arrives as a ChangeCaseBean
        // through the case callbacks.
        String url = Api.getInstance().getHomeIndexChage();
        addSubscribe(
                dataManager.changeCase(params, url)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<ChangeCaseBean>(getView()) {
                            @Override
                            public void onNext(ChangeCaseBean data) {
                                getView().onChangeCaseSuccess(data);
                            }

                            @Override
                            public void onErrorParse(int code, String msg) {
                                getView().onChangeCaseFailed(code, msg);
                            }
                        })
        );
    }

    /**
     * 换一换：文本案例
     */
    public void changeNewsData(int requestType, String positionId) {
        Map<String, String> params = new HashMap<>();
        // Unlike the other two change methods, positionId is concatenated with "", so a null id is
        // sent as the string "null" instead of a null map value.
        params.put("postion_id", "" + positionId);
        params.put("request", "" + requestType);
        String url = Api.getInstance().getHomeIndexChage();
        addSubscribe(
                dataManager.changeNewsData(params, url)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<ChangeNewsBean>(getView()) {
                            @Override
                            public void onNext(ChangeNewsBean data) {
                                getView().onChangeNewsSuccess(data);
                            }

                            @Override
                            public void onErrorParse(int code, String msg) {
                                getView().onChangeNewsFailed(code, msg);
                            }
                        })
        );
    }

    /**
     * 初始化RecyclerView
     *
     * @return
     */
    public DelegateAdapter initRecyclerview(RecyclerView recyclerView) {
        // VirtualLayoutManager lets each sub-adapter's LayoutHelper (linear, single or grid) lay
        // out its own range of one RecyclerView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getView().getMyContext());
        recyclerView.setLayoutManager(layoutManager);
        // A dedicated pool for this list, set on the RecyclerView before the adapter is attached.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Raises the recycled-view cap to 40 for view type 0 only. Every other view type keeps the
        // pool's default cap.
        viewPool.setMaxRecycledViews(0, 40);
        // With hasConsistItemType true, each sub-adapter's item view type is used as-is across
        // adapters. That is why the Config values must be distinct per layout.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // The caller adds the section adapters built by the init* methods to this DelegateAdapter,
        // in page order.
        return delegateAdapter;
    }

    /**
     * 初始化顶部Banner
     *
     * @return
     */
    public BaseDelegateAdapter initTopBannerAdapter(int bannerType) {
        // bannerType 1 picks vlayout_banner with TYPE_BANNER and a final argument of 1. Any other
        // value, for example 0 or 2, falls to the else branch: the banner_view_dp90 layout with
        // TYPE_TOP_BANNER_2 and a final argument of 2.
        if (bannerType == 1) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            return new BannerAdapter(getView().getMyContext(), linearLayoutHelper, R.layout.vlayout_banner,
                    1, Config.TYPE_BANNER, 1);
        } else {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            return new BannerAdapter(getView().getMyContext(), linearLayoutHelper, R.layout.banner_view_dp90,
                    1, Config.TYPE_TOP_BANNER_2, 2);
        }
    }

    /**
     * 初始化顶部模块入口
     *
     * @return
     */
    public BaseDelegateAdapter initModuleAdapter() {
        // SingleLayoutHelper lays out one full-width item, used here for the whole module-entry
        // block.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return new HomeModuleAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_recommend_module,
                1, Config.TYPE_MODULE);
    }

    /**
     * 初始化热门案例内容
     *
     * @return
     */
    public BaseDelegateAdapter initVlayoutTypeTwoAdapter() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Linear layout with the type-two item layout under TYPE_HOT_CASE_CONTENT. The same
        // adapter class and layout are reused for guess-you-like and VIP content with their own
        // type ids.
        return new VlayoutTypeTwoAdapter(getView().getMyContext(), linearLayoutHelper, R.layout.vlayout_item_type_two,
                1, Config.TYPE_HOT_CASE_CONTENT);
    }

    /**
     * 初始化选择课程顶部标题
     *
     * @return
     */
    public BaseDelegateAdapter initChoiceCourseTopAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // Anonymous BaseDelegateAdapter that only overrides binding to fill the shared
        // vlayout_base_title header.
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_title,
                1, Config.TYPE_COURSE_TOP) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // isHideDivider is inherited from BaseDelegateAdapter. When it is set, the
                // header's top margin is zeroed. The cast holds because RecyclerView item layout
                // params extend MarginLayoutParams.
                if (isHideDivider) {
                    //隐藏分割线
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    params.topMargin = 0;
                    // setLayoutParams is called again so the changed margin triggers a new layout
                    // pass.
                    holder.itemView.setLayoutParams(params);
                }
                holder.setText(R.id.tv_title, "精选课程");
                // The listener is set on every bind; a View keeps one click listener, so rebinding
                // replaces it rather than stacking listeners.
                holder.getView(R.id.tv_more).setOnClickListener(this::onMoreCourseClicked);
            }

            /**
             * 更多课程进入点击事件
             * @param view
             */
            private void onMoreCourseClicked(View view) {
                // Arguments are the header title, false, true and 1. The final number differs per
                // section (1 here, 3 hot cases, 4 recent updates, 5 high-end cars, 7 VIP).
                MoreActivity.startTargetActivity(getView().getMyContext(), "精选课程", false, true,1);
            }

        };
    }

    /**
     * 初始化选择课程内容
     *
     * @return
     */
    public BaseDelegateAdapter initChoiceCourseContentAdapter() {
        // Three-column grid with a 16px vertical gap, no horizontal gap and a white background.
        // setAutoExpand(false) keeps each item one column wide, so a last row of 2 items leaves
        // one cell empty instead of stretching. The 3 passed to the adapter matches the three
        // columns.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setPadding(0, 0, 0, 0);
        layoutHelper.setVGap(16);
        layoutHelper.setHGap(0);
        layoutHelper.setBgColor(Color.WHITE);
        layoutHelper.setAutoExpand(false);

        return new VlayoutTypeOneAdapter(getView().getMyContext(), layoutHelper, R.layout.vlayout_item_type_one,
                3, Config.TYPE_COURSE_CONTENT);
    }

    /**
     * 初始化高端车型内容
     *
     * @return
     */
    public BaseDelegateAdapter initGDCXContentAdapter() {
        // Same grid settings as the course content; only the view type TYPE_HIGN_END_CAR_CONTENT
        // differs.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setPadding(0, 0, 0, 0);
        layoutHelper.setVGap(16);
        layoutHelper.setHGap(0);
        layoutHelper.setBgColor(Color.WHITE);
        layoutHelper.setAutoExpand(false);

        return new VlayoutTypeOneAdapter(getView().getMyContext(), layoutHelper, R.layout.vlayout_item_type_one,
                3, Config.TYPE_HIGN_END_CAR_CONTENT);
    }

    /**
     * 初始化换一换
     *
     * @return
     */
    public BaseDelegateAdapter initChageHotCaseAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // Footer built on the shared vlayout_base_chage layout. Its button rotates iv_circle and
        // asks the view for a refresh of one section by number.
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_chage,
                1, Config.TYPE_HOT_CASE_BOTTOM) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The lambda captures this binding's holder, so the click animates the iv_circle
                // of the row it was bound to.
                holder.getView(R.id.tv_chage).setOnClickListener(v -> this.onChangeHotCaseClicked(holder, v));
            }

            /**
             * 热门案例换一换点击事件
             * @param holder
             * @param view
             */
            private void onChangeHotCaseClicked(BaseViewHolder holder, View view) {
                Log.d("dev", "onBindViewHolder: 热门案例换一换");
                // Rotation is started with true; nothing in this adapter stops it.
                AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                // Section number 2 marks hot cases. The other footers pass 3 (high-end cars), 4
                // (recent updates), 5 (text cases) and 6 (VIP). These numbers are not the same as
                // the MoreActivity numbers used by the headers.
                getView().requestChange(2);
            }
        };
    }

    /**
     * 初始化热门案例顶部标题
     *
     * @return
     */
    public BaseDelegateAdapter initHotCaseAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_title,
                1, Config.TYPE_HOT_CASE_TOP) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title, "热门案例");
                holder.getView(R.id.tv_more).setOnClickListener(this::onMoreHotCaseClicked);
            }

            /**
             * 更多热门案例进入点击事件
             * @param view
             */
            private void onMoreHotCaseClicked(View view) {
                // Hot cases open MoreActivity with false, false and 3.
                MoreActivity.startTargetActivity(getView().getMyContext(), "热门案例", false, false,3);
            }

        };
    }

    /**
     * 初始化换一换
     *
     * @return
     */
    public BaseDelegateAdapter initHignEndCarChangeAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // Same change footer as hot cases, but under TYPE_HIGN_END_CAR_BOTTOM and reporting
        // section 3.
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_chage,
                1, Config.TYPE_HIGN_END_CAR_BOTTOM) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getView(R.id.tv_chage).setOnClickListener(v -> this.onChangeHignEndCarClicked(holder, v));
            }

            /**
             * 高端车型换一换点击事件
             * @param holder
             * @param view
             */
            private void onChangeHignEndCarClicked(BaseViewHolder holder, View view) {
                Log.d("dev", "onBindViewHolder: 高端车型换一换");
                AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                // Section 3 here, while the high-end header opens MoreActivity with 5.
                getView().requestChange(3);
            }

        };
    }

    /**
     * 初始化高端车型顶部标题
     *
     * @return
     */
    public BaseDelegateAdapter initHignEndCarTopAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_title,
                1, Config.TYPE_HIGN_END_CAR_TOP) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title, "高端车型");
                holder.getView(R.id.tv_more).setOnClickListener(this::onMoreHignEndCarClicked);
            }

            /**
             * 更多高端车型进入点击事件
             * @param view
             */
            private void onMoreHignEndCarClicked(View view) {
                // The final argument is 5, not the 3 this section sends to requestChange.
                MoreActivity.startTargetActivity(getView().getMyContext(), "高端车型", false, true, 5);
            }
        };
    }

    /**
     * 初始化猜你喜欢顶部标题
     *
     * @return
     */
    public BaseDelegateAdapter initGuessYouLikeTitleAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_title,
                1, Config.TYPE_GUESS_YOU_LIKE_TOP) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The header reads "最近更新" even though it is registered under the guess-you-like
                // type ids.
                holder.setText(R.id.tv_title, "最近更新");
                holder.getView(R.id.tv_more).setOnClickListener(this::onMoreGuessYouLikeClicked);
            }


            /**
             * 更多猜你喜欢点击进入事件
             * @param view
             */
            private void onMoreGuessYouLikeClicked(View view) {
                // Opens MoreActivity titled "最近更新" with false, false and 4, the same 4 that this
                // section's footer sends to requestChange.
                MoreActivity.startTargetActivity(getView().getMyContext(), "最近更新", false, false, 4);
            }
        };
    }

    /**
     * 初始化猜你喜欢内容
     *
     * @return
     */
    public BaseDelegateAdapter initGuessYouLikeContentAdapter() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return new VlayoutTypeTwoAdapter(getView().getMyContext(), linearLayoutHelper, R.layout.vlayout_item_type_two,
                1, Config.TYPE_GUESS_YOU_LIKE_CONTENT);
    }

    /**
     * 初始化猜你喜欢底部换一换
     *
     * @return
     */
    public BaseDelegateAdapter initGuessYouLikeBottomAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_chage,
                1, Config.TYPE_GUESS_YOU_LIKE_BOTTOM) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getView(R.id.tv_chage).setOnClickListener(v -> this.onChangeGuessYouLikeClicked(holder, v));
            }

            /**
             * 猜你喜欢换一换
             * @param holder
             * @param view
             */
            private void onChangeGuessYouLikeClicked(BaseViewHolder holder, View view) {
                Log.d("dev", "onBindViewHolder: 最近更新换一换");
                AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                // Section 4 for the recent-updates footer; its log text also says "最近更新".
                getView().requestChange(4);
            }
        };
    }

    /**
     * 初始化案例
     *
     * @return
     */
    public BaseDelegateAdapter initNewsTopAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // Text-case header: same title layout, but its more button opens SubNewsActivity instead
        // of MoreActivity.
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_title,
                1, Config.TYPE_NEWS_TOP) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title, "文本案例");
                holder.getView(R.id.tv_more).setOnClickListener(this::onMoreNewsClicked);
            }

            /**
             * 查看更多案例的点击事件
             * @param view
             */
            private void onMoreNewsClicked(View view) {
                // Uses the adapter's mContext instead of getView().getMyContext(), which the other
                // headers use.
                SubNewsActivity.startTargetActivity(mContext, 1);
            }

        };
    }

    /**
     * 初始化文本案例广告内容
     *
     * @return
     */
    public BaseDelegateAdapter initNewsAdAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // AdAdapter fills the single vlayout_news_ad slot between the text-case header and its
        // content.
        return new AdAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_news_ad,
                1, Config.TYPE_NEWS_AD);
    }

    /**
     * 初始化文本案例内容
     *
     * @return
     */
    public BaseDelegateAdapter initNewsContentAdapter() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Text-case rows use the type-three item layout in a plain vertical list.
        return new VlayoutTypeThreeAdapter(getView().getMyContext(), linearLayoutHelper, R.layout.vlayout_item_type_three,
                1, Config.TYPE_NEWS_CONTENT);
    }

    /**
     * 初始化文本案例底部换一换
     *
     * @return
     */
    public BaseDelegateAdapter initNewsBottomAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_chage,
                1, Config.TYPE_NEWS_BOTTOM) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getView(R.id.tv_chage).setOnClickListener(v -> this.onChangeNewsClicked(holder, v));
            }

            /**
             * 文本案例换一换点击事件
             * @param view
             */
            private void onChangeNewsClicked(BaseViewHolder holder, View view) {
                AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                // Section 5 for text cases. This handler logs nothing before requesting the
                // change.
                getView().requestChange(5);
            }
        };
    }

    /**
     * 初始化会员专享换一换
     *
     * @return
     */
    public BaseDelegateAdapter initVipBottomAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_chage,
                1, Config.TYPE_VIP_BOTTOM) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getView(R.id.tv_chage).setOnClickListener(v -> this.onChangeVipClicked(holder, v));
            }

            /**
             * vip专享换一换点击事件
             * @param holder
             * @param view
             */
            private void onChangeVipClicked(BaseViewHolder holder, View view) {
                Log.d("dev", "onBindViewHolder: vip专享换一换");
                AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                // Section 6 for VIP.
                getView().requestChange(6);
            }

        };
    }

    /**
     * 初始化vip专享顶部标题
     *
     * @return
     */
    public BaseDelegateAdapter initVipTitleAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.vlayout_base_title,
                1, Config.TYPE_VIP_TOP) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Logs on every bind of the VIP header, so it fires again each time the header is
                // rebound.
                Log.d("Dev", "onBindViewHolder: VIP专享");
                holder.setText(R.id.tv_title, "VIP专享");
                holder.getView(R.id.tv_more).setOnClickListener(this::onMoreVipClicked);
            }

            /**
             * 更多VIP课程进入点击事件
             * @param view
             */
            private void onMoreVipClicked(View view) {
                // The only MoreActivity call whose first flag is true; the final argument is 7.
                MoreActivity.startTargetActivity(getView().getMyContext(), "VIP专享", true, false,7);
            }

        };
    }

    /**
     * 初始化VIP专享内容
     *
     * @return
     */
    public BaseDelegateAdapter initVipContentAdapter() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return new VlayoutTypeTwoAdapter(getView().getMyContext(), linearLayoutHelper, R.layout.vlayout_item_type_two,
                1, Config.TYPE_VIP_CONTENT);
    }

    /**
     * 初始化单行广告位
     *
     * @return
     */
    public BaseDelegateAdapter initVipAlbumAdapter() {
        // 14dp converted to pixels for this device, for example 28px at a density of 2. It pads
        // the grid at the top and bottom only.
        int padding = ScreenHelper.dp2px(getView().getMyContext(), 14.0F);
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setPadding(0, padding, 0, padding);
        layoutHelper.setVGap(16);
        layoutHelper.setHGap(0);
        layoutHelper.setBgColor(Color.WHITE);
        layoutHelper.setAutoExpand(false);
        // Same three-column grid as the course content apart from the vertical padding, under
        // TYPE_VIP_ALBUM.
        return new VlayoutTypeOneAdapter(getView().getMyContext(), layoutHelper, R.layout.vlayout_item_type_one,
                3, Config.TYPE_VIP_ALBUM);
    }

    /**
     * 初始化H5 Adapter
     *
     * @return
     */
    public BaseDelegateAdapter initH5Adapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // Uses the h5_rv layout under TYPE_H5_RV. Its binding sets the same title, divider
        // handling and MoreActivity arguments as initChoiceCourseTopAdapter.
        return new BaseDelegateAdapter(getView().getMyContext(), singleLayoutHelper, R.layout.h5_rv,
                1, Config.TYPE_H5_RV) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Same top-margin removal as the course header when isHideDivider is set.
                if (isHideDivider) {
                    //隐藏分割线
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    params.topMargin = 0;
                    holder.itemView.setLayoutParams(params);
                }
                holder.setText(R.id.tv_title, "精选课程");
                holder.getView(R.id.tv_more).setOnClickListener(this::onMoreH5Clicked);
            }

            /**
             * 更多点击事件
             * @param view
             */
            private void onMoreH5Clicked(View view) {
                // Same arguments as the course header's more button: "精选课程", false, true and 1.
                MoreActivity.startTargetActivity(getView().getMyContext(), "精选课程", false, true, 1);
            }

        };
    }

}
