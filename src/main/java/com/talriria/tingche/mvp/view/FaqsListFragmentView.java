/*
 * Delivers a FaqsIndexBean or a failure with a code and message, and both signatures carry an int
 * from alongside the result.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.FaqsIndexBean;

public interface FaqsListFragmentView extends BaseView {
    void onFaqsIndexSuccess(FaqsIndexBean bean,int from);
    void onFaqsIndexFailed(int code,String msg,int from);
}
