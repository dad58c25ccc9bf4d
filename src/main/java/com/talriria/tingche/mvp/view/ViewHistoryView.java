/*
 * Callbacks for viewing history: one pair for loading the list and one for deleting, with each
 * failure carrying a code and a message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.ViewHistoryBean;

/**
 * Viewing history list and deletion callbacks.
 */
public interface ViewHistoryView extends BaseView {
    void onViewHistorySuccess(ViewHistoryBean viewHistoryBean);
    void onViewHistoryFailed(int code, String msg);

    void onDelHistorySuccess(String msg);
    void onDelHistoryFailed(int code, String msg);
}
