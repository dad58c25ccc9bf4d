/*
 * Builds and shows modal prompts with the project AlertDialog builder, covering VIP purchase,
 * login, bank card, pay password, forced logout, maintenance and network state. Each show method
 * first calls show(), then attaches click handlers. Those handlers capture the built dialog,
 * dismiss it, and then open a screen, finish the Activity or call a listener. The network prompts
 * share the static sNetDialog so a new one dismisses whichever is still visible. Several prompts
 * reuse the dialog_login layout and only override its tip text.
 */
package com.talriria.tingche.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.push.TingChePushManger;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.MyBankCardActivity;
import com.talriria.tingche.ui.activity.PayPasswordSettingRootActivity;
import com.talriria.tingche.ui.activity.PayVipActivity;

public class TcDialogUtil {

    /**
     * Callbacks raised by showWifiDialog. onPausePlay and onMobileState come from the mobile-data
     * prompt's two buttons. onNetWorkError comes from retry once a connection exists. onWIFIState
     * fires when the device is on WiFi.
     */
    public interface OnNetWorkChangeListener {
        void onPausePlay();

        void onWIFIState();

        void onNetWorkError(Dialog dialog);

        void onMobileState(Dialog dialog);
    }

    /**
     * Closes the dialog, then finishes context only when it is an Activity. For any other Context
     * the dialog just closes.
     */
    private static void dismissAndFinish(AlertDialog dialog, Context context, View view) {
        dialog.dismiss();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Closes the dialog, then passes context to showInviteFriend. Unlike cancel, this leaves the
     * Activity running.
     */
    private static void dismissAndInvite(AlertDialog dialog, Context context, View ignored) {
        dialog.dismiss();
        AppExtKt.showInviteFriend(context);
    }

    /**
     * Shows nothing when AppConfig is null. Otherwise the tip shows its ad_start_popup text in a
     * dialog 80% of the screen width. Cancel finishes the caller, invite opens the invite flow,
     * and buy opens PayVipActivity.
     */
    public static void showDataVipDialog(Context context) {
        AppConfig appConfig = AppExtKt.getAppConfig();
        if (appConfig == null) {
            return;
        }
        String message = appConfig.getAd_start_popup();
        AlertDialog dialog = new AlertDialog.Builder(context).setContentView(R.layout.dialog_chargevip)
                .setText(R.id.tv_tip, message)
                .setText(R.id.tv_sure, "购买会员")
                .setWidthAndHeightPercent(.8f, 0)
                .show();
        ImageUtils.setTextViewDrawable(context, R.drawable.iv_not_vip_pay, (TextView) dialog.getView(R.id.tv_tip), 2);
        // The handlers are attached after show() because each lambda needs the built dialog in
        // order to dismiss it.
        dialog.setOnClickListener(R.id.tv_cancel, v -> dismissAndFinish(dialog, context, v))
                .setOnClickListener(R.id.tv_invite, v -> dismissAndInvite(dialog, context, v))
                .setOnClickListener(R.id.tv_sure, v -> dismissAndOpenVip(dialog, context, v));
    }
    /**
     * Finishes the calling Activity before starting PayVipActivity from the same context, so that
     * Activity is no longer on the back stack.
     */
    private static void dismissAndOpenVip(AlertDialog dialog, Context context, View ignored) {
        dialog.dismiss();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        context.startActivity(new Intent(context, PayVipActivity.class));
    }
    /**
     * Holds the most recent prompt from showWifiDialog. Each branch there dismisses it, if still
     * showing, before showing a new prompt or reporting WiFi.
     */
    public static AlertDialog sNetDialog;

    /**
     * Reads the network type separately for each of three branches. On mobile data it shows a
     * continue/pause prompt even when changeListener is null. With no network it shows a retry
     * prompt, but only when a listener exists. On WiFi it closes any open prompt and calls
     * onWIFIState.
     */
    public static void showWifiDialog(Context context, OnNetWorkChangeListener changeListener) {
        // 0: 移动网络
        if (NetWorkUtil.getCurrentType() == ConnectivityManager.TYPE_MOBILE) {
            if (sNetDialog != null && sNetDialog.isShowing()) {
                sNetDialog.dismiss();
            }
            AlertDialog dialog = new AlertDialog.Builder(context).setContentView(R.layout.dialog_no_more_tickets)
                    .setText(R.id.tv_content_dialog_no_more_ticket, "当前为非WIFI环境，是否用流量播放！")
                    .setText(R.id.tv_to_pay_dialog_exit_login, "继续播放")
                    .setText(R.id.tv_cancel_dialog_exit_login, "暂停播放")
                    .setWidthAndHeightPercent(.8f, 0)
                    .show();
            TextView contentView = (TextView) dialog.getView(R.id.tv_content_dialog_no_more_ticket);
            ImageUtils.setTextViewDrawable(context ,R.drawable.iv_not_wifi , contentView ,
                    2);
            // Both handlers null-check changeListener because this branch runs without requiring
            // one.
            dialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    dialog.dismiss();
                    if (changeListener != null) {
                        changeListener.onPausePlay();
                    }
                }
            }).setOnClickListener(R.id.tv_to_pay_dialog_exit_login, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    dialog.dismiss();
                    if (changeListener != null) {
                        changeListener.onMobileState(dialog);
                    }
                    dialog.dismiss();
                }
            });
            sNetDialog = dialog;
        }
        if (changeListener != null) {
            // -1: 无网络
            if (NetWorkUtil.getCurrentType() == NetWorkUtil.TYPE_NONE) {
                if (sNetDialog != null && sNetDialog.isShowing()) {
                    sNetDialog.dismiss();
                }
                AlertDialog dialog = new AlertDialog.Builder(context).setContentView(R.layout.dialog_login)
                        .setText(R.id.tv_tips, "当前网络不可用")
                        .setText(R.id.tv_cancel, "取消")
                        .setText(R.id.tv_sure, "重试")
                        .fullWidth().show();

                TextView tvCancel = (TextView) dialog.getView(R.id.tv_cancel);
                tvCancel.setTextColor(context.getResources().getColor(R.color.tc_text_grey_99));
                TextView btConfirm = (TextView) dialog.getView(R.id.tv_sure);
                btConfirm.setTextColor(context.getResources().getColor(R.color.text_orange));
                dialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {

                        dialog.dismiss();
                    }
                }).setOnClickListener(R.id.tv_sure, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // While there is still no network, retry does nothing and never dismisses
                        // the dialog itself. Once connected, it passes the dialog to
                        // onNetWorkError.
                        if (NetWorkUtil.getCurrentType() != NetWorkUtil.TYPE_NONE) {
                            changeListener.onNetWorkError(dialog);
                        }
                    }
                });
                sNetDialog = dialog;
            }
        }
        // 1: WIFI
        if (NetWorkUtil.getCurrentType() == ConnectivityManager.TYPE_WIFI && changeListener != null) {
            if (sNetDialog != null && sNetDialog.isShowing()) {
                sNetDialog.dismiss();
            }
            // Runs on every call made while on WiFi, even when no prompt was open.
            changeListener.onWIFIState();
        }
    }


    private static void dismissAndLogin(AlertDialog dialog, Context context, View ignored) {
        dialog.dismiss();
        context.startActivity(new Intent(context, LoginActivity.class));
    }
    /**
     * Keeps dialog_login's default texts. Cancel only closes the dialog, and confirm closes it and
     * then starts LoginActivity.
     */
    public static void showLoginDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setContentView(R.layout.dialog_login)
                .fullWidth().show();

        dialog.setOnClickListener(R.id.tv_cancel, (v) -> dismissLoginDialog(dialog, v))
                .setOnClickListener(R.id.tv_sure, (v) -> dismissAndLogin(dialog, context, v));
    }

    private static void dismissLoginDialog(AlertDialog dialog, View ignored) {
        dialog.dismiss();
    }

    /**
     * Uses the dialog_login layout with its own tip. Confirm opens MyBankCardActivity through
     * startTargetActivity with the value 2, and cancel only closes.
     */
    public static void showNoBankCardDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setContentView(R.layout.dialog_login)
                .setText(R.id.tv_tips, "您还未添加银行卡，请先添加银行卡")
                .fullWidth().show();

        dialog.setOnClickListener(R.id.tv_cancel, (v) -> dismissBankCardDialog(dialog, v))
                .setOnClickListener(R.id.tv_sure, (v) -> dismissAndOpenBankCard(dialog, context, v));
    }

    private static void dismissAndOpenBankCard(AlertDialog dialog, Context context, View ignored) {
        dialog.dismiss();
        MyBankCardActivity.startTargetActivity(context, 2);
    }

    private static void dismissBankCardDialog(AlertDialog dialog, View ignored) {
        dialog.dismiss();
    }

    /**
     * Same flow as showNoBankCardDialog, except confirm opens PayPasswordSettingRootActivity with
     * the value 2.
     */
    public static void showNoPayPwdDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setContentView(R.layout.dialog_login)
                .setText(R.id.tv_tips, "您还未设置支付密码，请先设置支付密码")
                .fullWidth().show();

        dialog.setOnClickListener(R.id.tv_cancel, (v) -> dismissPayPwdDialog(dialog, v))
                .setOnClickListener(R.id.tv_sure, (v) -> dismissAndOpenPayPassword(dialog, context, v));
    }

    private static void dismissAndOpenPayPassword(AlertDialog dialog, Context context, View ignored) {
        dialog.dismiss();
        PayPasswordSettingRootActivity.startTargetActivity(context, 2);
    }
    private static void dismissPayPwdDialog(AlertDialog dialog, View ignored) {
        dialog.dismiss();
    }

    /**
     * Both buttons close the dialog, delete the push alias and call AppUtil.exitClear with the
     * user_id stored in SharedHelper. Cancel then starts MainActivity, while confirm calls
     * LoginActivity.launch(ctx, true). The two handlers run alias deletion and exitClear in
     * opposite order.
     */
    public static void showKickOff(Context ctx) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).setContentView(R.layout.dialog_warmtip)
                .setText(R.id.tv_tip_title, "下线提示")
                .setText(R.id.tv_tip, "您的账号在其他设备登录，如非本人操作，则密码可能已泄露，" +
                        "建议在设置中修改密码")
                .setText(R.id.tv_sure, "去登录")
                .fullWidth().show();

        dialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                TingChePushManger.INSTANCE.deleteAlias();
                // user_id is read as the argument, so it is fetched before exitClear runs.
                AppUtil.exitClear(ctx, SharedHelper.getString(ctx, "user_id"));
                Intent intent = new Intent(ctx, MainActivity.class);
                ctx.startActivity(intent);
            }
        }).setOnClickListener(R.id.tv_sure, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                AppUtil.exitClear(ctx, SharedHelper.getString(ctx, "user_id"));
                TingChePushManger.INSTANCE.deleteAlias();
                LoginActivity.launch(ctx, true);
            }
        });
    }

    public static void showMaintenanceDialog(Context ctx, String urlByPageName) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).setContentView(R.layout.dialog_maintenance)
                .fullWidth().show();
        // Back presses and outside touches cannot close this dialog, so the exit button is its
        // only way out. That button asks ActivityController to exit the app. The image at
        // urlByPageName is loaded into iv_info_bg.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ImageLoader.loadThirdPic(ctx, urlByPageName, (AppCompatImageView) dialog.getView(R.id.iv_info_bg));
        dialog.setOnClickListener(R.id.btn_exit, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                ActivityController.getInstance().exitApp(ctx);
            }
        });
    }

}
