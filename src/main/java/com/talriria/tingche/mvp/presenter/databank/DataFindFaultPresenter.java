/*
 * Submits an error report about a data-bank item: the item id, a type class and a free-text
 * description are posted, and the view learns whether it succeeded. A loading dialog opens when
 * the subscription starts and is closed in both callbacks before the view hears the outcome. The
 * response body is not inspected, so any onNext counts as success.
 */
package com.talriria.tingche.mvp.presenter.databank;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.dababank.DataFindFaultView;

import java.util.HashMap;
import java.util.Map;

public class DataFindFaultPresenter extends BasePresenter<DataFindFaultView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    // 提交故障 presenter
    public void submitDataFault(String informationId, int typeClass, String describe) {
        Map<String, String> params = new HashMap<>();
        params.put("describe", describe);
        params.put("information_id", informationId);
        // type_class travels as a string, so 3 is sent as "3".
        params.put("type_class", typeClass + "");
        String url = Api.getInstance().submitDataFault();

        addSubscribe(dataManager.submitDataFault(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("提交中...").show();
                    }

                    // The received object is ignored; the view gets a success call with no data.
                    @Override
                    public void onNext(Object o) {
                        StyledDialog.dismissLoading();
                        DataFindFaultPresenter.this.getView().onSubmitDataFaultSuccess();
                    }

                    @Override
                    public void onErrorParse(int code, String message) {
                        // Closing the dialog here as well keeps a failed submit from leaving the
                        // spinner on screen.
                        StyledDialog.dismissLoading();
                        DataFindFaultPresenter.this.getView().onSubmitDataFaultFault(code, message);
                    }
                }));
    }
}
