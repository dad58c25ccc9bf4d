/*
 * Edits an uploaded video's information. getEditData loads the current values, getResponseData
 * loads a statement text, and recommitVideoInfo sends the edited fields back. When a new cover is
 * chosen, recommitVideoInfo first calls the four-argument uploadImage. If that upload returns a
 * file path, the path is written into the bean and recommitVideoInfo is called again with the
 * upload flag off, so the update carries the new path. The three-argument uploadImage is a
 * separate cover upload whose result goes straight to the view. Both uploads send a time in
 * seconds plus an MD5 code derived from it.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.EditUpdateInfoBean;
import com.talriria.tingche.http.bean.ResponseBean;
import com.talriria.tingche.http.bean.UploadImageResultBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.EditUpdateInfoView;
import com.talriria.tingche.utils.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditUpdateInfoPresenter extends BasePresenter<EditUpdateInfoView> {
    private DataManager dataManager;

    public EditUpdateInfoPresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    //获取编辑页面的信息
    public void getEditData(String id, String materialId) {
        // Sends the video and material ids. Every error shows the same fixed message whatever the
        // code.
        HashMap<String, String> map = new HashMap<>();
        map.put("video_id", id);
        map.put("material_id", materialId);
        String url = Api.getInstance().getEditVideoData();
        addSubscribe(dataManager.getEditData(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<EditUpdateInfoBean>(getView()) {
                    @Override
                    public void onNext(EditUpdateInfoBean informationBean) {
                        getView().onEditDataSuccess(informationBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showErrorMsg("获取信息失败！");
                    }
                }));
    }

    //获取责任申明
    public void getResponseData() {
        // The request is sent with an empty multipart map.
        Map<String, RequestBody> map = new HashMap<>();
        String url = Api.getInstance().getResponseData();
        addSubscribe(dataManager.getResponseData(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<ResponseBean>(getView()) {
                    @Override
                    public void onNext(ResponseBean result) {
                        getView().responseDataSuccess(result);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showErrorMsg("获取责任申明失败！");
                    }
                }));
    }

    //重新提交视频信息
    public void recommitVideoInfo(EditUpdateInfoBean editUpdateInfoBean,
                                  final boolean isUploadImage, String classifyId,
                                  final String imagePath) {
        HashMap<String, String> map = new HashMap<>();
        // editUpdateInfoBean and its list must be non-null, since the list is dereferenced on both
        // branches below.
        EditUpdateInfoBean.ListBean listBean = editUpdateInfoBean.getList();
        // With a new image, nothing is sent here. The upload's success handler calls back into
        // this method with false after storing the new path in the bean.
        if (isUploadImage) {
            uploadImage(editUpdateInfoBean, listBean.getMaterial_pic_path(), imagePath, classifyId);
            return;
        }
        map.put("item_name_chang", listBean.getItem_name_chang());
        map.put("pic_path", listBean.getMaterial_pic_path());
        map.put("memo_sum", listBean.getMemo_sum());
        map.put("class_line", classifyId);
        map.put("is_vip", listBean.getIs_vip());
        // Price is sent only when is_vip is "2"; for any other value the key is left out.
        if ("2".equals(listBean.getIs_vip())) {
            map.put("price", listBean.getPrice());
        }
        map.put("material_id", listBean.getMaterial_id());
        String url = Api.getInstance().getUpdateVideoData();
        addSubscribe(dataManager.updateVideoData(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object updateVideoDataStatus) {
                        getView().onRecommitSuccess("修改成功");
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showErrorMsg("获取信息失败！");
                    }
                }));
    }

    public RequestBody toRequestBody(String value) {
        // Wraps a string as a text/plain multipart part so it can sit in the same map as the file
        // part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

    /**
     * A type of "1" selects one vtype value; any other value, including null, selects the other.
     */
    public void uploadImage(String coverImgPath, String videoFileName, String type) {
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(coverImgPath);
        params.put("type", toRequestBody("3"));
        if ("1".equals(type)) {
            params.put("vtype", toRequestBody("17"));
        } else {
            params.put("vtype", toRequestBody("15"));
        }
        String[] arr = videoFileName.split("/");
        videoFileName = arr[arr.length - 1];
        // Keeps only the last path segment and replaces it with the MD5 of that segment plus its
        // original extension. For example, "/sd/v/clip.mp4" becomes md5("clip.mp4") + ".mp4"; a
        // name without a dot gets no extension.
        videoFileName = MD5Utils.md5Password(videoFileName) + (videoFileName.contains(".") ? videoFileName.substring(videoFileName.lastIndexOf(".")) : "");
        // The time is in whole seconds, and the code is the MD5 of "tingche" followed by that
        // number; for example, time 12345 hashes "tingche12345".
        long time = System.currentTimeMillis() / 1000;
        String code = MD5Utils.md5Password("tingche" + time);
        params.put("vfileName", toRequestBody(videoFileName));
        params.put("time", toRequestBody(time + ""));
        params.put("code", toRequestBody(code));
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The key closes the quoted part name and adds a filename attribute, so the part header
        // carries the name "file" and the local file's name.
        params.put("file\";filename=\"" + file.getName(), requestBody);
        // Logs the size in whole megabytes by integer division: 3,500,000 bytes gives 3417 KB,
        // which gives 3.
        LogUtil.d("img result : " + (file.length() / 1024) / 1024);
        String url = Api.getInstance().getUploadFile();
        addSubscribe(dataManager.uploadImage(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<UploadImageResultBean>(getView()) {
                    @Override
                    public void onNext(UploadImageResultBean o) {
                        // A response that arrives still has its code checked; anything other than
                        // 200 is shown as an upload failure.
                        if (o.getCode() == 200) {
                            getView().onUploadImageSuccess(o);
                        } else {
                            getView().showErrorMsg("上传图片失败！");
                        }
                    }

                    @Override
                    public void onErrorParse(int code, String s) {
                        getView().showErrorMsg("上传图片失败！");
                    }
                }));
    }


    //重新上传图片
    public void uploadImage(EditUpdateInfoBean editUpdateInfoBean, String oldImagePath,
                            String filename, final String classifyId) {
        // Sends the current cover path as "oldImg" beside the new file. Unlike the other overload,
        // it sends no vtype or vfileName.
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(filename);
        params.put("oldImg", toRequestBody(oldImagePath));
        params.put("type", toRequestBody("3"));
        long time = System.currentTimeMillis() / 1000;
        String code = MD5Utils.md5Password("tingche" + time);
        params.put("time", toRequestBody(time + ""));
        params.put("code", toRequestBody(code));
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        params.put("file\";filename=\"" + file.getName(), requestBody);
        long size = (file.length() / 1024) / 1024;
        String url = Api.getInstance().getUploadFile();
        addSubscribe(dataManager.uploadImage(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<UploadImageResultBean>(getView()) {
                    @Override
                    public void onNext(UploadImageResultBean result) {
                        // Only a non-empty filePath counts as success. The bean is updated in
                        // place first, because the recommit reads the path back through
                        // getMaterial_pic_path().
                        if (result != null && result.getData() != null && StringUtil.isNotEmpty(result.getData().getFilePath())) {
                            editUpdateInfoBean.getList().setMaterial_pic_path(result.getData().getFilePath());
                            recommitVideoInfo(editUpdateInfoBean, false, classifyId, result.getData().getFilePath());
                        } else {
                            getView().showErrorMsg("上传图片失败！");
                        }
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showErrorMsg("上传图片失败！");
                    }
                }));
    }

}
