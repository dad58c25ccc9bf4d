/*
 * Loads one page of a question's detail and sets up the list that shows it. getFaqDetail posts
 * question_id and page to the detail URL on the IO-to-main scheduler. It passes the FaqDetailBean,
 * or the error, to FaqsDetailView together with the caller's refresh state. initRecyclerView
 * prepares a RecyclerView and returns its adapter, which the view fills with the loaded items.
 */
package com.talriria.tingche.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.FaqDetailBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.FaqsDetailView;
import com.talriria.tingche.ui.adapter.FaqDetailListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaqsDetailPresenter extends BasePresenter<FaqsDetailView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getFaqDetail(String questionId, int page, final int refreshState) {
        // The callbacks report the refresh state passed to this call, not the field, so each
        // response keeps the state of the request that produced it.
        this.mRefreshState = refreshState;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("question_id", questionId);
        // The page is sent as its decimal string; for example, 3 becomes "3".
        parmas.put("page", page + "");
        String url = Api.getInstance().getFaqDetail();
        Disposable disposable = dataManager.getFaqDetail(parmas, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<FaqDetailBean>(getView()) {
                    @Override
                    public void onErrorParse(int code, String error) {
                        FaqsDetailPresenter.this.getView()
                                .onFaqDetailFailed(code, error, refreshState);
                    }

                    @Override
                    public void onNext(FaqDetailBean data) {
                        FaqsDetailPresenter.this.getView()
                                .onFaqDetailSuccess(data, refreshState);
                    }
                });
        // The Disposable is handed to the base presenter rather than kept in this class.
        addSubscribe(disposable);
    }


    /**
     * Gives the RecyclerView a vertical linear layout, a 1-wide grey divider and a new
     * FaqDetailListAdapter backed by an empty list. The list starts blank until the caller adds
     * data through the returned adapter.
     */
    public FaqDetailListAdapter initRecyclerView(RecyclerView mRecyclerView) {
        List<FaqDetailBean.ListBeanX> listBeans = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mRecyclerView.getContext(),
                LinearLayoutManager.VERTICAL, 1,
                R.color.tc_text_grey));
        FaqDetailListAdapter adapter = new FaqDetailListAdapter(listBeans);
        mRecyclerView.setAdapter(adapter);
        return adapter;
    }

}
