/*
 * Declares four success callbacks, covering an image upload, edit data, a recommit message and a
 * raw ResponseBean; this interface itself declares no failure callback.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.EditUpdateInfoBean;
import com.talriria.tingche.http.bean.ResponseBean;
import com.talriria.tingche.http.bean.UploadImageResultBean;

public interface EditUpdateInfoView extends BaseView {
    void onUploadImageSuccess(UploadImageResultBean bean);
    void onEditDataSuccess(EditUpdateInfoBean editInfoBean);
    void onRecommitSuccess(String msg);
    void responseDataSuccess(ResponseBean responseBean);
}
