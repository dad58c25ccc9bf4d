/*
 * Shows the about screen: it fills the version label from the installed app, asks
 * AboutAppPresenter for app info from the server, and reacts to taps on the listed rows. The
 * presenter answers through the AboutAppView callbacks, and onAppInfoSuccess stores the response
 * in aboutAppBean. callCustomerService later reads the phone number from that field, so a contact
 * tap before the response arrives only shows the server-error toast. The other rows open the
 * common-problems web page or, after a confirmation dialog, the account cancellation web page,
 * which also closes this screen.
 */
package com.talriria.tingche.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AboutAppBean;
import com.talriria.tingche.mvp.presenter.AboutAppPresenter;
import com.talriria.tingche.mvp.view.AboutAppView;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.utils.AppUtil;

import java.util.List;

/**
 * Implements AboutAppView itself, so the presenter built in createPresenter reports straight back
 * to this activity.
 */
public class AboutAppActivity extends BaseActivity<AboutAppView, AboutAppPresenter> implements AboutAppView {
    @BindView(R.id.tv_version)
    AppCompatTextView mTvVersion;

    /**
     * Toolbar navigation handler wired in initView; it only closes the activity.
     */
    private void onBackClick(View v) {
        finish();
    }

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_logo)
    AppCompatImageView mIvLogo;
    @BindView(R.id.rl_version_text)
    RelativeLayout mRlVersionText;
    @BindView(R.id.tv_agreement)
    AppCompatTextView mTvAgreement;
    @BindView(R.id.tv_contatc_us)
    AppCompatTextView mTvContatcUs;
    @BindView(R.id.tv_delete)
    AppCompatTextView mTvDelete;
    @BindView(R.id.tv_aboutapp)
    AppCompatTextView mTvAbout;

    /**
     * Last successful app-info response; null until onAppInfoSuccess runs, and callCustomerService
     * treats null as data not yet loaded.
     */
    private AboutAppBean aboutAppBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    /**
     * Opts into the base class loading display, which onAppInfoSuccess hides with
     * hiddenLoadingAnim and onReload shows again.
     */
    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("关于听车");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    protected void initData() {
        // String.format with "%s" copies the name unchanged; a null name would show as the text
        // "null".
        String locationVersionName = AppUtil.getLocalVersionName(this);
        mTvVersion.setText(String.format("%s", locationVersionName));

        //获取关于听车数据
        mPresenter.getAppInfo();
    }

    @Override
    protected void initEvent() {
        mTvVersion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs the base setup first, then ties status-bar handling to the toolbar view with dark
        // status-bar text.
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected AboutAppPresenter createPresenter() {
        return new AboutAppPresenter();
    }

    @Override
    public void onAppInfoSuccess(AboutAppBean aboutAppBean) {
        // The loading display is hidden before the payload is examined, so it goes away even when
        // AppInfoBean is absent.
        hiddenLoadingAnim();
        AboutAppBean.AppInfoBean appInfoBean = aboutAppBean.getAppInfoBean();
        // The response is kept even when its AppInfoBean is null; contact taps then fail the inner
        // null check and show a toast instead of dialing.
        this.aboutAppBean = aboutAppBean;
        if (appInfoBean != null) {
            String aboutTingChe = appInfoBean.getTincheAbout();
            mTvAbout.setText(aboutTingChe);
        }
    }

    @Override
    protected void onReload() {
        // Shows the loading display again before repeating the same request, so the success
        // callback can hide it once more.
        showOrHiddenLoadingAnim();
        mPresenter.getAppInfo();
    }

    @Override
    public void onAppInfoFailed(int code, String msg) {
    }


    @OnClick({R.id.rl_version_text, R.id.tv_agreement, R.id.tv_contatc_us, R.id.tv_delete})
    public void onViewClicked(View view) {
        // The binding class routes each listed id to this method; the switch picks the action by
        // the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_agreement:

                // Appends a fixed query to the base problem URL from Api, so a base of B becomes
                // B?id=47396.
                String about = Api.getInstance().getCommonProblem() + "?id=47396";
                H5Activity.launch(mActivity, "常见问题", about,
                        false, "", "", true);
                break;
            case R.id.tv_contatc_us:
                //拨打电话

                callCustomerService();
                break;
            case R.id.tv_delete:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Does nothing when AppUtil.getUserInfo returns null, so the cancel dialog only appears for a
     * stored user.
     */
    private void showLogoutDialog() {
        UserInfo userInfo = AppUtil.getUserInfo();
        if (userInfo != null) {
            userInfo.getTel();
            userInfo.getUser_id();

            // The dialog is built from dialog_submit_feedback and shown first; the listeners below
            // attach to ids from that layout after show returns.
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setContentView(R.layout.dialog_submit_feedback)
                    .setText(R.id.mTvTips, "是否注销账号？")
                    .fullWidth()
                    .show();

            alertDialog.setOnClickListener(R.id.mTvCancel, v -> dismissDialog(alertDialog, v));
            alertDialog.setOnClickListener(R.id.mTvSure, v -> logout(alertDialog, v));

        }

    }

    private static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Dismisses the dialog before starting the cancellation web page, then finishes so this screen
     * is not left behind it in the back stack.
     */
    private void logout(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        H5Activity.launch(this, "注销账号", Api.logoutUrl,
                false, null, null, true);
        finish();
    }

    @Override
    protected void processError(String type) {

    }

    /**
     * 拨打客服电话
     */
    private void callCustomerService() {
        // The response and its AppInfoBean must both be present; if either is missing, or tel is
        // empty, the serverError string is shown instead of dialing.
        if (aboutAppBean != null && aboutAppBean.getAppInfoBean() != null) {
            String tel = aboutAppBean.getAppInfoBean().getTel();
            if (!TextUtils.isEmpty(tel)) {
                call(tel);
            } else {
                showToast(getResources().getString(R.string.serverError));
            }
        } else {
            showToast(getResources().getString(R.string.serverError));
        }
    }

    /**
     * Requests CALL_PHONE at runtime. Only when it is granted does it build a tel: URI ("12345"
     * becomes "tel:12345") and start ACTION_CALL, which places the call directly rather than
     * opening the dialer. A denial shows a toast and nothing is dialed.
     */
    private void call(String number) {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissons(Manifest.permission.CALL_PHONE).onPermissonsAction(new PermissionHelper.PermissonAction() {
            @Override
            public void onAllGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                startActivity(intent);
            }

            @Override
            public void denied(List<String> permissons) {
                ToastHelper.getInstance().show("权限被拒绝");
            }
        }).requestPermission();
    }
}
