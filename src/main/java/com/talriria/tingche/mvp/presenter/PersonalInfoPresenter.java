/*
 * Backs the personal-info screen: editing single profile fields, uploading a head picture as
 * multipart form data, and checking whether the profile is complete. Each method builds its own
 * parameter map and gets an observable from the shared DataManager. RxUtils switches threads and
 * addSubscribe lets BasePresenter track the subscription. The edit and upload calls show a loading
 * dialog in onStart and dismiss it in both result callbacks before notifying PersonalInfoView,
 * while the completeness check runs without a dialog.
 */
package com.talriria.tingche.mvp.presenter;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;
import com.talriria.tingche.http.bean.UploadImageResultBean;
import com.talriria.tingche.http.bean.UserDataCompleteBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.PersonalInfoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {
    /**
     * Final, set once in the constructor and shared by all three requests.
     */
    private final DataManager dataManager;

    public PersonalInfoPresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Each request edits one field, because the map holds only fieldName mapped to value. On
     * success fieldName, value and text go back to the view, so it shows the value that was sent.
     * On failure fieldName tells it which field failed.
     */
    public void modifyPersonalInfo(final String fieldName, final String value, final String text) {
        Map<String, String> map = new HashMap<>();
        map.put(fieldName, value);
        String url=Api.getInstance().getEditUser();
        addSubscribe(dataManager.editUserInfo(url,map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<IsShowScoreDialogBean>(getView()){

                    @Override
                    public void onNext(IsShowScoreDialogBean entity) {
                        StyledDialog.dismissLoading();
                        // The server's getIs_give value is passed between fieldName and value. The
                        // view therefore gets both what the server returned and what was sent.
                        getView().modifySuccess(fieldName,entity.getIs_give(), value,text);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().modifyFailed(code, msg,fieldName);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("修改中...").show();
                    }
                }));
    }





    /**
     * user_id is sent as text under the key "type", and requestTimeStamp and code go as "time" and
     * "code". For example, user_id 42 and timestamp 1000 become the text parts type="42" and
     * time="1000".
     */
    public void uploadHeadPic(int user_id, String compressPath, long requestTimeStamp, String code) {
        Map<String, RequestBody> map = new HashMap<>();
        // Nothing checks here that the file exists. OkHttp reads a file body only when the request
        // is written, so a bad path is not detected at this point.
        File file = new File(compressPath);
        map.put("type", toRequestBody(user_id + ""));
        map.put("time", toRequestBody(requestTimeStamp + ""));
        map.put("code", toRequestBody(code));
        // The file name is embedded inside the map key, so a part header built as name="key" comes
        // out as name="file";filename="<name>". The part is labelled image/png whatever the actual
        // image format.
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        long l = file.length() / 1024 / 1024;

        String urlUpload =Api.getInstance().getUploadFile();
        addSubscribe(dataManager.uploadImage(map,urlUpload)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<UploadImageResultBean>(getView()) {


                    @Override
                    public void onNext(UploadImageResultBean imgResult) {

                        StyledDialog.dismissLoading();
                        getView().showUploadHeadPicSuccess(imgResult);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().showUploadHeadPicFailed(code,msg);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("处理中...").show();
                    }
                }));
    }


    /**
     * Each non-file field of the upload has to be a RequestBody, so plain values are wrapped as
     * text/plain parts here.
     */
    public RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }


    /**
     * Sends an empty map and passes the completeness result or the error code and message straight
     * to the view, with no loading dialog.
     */
    public void requestUserInfoIsComplete() {
        Map<String, String> map = new HashMap<>();
        String urlCompleted =Api.getInstance().userIsData();
        addSubscribe(dataManager.requestUserInfoIsComplete(urlCompleted,map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<UserDataCompleteBean>(getView()) {


                    @Override
                    public void onNext(UserDataCompleteBean userDataCompleteBean) {
                        getView().onUserInfoIsCompleteSuccess(userDataCompleteBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onUserInfoIsCompleteFailed(code, msg);
                    }


                }));
    }
}
