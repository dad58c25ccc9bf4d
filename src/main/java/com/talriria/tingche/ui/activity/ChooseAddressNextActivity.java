/*
 * Shows the regions under a parent id and saves the one the user taps as the account's region.
 * initData reads the parent id and the current city from the launching intent and asks
 * ChooseAddressPresenter for the regions. getRegionSuccess fills regionList and marks the current
 * city. A tap stores the new city in cityId and cityName and asks the presenter to save it. The
 * success callback reports the change and closes this screen and ChooseAddressActivity, while the
 * error callback restores the original selection.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.ChooseAddressBean;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;
import com.talriria.tingche.mvp.presenter.ChooseAddressPresenter;
import com.talriria.tingche.mvp.view.ChooseAddressView;
import com.talriria.tingche.ui.adapter.ChooseAddressNextAdapter;

import java.util.ArrayList;

public class ChooseAddressNextActivity extends BaseActivity<ChooseAddressView, ChooseAddressPresenter> implements ChooseAddressView {

    @BindView(R.id.rv_content_act_choose_address_next)
    RecyclerView rvContentActChooseAddressNext;

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_view)
    View commonToolbarView;

    /**
     * Filled only by getRegionSuccess; onRegionItemClick and setRegionError read it by the
     * adapter's row positions, so its order is the order shown.
     */
    private ArrayList<ChooseAddressBean.ListBean> regionList;
    private ChooseAddressNextAdapter regionAdapter;

    /**
     * Parent id of the listed regions, sent with every load and save. It stays null when the
     * intent lacks any of the four extras, and then no request is made.
     */
    private String pid;
    private String provinceName, cityName;
    /**
     * Id of the city currently marked. It is overwritten on each tap before the save is confirmed,
     * and reset from the intent when the save fails.
     */
    private String cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_choose_address_next;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected ChooseAddressPresenter createPresenter() {
        return new ChooseAddressPresenter();
    }

    @Override
    protected void processError(String errorMessage) {
        showToast(errorMessage);

    }

    @Override
    protected void initData() {
        // All four extras must be present; if even one is missing none are read, and the check on
        // pid below skips the request, so the list stays empty.
        if (getIntent() != null && getIntent().hasExtra("pid") && getIntent().hasExtra("cityId") && getIntent().hasExtra("cityName")
        && getIntent().hasExtra("provinceName")) {
            pid = getIntent().getStringExtra("pid");
            cityId = getIntent().getStringExtra("cityId");
            provinceName = getIntent().getStringExtra("provinceName");
            cityName = getIntent().getStringExtra("cityName");
        }
        if (StringUtil.isNotEmpty(pid)) {
            mPresenter.getRegion(pid);
        }
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(view -> {
            onToolbarBackClick(view);
        });
        // regionAdapter is created in initView; if this ran before initView it would throw
        // NullPointerException.
        regionAdapter.setOnItemClickListener((adapter, view, position) -> {
            onRegionItemClick(adapter, view, position);
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // topView serves as the status-bar spacer, and the second ImmersionBar call switches the
        // status bar to dark text.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this).
                statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        commonToolbarTitleTv.setText("编辑地区");
        commonToolbarRightTv.setText("保存");
        commonToolbarRightTv.setTextColor(Color.parseColor("#ff6600"));
        // The save label is set up but hidden; saving starts as soon as a region is tapped.
        commonToolbarRightTv.setVisibility(View.INVISIBLE);
        regionList = new ArrayList<>();
        regionAdapter = new ChooseAddressNextAdapter(ChooseAddressNextActivity.this, R.layout.item_choose_address_next, regionList);
        rvContentActChooseAddressNext.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContentActChooseAddressNext.addItemDecoration(new RecycleViewDivider(ChooseAddressNextActivity.this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        rvContentActChooseAddressNext.setAdapter(regionAdapter);

    }

    /**
     * toolbar返回
     *
     * @param view
     */
    private void onToolbarBackClick(View view) {
        onBackPressed();
    }


    /**
     * 地区数据的点击事件
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    private void onRegionItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection moves at once, before the server answers; setRegionError moves it back if
        // the save fails.
        regionAdapter.setSelectedPosition(position);
        cityId = regionList.get(position).getId();
        cityName = regionList.get(position).getTitle();
        // pid is sent with the new id, for example tapping the third row sends pid and
        // regionList.get(2).getId().
        mPresenter.setRegion(pid, cityId);
    }


    @Override
    public void getRegionSuccess(ChooseAddressBean data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // New entries are appended rather than swapped in, so the list keeps whatever it
            // already held.
            regionList.addAll(data.getList());
            int mPosition = -1;
            // Finds the first entry whose id equals cityId. With ids [11, 12, 13] and cityId 12
            // this gives 1; with no match or an empty cityId it stays -1 and no row is marked.
            for (ChooseAddressBean.ListBean bean : regionList) {
                if (StringUtil.isNotEmpty(cityId)&&bean.getId().equals(cityId)) {
                    mPosition = regionList.indexOf(bean);
                    break;
                }
            }
            regionAdapter.setSelectedPosition(mPosition);
        }
    }

    @Override
    public void getRegionError(int error, String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    protected void onReload() {
        // Repeats the load from initData under the same pid guard.
        if (StringUtil.isNotEmpty(pid)) {
            mPresenter.getRegion(pid);
        }
    }

    @Override
    public void setRegionSuccess(IsShowScoreDialogBean data) {
        showToast( "修改成功！");
        // Sends the plain broadcast action_login first, then closes the ChooseAddressActivity that
        // led here, so both screens leave the stack.
        sendBroadcast(new Intent("action_login"));
        ActivityController.getInstance().finishSingleActivityByClass(ChooseAddressActivity.class);
        Intent intent = new Intent("REGION_CHANGE");
        // Province and city are joined by three spaces; Guangdong and Shenzhen give "Guangdong
        // Shenzhen".
        intent.putExtra("areaName", provinceName +"   "+ cityName);
        intent.putExtra("IS_GIVE", data.getIs_give());
        // The same intent serves as the result, with code 4, for the activity that started this
        // one, and as the REGION_CHANGE broadcast for other receivers.
        this.setResult(4, intent);
        this.sendBroadcast(intent);
        finish();
    }

    @Override
    public void setRegionError(int error, String errorMessage) {
        showToast(errorMessage);
        // The save failed, so the region passed in is still the current one.
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        // Same search as in getRegionSuccess but by index; if the intent had no cityId the result
        // is -1 and the selection is cleared.
        int mPosition = -1;
        for (int i = 0; i < regionList.size(); i++) {
            if (StringUtil.isNotEmpty(cityId) && cityId.equals(regionList.get(i).getId())) {
                mPosition = i;
                break;
            }
        }
        regionAdapter.setSelectedPosition(mPosition);
    }
}
