/*
 * Lets the user pick car brands and models. The presenter loads brands, which are shown under
 * sticky letter headers with a side index bar for jumping between letters. Tapping a brand opens
 * an end-side drawer listing that brand's models. The integer "From" extra decides what happens
 * after a tap. For 1, the ticked brands are saved to preferences. For 2 and 4, the chosen ids go
 * into the activity result and the screen closes. For 3, an analytics event is logged and
 * DataBankClassifyActivity is opened. initView must read the extras before initEvent builds the
 * adapters, since both use fromType.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.CarBrand;
import com.talriria.tingche.http.bean.SubPageBean;
import com.talriria.tingche.mvp.presenter.SelectAttentionCarBrandPresenter;
import com.talriria.tingche.mvp.view.SelectAttentionCarBrandView;
import com.talriria.tingche.ui.adapter.BrandListAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qdx.indexbarlayout.IndexLayout;
import qdx.stickyheaderdecoration.NormalDecoration;

public class SelectAttentionCarBrandActivity extends BaseActivity<SelectAttentionCarBrandView, SelectAttentionCarBrandPresenter>
        implements SelectAttentionCarBrandView {

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.recView)
    RecyclerView mRecView;
    @BindView(R.id.index_layout)
    IndexLayout mIndexLayout;
    @BindView(R.id.tv_brank)
    AppCompatTextView mTvBrank;
    @BindView(R.id.rv_car_type)
    RecyclerView mRvCarType;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerlayout;
    @BindView(R.id.fl_top_ad_banner)
    FrameLayout mFlTopAdBanner;

    private BrandListAdapter brandAdapter;
    private LinearLayoutManager brandLayoutManager;
    private BrandListAdapter carTypeAdapter;
    /**
     * Starts empty, so saving before the first load collects nothing. onPageDataSuccess replaces
     * it with a new list. The brand tap handler and saveSelectedBrands both index into this field
     * rather than into the adapter's own data.
     */
    private List<CarBrand.CarBrandObj.BrandBean> brandList = new ArrayList<>();
    /**
     * Rebuilt on every model load as one flat list across all brand groups returned for the tapped
     * brand.
     */
    private List<CarBrand.CarBrandObj.BrandBean> carTypeList;
    /**
     * 进入该页面的来源类型，决定点击品牌和车型后的处理方式
     */
    private int fromType;
    /**
     * Read from the "classid" extra and passed to both the brand request and the model request.
     */
    private String classId;
    /**
     * Read from the "columName" extra; used only in the type-3 analytics event and when starting
     * DataBankClassifyActivity.
     */
    private String columnName;
    /**
     * Id of the most recently tapped brand. It is later sent as FIRST_ID, next to the model id
     * chosen in the drawer.
     */
    private String brandId;

    @Override
    protected SelectAttentionCarBrandPresenter createPresenter() {
        return new SelectAttentionCarBrandPresenter();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {
        showLoadingError(msg);
    }

    @Override
    protected void initEvent() {
        mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
        mCommonToolbar.setNavigationOnClickListener(this::onBackClick);
        // This listener is set for every source type, but the button is only given text in
        // initView when fromType is 1. Tapping it saves the ticked brands and returns RESULT_OK
        // with an empty intent.
        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                saveSelectedBrands();
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
        List<CarBrand.CarBrandObj.BrandBean> brandData = new ArrayList<>();
        brandAdapter = new BrandListAdapter(this, R.layout.item_car_brand, brandData, fromType, true);
        brandLayoutManager = new LinearLayoutManager(this);
        // The header is an empty string for a negative position or while the brand data is empty.
        // Otherwise it is the bean's letter.
        NormalDecoration normalDecoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                return pos < 0 || brandData.size() == 0 ? "" : brandData.get(pos).getLetter();
            }
        };
        normalDecoration.setHeaderContentColor(TcApplication.getContxt().getResources().getColor(R.color.color_ee));
        normalDecoration.setHeaderHeight(ScreenHelper.dp2px(this, 30.0f));

        mRecView.addItemDecoration(normalDecoration);
        mRecView.setAdapter(brandAdapter);
        mRecView.setLayoutManager(brandLayoutManager);

        List<CarBrand.CarBrandObj.BrandBean> carTypeData = new ArrayList<>();
        carTypeAdapter = new BrandListAdapter(this, R.layout.item_car_brand, carTypeData, fromType, false);
        // Unlike the brand header, this has no empty-list guard; it returns the brand name that
        // showCarTypeList copied onto each model bean.
        NormalDecoration normalDecoration2 = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                if (pos < 0) {
                    return "";
                } else {
                    return carTypeData.get(pos).getBrand();
                }
            }
        };
        normalDecoration2.setHeaderContentColor(TcApplication.getContxt().getResources().getColor(R.color.color_ee));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvCarType.setLayoutManager(manager);
        mRvCarType.addItemDecoration(normalDecoration2);
        mRvCarType.setAdapter(carTypeAdapter);
        // Brand taps are wired only for source types 2, 3 and 4. All three open the drawer and
        // request that brand's models, scoped by classId.
        if (fromType == 2 || fromType == 3 || fromType == 4) {
            brandAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (ClickUtil.isFastClick()) return;
                // The position comes from the adapter but is looked up in brandList, so both must
                // hold the same order.
                CarBrand.CarBrandObj.BrandBean brandBean = brandList.get(position);
                brandId = brandBean.getId();
                String brandName = brandBean.getItem_name();
                mTvBrank.setText(brandName);
                if (fromType == 2) {
                    mDrawerlayout.openDrawer(Gravity.END);
                    mPresenter.loadCarType(brandId, classId);
                } else if (fromType == 3 || fromType == 4) {
                    mDrawerlayout.openDrawer(Gravity.END);
                    mPresenter.loadCarType(brandId, classId);
                }
            });
        }
        // Three checks run in order before anything is used: brand and model name non-empty,
        // network connected, then user logged in. The first one that fails shows a toast or the
        // login dialog and stops.
        carTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarBrand.CarBrandObj.BrandBean brandBean = carTypeAdapter.getItem(position);
            String carTypeId = brandBean.getId();
            String brand = brandBean.getBrand();
            String item_name = brandBean.getItem_name();
            if (StringUtil.isEmpty(brand) || StringUtil.isEmpty(item_name)) {
                showToast("品牌或者车型不能为空");
                return;
            }
            if (!NetWorkUtil.isNetworkConnected()) {
                showToast(getResources().getString(R.string.net_error));
                return;
            }
            if (!AppUtil.isLogin()) {
                TcDialogUtil.showLoginDialog(mActivity);
                return;
            }
            // For example, brand "X" and model "Y" give "X Y". This combined label is what callers
            // receive as the display name.
            String car_brand = brand + " " + item_name;
            if (fromType == 2) {
                mDrawerlayout.closeDrawer(Gravity.END);
                putBrandExtrasForFilter(carTypeId, car_brand);
                finish();
            } else if (fromType == 3) {
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("type", columnName);
                eventMap.put("brandName", brand);
                MobclickAgent.onEvent(mActivity, "cl_databank_filter", eventMap);
                DataBankClassifyActivity.startTargetActivity(mActivity, car_brand, classId, carTypeId, columnName, brand);
            } else if (fromType == 4) {
                mDrawerlayout.closeDrawer(Gravity.END);
                putBrandExtras(carTypeId, car_brand);
                finish();
            }

        });

        // The top banner is requested only when AdHelper allows it; otherwise the container is
        // left untouched.
        AdHelper adHelper = new AdHelper();
        if (adHelper.canPlayAdBanner()) {
            adHelper.showBannerAd(this, mFlTopAdBanner, null, AdProviderTypeKt.BIG_BANNER);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_attention_car_brand;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1, which matches none of the type branches, so neither brand
            // nor model taps lead anywhere.
            fromType = intent.getIntExtra("From", -1);
            classId = intent.getStringExtra("classid");
            columnName = intent.getStringExtra("columName");
        }
        // Locked closed so the user cannot swipe the drawer open. DrawerLayout still honours the
        // openDrawer and closeDrawer calls made from code.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mCommonToolbarTitleTv.setText("选择车系");
        if (fromType == 1) {
            mCommonToolbarRightTv.setText("确定");
            mCommonToolbarRightTv.setTextColor(getResources().getColor(R.color.text_orange));
        }
    }

    /**
     * The toolbar back arrow always saves the ticked brands and returns RESULT_OK, whatever the
     * source type. The system back button in onBackPressed branches on the type instead.
     */
    private void onBackClick(View view) {
        saveSelectedBrands();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void initData() {
        requestBrands();
    }

    /**
     * When offline, the loading error view is shown; onReload calls back into initData to retry.
     */
    private void requestBrands() {
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getCarBrand(classId);
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void showCarTypeList(CarBrand result) {
        // Each group's item_name is copied onto its model beans as the brand, so headers and the
        // "brand model" label can use it. For example, groups with 2 and 3 models become 5 rows. A
        // null or empty result gives the adapter an empty list.
        List<CarBrand.CarBrandObj> list = result.getList();
        carTypeList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (CarBrand.CarBrandObj obj : list) {
                List<CarBrand.CarBrandObj.BrandBean> beans = obj.getList();
                String brand = obj.getItem_name();
                for (CarBrand.CarBrandObj.BrandBean bean : beans) {
                    bean.setBrand(brand);
                    carTypeList.add(bean);
                }
            }
        }
        carTypeAdapter.updateList(carTypeList);
    }

    @Override
    public void showCarTypeListFailed(int errCode, String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onPageDataSuccess(CarBrand result) {
        // Brand groups are flattened into one new list in server order, and the adapter and index
        // bar are rebuilt from it.
        List<CarBrand.CarBrandObj> list = result.getList();
        brandList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (CarBrand.CarBrandObj obj : list) {
                brandList.addAll(obj.getList());
            }
        }
        brandAdapter.updateList(brandList);
        // Saved brands are matched to loaded beans by item_name, not by id. Every loaded bean with
        // an equal name is ticked, so duplicate names are all marked.
        List<SubPageBean.BrandBean> brands = AppUtil.readBrandPreference();
        if (brands != null) {
            for (SubPageBean.BrandBean originBean : brands) {
                for (CarBrand.CarBrandObj.BrandBean brandBean : brandList) {
                    if (originBean.getItem_name().equals(brandBean.getItem_name())) {
                        brandBean.setSelect(true);
                    }
                }
            }
        }
        setupIndexBar(brandList);

    }

    @Override
    public void onPageDataFailed(int errCode, String errMsg) {
        showToast(errMsg);
    }

    @Override
    protected void onReload() {
        initData();
    }

    /**
     * 滚动到字母对应的位置
     */
    private void scrollToLetter(List<CarBrand.CarBrandObj.BrandBean> data, String letter) {
        // Scrolls the first bean carrying the letter to the top, with zero offset. If no bean has
        // that letter, nothing moves.
        for (int i = 0; i < data.size(); i++) {
            if (letter.equals(data.get(i).getLetter())) {
                brandLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * 设置索引的数据
     */
    private void setupIndexBar(List<CarBrand.CarBrandObj.BrandBean> data) {
        // Collects distinct letters in order of first appearance; for example, beans lettered A,
        // A, B, C, C give the index [A, B, C].
        List<String> indexList = new ArrayList<>();
        for (CarBrand.CarBrandObj.BrandBean bean : data) {
            String letter = bean.getLetter();
            if (!indexList.contains(letter)) {
                indexList.add(letter);
            }
        }
        mIndexLayout.setIndexBarHeightRatio(0.9f);

        mIndexLayout.getIndexBar().setIndexsList(indexList);
        mIndexLayout.getIndexBar().
                setIndexChangeListener(letter -> {
                    scrollToLetter(data, letter);
                });
    }


    /**
     * 保存选中的关注品牌
     */
    private void saveSelectedBrands() {
        // Each ticked bean becomes a name-and-id brand entry and also logs one analytics event
        // with its name. The checked list then overwrites the stored preference, so unticked
        // brands drop out.
        List<SubPageBean.BrandBean> selectedBrands = new ArrayList<>();
        //将选中的供型号添加的选中关注列表中
        for (CarBrand.CarBrandObj.BrandBean bean : brandList) {
            if (bean.isSelect()) {
                selectedBrands.add(new SubPageBean.BrandBean(bean.getItem_name(), bean.getId()));
                HashMap<String, String> map = new HashMap<>();
                map.put("car_brand", bean.getItem_name());
                MobclickAgent.onEvent(this, "cl_attention_car_brand", map);
            }
        }
        AppUtil.writeBrandPreference(AppUtil.checkList(selectedBrands));
    }

    /**
     * The brandId parameter shadows the field: BRAND_ID gets the model id passed in, while
     * FIRST_ID reads the field holding the last tapped brand.
     */
    private void putBrandExtras(String brandId, String brandName) {
        Intent intent = new Intent();
        intent.putExtra("FIRST_ID", SelectAttentionCarBrandActivity.this.brandId);
        intent.putExtra("BRAND_ID", brandId);
        intent.putExtra("BRAND_NAME", brandName);
        setResult(RESULT_OK, intent);
    }

    /**
     * Writes the same three extras as putBrandExtras; the source-type 2 paths use this one.
     */
    private void putBrandExtrasForFilter(String brandId, String brandName) {
        Intent intent = new Intent();
        intent.putExtra("FIRST_ID", SelectAttentionCarBrandActivity.this.brandId);
        intent.putExtra("BRAND_ID", brandId);
        intent.putExtra("BRAND_NAME", brandName);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        // For type 2, backing out still sets RESULT_OK, with null model id and name but the last
        // tapped brand as FIRST_ID. Type 1 saves the ticks first. Other types set no result here.
        if(fromType==2){
            putBrandExtrasForFilter(null, null);
        }else if(fromType==1){
            saveSelectedBrands();
            setResult(RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar is padded for the toolbar with dark icons; 0.2f is passed as the alpha
        // fallback for devices that cannot darken status bar text.
        mImmersionBar.titleBar(R.id.common_toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
