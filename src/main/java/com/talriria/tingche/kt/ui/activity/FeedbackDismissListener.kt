/*
 * Handles the cancel button of the feedback dialog by closing that dialog and taking no other
 * action.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.View
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog

/**
 * 描述  提交反馈弹窗中取消按钮点击事件的具体实现
 */
class FeedbackDismissListener(private val dialog: AlertDialog) : NoDoubleClickListener() {

    override fun onViewClick(v: View) {
        dialog.dismiss()
    }

}
