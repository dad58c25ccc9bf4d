package com.talriria.tingche.mvp.view.faqs;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.CarTroubleBean;

/**
 * Success and failure pair for the trouble code search.
 */
public interface CarTroubleSearchView extends BaseView {
    void onCarTroubleSearchSuccess(CarTroubleBean carTroubleBean);
    void onCarTroubleSearchFailed(int code, String msg);
}
