/*
 * Shows a second-level list screen whose tabs are car brands, with one fragment page per brand in
 * a scrollable tab strip. The title, class id and type arrive as intent extras, which are used to
 * build the pager adapter and to make one paged request through the presenter. Either success
 * callback fills the shared brandList that the adapter renders. A brand list saved locally takes
 * priority over the server's list. The first time the window gains focus, a one-off guide overlay
 * is drawn around the add button. Returning from brand selection reloads the saved brands.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.GuideJudgeBean;
import com.talriria.tingche.http.bean.HomeAlbumBean;
import com.talriria.tingche.http.bean.SubPageBean;
import com.talriria.tingche.mvp.presenter.SubPresenter;
import com.talriria.tingche.mvp.view.SubView;
import com.talriria.tingche.ui.adapter.TitleFragmentAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.NewbieGuideUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des 二级页面
 */


public class SubActivity extends BaseActivity<SubView, SubPresenter> implements SubView {

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.iv_add_item)
    AppCompatImageView mIvAddItem;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    //分类id
    private String classId;
    /**
     * title, classId and type are read from the extras written by startTargetActivity; title is
     * also the toolbar text and the analytics value.
     */
    private String title;
    private String type;
    private int startIndex = 0;
    /**
     * Nothing in this class changes page or pageSize, so every request asks for page 0 with 8
     * items.
     */
    private int page = 0;
    private int pageSize = 8;
    //定义的选中的item的角标
    private int selectedIndex = -1;

    /**
     * The adapter is built around the same brandList instance, so the callbacks edit that list in
     * place and then notify the adapter.
     */
    private TitleFragmentAdapter titleAdapter;
    private List<SubPageBean.BrandBean> brandList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_page;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initImmersionBar() {

        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {

        title = getIntent().getStringExtra("title");
        classId = getIntent().getStringExtra("classid");
        type = getIntent().getStringExtra("type");

        mCommonToolbarTitleTv.setText(title);
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(v -> onNavigationBack(v));
        //友盟统计
        reportListSource(title);
        // Must run before any success callback arrives, because those callbacks use brandList and
        // titleAdapter, which are first set here.
        setupViewPager();
    }

    @Override
    protected boolean isShowLoading() {

        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {

        loadSubPageData();
    }

    @Override
    protected void initEvent() {

        mCommonToolbarRightTv.setOnClickListener(v -> onSearchClicked(v));
    }

    /**
     * 加载二级页面数据
     */
    private void loadSubPageData() {

        // With no connection no request is sent and the error view is shown instead.
        if (NetWorkUtil.isNetworkConnected()) {

            mPresenter.getSubPageData(classId, type, "1,2,3", page, pageSize, "", 1);
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    /**
     * 设置viewpager
     */
    private void setupViewPager() {

        brandList = new ArrayList<>();
        titleAdapter = new TitleFragmentAdapter(getSupportFragmentManager(), brandList, classId, type, title);
        mViewPager.setAdapter(titleAdapter);
        mTablayout.setupWithViewPager(mViewPager);
        //标签可滚动
        mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onCaseListSuccess(SubPageBean subPageData, int position) {

        // Local brands win: if three brands are saved locally, the server's brand list is ignored
        // and the three saved ones become the tabs. The server list is only used, and then saved,
        // when the local list is null or empty.
        List<SubPageBean.BrandBean> newList = AppUtil.readBrandPreference();
        if (newList != null && newList.size() > 0) {

            //本地已有品牌时取本地
            brandList.clear();
            brandList.addAll(newList);
            titleAdapter.notifyDataSetChanged();
        } else {
            List<SubPageBean.BrandBean> brand = subPageData.getBrand();

            //缓存偏好的品牌
            if (brand != null) {
                brandList.clear();
                brandList.addAll(brand);
                // The result of checkList replaces brandList, so the checked list is what gets
                // saved.
                brandList = AppUtil.checkList(brandList);
                titleAdapter.notifyDataSetChanged();
                //写入品牌编辑到本地
                AppUtil.writeBrandPreference(brandList);
            }
        }
    }

    @Override
    public void onCaseListFailed(int eCode, String msg, int position) {

        showToast(msg);
    }

    /**
     * Same local-first rule as onCaseListSuccess, but the fallback brands come from the album
     * response; position is not used.
     */
    @Override
    public void onAlbumListSuccess(HomeAlbumBean albumBean, int position) {

        List<SubPageBean.BrandBean> newList = AppUtil.readBrandPreference();
        if (newList != null && newList.size() > 0) {

            //本地已有品牌时取本地
            brandList.clear();
            brandList.addAll(newList);
            titleAdapter.notifyDataSetChanged();
        } else {
            List<SubPageBean.BrandBean> brand = albumBean.getBrand();
            //缓存偏好的品牌
            if (brand != null) {
                brandList.clear();
                brandList.addAll(brand);
                brandList = AppUtil.checkList(brandList);
                titleAdapter.notifyDataSetChanged();
                //写入品牌编辑到本地
                AppUtil.writeBrandPreference(brandList);
            }
        }
    }

    @Override
    public void showTypeError() {

        showToast("类型错误");
    }

    @Override
    public void onAlbumListFailed(int eCode, String msg, int position) {

        showToast(msg);
    }

    @Override
    protected void processError(String code) {

    }

    @Override
    protected SubPresenter createPresenter() {

        return new SubPresenter();
    }

    /**
     * <p>
     * 点击事件处理
     *
     */
    private void onNavigationBack(View v) {

        //返回
        finish();
    }

    /**
     * <p>
     * 功能:搜索
     *
     */
    private void onSearchClicked(View v) {
        showToast("搜索点击了");
    }

    /**
     * 绘制覆盖布局
     *
     *
     */
    private void drawGuideOverlay(Canvas canvas, RectF rectF) {

        //提示图
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_add_sub_activity);
        // Right-aligns the hint image just below the toolbar; with a 1080 px screen and a 400 px
        // image, left is 680.
        int left = ScreenHelper.getScreenWidth(this) - bitmap.getWidth();
        int top = mToolbar.getHeight();
        // 绘制位图
        canvas.drawBitmap(bitmap, left, top, new Paint());

        //箭头
        Bitmap bitmapArrow = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_sub_arrow);
        // The arrow's right edge sits under the hint's centre, shifted right by 9 dp: with a 60 px
        // arrow and a 9 dp offset of 27 px, left is 1080 - 200 - 60 + 27 = 847.
        int leftArrow = ScreenHelper.getScreenWidth(this) - bitmap.getWidth() / 2 - bitmapArrow.getWidth() + ScreenHelper.dp2px(this, 9);
        int topArrow = mToolbar.getHeight() + bitmap.getHeight() + ScreenHelper.dp2px(this, 9);
        // 绘制位图
        canvas.drawBitmap(bitmapArrow, leftArrow, topArrow, new Paint());

        //lt
        Bitmap bitmapLt = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_btn);
        int leftLt = (ScreenHelper.getScreenWidth(this) - bitmapLt.getWidth()) / 2;
        // The button image is centred horizontally, 78 dp below the arrow's bottom edge.
        int topLt = topArrow + bitmapArrow.getHeight() + ScreenHelper.dp2px(this, 78);
        // 绘制位图
        canvas.drawBitmap(bitmapLt, leftLt, topLt, new Paint());

        //rt
        Bitmap bitmapRt = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_rt);
        // Offset into the arrow by a quarter of its width and 64% of its height, e.g. 847 + 15 =
        // 862 for a 60 px arrow.
        int leftRt = (int) (leftArrow + bitmapArrow.getWidth() * 0.25);
        int topRt = (int) (topArrow + bitmapArrow.getHeight() * 0.64);
        // 绘制位图
        canvas.drawBitmap(bitmapRt, leftRt, topRt, new Paint());

        // The four bitmaps are decoded again on every draw call and recycled once drawing is done.
        bitmapRt.recycle();
        bitmap.recycle();
        bitmapArrow.recycle();
        bitmapLt.recycle();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This runs on every focus gain, but showNewbieGuide saves a flag, so the guide appears
        // only until subActivity is stored as true.
        if (hasFocus) {

            String guideJson = SharedHelper.getString(mActivity, "KEY_IS_GUIDE", "");
            // With no saved record, a fresh bean is used and the guide is shown.
            if (StringUtil.isEmpty(guideJson)) {
                showNewbieGuide(new GuideJudgeBean());
            } else {
                try {
                    GuideJudgeBean guideBean = new Gson().fromJson(guideJson, GuideJudgeBean.class);
                    if (!guideBean.isSubActivity()) {

                        showNewbieGuide(guideBean);
                    }
                } catch (JsonSyntaxException e) {
                    // Saved JSON that cannot be parsed is only logged, and no guide is shown.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 进行新手引导的显示
     *
     *
     */
    private void showNewbieGuide(GuideJudgeBean guideBean) {

        // The highlight options call drawGuideOverlay to paint the extra images over the
        // highlighted add button.
        HighlightOptions options = new HighlightOptions.Builder().setOnHighlightDrewListener(
                this::drawGuideOverlay
        ).build();
        NewbieGuideUtil.show(this, mIvAddItem, R.layout.guide_layout, HighLight.Shape.RECTANGLE, options);

        // The whole bean is written back, so any other fields read from the saved JSON are kept,
        // and only subActivity changes.
        guideBean.setSubActivity(true);
        SharedHelper.putString(mActivity, "KEY_IS_GUIDE", new Gson().toJson(guideBean));
    }

    /**
     * 跳转至类型内容页
     *
     *
     */
    public static void startTargetActivity(Context context, String title, String classid, String type) {
        // The extra keys must match the ones initView reads; a missing extra yields null there.
        Intent intent = new Intent(context, SubActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("classid", classid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 上传首页列表进入来源
     *
     */
    private void reportListSource(String fromUmeng) {

        // Sends an analytics event named cl_list_from, with the screen title as its type value.
        Map<String, String> map = new HashMap<>();
        map.put("type", fromUmeng);
        MobclickAgent.onEvent(this, "cl_list_from", map);
    }

    /**
     * 添加品牌
     *
     */
    @OnClick(R.id.iv_add_item)
    public void onViewClicked(View view) {

        // Repeated taps that ClickUtil counts as too fast are ignored.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {

            //添加item项
            case R.id.iv_add_item:
                MobclickAgent.onEvent(this, "cl_add_car_tab");
                Intent intent = new Intent(mActivity, SelectAttentionCarBrandActivity.class);
                intent.putExtra("From", 1);
                // Request code 1 is the one onActivityResult checks before reloading brands.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            //从品牌编辑刷新一级页面
            if (requestCode == 1) {

                // Reloads the brands the selection screen saved; a null result leaves the tabs
                // unchanged, while an empty list clears them.
                List<SubPageBean.BrandBean> newBrandList = AppUtil.readBrandPreference();
                if (newBrandList != null) {
                    brandList.clear();
                    brandList.addAll(newBrandList);
                    titleAdapter.notifyDataSetChanged();
                    // Moves the pager to the last tab in the reloaded list.
                    mViewPager.setCurrentItem(brandList.size() - 1);
                }
            }
        }
    }
}
