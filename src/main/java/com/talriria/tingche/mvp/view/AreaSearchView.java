/*
 * Receives the list of matching area entries produced by an area search.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.ChooseAreaBean;

import java.util.ArrayList;

public interface AreaSearchView extends BaseView {
    void showResultData(ArrayList<ChooseAreaBean.ListBean> searchResult);
}
