/*
 * Receives WeChat SDK callbacks. initView hands the launching intent to WxLogin's shared IWXAPI
 * with this activity as the handler, or closes the activity if WxLogin has no instance yet. onResp
 * turns a denied, cancelled or successful auth response into a WxLogin.onResp call and closes the
 * activity. The WxView methods pass token results to WxLogin or show them as a toast.
 * showUserForbidden shows a blocking dialog whose buttons either exit the app, or request call
 * permission and dial the support number before exiting.
 */
package com.talriria.tingche.wxapi;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseWxActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.WxAccessTokenBean;
import com.talriria.tingche.utils.ImageUtils;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.TcDialogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.disposables.Disposable;

public class WXEntryActivity extends BaseWxActivity<WxView, WxPresenter> implements
        IWXAPIEventHandler, WxView {
    /**
     * Kept so onDestroy can cancel a pending permission request.
     */
    private Disposable permissionDisposable;

    /**
     * Compared with baseResp.getType() to tell login responses from share responses.
     */
    private static final int AUTH_RESULT_TYPE = 1;
    private static final int SHARE_RESULT_TYPE = 2;

    private String lastAuthCode;

    private void call(String phone) {
        // requestEach emits once per permission; every outcome ends by exiting the app, whether or
        // not the call was placed.
        permissionDisposable = new RxPermissions(this).requestEach(Manifest
                .permission.CALL_PHONE).subscribe(permission -> {
            if (permission.granted) {
                Intent intent = new Intent(Intent
                        .ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                ActivityController.getInstance().exitApp(this);

            } else if (permission.shouldShowRequestPermissionRationale) {
                showToast("拨打电话需要开启拨打电话权限，请在设置中开启");
                ActivityController.getInstance().exitApp(this);

            } else {
                showToast("拨打电话需要开启拨打电话权限，请在设置中开启");
                ActivityController.getInstance().exitApp(this);
            }
        });

    }

    private void onForbiddenCancel(AlertDialog dialog, View view) {
        dialog.dismiss();
        ActivityController.getInstance().exitApp(this);

    }

    private void onForbiddenContact(AlertDialog dialog, View view) {
        dialog.dismiss();
        // The number comes from the app config held by Api.
        call(Api.getInstance().appConfig.getKefu_tel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // WxLogin.init must have run before this; without an instance there is no IWXAPI to parse
        // the intent.
        if (WxLogin.getInstance() != null) {
            WxLogin.getInstance().getWXApi().handleIntent(
                    getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String error) {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; handleIntent is not run again here for the new one.
        setIntent(intent);

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        Log.d("TC", "onResp: type:" + type);
        Log.d("TC", "errorcode:" + baseResp.errCode + "   errstr:" + baseResp.errStr);

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // A denial is reported as LOGIN_REFUSE for any response type.
                WxLogin.getInstance().onResp(WxLogin.LOGIN_REFUSE, null, "");

                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (type == AUTH_RESULT_TYPE) {
                    WxLogin.getInstance().onResp(BaseResp.ErrCode.ERR_USER_CANCEL, null, "");
                }

                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (type == AUTH_RESULT_TYPE) {
                    // The cast holds only for auth responses, which is why the type is checked
                    // first.
                    String code = ((SendAuth.Resp) baseResp).code;

                    // 同一授权码只处理一次
                    if (code.equals(lastAuthCode)) {
                        // A repeated delivery of the same code returns here, skipping finish and
                        // super.onResp.
                        return;
                    } else {
                        lastAuthCode = code;
                    }
                    LogUtil.d("同意登录");
                    WxLogin.getInstance().onResp(WxLogin.AGREE_LOGIN, null, code);

                    finish();
                }


                // A successful share response does not finish here and goes straight to
                // super.onResp.
                break;
            default:
                break;
        }
        super.onResp(baseResp);
    }


    @Override
    public void showAccessTokenSuccess(WxAccessTokenBean wxAccessTokenBean) {
        // WxLogin clears its callback after this dispatch, so later results for the same login are
        // dropped.
        WxLogin.getInstance().onResp(WxLogin.LOGIN_SUCCESS, wxAccessTokenBean, "");
    }

    @Override
    public void showAccessTokenFailed(int code, String msg) {
        showToast("微信登录失败,失败原因：" + msg);
    }

    @Override
    public void showUserForbidden(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_warmtip)
                .setText(R.id.tv_tip, msg)
                .setText(R.id.tv_sure, "联系客服")
                .setText(R.id.tv_cancel, "取消")
                .fullWidth()
                .fullHeight()
                .show();
        // Back presses and outside taps cannot close the dialog, so one of its two buttons must be
        // chosen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ImageUtils.setTextViewDrawable(this,R.drawable.iv_user_forbidden,
                (TextView) dialog.getView(R.id.tv_tip),2);

        dialog.setOnClickListener(R.id.tv_cancel, (view) ->
                onForbiddenCancel(dialog, view))
                .setOnClickListener(R.id.tv_sure, (view) -> onForbiddenContact(dialog, view));
    }

    @Override
    protected WxPresenter createPresenter() {
        return new WxPresenter();
    }

    @Override
    public void showKickOff() {
        TcDialogUtil.showKickOff(mActivity);
    }
}
