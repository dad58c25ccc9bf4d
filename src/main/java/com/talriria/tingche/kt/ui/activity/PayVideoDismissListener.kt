/*
 * Handles the cancel button of the purchase confirmation dialog by closing that dialog and taking
 * no other action.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.View
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog

/**
 * 描述  购买确认框中取消按钮点击事件的具体实现
 */
class PayVideoDismissListener(private val dialog: AlertDialog) : NoDoubleClickListener() {

    override fun onViewClick(v: View) {
        dialog.dismiss()
    }
}
