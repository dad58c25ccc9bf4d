/*
 * Handles the user's own created cases: paging them, taking one offline or online, deleting one,
 * and submitting the details of an uploaded video held as a local TcFile row. The list actions
 * return the caller's adapter position to the view so it can update that row. doUpdateInfoSuccess
 * links a finished file upload to its local row by md5 and passes the row to getUploadVideoInfo.
 * That method's callbacks delete the row on success or mark it failed on error.
 */
package com.talriria.tingche.mvp.presenter;

import android.content.Intent;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.TcFile_Table;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.CaseBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.CaseView;
import com.talriria.tingche.utils.LogUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CasePresenter extends BasePresenter<CaseView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * Only material_id is sent. The position is returned unchanged to onOffOrOnLineSuccess, so it
     * must still point at the same row when the reply arrives.
     */
    public void offOrOnLine(String goodsId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("material_id", goodsId);
        String offOnlineUrl = Api.getInstance().getOffOnLine();
        addSubscribe(dataManager.offOrOnLine(map, offOnlineUrl).compose(RxUtils.<Object>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().showErrorMsg(errorMessage);
                    }

                    @Override
                    public void onNext(Object object) {
                        getView().onOffOrOnLineSuccess(position);
                    }
                }));
    }

    /**
     * Same request shape as offOrOnLine but sent to the delete endpoint; success reports the
     * position with a fixed message.
     */
    public void delCase(String goodsId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("material_id", goodsId);
        String delCaseUrl = Api.getInstance().getDelMyCreationCase();
        addSubscribe(dataManager.delCase(map, delCaseUrl).compose(RxUtils.<Object>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().showErrorMsg(errorMessage);
                    }

                    @Override
                    public void onNext(Object object) {
                        getView().onDelCaseSuccess(position, "删除成功");
                    }
                }));
    }

    public void getCaseCreation(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        String url = Api.getInstance().getMyCreationCase();
        addSubscribe(dataManager.getCaseCreation(map, url).compose(RxUtils.<CaseBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<CaseBean>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().onCaseCreationFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(CaseBean caseBean) {
                        getView().onCaseCreationSuccess(caseBean);
                    }
                }));
    }

    /**
     * 更新文件信息
     */
    public void getUploadVideoInfo(final TcFile tcFile) {
        LogUtil.d("更新视频信息");
        Map<String, String> map = new HashMap<>();
        map.put("item_name_chang", tcFile.getVideoTitle());
        map.put("pic_path", tcFile.getImagePath());
        map.put("memo_sum", tcFile.getContent());
        // class_line is added only when StringUtil.isNotEmpty accepts the car type id; otherwise
        // the key is left out.
        if (StringUtil.isNotEmpty(tcFile.getCarTypeId()))
            map.put("class_line", tcFile.getCarTypeId());
        map.put("url", tcFile.getFileServicePath());
        // types is reduced to two values: "1" stays "1", and anything else, null included, becomes
        // "2".
        if ("1".equals(tcFile.getTypes())) {
            map.put("types", "1");
        } else {
            map.put("types", "2");
        }
        map.put("is_vip", tcFile.getPermission());
        // price is sent only when the permission is "2"; for any other permission the key is left
        // out.
        if ("2".equals(tcFile.getPermission())) {
            map.put("price", tcFile.getPrice());
        }
        map.put("class_id", tcFile.getCarClassifyId());
        String url = Api.getInstance().getUploadVideoInfo();
        addSubscribe(dataManager.uploadVideoInfo(map, url)
                .compose(RxUtils.<Object>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object object) {
                        // The view gets the TcFile first, then its database row is deleted, so a
                        // later doUpdateInfoSuccess for the same md5 finds no row to submit.
                        getView().onUploadVideoInfoSuccess(tcFile, "上传成功");
                        tcFile.delete();
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        // State 2 is saved with update(), so the row stays in the database marked
                        // failed. The intent carries the file's md5 under THREAD_POSITION and is
                        // only built here; the view decides what to do with it.
                        tcFile.setState(2);
                        tcFile.update();
                        Intent intent = new Intent();
                        intent.setAction("UPLOAD_FAILED");
                        intent.putExtra("THREAD_POSITION", tcFile.getMd5());
                        getView().onUploadVideoInfoFailed(errorCode, errorMessage, intent);
                    }
                }));
    }

    /**
     * 文件上传成功后提交对应记录的视频信息
     */
    public void doUpdateInfoSuccess(String fileId, final List<CaseBean.ListBean> array) {
        LogUtil.d("文件上传成功");
        // Every entry whose id equals fileId triggers a lookup, so duplicate ids cause one
        // submission each, and a null fileId matches nothing.
        for (CaseBean.ListBean list : array) {
            if (StringUtil.isNotEmpty(list.getId()) && list.getId().equals(fileId)) {
                // The row is found by its md5 column, so fileId must equal the md5 stored for the
                // file.
                TcFile loadFileData =
                        SQLite.select()
                                .from(TcFile.class)
                                .where(TcFile_Table.md5.is(fileId))
                                .querySingle();
                if (null != loadFileData) {
                    // State 5 is set only on the loaded object; getUploadVideoInfo then either
                    // deletes the row or overwrites the state with 2 and saves it.
                    loadFileData.setState(5);
                    getUploadVideoInfo(loadFileData);
                } else {
                    // A matching id with no local row is reported through the creation-list
                    // failure callback with code -1.
                    if (StringUtil.isNotEmpty(list.getId()))
                        getView().onCaseCreationFailed(-1, "上传失败");
                }
            }
        }
    }
}
