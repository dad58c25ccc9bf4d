/*
 * Posts an answer to a question. publishAnswer checks both inputs, shows a loading dialog, then
 * sends question_id and content to the publish-answer URL through the DataManager on an IO-to-main
 * scheduler. It reports the outcome to FaqAnswerView and hands the subscription to the base
 * presenter through addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.FaqAnswerView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FaqAnswerPresenter extends BasePresenter<FaqAnswerView> {
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * The empty checks run in order, so if both fields are empty only the missing-id message
     * reaches the view, and no dialog or request follows.
     */
    public void publishAnswer(String questionId, String answerContent) {
        if (StringUtil.isEmpty(questionId)) {
            getView().onParamsNull("问答id不能为空");
            return;
        }
        if (StringUtil.isEmpty(answerContent)) {
            getView().onParamsNull("您还未输入回答内容");
            return;
        }

        StyledDialog.buildLoading("提交中...").show();
        Map<String, String> params = new HashMap<>();
        params.put("question_id", questionId);
        params.put("content", answerContent);
        String url = Api.getInstance().getPublishAnswer();
        Disposable disposable = dataManager.publishAnswer(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int code, String error) {
                        FaqAnswerPresenter.this.getView().onPublishAnswerFailed(code, error);
                    }

                    @Override
                    public void onNext(Object o) {
                        FaqAnswerPresenter.this.getView().onPublishAnswerSuccess();
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog shown before the request is closed here, after the
                        // base observer's own completion handling, rather than in onNext.
                        super.onComplete();
                        StyledDialog.dismissLoading();
                    }
                });
        addSubscribe(disposable);

    }
}
