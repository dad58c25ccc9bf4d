/*
 * Drives a withdrawal screen through two requests. getWithdrawIndex fetches its starting data as a
 * WithdrawCarTicketBean, and submitWithDrawApply sends a withdrawal with a payment password and an
 * amount. Both go through the presenter's DataManager to endpoints from Api and are registered
 * with addSubscribe. Only the submit call shows a StyledDialog loading indicator: it opens in
 * onStart and closes in onNext and onErrorParse, before the view hears the outcome.
 */
package com.talriria.tingche.mvp.presenter;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.WithdrawCarTicketBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.WithdrawCarTicketView;

import java.util.HashMap;
import java.util.Map;

public class WithdrawCarTicketPresenter extends BasePresenter<WithdrawCarTicketView> {


    private DataManager dataManager;

    public WithdrawCarTicketPresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }


    public void getWithdrawIndex() {
        Map<String, String> params = new HashMap<>();
        Api api = Api.getInstance();
        String withdrawIndex = api.getWithdrawIndex();
        addSubscribe(dataManager.getWithdrawIndex(params, withdrawIndex)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<WithdrawCarTicketBean>(getView()) {
                    @Override
                    public void onNext(WithdrawCarTicketBean bean) {
                        getView().getWithdrawIndexSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        getView().getWithdrawIndexFailed(code, error);
                    }
                }));
    }

    public void submitWithDrawApply(String ticket, int money) {
        Map<String, String> params = new HashMap<>();
        // The ticket argument is sent under the paypassword key; money goes as a decimal string,
        // e.g. 50 becomes "50".
        params.put("paypassword", ticket);
        params.put("money", money + "");
        Api api = Api.getInstance();
        String submitWithDrawApply = api.getSubmitWithDrawApply();
        addSubscribe(dataManager.submitWithDrawApply(params, submitWithDrawApply)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onStart() {
                        // Calling super first keeps BaseObserver's own start handling running
                        // before the dialog opens.
                        super.onStart();
                        StyledDialog.buildLoading("提现申请中...").show();
                    }

                    @Override
                    public void onNext(Object bean) {
                        // The dialog is dismissed in both the success and the parsed-error
                        // callbacks, and each does so before notifying the view.
                        StyledDialog.dismissLoading();
                        getView().submitWithDrawApplySuccess();
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        StyledDialog.dismissLoading();
                        getView().submitWithDrawApplyFailed(code, error);
                    }
                }));
    }
}
