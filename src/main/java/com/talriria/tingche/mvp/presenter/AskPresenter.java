/*
 * Loads the user's paged question list and deletes questions in bulk. Each call builds a string
 * map of form fields and sends it through DataManager, moves the work to the main thread with
 * RxUtils.ioToMainSchedulerHelper, and registers it with addSubscribe. Results and errors go back
 * to the attached AskView.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.kt.bean.FaqHomePageList;
import com.talriria.tingche.mvp.view.AskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AskPresenter extends BasePresenter<AskView> {
    /**
     * Both requests share this DataManager, which is built from the context that
     * TcApplication.getContxt returns rather than from the view.
     */
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getAskData(int page) {
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent as a decimal string. Both calls send "version" as the fixed
        // string "2".
        map.put("page", page + "");
        map.put("version", 2+"");
        addSubscribe(
                dataManager.getAskData(map, Api.getInstance().getMyCreationAsk())
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<FaqHomePageList>(getView()) {
                            @Override
                            public void onNext(FaqHomePageList faqHomePageList) {
                                getView().onAskDataSuccess(faqHomePageList);
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                // This error path ignores the code and message and always shows
                                // one fixed message. delAsk, by contrast, forwards both values to
                                // the view.
                                getView().showErrorMsg( "获取信息失败！");
                            }
                        })
        );
    }

    public void delAsk(ArrayList<String> arrayList) {
        Map<String, String> map = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // Joins the ids with commas, with no separator before the first or after the last. For
        // example, ["3","7","9"] gives "3,7,9", and an empty list sends an empty "ids" value.
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == 0) {
                sb.append(arrayList.get(i));
            } else {
                sb.append(",");
                sb.append(arrayList.get(i));
            }
        }
        map.put("ids", sb.toString());
        map.put("version", 2+"");
        addSubscribe(
                dataManager.delAsk(map, Api.getInstance().getDelQuestion())
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<Object>(getView()) {
                            @Override
                            public void onNext(Object o) {
                                getView().onDelAskSuccess(o);
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().onDelAskFailed(code, message);
                            }
                        })
        );
    }
}
