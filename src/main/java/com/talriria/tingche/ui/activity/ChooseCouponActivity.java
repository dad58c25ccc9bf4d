/*
 * Shows a list of coupons passed in by the caller and returns the tapped coupon as JSON if it can
 * be used. The caller starts this screen through startActivityForResult with a JSON string under
 * "data". initData parses that string into WalletCoupListBean and copies its list into coupons,
 * which CoupAdapter displays. Tapping a coupon whose is_end_status is "1" sets RESULT_OK with that
 * coupon under "result" and closes the screen; any other coupon only shows a toast. All of this
 * class's data comes from the intent.
 */
package com.talriria.tingche.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean;
import com.talriria.tingche.ui.adapter.CoupAdapter;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView mCommonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.common_toolbar_view)
    View mCommonToolbarView;
    @BindView(R.id.rv_coup)
    RecyclerView mRvCoup;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    private WalletCoupListBean couponListData;
    private List<WalletCoupBean> coupons;
    private CoupAdapter couponAdapter;

    /**
     * Stores the coupon list JSON under "data", the key that initData reads, and starts this
     * screen so its result comes back with the given request code.
     */
    public static void startActivityForResult(Activity activity, String couponData, int requestCode) {
        Intent intent = new Intent(activity, ChooseCouponActivity.class);
        intent.putExtra("data", couponData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed because the coupon data comes from the intent, not from a
        // request.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_couplist;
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
    protected void initEvent() {
        mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
        mCommonToolbar.setNavigationOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap that comes too soon after the previous one is ignored.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // "1".equals also treats a null status as unusable; for example, a status of "0" or
            // null shows the toast and keeps the screen open.
            if ("1".equals(coupons.get(position).getIs_end_status())) {
                Intent intent = new Intent();
                intent.putExtra("result", new Gson().toJson(coupons.get(position)));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                showToast("未满足条件，不能使用！");
            }
        });
    }

    @Override
    protected void processError(String errorMsg) {

    }

    @Override
    protected void initData() {
        // Without a "data" extra the list stays empty, and the adapter shows its empty view.
        if (getIntent() != null && getIntent().hasExtra("data")) {
            couponListData = new Gson().fromJson(getIntent().getStringExtra("data"), WalletCoupListBean.class);
            // Clearing before adding keeps the list equal to the intent's contents, even if
            // initData runs more than once.
            coupons.clear();
            coupons.addAll(couponListData.getList());
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(mTopView).init();

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("选择优惠券");

        mRvCoup.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvCoup.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, 1, R.color.white));

        // coupons is created here, so initView must run before initData and before the click
        // handler uses it.
        coupons = new ArrayList<>();
        couponAdapter = new CoupAdapter(this, R.layout.item_frag_coup, coupons);
        // The adapter shows this view in place of rows while coupons is empty.
        MediaEmptyView mediaEmptyView = new MediaEmptyView(this, true);
        mediaEmptyView.settext("暂无数据");
        couponAdapter.setEmptyView(mediaEmptyView);
        mRvCoup.setAdapter(couponAdapter);
    }
}
