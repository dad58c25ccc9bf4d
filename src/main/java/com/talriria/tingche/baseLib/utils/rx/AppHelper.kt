/*
 * Static helpers: a non-cancelable pay-confirmation dialog, and two checks of whether 48 hours
 * have passed since a share timestamp stored through SharedHelper.
 */
package com.talriria.tingche.baseLib.utils.rx

import android.content.Context
import android.view.View

import com.talriria.tingche.R
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.utils.SharedHelper
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog

class AppHelper {

    /**
     * The share checks compare against 24*60*60*2*1000 = 172,800,000 ms. A missing timestamp
     * defaults to 0, so they return true until one is saved.
     */
    companion object {

        /**
         * If action throws, dismiss is never reached and the dialog stays open.
         */
        private fun runActionAndDismiss(action: () -> Unit, dialog: AlertDialog, view: View) {
            action.invoke()
            dialog.dismiss()
        }

        private fun dismissAndRunAction(dialog: AlertDialog, action: () -> Unit, view: View) {
            dialog.dismiss()
            action.invoke()
        }

        /**
         * Both buttons run the same action. Cancel runs it before dismissing, while sure dismisses
         * first and runs it afterwards.
         */
        fun showPayCheckDialog(context: Context, action: () -> Unit) {
            val dialog = AlertDialog.Builder(context)
                    .setContentView(R.layout.dialog_tip)
                    .setText(R.id.mTvTips, "是否支付完成？")
                    .setText(R.id.tv_sure, "已支付")
                    .setCancelable(false)
                    .show()
            dialog.setOnClickListener(R.id.tv_cancel) { runActionAndDismiss(action, dialog, it) }
            dialog.setOnClickListener(R.id.tv_sure) { dismissAndRunAction(dialog, action, it) }
        }

        //48小时
        fun isNeedBackShare() =
                System.currentTimeMillis() - SharedHelper.getLong(TcApplication.getContxt(), "LAST_PLAY_BACK_SHARED_TIME", 0) > 24 * 60 * 60 * 2 * 1000

        //48小时
        fun isNeedDataBankShare() =
                System.currentTimeMillis() - SharedHelper.getLong(TcApplication.getContxt(), "LAST_DATA_BANK_SHARE_TIME", 0) > 24 * 60 * 60 * 2 * 1000
    }
}
