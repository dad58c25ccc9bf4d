/*
 * Shows the card-and-voucher wallet screen: a two-page ViewPager, one page for cards and one for
 * coupons, linked to a TabLayout, plus a toolbar whose right-hand text opens a help page in
 * H5Activity. The base activity calls initView to read the launch flag and build the pages, and
 * initEvent to wire the help button. The activity shares one piece of state across its lifetime:
 * the "jpush" launch flag, kept in fromPush. When the activity is finishing for good, onDestroy
 * uses that flag to start MainActivity if none is registered with ActivityController.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.TabLayoutHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.adapter.CardCouponAdapter;
import com.talriria.tingche.ui.fragment.CardListFragment;
import com.talriria.tingche.ui.fragment.CouponListFragment;

import java.util.ArrayList;
import java.util.List;

public class CardVoucherPackageActivity extends BaseActivity {

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout_card_voucher)
    TabLayout mTablayoutCardVoucher;
    @BindView(R.id.vp_card_voucher)
    ViewPager mVpCardVoucher;
    /**
     * Titles handed to the adapter, in the same order as the fragments list: index 0 is the card
     * list and index 1 is the coupon list.
     */
    private String[] tabTitles = new String[]{"卡", "券"};
    BaseFragment cardListFragment;
    BaseFragment couponListFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set from the "jpush" extra in initView and read in onDestroy; it stays false if the activity
     * was started without an intent.
     */
    private boolean fromPush;

    /**
     * Callers pass jpush=true when the screen is opened from a push notification, which later
     * makes onDestroy fall back to MainActivity.
     */
    public static void launch(Context context, boolean jpush){
        Intent intent = new Intent(context, CardVoucherPackageActivity.class);
        intent.putExtra("jpush", jpush);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_voucher_package;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {


        mCommonToolbarTitleTv.setText("卡券包");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(v -> onBackClick());

        mCommonToolbarRightTv.setText("使用说明");
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if (intent != null){
            // A missing extra defaults to true, so an intent built without launch() is treated as
            // coming from a push.
            fromPush = intent.getBooleanExtra("jpush", true);
        }

        mTablayoutCardVoucher.addTab(mTablayoutCardVoucher.newTab().setText("卡"));
        mTablayoutCardVoucher.addTab(mTablayoutCardVoucher.newTab().setText("券"));

        mTablayoutCardVoucher.getTabAt(0).select();

        cardListFragment = CardListFragment.newInstance();
        couponListFragment = CouponListFragment.newInstance();

        fragments.add(cardListFragment);
        fragments.add(couponListFragment);

        // The adapter receives the same fragments list and tabTitles array, so page i shows
        // fragments.get(i) under tabTitles[i].
        CardCouponAdapter fragmentAdapter =
                new CardCouponAdapter(mActivity, getSupportFragmentManager(), fragments, tabTitles, null);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user swipes
        // between them.
        mVpCardVoucher.setOffscreenPageLimit(2);
        mVpCardVoucher.setAdapter(fragmentAdapter);
        mVpCardVoucher.setCurrentItem(0);      //初始化显示第一个页面

        //将TabLayout和ViewPager进行关联，让两者联动起来
        mTablayoutCardVoucher.setupWithViewPager(mVpCardVoucher);
        //设置Tablayout的模式
        mTablayoutCardVoucher.setTabMode(TabLayout.MODE_FIXED);
        // This runs after setupWithViewPager because linking the pager rebuilds the tabs; the
        // indicator width is applied to the final set of tabs.
        TabLayoutHelper.setUpIndicatorWidth(this, mTablayoutCardVoucher, 25, 25);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                String cardCommonProblem = Api.getInstance().getCardCommonProblem();
                H5Activity.launch(mActivity, "卡券常见问题", cardCommonProblem, false, "", "" ,true);
            }
        });
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void processError(String code) {

    }

    private void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy(){
        // isFinishing() excludes destruction caused by configuration changes. The check on
        // ActivityController keeps a second MainActivity from being started when one already
        // exists in the back stack.
        if (isFinishing() && fromPush && !ActivityController.getInstance().hasActivity(MainActivity.class)){
            MainActivity.launch(this);
        }

        super.onDestroy();
    }
}
