package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.IntegralIndexBean;

/**
 * Success and failure pair for the integral index.
 */
public interface IntegralIndexView extends BaseView {
    void onIntegralIndexSuccess(IntegralIndexBean integralBean);
    void onIntegralIndexFailed(int code, String msg);
}
