/*
 * Sends free-text feedback and tells FeedBackView whether the submission went through. Text that
 * StringUtil.isEmpty flags is stopped locally with a toast, and no request is made. Otherwise the
 * text goes out under "describe" and a StyledDialog loading dialog covers the screen while the
 * request runs. The dialog is dismissed before either view callback is called.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.FeedBackView;

import java.util.HashMap;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    private  DataManager dataManager=new DataManager(TcApplication.getContxt());

    /**
     * The map holds Object values, while the bind and code requests use String maps.
     */
    public void submitFeedBack(String be) {
        if(StringUtil.isEmpty(be)){
            ToastHelper.getInstance().show("您还未输入内容！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("describe", be);
        String url = Api.getInstance().getSubmitFeedBack();
        addSubscribe(dataManager.submitFeedBack(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<Object>(getView()) {
            @Override
            public void onNext(Object response) {
                // The dialog is closed on both result paths, here on success and in onErrorParse
                // on failure.
                StyledDialog.dismissLoading();
                getView().showSubmitFeedBack();
            }

            @Override
            public void onErrorParse(int code, String error) {
                StyledDialog.dismissLoading();
                getView().showSubmitFeedBackFailed(code,error);
            }

            // onStart runs when the subscription begins, so the dialog is up before any result can
            // arrive. The super call keeps BaseObserver's own start handling.
            @Override
            protected void onStart() {
                super.onStart();
                StyledDialog.buildLoading("处理中...").show();
            }
        }));

    }
}
