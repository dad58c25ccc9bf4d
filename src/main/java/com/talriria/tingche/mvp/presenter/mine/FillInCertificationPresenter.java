/*
 * Handles real-name certification: it checks the entered fields, requests SMS verification codes,
 * submits certification details and uploads the front and back images of an ID card. checkInfo and
 * submitInfo both post to the certification endpoint. checkInfo sends only the ID number and name
 * through submitCertificationInfo, while submitInfo also requires and sends the phone number and
 * code. The uploads turn plain values into text parts with toRequestBody, add the image file and
 * hand the part map to DataManager.uploadImage. Certification submits and uploads show a
 * StyledDialog loading dialog from the start of the subscription until onComplete.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.UploadImageResultBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.FillInCertificationView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FillInCertificationPresenter extends BasePresenter<FillInCertificationView> {
    private DataManager dataManager=new DataManager(TcApplication.getContxt());

    /**
     * name is checked before idNum, so only the first missing field is toasted. tel and yzm are
     * not checked.
     */
    public void checkInfo(String name, String idNum, String tel, String yzm) {
        if(StringUtil.isEmpty(name)){
            ToastHelper.getInstance().show("姓名不能为空");
            return;
        }
        if(StringUtil.isEmpty(idNum)){
            ToastHelper.getInstance().show("证件号码不能为空");
            return;
        }
        // Empty strings go in for phone and code, and only idNum and name end up in the request.
        submitCertificationInfo(idNum,"","",name);
    }

    /**
     * An empty phoneNumber stops here with a toast. tel_prefix is put into the map as given, with
     * no default; BindPhoneCodePresenter instead substitutes "1".
     */
    public void getCode(String phoneNumber,String tel_prefix) {
        if(StringUtil.isEmpty(phoneNumber)){
            ToastHelper.getInstance().show("手机号码不能为空");
            return;
        }
        String type = "1";
        if(StringUtil.isEmpty(phoneNumber)){
            phoneNumber = "1";
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("type", type);
        map.put("tel_prefix", tel_prefix);
        String url = Api.getInstance().getVerificationCode();
        addSubscribe(dataManager.getVerificationCode(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {

            @Override
            public void onNext(VerificationCodeBean response) {
                getView().showVerificationCodeSuccess();
            }

            @Override
            public void onErrorParse(int code, String error) {
                getView().showVerificationCodeFailed(code,error);
            }

        }));
    }

    /**
     * Only card_num and name are put in the map; phoneNumber and yzm do not affect what is sent.
     */
    public void submitCertificationInfo( String idNum, String phoneNumber, String yzm, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("card_num", idNum);
        map.put("name", name);
        String url = Api.getInstance().getSubmitCertificationInfo();
        addSubscribe(dataManager.submitCertificationInfo(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<Object>(getView()) {

            // The dialog appears when the subscription starts and is closed in onComplete.
            @Override
            protected void onStart() {
                super.onStart();
                StyledDialog.buildLoading("提交实名认证中").show();
            }

            @Override
            public void onErrorParse(int code, String error) {
                getView().onSubmitCertificationInfoFailed(code,error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                StyledDialog.dismissLoading();
            }

            @Override
            public void onNext(Object response) {
                getView().onSubmitCertificationInfoSuccess(response);
            }
        }));

    }

    /**
     * Fields are checked in the order ID, phone, code, name, and only the first empty one is
     * toasted. Nothing is sent until all four pass. The request adds tel and code to the card_num
     * and name that submitCertificationInfo sends, and goes to the same endpoint.
     */
    public void submitInfo( String idNum, String phoneNumber, String yzm, String name) {
        if(StringUtil.isEmpty(idNum)){
            ToastHelper.getInstance().show("证件号不能为空");
            return;
        }
        if(StringUtil.isEmpty(phoneNumber)){
            ToastHelper.getInstance().show("电话号码不能为空");
            return;
        }
        if(StringUtil.isEmpty(yzm)){
            ToastHelper.getInstance().show("验证码不能为空");
            return;
        }
        if(StringUtil.isEmpty(name)){
            ToastHelper.getInstance().show("姓名不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("card_num", idNum);
        map.put("name", name);
        map.put("tel", phoneNumber);
        map.put("code", yzm);
        String url = Api.getInstance().getSubmitCertificationInfo();
        addSubscribe(dataManager.submitCertificationInfo(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<Object>(getView()) {

            @Override
            protected void onStart() {
                super.onStart();
                StyledDialog.buildLoading("提交实名认证中").show();
            }

            @Override
            public void onErrorParse(int code, String error) {
                getView().onSubmitCertificationInfoFailed(code,error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                StyledDialog.dismissLoading();
            }

            @Override
            public void onNext(Object response) {
                getView().onSubmitCertificationInfoSuccess(response);
            }
        }));

    }


    /**
     * Wraps a string as a text/plain part so that plain values can travel in the same multipart
     * map as the image file.
     */
    public RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * tag, time and code become the text parts "type", "time" and "code"; time is turned into its
     * decimal string, so 42 becomes "42". The file at path is sent as image/png whatever its
     * extension.
     */
    public void uploadIdCardFront(String tag, String path,long time ,String code) {

        Map<String,RequestBody> filesMap = new HashMap<>();
        File file=new File(path);
        RequestBody tagBody = toRequestBody(tag);
        RequestBody timeStampBody = toRequestBody(time+"");
        RequestBody codeBody = toRequestBody(code);
        filesMap.put("type", tagBody);
        filesMap.put("time", timeStampBody);
        filesMap.put("code", codeBody);
        // The quotes inside the key close the part name early. Placed in a header as name="KEY",
        // it reads name="file";filename="front.jpg" for a file named front.jpg, which gives the
        // part a file name.
        filesMap.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        // Integer division by 1024 twice gives whole megabytes: 3,500,000 bytes become 3417, then
        // 3.
        long fillength = file.length();
        long filesize=fillength/1024;
        filesize=filesize/1024;
        String url= Api.getInstance().getUploadFile();
        addSubscribe(dataManager.uploadImage(filesMap, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<UploadImageResultBean>(getView()){

            @Override
            protected void onStart() {
                super.onStart();
                StyledDialog.buildLoading("处理中...").show();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                StyledDialog.dismissLoading();
            }

            @Override
            public void onNext(UploadImageResultBean response) {
                getView().showUploadIdFrontSuccess(response);
            }

            // Upload errors go to a toast instead of to the view.
            @Override
            public void onErrorParse(int code, String error) {
                ToastHelper.getInstance().show(error);

            }
        }));
    }

    /**
     * Uses the same parts, dialog handling and error toast as uploadIdCardFront. The only
     * difference is that success calls showUploadIdBackSuccess.
     */
    public void uploadIdCardBack(String tag, String path,long time ,String code) {

        Map<String, RequestBody> filesMap = new HashMap<>();
        File file=new File(path);
        RequestBody tagBody = toRequestBody(tag);
        RequestBody timeStampBody = toRequestBody(time+"");
        RequestBody codeBody = toRequestBody(code);
        filesMap.put("type", tagBody);
        filesMap.put("time", timeStampBody);
        filesMap.put("code", codeBody);
        filesMap.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        long filelength = file.length();
        long filesize=filelength/1024;
        filesize=filesize/1024;
        String url= Api.getInstance().getUploadFile();
        addSubscribe(dataManager.uploadImage(filesMap, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<UploadImageResultBean>(getView()){

            @Override
            protected void onStart() {
                super.onStart();
                StyledDialog.buildLoading("处理中...").show();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                StyledDialog.dismissLoading();
            }

            @Override
            public void onNext(UploadImageResultBean response) {
                getView().showUploadIdBackSuccess(response);
            }

            @Override
            public void onErrorParse(int code, String error) {
                ToastHelper.getInstance().show(error);
            }
        }));
    }
}
