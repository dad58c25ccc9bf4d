package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.WalletCoupListBean;

/**
 * Success and failure pair for the coupon list.
 */
public interface CouponListView extends BaseView {
    void onCouponListSuccess(WalletCoupListBean couponListBean);
    void onCouponListFailed(int code, String msg);
}
