package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.SubscribeBean;

/**
 * Declares only success callbacks. Neither takes an error code.
 */
public interface SubscribeView extends BaseView {

    void getDataSuccess(SubscribeBean subscribeBean);

    /**
     * Cancel success hands back the message to show as a String.
     */
    void cancelSubscribeSuccess(String msg);


}
