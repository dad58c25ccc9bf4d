/*
 * Filters a list of areas locally, without a request, and pushes the matches to the view.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.mvp.view.AreaSearchView;

import java.util.ArrayList;

public class AreaSearchPresenter extends BasePresenter<AreaSearchView> {

    public void searchData(ArrayList<ChooseAreaBean.ListBean> listBeans, CharSequence charSequence) {
        ArrayList<ChooseAreaBean.ListBean> resutlBeans = new ArrayList<>();
        for(ChooseAreaBean.ListBean bean:listBeans){
            // The match is a case-sensitive substring test on the title, and matches keep their
            // original order.
            if(bean.getTitle().contains(charSequence)){
                resutlBeans.add(bean);
            }
        }
        getView().showResultData(resutlBeans);
    }
}
