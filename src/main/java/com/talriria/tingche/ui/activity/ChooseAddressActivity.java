/*
 * Edits the user's region. initData reads the single stored UserInfo row, shows its province and
 * city as the current selection, keeps their ids and names, and asks the presenter for the
 * province list. getRegionSuccess appends that list to the adapter's backing list. Tapping a
 * province replaces the kept province id and name and opens ChooseAddressNextActivity with the
 * province and the still-kept city. Tapping the current-selection label opens the same screen, but
 * only when all four values are set. The screen has no result handling of its own.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.bean.ChooseAddressBean;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;
import com.talriria.tingche.mvp.presenter.ChooseAddressPresenter;
import com.talriria.tingche.mvp.view.ChooseAddressView;
import com.talriria.tingche.ui.adapter.ChooseAddressAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;

public class ChooseAddressActivity extends BaseActivity<ChooseAddressView, ChooseAddressPresenter> implements ChooseAddressView {


    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_view)
    View commonToolbarView;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_selected_area_act_choose_address)
    TextView tvSelectedAreaActChooseAddress;
    @BindView(R.id.rv_area_act_choose_address)
    RecyclerView rvAreaActChooseAddress;
    /**
     * Handed to the adapter in initView and appended to by getRegionSuccess, so adding to it and
     * notifying the adapter is enough to show new rows.
     */
    private ArrayList<ChooseAddressBean.ListBean> regionList;
    private ChooseAddressAdapter regionAdapter;
    /**
     * All four start empty, so the current-selection label ignores taps until initData copies
     * values from a stored user row.
     */
    private String provinceId = "";
    private String cityId = "";
    private String provinceName = "";
    private String cityName = "";

    @Override
    protected void initView() {
        commonToolbarTitleTv.setText("编辑地区");

        // regionAdapter is created here and initEvent registers its click listener, so initView
        // has to run before initEvent.
        regionList = new ArrayList<>();
        regionAdapter = new ChooseAddressAdapter(this, R.layout.item_choose_address, regionList);
        rvAreaActChooseAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAreaActChooseAddress.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        rvAreaActChooseAddress.setAdapter(regionAdapter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        //获取默认地区
        final UserInfo userInfo = SQLite.select().from(UserInfo.class).querySingle();
        if (userInfo != null) {
            // The label needs a non-empty province id and city name. When these are present it
            // shows the province name and city name together. The four kept values are copied from
            // the row either way.
            if (StringUtil.isNotEmpty(userInfo.getProvince()) && StringUtil.isNotEmpty(userInfo.getCityName())) {
                tvSelectedAreaActChooseAddress.setText(userInfo.getProvinceName() + "   " + userInfo.getCityName());
            } else {
                tvSelectedAreaActChooseAddress.setText("未设置地区");
            }
            provinceId = userInfo.getProvince();
            provinceName = userInfo.getProvinceName();
            cityId = userInfo.getCity();
            cityName = userInfo.getCityName();
        }
        mPresenter.getRegion();
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(view -> goBack(view));
        regionAdapter.setOnItemClickListener((adapter, view, position) -> onRegionItemClick(adapter, view, position));
        tvSelectedAreaActChooseAddress.setOnClickListener(view -> onSelectedAreaClick(view));
    }

    /**
     * Returns without navigating unless all four values are non-empty. For example, a user with a
     * province but no city name gets no response from the tap.
     */
    private void onSelectedAreaClick(View view) {
        if (!(StringUtil.isNotEmpty(provinceId) && StringUtil.isNotEmpty(provinceName) && StringUtil.isNotEmpty(cityId) && StringUtil.isNotEmpty(cityName))) {
            return;
        }
        final Intent intent = new Intent(ChooseAddressActivity.this, ChooseAddressNextActivity.class);
        intent.putExtra("pid", provinceId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("cityName", cityName);
        startActivity(intent);
    }

    /**
     * The white title layout sits over topView, which stands in for the status bar height. A
     * separate ImmersionBar call then sets dark status bar icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_choose_address;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected ChooseAddressPresenter createPresenter() {
        return new ChooseAddressPresenter();
    }

    /**
     * Goes through onBackPressed rather than finish, so any back handling in the base activity
     * also runs.
     */
    private void goBack(View view) {
        this.onBackPressed();
    }

    @Override
    public void setRegionSuccess(IsShowScoreDialogBean bean) {

    }

    @Override
    public void setRegionError(int code, String msg) {

    }

    /**
     * A null response, a null list or an empty list leaves the current rows unchanged. Rows are
     * added, never replaced, so each successful call adds another copy of the list.
     */
    @Override
    public void getRegionSuccess(ChooseAddressBean regionBean) {
        if (regionBean == null || regionBean.getList() == null || regionBean.getList().size() == 0) return;
        regionList.addAll(regionBean.getList());
        regionAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRegionError(int code, String msg) {

    }

    /**
     * Only the province changes here; cityId and cityName still hold the values read from
     * UserInfo, or empty strings, and are passed on unchanged with the new province.
     */
    private void onRegionItemClick(BaseQuickAdapter adapter, View view, int position) {
        provinceId = regionList.get(position).getId();
        provinceName = regionList.get(position).getTitle();
        final Intent intent = new Intent(ChooseAddressActivity.this, ChooseAddressNextActivity.class);
        intent.putExtra("pid", provinceId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("cityName", cityName);
        startActivity(intent);
    }
}
