/*
 * Fetches the wallet coupon list and forwards the WalletCoupListBean, or the error code and
 * message, to the attached CouponListView. It uses the same compose-and-addSubscribe pattern as
 * the other presenters.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.CouponListView;

import java.util.HashMap;

public class CouponListPresenter extends BasePresenter<CouponListView> {

    private DataManager dataManager;

    public CouponListPresenter(){
        dataManager = new DataManager(TcApplication.getContxt());
    }

    public void getCouponList(){
        // No parameters are added, so the request carries an empty map. Note that getCouponList
        // takes the map first and the URL second.
        HashMap<String,String> parm  = new HashMap<>();
        String url = Api.getInstance().getWalletCouponList();
        addSubscribe(dataManager.getCouponList(parm,url).compose(RxUtils.<WalletCoupListBean>ioToMainSchedulerHelper())
        .subscribeWith(new BaseObserver<WalletCoupListBean>(getView()) {
            @Override
            public void onNext(WalletCoupListBean walletCoupListBean) {
                getView().onCouponListSuccess(walletCoupListBean);
            }

            @Override
            public void onErrorParse(int code, String msg) {
                getView().onCouponListFailed(code,msg);
            }
        }));
    }
}
