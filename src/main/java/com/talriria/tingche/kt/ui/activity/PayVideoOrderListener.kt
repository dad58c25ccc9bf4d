/*
 * Handles the order button of the purchase confirmation dialog. It closes the dialog, takes the
 * VIP price or the regular price from the activity's headBean, and asks VideoPlayPresenter to
 * request an order for headBean.material_id. A coupon id is sent only when a coupon bean was
 * supplied and the activity's currentIndex is not -1; in every other case the coupon id is an
 * empty string.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.View
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.http.bean.WalletCoupListBean
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter

/**
 * 描述 购买确认框中下单按钮点击事件的具体实现
 */
class PayVideoOrderListener(private val dialog: AlertDialog,
                            private val activity: VideoPlayActivity,
                            private val couponBean: WalletCoupListBean?,
                            private val couponList: ArrayList<WalletCoupBean>) : NoDoubleClickListener() {

    override fun onViewClick(v: View) {
        dialog.dismiss()
        // Any user_is_vip other than "0" uses vip_price: "1" gives vip_price and "0" gives price.
        // headBean must not be null here, or the !! throws.
        val price = if (activity.headBean!!.user_is_vip != "0") {
            activity.headBean!!.vip_price
        } else {
            activity.headBean!!.price
        }
        if (couponBean != null) {
            if (activity.currentIndex != -1) {
                // currentIndex must lie within couponList. The chosen coupon id is also kept on
                // the activity as selectedCouponId.
                activity.selectedCouponId = couponList[activity.currentIndex].id
                activity.presenterOf<VideoPlayPresenter>()
                        .requestOrder(2,
                                activity.selectedCouponId!!,
                                activity.headBean!!.material_id,
                                price)
            } else {
                // A coupon list exists, but currentIndex -1 means none is chosen, so the order is
                // sent with an empty coupon id.
                activity.presenterOf<VideoPlayPresenter>()
                        .requestOrder(2,
                                "",
                                activity.headBean!!.material_id,
                                price)
            }
        } else {
            // Without a coupon bean, currentIndex is never read.
            activity.presenterOf<VideoPlayPresenter>()
                    .requestOrder(2,
                            "",
                            activity.headBean!!.material_id,
                            price)
        }
    }
}
