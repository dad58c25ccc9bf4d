/*
 * Drives the VIP home tab. It loads the tab's page data and two "change" batches through
 * DataManager, and builds the vlayout pieces that show them. initRecyclerview gives the
 * RecyclerView a VirtualLayoutManager and a DelegateAdapter and returns that adapter. Each
 * init…Adapter method returns one BaseDelegateAdapter section, built on a LayoutHelper and tagged
 * with a Config view type. Most of these methods read getView().getMyContext(), so they need an
 * attached view. The change footers call the view's requestChange with 7, 8 or 9 and start a
 * rotation, and network results reach the view on the main thread through its success and failure
 * callbacks.
 */
package com.talriria.tingche.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.dev.ChangeAlbumBean;
import com.talriria.tingche.http.bean.dev.ChangeCaseBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.IHomeVipView;
import com.talriria.tingche.ui.activity.MoreActivity;
import com.talriria.tingche.ui.adapter.VlayoutTypeOneAdapter;
import com.talriria.tingche.ui.adapter.VlayoutTypeTwoAdapter;
import com.talriria.tingche.ui.adapter.delete.BannerAdapter;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.ui.adapter.delete.HomeModuleAdapter;
import com.talriria.tingche.utils.AnimationUtil;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.talriria.tingche.widget.pagerindicator.MyPageMenuViewHolderCreator;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeVipPresenter extends BasePresenter<IHomeVipView> {
    /**
     * Created once in the constructor from the application context. All three requests in this
     * class go through it.
     */
    private DataManager dataManager;

    public HomeVipPresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * 请求换一换接口，重新获取精选课程数据
     */
    public void changeAlbum(int type, String cid) {
        // changeAlbum and changeCase send the same three keys to the same getHomeIndexChage URL.
        // They differ only in the DataManager method and the bean type. type is sent as a decimal
        // string, e.g. 7 becomes "7". cid is put as given, so a null cid is stored as a null value
        // in the HashMap.
        Map<String, String> params = new HashMap<>();
        params.put("postion_id", cid);//推荐位
        params.put("request", type + "");//推荐数
        params.put("is_vips", "1");//是否VIP项目
        String requestUrl = Api.getInstance().getHomeIndexChage();
        // addSubscribe keeps the subscription on the presenter. The result is switched to the main
        // thread before onNext runs, so the view callbacks can touch the UI directly.
        addSubscribe(
                dataManager.changeAlbum(params, requestUrl)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<ChangeAlbumBean>(getView()) {

                            @Override
                            public void onNext(ChangeAlbumBean bean) {
                                getView().onChangeAlbumSuccess(bean);

                            }

                            @Override
                            public void onErrorParse(int code, String errorMsg) {
                                getView().onChangeAlbumFailed(code, errorMsg);
                            }

                        })
        );
    }

    /**
     * 请求换一换接口，重新获取精选案例数据
     */
    public void changeCase(int type, String cid) {
        // The key strings, including "postion_id", are sent exactly as written and must stay
        // identical to changeAlbum's, since both requests hit the same endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("postion_id", cid);//推荐位
        params.put("request", type + "");//推荐数
        params.put("is_vips", "1");//是否VIP项目
        String requestUrl = Api.getInstance().getHomeIndexChage();
        addSubscribe(
                dataManager.changeCase(params, requestUrl)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<ChangeCaseBean>(getView()) {

                            @Override
                            public void onNext(ChangeCaseBean bean) {
                                getView().onChangeCaseSuccess(bean);
                            }

                            @Override
                            public void onErrorParse(int code, String errorMsg) {
                                getView().onChangeCaseFailed(code, errorMsg);
                            }

                        })
        );

    }

    /**
     * 用于展示精选课程推荐列表的
     */
    public BaseDelegateAdapter initChoiceCourseContentAdapter() {

        // Three columns with 16 of vertical gap and no horizontal gap, on white. With auto-expand
        // off, a short last row keeps its column widths instead of stretching.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setPadding(0, 0, 0, 0);
        layoutHelper.setVGap(16);
        layoutHelper.setHGap(0);
        layoutHelper.setBgColor(Color.WHITE);
        layoutHelper.setAutoExpand(false);

        // The 3 is this section's item count, and CHOICE_COURSE_CONTENT_TYPE (4) is its view type.
        // The type has to differ from every other section's, because initRecyclerview builds the
        // DelegateAdapter to use section types as given.
        return new VlayoutTypeOneAdapter(getView().getMyContext(), layoutHelper, R.layout.vlayout_item_type_one, 3, Config.CHOICE_COURSE_CONTENT_TYPE);

    }

    /**
     * 初始化栏目分页菜单及其指示器
     */
    public void initColumn(Context context, PageMenuLayout pmlyColumn1, IndicatorView indicator1, List<Column> columns) {
        //初始化栏目

        if (columns.size() == 0) return;

        /** 页面适配器 */
        pmlyColumn1.setPageDatas(columns, new MyPageMenuViewHolderCreator());

        // The indicator count is read from the menu's page count, which is only known after
        // setPageDatas above, so this line must stay after it. An empty list returns earlier and
        // leaves both widgets untouched, while a null list throws on size().
        indicator1.setIndicatorCount(pmlyColumn1.getPageCount());
        // Only page selection is handled. The indicator index follows the selected page position
        // directly, so swiping the menu moves the indicator.
        pmlyColumn1.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator1.setCurrentIndicator(position);
            }
        });

    }

    /**
     * 用于展示改点词讲的Item
     */
    public BaseDelegateAdapter initGDCXContentAdapter() {
        // This grid is the same as the choice-course grid except for 16 of top and bottom padding
        // and the GDCX_CONTENT_TYPE (11) view type.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setPadding(0, 16, 0, 16);
        layoutHelper.setVGap(16);
        layoutHelper.setHGap(0);
        layoutHelper.setBgColor(Color.WHITE);
        layoutHelper.setAutoExpand(false);

        return new VlayoutTypeOneAdapter(getView().getMyContext(), layoutHelper, R.layout.vlayout_item_type_one, 3, Config.GDCX_CONTENT_TYPE);
    }

    public DelegateAdapter initRecyclerview(RecyclerView recyclerView) {
        // Nested scrolling is turned off here and scrolling is disabled in the layout manager
        // below, so this list does not scroll by itself.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getView().getMyContext());
        layoutManager.setNoScrolling(true);
        recyclerView.setLayoutManager(layoutManager);
        // A private pool is set. setMaxRecycledViews below caps only view type 0 at 40, and every
        // other view type keeps the pool's default cap.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        //VLayout转换器
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        // The DelegateAdapter above is created with true for consistent item types, so each
        // section's Config value is used as the RecyclerView view type unchanged. It is installed
        // here and returned so sections can be attached to it.
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    public void loadVipData() {
        HashMap<String, String> params = new HashMap<>();
        // No parameters are sent. The result goes to onHomeVipDataSuccess or onHomeVipDataFailed.
        String requestUrl = Api.getInstance().getVipIndex();
        addSubscribe(
                dataManager.getHomeTabVipData(params, requestUrl)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<HomePageBean>(getView()) {

                            @Override
                            public void onNext(HomePageBean bean) {
                                getView().onHomeVipDataSuccess(bean);
                            }

                            @Override
                            public void onErrorParse(int code, String errorMsg) {
                                getView().onHomeVipDataFailed(code, errorMsg);
                            }

                        })
        );
    }

    public BaseDelegateAdapter initChageAdapter() {
        // A single-item footer. The numbers 7, 8 and 9 that the three change footers pass to
        // requestChange are the only thing that tells the view which footer was tapped.
        return new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(),
                R.layout.vlayout_base_chage, 1, Config.CHANGE_TYPE) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                // A new listener is set on every bind, replacing the one on a recycled view. The
                // rotation starts at once, without waiting for any request.
                holder.getView(R.id.tv_chage).setOnClickListener(v -> {
                    //请求换一换接口，重新获取精选课程数据
                    HomeVipPresenter.this.getView().requestChange(7);
                    // Nothing in this presenter stops this rotation.
                    AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                });
            }
        };

    }

    public BaseDelegateAdapter initChoiceCourseTopAdapter() {
        // A single title row labelled "VIP精选课程". Its more button opens MoreActivity with true,
        // true and 1.
        return new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_base_title, 1, Config.CHOICE_COURSE_TOP_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title, "VIP精选课程");
                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    openChoiceCourseMore(v);
                });
            }

            // Declared static, so it uses only the tapped view's context and never touches the
            // presenter.
            private static void openChoiceCourseMore(View view) {
                MoreActivity.startTargetActivity(view.getContext(), "VIP精选课程", true, true, 1);
            }
        };
    }

    public BaseDelegateAdapter initGuessYouLikeBottomAdapter() {
        // Uses the same layout as initChageAdapter. It differs only in the GUESS_BOTTOM_TYPE (8)
        // view type and in passing 8 to requestChange.
        return new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_base_chage, 1, Config.GUESS_BOTTOM_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getView(R.id.tv_chage).setOnClickListener(v -> {
                    HomeVipPresenter.this.getView().requestChange(8);
                    AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                });
            }
        };
    }

    public BaseDelegateAdapter initGuessYouLikeContentAdapter() {
        // A linear section with count 1 and the GUESS_CONTENT_TYPE (7) view type, bound by
        // VlayoutTypeTwoAdapter.
        return new VlayoutTypeTwoAdapter(getView().getMyContext(), new LinearLayoutHelper(), R.layout.vlayout_item_type_two, 1, Config.GUESS_CONTENT_TYPE);
    }

    public BaseDelegateAdapter initGuessYouLikeTitleAdapter() {
        // The title row set here reads "VIP精选案例". Its more button opens MoreActivity with true,
        // false and 7, so the second flag differs from the course title's.
        return new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_base_title, 1, Config.GUESS_TITLE_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title, "VIP精选案例");
                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    openGuessMore(v);
                });
            }

            private static void openGuessMore(View view) {
                MoreActivity.startTargetActivity(view.getContext(), "VIP精选案例", true, false, 7);
            }
        };
    }

    public BaseDelegateAdapter initHignEndCarChangeAdapter() {
        return new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_base_chage, 1, Config.HIGH_END_CHANGE_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getView(R.id.tv_chage).setOnClickListener(v -> {
                    // This third change footer passes 9 to requestChange.
                    HomeVipPresenter.this.getView().requestChange(9);
                    AnimationUtil.setRotateAnimation(holder.getView(R.id.iv_circle), true);
                });
            }
        };
    }

    public BaseDelegateAdapter initHignEndCarTopAdapter() {
        return new BaseDelegateAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_base_title, 1, Config.HIGH_END_TOP_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title, "高端车型");
                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    openHighEndMore(v);
                });
            }

            private void openHighEndMore(View view) {
                // Unlike the two static openers, this one takes its context from the presenter's
                // view through getView() at click time, not from the tapped view. It passes true,
                // true and 5.
                MoreActivity.startTargetActivity(HomeVipPresenter.this.getView().getMyContext(), "高端车型", true, true, 5);
            }
        };
    }

    public BaseDelegateAdapter initModuleAdapter() {
        return new HomeModuleAdapter(getView().getMyContext(), new SingleLayoutHelper(), R.layout.vlayout_recommend_module, 1, Config.MODULE_TYPE);
    }

    public BaseDelegateAdapter initTopBannerAdapter() {
        // SINGLE_SPAN_TYPE (1) is this banner's view type. The trailing 5 is passed to
        // BannerAdapter as is.
        return new BannerAdapter(getView().getMyContext(), new LinearLayoutHelper(), R.layout.vlayout_banner, 1, Config.SINGLE_SPAN_TYPE, 5);
    }

    /**
     * Section view types. The eleven values (1 to 8, 10, 11, 12) are all distinct, which must stay
     * so because the DelegateAdapter uses them unchanged across sections. A new type must pick an
     * unused number.
     */
    interface Config {
        /**
         * 单独一项的Adapter类型
         */
        int SINGLE_SPAN_TYPE = 1;

        /**
         * 模块的Adapter类型
         */
        int MODULE_TYPE = 2;

        /**
         * 精选课程头部的Adapter类型
         */
        int CHOICE_COURSE_TOP_TYPE = 3;

        /**
         * 用于展示精选课程推荐列表的Adapter类型
         */
        int CHOICE_COURSE_CONTENT_TYPE = 4;

        /**
         * 换一换功能类型
         */
        int CHANGE_TYPE = 5;

        /**
         * VIP精选案例的标题类型
         */
        int GUESS_TITLE_TYPE = 6;

        /**
         * 精选案例内容的类型
         */
        int GUESS_CONTENT_TYPE = 7;

        /**
         * 精选案例底部的换一换用的类型
         */
        int GUESS_BOTTOM_TYPE = 8;

        /**
         * 点词讲义内容的类型
         */
        int GDCX_CONTENT_TYPE = 11;

        /**
         * 高端车型顶部的title
         */
        int HIGH_END_TOP_TYPE = 10;

        /**
         * 高端车型换一换的类型
         */
        int HIGH_END_CHANGE_TYPE = 12;

    }


}
