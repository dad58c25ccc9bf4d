/*
 * Drives a FAQ list fragment. getFaqsList posts filter flags, page size and page number to the FAQ
 * index URL. It delivers the FaqsIndexBean, or the error, to FaqsListFragmentView together with a
 * refresh state. initRecyclerView wires a RecyclerView to an initially empty FaqsLatestListAdapter
 * that the caller fills. The request runs on the IO-to-main scheduler and its Disposable is added
 * to the base presenter.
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
import com.talriria.tingche.http.bean.FaqsIndexBean;
import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.FaqsListFragmentView;
import com.talriria.tingche.ui.adapter.FaqsLatestListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaqsListFragmentPresenter extends BasePresenter<FaqsListFragmentView> {
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * Overwritten on every getFaqsList call, so it reflects only the latest request.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private int refreshState;


    public void getFaqsList(String type, String isPay, String isRecommend,
                            String isSolve, String status, int number, int page,
                            int refreshState) {
        this.refreshState = refreshState;
        // The map holds Object values, so number and page go in as Integers rather than strings.
        // The filter flags are stored as given, nulls included, since HashMap accepts null values.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("type", type);
        parmas.put("is_pay", isPay);
        parmas.put("is_recommend", isRecommend);
        parmas.put("is_solve", isSolve);
        parmas.put("status", status);
        parmas.put("number", number);//每页数量
        parmas.put("page", page);//页码
        String url = Api.getInstance().getFaqIndex();
        Disposable disposable = dataManager.faqsIndex(parmas, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<FaqsIndexBean>(getView()) {
                    @Override
                    public void onErrorParse(int code, String error) {
                        FaqsListFragmentPresenter.this.getView().onFaqsIndexFailed(code, error, refreshState);
                    }

                    @Override
                    public void onNext(FaqsIndexBean data) {
                        FaqsListFragmentPresenter.this.getView().onFaqsIndexSuccess(data, refreshState);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Sets a vertical linear layout, a 1-wide grey divider and an adapter that uses the
     * item_faqs_latest row layout over an empty list. Data shown later must go through the
     * returned adapter.
     */
    public FaqsLatestListAdapter initRecyclerView(RecyclerView mRecyclerView) {
        List<FaqBean> listBeans = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mRecyclerView.getContext(),
                LinearLayoutManager.VERTICAL, 1,
                R.color.tc_text_grey));
        FaqsLatestListAdapter faqsLatestListAdapter =
                new FaqsLatestListAdapter(mRecyclerView.getContext(), R.layout.item_faqs_latest,
                        listBeans);
        mRecyclerView.setAdapter(faqsLatestListAdapter);
        return faqsLatestListAdapter;
    }

}
