/*
 * Success carries no data; failure carries a status and a message.
 */
package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;

/**
 * Result of submitting feedback.
 */
public interface FeedBackView extends BaseView {
    void showSubmitFeedBack();
    void showSubmitFeedBackFailed(int status, String msg);
}
