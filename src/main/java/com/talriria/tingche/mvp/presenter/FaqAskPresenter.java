/*
 * Publishes a new question. publishFaq validates the title, brand category and description, shows
 * a "publishing" dialog and posts the three fields to the publish-FAQ URL. It hands the resulting
 * PublishFaqResultBean, or the error code and message, to FaqAskView. The request runs on the
 * IO-to-main scheduler and its Disposable is added to the base presenter.
 */
package com.talriria.tingche.mvp.presenter;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.PublishFaqResultBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.FaqAskView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FaqAskPresenter extends BasePresenter<FaqAskView> {
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * Checks stop at the first empty field in the order title, category, content: for example, a
     * filled title with no category gives the brand prompt even if the content is also empty.
     */
    public void publishFaq(String title, String categoryId, String content) {
        if (StringUtil.isEmpty(title)) {
            getView().onParamNull("您还未填写标题~");
            return;
        }

        if (StringUtil.isEmpty(categoryId)) {
            getView().onParamNull("您还未选择品牌~");
            return;
        }

        if (StringUtil.isEmpty(content)) {
            getView().onParamNull("您还未填写问题描述~");
            return;
        }
        StyledDialog.buildLoading("发布中...").show();
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("category_id", categoryId);
        params.put("content", content);
        String url = Api.getInstance().getPublishFaq();
        Disposable disposable = dataManager.publishFaq(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<PublishFaqResultBean>(getView()) {

                    @Override
                    public void onNext(PublishFaqResultBean data) {
                        // Both callbacks close the loading dialog before forwarding, so the view
                        // is notified with the dialog already gone, both on success and on a
                        // parsed error.
                        StyledDialog.dismissLoading();
                        FaqAskPresenter.this.getView().onPublishFaqSuccess(data);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        StyledDialog.dismissLoading();
                        FaqAskPresenter.this.getView().onPublishFaqFailed(code, error);

                    }
                });
        addSubscribe(disposable);
    }
}
