/*
 * Handles the cancel button of the recharge confirmation dialog by closing that dialog through
 * NoDoubleClickListener's onViewClick hook.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.View
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog

/**
 * 描述 充值确认框中取消按钮点击事件的具体实现
 */
class ChargeTicketDismissListener(private val dialog: AlertDialog) : NoDoubleClickListener() {

    override fun onViewClick(v: View) {
        dialog.dismiss()
    }
}
