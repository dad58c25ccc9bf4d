/*
 * Loads data-bank classification pages and sets up the file list that shows them.
 * getDataBankClassifyIndex sends six string filters plus the page. It records the caller's refresh
 * state on mRefreshState and passes that same value back with the result or the failure.
 * initFileRecyclerView configures a vertical RecyclerView with a divider, a header and a
 * FileAdapter holding ten empty rows, then returns the adapter for the caller to fill later.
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
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.DataBankClassifyBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.DataBankClassifyView;
import com.talriria.tingche.ui.adapter.FileAdapter;
import com.talriria.tingche.widget.DataBankClassifyHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBankClassifyPresenter extends BasePresenter<DataBankClassifyView> {

    private DataManager dataManager;

    public DataBankClassifyPresenter(){
        dataManager = new DataManager(TcApplication.getContxt());
    }

    public void getDataBankClassifyIndex(String class_id,String pid,int page,
                                         String leve,String keys,String folder,String classLineId,int refreshState){
        // 分类列表
        mRefreshState = refreshState;
        Map<String,String> parm = new HashMap<>();
        // Null or empty filters are replaced by "", so all seven keys are present in every
        // request.
        parm.put("class_id",StringUtil.isEmpty(class_id)?"":class_id);
        parm.put("pid",StringUtil.isEmpty(pid)?"":pid);
        parm.put("page",page+"");
        parm.put("leve",StringUtil.isEmpty(leve)?"":leve);
        parm.put("keys",StringUtil.isEmpty(keys)?"":keys);
        parm.put("folder",StringUtil.isEmpty(folder)?"":folder);
        parm.put("classLineId",StringUtil.isEmpty(classLineId)?"":classLineId);

        String url = Api.getInstance().getDataBankClassify();
        addSubscribe(dataManager.getDataBankClassifyIndex(parm,url).compose(RxUtils.ioToMainSchedulerHelper())
        .subscribeWith(new BaseObserver<DataBankClassifyBean>(getView()) {


            @Override
            public void onNext(DataBankClassifyBean dataBankClassifyBean) {
                getView().showDataBankClassifySuccess(dataBankClassifyBean,refreshState);
            }

            @Override
            public void onErrorParse(int code, String msg) {
                getView().showDataBankClassifyFailed(code,msg,refreshState);
            }
        }));
    }

    public BaseQuickAdapter initFileRecyclerView(RecyclerView mRycDataBankRecommend){
        // getView() is dereferenced directly here and below, so this must only be called while a
        // view is attached.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getView().getMyContext(), LinearLayoutManager.VERTICAL, false);
        mRycDataBankRecommend.setLayoutManager(linearLayoutManager1);
        mRycDataBankRecommend.setNestedScrollingEnabled(false);
        mRycDataBankRecommend.addItemDecoration(
                new RecycleViewDivider(getView().getMyContext(),
                        LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        List<String> recommendList = new ArrayList<>();
        // Ten empty strings give the adapter ten rows to draw before any real data is set.
        for (int a = 0; a < 10; a++) {
            recommendList.add("");
        }
        FileAdapter fileAdapter = new FileAdapter(getView().getMyContext(),R.layout.item_dababank_data, recommendList);
        DataBankClassifyHeader dataBankClassifyHeader = new DataBankClassifyHeader(getView().getMyContext(), "资料文件", false);
        // The header, titled 资料文件, is shown above the rows.
        fileAdapter.addHeaderView(dataBankClassifyHeader);
        mRycDataBankRecommend.setAdapter(fileAdapter);
        return fileAdapter;
    }

}
