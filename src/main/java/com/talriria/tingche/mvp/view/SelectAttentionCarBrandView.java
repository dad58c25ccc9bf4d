/*
 * Two request pairs both deliver a CarBrand on success and a code and message on failure.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.CarBrand;

public interface SelectAttentionCarBrandView extends BaseView {

    void showCarTypeList(CarBrand carTypeAttentionListBean);
    void showCarTypeListFailed(int code, String msg);

    void onPageDataSuccess(CarBrand carBrand);

    void onPageDataFailed(int code, String error);

}
