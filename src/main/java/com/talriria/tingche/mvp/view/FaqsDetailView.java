/*
 * Returns a FaqDetailBean on success or a code and message on failure, both paired with the same
 * int from parameter.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.FaqDetailBean;

public interface FaqsDetailView extends BaseView {
    void onFaqDetailSuccess(FaqDetailBean faqDetailBean,int from);
    void onFaqDetailFailed(int code,String msg,int from);
}
