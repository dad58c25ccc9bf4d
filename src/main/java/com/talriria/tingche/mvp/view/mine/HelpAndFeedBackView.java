package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.HelpQuestionBean;

/**
 * Common question list callbacks carrying the load status.
 */
public interface HelpAndFeedBackView extends BaseView {
    void showHelpQuestionList(HelpQuestionBean data, int loadStatus);
    void showHelpQuestionListFailed(int logCode, String logMsg, int loadStatus);
}
