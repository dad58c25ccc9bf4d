/*
 * Handles the recharge button of the recharge confirmation dialog: it closes the dialog first and
 * then asks the VideoPlayActivity it was given to open RechargeCarTicketActivity.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.View
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.ui.activity.mine.RechargeCarTicketActivity

/**
 * 描述 充值确认框中去充值按钮点击事件的具体实现
 */
class ChargeTicketRechargeListener(private val dialog: AlertDialog,
                                   private val activity: VideoPlayActivity) : NoDoubleClickListener() {

    override fun onViewClick(v: View) {
        dialog.dismiss()
        // Dismissing before navigating means the dialog is already closed when the recharge screen
        // opens.
        activity.startActivity(RechargeCarTicketActivity::class.java)
    }
}
