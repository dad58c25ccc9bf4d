/*
 * Callbacks for uploading a head picture, modifying a profile field and checking whether user data
 * is complete, each with a failure taking a code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.UploadImageResultBean;
import com.talriria.tingche.http.bean.UserDataCompleteBean;

public interface PersonalInfoView extends BaseView {

    void showUploadHeadPicSuccess(UploadImageResultBean uploadImageResult);
    void showUploadHeadPicFailed(int code,String msg);

    void modifySuccess(String fieldName,String isGive,String value,String text);
    /**
     * Also carries fieldName, matching the success callback's first argument, so a failure can be
     * tied to its field.
     */
    void modifyFailed(int code,String msg,String fieldName);

    void onUserInfoIsCompleteSuccess(UserDataCompleteBean userDataCompleteBean);

    void onUserInfoIsCompleteFailed(int code,String msg);

}
