/*
 * Shows the VIP page: a fixed grid of eight privilege tiles, the user's avatar, name and VIP
 * status, and a paged list of cases fetched through OpenVipPresenter. initView builds the lists
 * and adapters. initData then fills the grid and asks for the current page, so it needs initView
 * to have run first. initEvent wires the two buy buttons, case taps and pull-to-refresh/load-more.
 * The presenter answers through onVipDataSuccess or onVipDataFailed, which read the shared
 * pageIndex to decide whether to replace or append cases and which refresh indicator to close. A
 * PAY_VIP_SUCCESS broadcast reloads from page 0, and fromJpush decides in onDestroy whether
 * MainActivity is launched again.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.OpenVipBean;
import com.talriria.tingche.http.bean.OpenVipCaseBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.mvp.presenter.OpenVipPresenter;
import com.talriria.tingche.mvp.view.OpenVipView;
import com.talriria.tingche.ui.adapter.OpenVipAdapter;
import com.talriria.tingche.ui.adapter.VipCaseAdapter;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OpenVipActivity extends BaseActivity<OpenVipView, OpenVipPresenter> implements OpenVipView {

    @BindView(R.id.civ_head_act_open_vip)
    CircleImageView civHeadActOpenVip;
    @BindView(R.id.tv_open_vip_act_open_vip)
    TextView tvOpenVipActOpenVip;
    @BindView(R.id.tv_name_act_open_vip)
    TextView tvNameActOpenVip;
    @BindView(R.id.rv_privilege_act_open_vip)
    RecyclerView rvPrivilegeActOpenVip;
    @BindView(R.id.tv_more_act_open_vip)
    TextView tvMoreActOpenVip;

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;

    @BindView(R.id.ll_vip_act_open_vip)
    LinearLayout llVipActOpenVip;
    @BindView(R.id.rv_case_act_open_vip)
    RecyclerView mRvCaseActOpenVip;
    @BindView(R.id.tv_vip_state_act_open_vip)
    TextView mTvVipStateActOpenVip;
    @BindView(R.id.tv_openvip)
    TextView mTvBottomOpenVip;

    @BindView(R.id.smartRereshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list for privilegeAdapter; it is filled once in initData, which is why the adapter
     * is notified after the loop.
     */
    private ArrayList<OpenVipBean> privilegeList;
    private OpenVipAdapter privilegeAdapter;

    /**
     * Backing list shared with caseAdapter; onCaseItemClick indexes it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    private ArrayList<Case> caseList;
    private VipCaseAdapter caseAdapter;

    /**
     * Zero-based page of cases last requested. Load-more raises it before the request and
     * onVipDataFailed lowers it again, never below 0. For example, a failed load of page 2 leaves
     * it at 1, so the next load-more asks for page 2 again.
     */
    private int pageIndex;

    /**
     * Read in onDestroy to decide whether MainActivity must be relaunched when this page finishes.
     */
    private boolean fromJpush;
    /**
     * Raw is_vip value from the last response that carried a user; any value other than "0" is
     * treated as a member.
     */
    private String vipState;


    /**
     * Passes isFromJpush as the "jpush" extra that initView reads back into fromJpush.
     */
    public static void launch(Context context, boolean isFromJpush) {
        Intent intent = new Intent(context, OpenVipActivity.class);
        intent.putExtra("jpush", isFromJpush);
        context.startActivity(intent);
    }

    @Override
    protected OpenVipPresenter createPresenter() {
        return new OpenVipPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_open_vip;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    /**
     * Repeats the request for the current page rather than restarting from page 0.
     */
    @Override
    protected void onReload() {
        mPresenter.getVipData(pageIndex);
    }

    @Override
    protected void processError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void initData() {
        // The names, contents and icons arrays are read by the same index, so all three must keep
        // at least eight entries in matching order.
        String[] privilegeNames = {"精品课程", "视频", "海量资料库", "专享8折", "远程客服", "专属客服", "在线问答", "线上直播"};
        String[] privilegeContents = {"高端电子维修\n高端在线编程", "维修案例\n名师课堂", "免费享受10万+资料", "学技术更优惠", "远程编程服务", "一对一服务", "VIP技术解答群", "每周五高档课程"};

        int privilegeIcons[] = {R.drawable.iv_basic_knowledge, R.drawable.iv_rights_video,
                R.drawable.iv_much_data, R.drawable.iv_vip_discount, R.drawable.iv_rights_remote_service,
                R.drawable.iv_rights_service, R.drawable.iv_rights_faqs, R.drawable.iv_rights_livecast};

        // The bound of 8 matches the array lengths; with a 4-column grid the tiles form two rows.
        for (int i = 0; i < 8; i++) {
            OpenVipBean openVipBean = new OpenVipBean();
            openVipBean.setPrivilegeName(privilegeNames[i]);
            openVipBean.setPrivilegeContent(privilegeContents[i]);
            openVipBean.setPrivilegeIcon(privilegeIcons[i]);
            privilegeList.add(openVipBean);
        }
        privilegeAdapter.notifyDataSetChanged();

        // First request; pageIndex is still its default 0 here, so the success path replaces the
        // case list.
        mPresenter.getVipData(pageIndex);

    }

    @Override
    protected void initEvent() {

        commonToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        // Both buy buttons log the same analytics event, open PayVipActivity and close this page,
        // so returning from payment does not land back here.
        tvOpenVipActOpenVip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {

                Map<String, String> map = new HashMap<>();
                map.put("type", "听车VIP简介页");
                MobclickAgent.onEvent(mActivity, "cl_buy_vip_from", map);

                startActivity(PayVipActivity.class);
                OpenVipActivity.this.finish();
            }
        });

        tvMoreActOpenVip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                MoreActivity.startTargetActivity(OpenVipActivity.this,"VIP专享",true,false,7);

            }
        });

        caseAdapter.setOnItemClickListener((adapter, view, position) -> onCaseItemClick(adapter, view, position));

        mTvBottomOpenVip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {

                Map<String, String> map = new HashMap<>();
                map.put("type", "听车VIP简介页");
                MobclickAgent.onEvent(mActivity, "cl_buy_vip_from", map);

                startActivity(PayVipActivity.class);
                OpenVipActivity.this.finish();
            }
        });

        // The refresh and load-more callbacks share the same presenter call and differ only in how
        // they set pageIndex first.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so that the success handler appends instead of
                // replacing; onVipDataFailed undoes the step.
                pageIndex = pageIndex + 1;

                mPresenter.getVipData(pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 0 and clears the no-more-data flag that an empty
                // load-more page sets, so paging works again.
                pageIndex = 0;
                mRefreshLayout.setNoMoreData(false);
                mPresenter.getVipData(pageIndex);
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads topView to the status-bar height, then switches the status bar to dark text over
        // this page's toolbar.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {

        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbarTitleTv.setText("听车VIP");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to true, so only launches that pass false skip the
            // MainActivity relaunch in onDestroy.
            fromJpush = intent.getBooleanExtra("jpush", true);
        }

        privilegeList = new ArrayList<>();
        privilegeAdapter = new OpenVipAdapter(this, R.layout.item_open_vip_privilege, privilegeList);
        rvPrivilegeActOpenVip.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        rvPrivilegeActOpenVip.setAdapter(privilegeAdapter);

        caseList = new ArrayList<>();
        // The divider is one unit thick and uses the divider_color resource between case rows.
        caseAdapter = new VipCaseAdapter(R.layout.vlayout_item_type_two, caseList);
        mRvCaseActOpenVip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvCaseActOpenVip.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        mRvCaseActOpenVip.setAdapter(caseAdapter);
        // Lets onBroadcastReceive learn of a completed payment while this page stays open.
        registerBroadcastReceiver("PAY_VIP_SUCCESS");
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        // After payment the VIP state and cases are reloaded from page 0, exactly as a
        // pull-to-refresh does.
        if ("PAY_VIP_SUCCESS".equals(intent.getAction())) {
            pageIndex = 0;
            mRefreshLayout.setNoMoreData(false);
            mPresenter.getVipData(pageIndex);
        }
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false when the activity is destroyed for a configuration change, so
        // MainActivity is only relaunched when this page really exits and no MainActivity is still
        // alive.
        if (isFinishing() && fromJpush) {
            if (!ActivityController.getInstance().hasActivity(MainActivity.class)) {
                // 若已经退出MainActivity,就重启MainActivity
                MainActivity.launch(this);
            }
        }
        super.onDestroy();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onCaseItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Without a connection no player is opened; only the network error toast is shown.
        if (NetWorkUtil.isNetworkConnected()) {

            String videoId = caseList.get(position).getVideo_id();
            // Appending "" turns the material id into a String whatever its type.
            String materialId = caseList.get(position).getMaterial_id()+"";
            String courseName = caseList.get(position).getItem_name_chang();

            // A types value of exactly "1" opens the audio player; any other value, including
            // null, opens the video player.
            if ("1".equals(caseList.get(position).getTypes())) {
                AudioPlayActivity.startActivity(this, videoId, materialId, "1", courseName, false);
            } else {
                VideoPlayActivity.Companion.launch(this, videoId, materialId, "1", courseName, true);
            }

        } else {
            ToastHelper.getInstance().show(getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void onVipDataFailed(int errorCode, String msg) {
        hiddenLoadingAnim();
        // A failed later page only closes the load-more footer; a failed page 0 closes the refresh
        // header and also shows the loading-error state with msg.
        if (pageIndex > 0) {
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
            showLoadingError(msg);
        }
        // Steps back to the last page that loaded, clamped at 0: a failure on page 3 leaves 2, and
        // a failure on page 0 stays at 0.
        pageIndex = pageIndex - 1;
        pageIndex = pageIndex > 0 ? pageIndex : 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onVipDataSuccess(OpenVipCaseBean vipCaseBean) {

        hiddenLoadingAnim();

        // The header is only updated when the response carries a user; otherwise the previous
        // name, avatar and status stay.
        if (vipCaseBean != null && vipCaseBean.getUser() != null) {

            if (StringUtil.isNotEmpty(vipCaseBean.getUser().getNickname())) {
                tvNameActOpenVip.setText(vipCaseBean.getUser().getNickname());
            } else {
                tvNameActOpenVip.setText("听车迷");
            }

            if (StringUtil.isNotEmpty(vipCaseBean.getUser().getImg())) {
                ImageLoader.load(this, vipCaseBean.getUser().getImg(), civHeadActOpenVip);
            } else {
                ImageLoader.loadLocal(this, R.drawable.ic_default_avatrar, civHeadActOpenVip);
            }

            Drawable drawable;
            vipState = vipCaseBean.getUser().getIs_vip();
            // Any is_vip value but "0", including null, counts as a member. The end date is shown,
            // the top button offers renewal and the bottom buy button is hidden but still takes up
            // its space.
            if (!"0".equals(vipState)) {
                drawable = getResources().getDrawable(R.drawable.iv_vip);
                mTvVipStateActOpenVip.setText(TimeUtils.formatPhpDate(vipCaseBean.getUser().getVip_end_tma(), "yyyy-MM-dd") + "到期");
                tvOpenVipActOpenVip.setText("续费VIP");
                mTvBottomOpenVip.setVisibility(View.INVISIBLE);
            } else {
                drawable = getResources().getDrawable(R.drawable.iv_not_vip);
                mTvVipStateActOpenVip.setText("尚未开通VIP");
                tvOpenVipActOpenVip.setText("立即开通");
                mTvBottomOpenVip.setVisibility(View.VISIBLE);
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the badge is
            // sized to its own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvNameActOpenVip.setCompoundDrawables(null, null, drawable, null);

        }

        // On page 0 a non-empty list replaces the cases, while an empty or missing list leaves the
        // shown cases as they were; the refresh header closes in both cases.
        if (pageIndex == 0) {
            if (vipCaseBean != null && vipCaseBean.getList() != null && vipCaseBean.getList().size() > 0) {
                caseList.clear();
                caseList.addAll(vipCaseBean.getList());
                caseAdapter.notifyDataSetChanged();
            }
            mRefreshLayout.finishRefresh();
        } else {
            // On later pages a non-empty list is appended; an empty one stops load-more until a
            // refresh or payment broadcast calls setNoMoreData(false).
            if (vipCaseBean != null && vipCaseBean.getList() != null && vipCaseBean.getList().size() > 0) {
                caseList.addAll(vipCaseBean.getList());
                caseAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
