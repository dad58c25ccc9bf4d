/*
 * Lists the user's subscriptions page by page and cancels a chosen set of them. cancelSubscribe
 * joins the chosen ids into one comma-separated ids value. getSubscribeData asks for a given page
 * with a fixed size of ten. Both build TreeMap parameters and send them through the shared
 * DataManager to an endpoint from Api. Each subscription is registered with addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.SubscribeBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.SubscribeView;
import com.talriria.tingche.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class SubscribePresenter extends BasePresenter<SubscribeView> {
    private final DataManager dataManager;

    public SubscribePresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }


    /**
     * 取消订阅
     */
    public void cancelSubscribe(ArrayList<String> delList) {

        StringBuilder sb = new StringBuilder();
        String ids;
        // The first id is appended bare and each later one after a comma, so ["7","9","12"]
        // becomes "7,9,12"; an empty list yields an empty string, which is still sent.
        for (int i = 0; i < delList.size(); i++) {
            if (i == 0) {
                sb.append(delList.get(i));
            } else {
                sb.append(",");
                sb.append(delList.get(i));
            }
        }
        ids = sb.toString();
        TreeMap<String, String> params = new TreeMap<>();
        LogUtil.d("params ids :" + ids);
        params.put("ids", ids);
        // DataManager.cancelSubscribe takes the endpoint first and the parameters second.
        addSubscribe(dataManager.cancelSubscribe(Api.getInstance().getDelSubscribe(), params).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object bean) {
                        // The response body is not read; success hands the view a fixed
                        // confirmation message.
                        getView().cancelSubscribeSuccess("取消订阅成功");
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        getView().showErrorMsg(error);
                    }
                }));
    }


    public void getSubscribeData(int page) {
        Map<String, String> params = new TreeMap<>();
        // The page number is sent as a string, e.g. 3 becomes "3"; the limit is always "10".
        params.put("page", page + "");
        params.put("limit", "10");
        addSubscribe(dataManager.getSubscribeData(Api.getInstance().getSubscribe(), params).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<SubscribeBean>(getView()) {
                    @Override
                    public void onNext(SubscribeBean bean) {
                        getView().getDataSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                    }
                }));
    }
}
