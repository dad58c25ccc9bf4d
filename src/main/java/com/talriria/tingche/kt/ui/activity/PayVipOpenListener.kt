/*
 * Handles the open-VIP button of the VIP purchase dialog: it closes the dialog, logs an analytics
 * event that names where the purchase started, and then opens PayVipActivity.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.View
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.ui.activity.PayVipActivity
import com.umeng.analytics.MobclickAgent

/**
 * 描述 购买VIP确认框中开通VIP按钮点击事件的具体实现
 */
class PayVipOpenListener(private val dialog: AlertDialog,
                         private val activity: VideoPlayActivity) : NoDoubleClickListener() {

    override fun onViewClick(v: View) {
        dialog.dismiss()
        val map = HashMap<String, String>()
        map["type"] = "案例详情页"
        // The Umeng event "cl_buy_vip_from" carries type "案例详情页" and is logged before
        // PayVipActivity starts.
        MobclickAgent.onEvent(activity.activityOf(), "cl_buy_vip_from", map)
        activity.startActivity(PayVipActivity::class.java)
    }
}
