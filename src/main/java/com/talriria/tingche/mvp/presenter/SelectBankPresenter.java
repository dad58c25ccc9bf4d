/*
 * Fetches the bank list for a bank-selection screen and returns it to the SelectBankView together
 * with the caller's refresh state. getBankList is the only request: it posts an empty parameter
 * map to the bank-list URL through DataManager. On failure, the call reports to onAppInfoFailed.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.BankListBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.SelectBankView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SelectBankPresenter extends BasePresenter<SelectBankView> {
    private DataManager dataManager;

    {
        // An instance initializer creates DataManager from the application context, so no
        // constructor is needed.
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Sends no parameters. refreshState is kept in mRefreshState, and both callbacks report this
     * call's value.
     */
    public void getBankList(int refreshState) {
        mRefreshState = refreshState;
        // No parameters are needed, so an empty map is sent to the bank-list URL.
        HashMap params = new HashMap<>();
        String url = Api.getInstance().getBankList();
        addSubscribe((Disposable) dataManager.getBankList(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<BankListBean>(getView()) {
                    @Override
                    public void onNext(BankListBean bankListBean) {
                        getView().showBankListSuccess(bankListBean, refreshState);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        // Failures are reported through onAppInfoFailed rather than a
                        // bank-specific method, with the same refreshState as the success path.
                        getView().onAppInfoFailed(code, msg, refreshState);
                    }
                })
        );
    }

}
