/*
 * Two requests report here: loading a MineFragmentBean, and a user sign request whose success
 * carries no data; both failures give a code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.MineFragmentBean;

public interface MineFragmentView extends BaseView {

    void getMineFragmentBeanSuccess(MineFragmentBean mineFragmentBean);
    void getMineFragmentBeanError(int code,String msg);

    void onUserSignSuccess();
    void onUserSignError(int code, String msg);


}
