/*
 * Serves the integral detail page. getIntegralDetailData fetches the data from Api's integral
 * detail URL with no parameters and reports success or failure to the view on the main thread.
 * initRecyclerView prepares a vertical list with a divider and an IntegralRecordAdapter. The
 * adapter starts over an empty list and is returned to the caller, and this presenter never fills
 * it.
 */
package com.talriria.tingche.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.IntegralDetailBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.IntegralDetailView;
import com.talriria.tingche.ui.adapter.IntegralRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class IntegralDetailPresenter extends BasePresenter<IntegralDetailView> {
    private DataManager dataManager;

    public IntegralDetailPresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * 加载积分明细页面的数据
     */
    public void getIntegralDetailData() {
        HashMap<String, String> params = new HashMap<>();
        String requestUrl = Api.getInstance().getIntegralDetail();
        // addSubscribe keeps the subscription on the presenter. The result is switched to the main
        // thread before the view callbacks run.
        addSubscribe(
                dataManager.getIntegralDetailData(params, requestUrl)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<IntegralDetailBean>(getView()) {

                            @Override
                            public void onNext(IntegralDetailBean bean) {
                                getView().showIntegralDetailSuccess(bean);
                            }

                            @Override
                            public void onErrorParse(int code, String errorMsg) {
                                // Only the code and message that BaseObserver parsed are passed to
                                // the view.
                                getView().showIntegralDetailFailed(code, errorMsg);
                            }

                        })
        );

    }

    public BaseQuickAdapter initRecyclerView(RecyclerView recyclerView) {
        // The list runs vertically and is not reversed, so the first record sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(),LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        new ArrayList<>();
        // The adapter starts with this empty list, so the list shows no rows until data is given
        // to the returned adapter.
        ArrayList<IntegralDetailBean.Integral> integralList = new ArrayList<>();
        IntegralRecordAdapter integralRecordAdapter = new IntegralRecordAdapter(R.layout.item_integral_recorder, integralList);
        recyclerView.setAdapter(integralRecordAdapter);
        return integralRecordAdapter;
    }
}
