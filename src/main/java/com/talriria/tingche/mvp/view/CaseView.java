/*
 * Callbacks for creating and managing cases: creating a case, deleting one, taking one online or
 * offline, and uploading video info.
 */
package com.talriria.tingche.mvp.view;

import android.content.Intent;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.http.bean.CaseBean;

public interface CaseView extends BaseView {

    void onCaseCreationSuccess(CaseBean bean);
    void onCaseCreationFailed(int errorCode, String errorMessage);

    void onDelCaseSuccess(int position, String msg);
    /**
     * 上下架
     */
    void onOffOrOnLineSuccess(int position);

    /**
     * 上传视频信息
     */
    void onUploadVideoInfoSuccess(TcFile tcFile, String filePath);
    /**
     * On failure, an Intent is handed back to the view together with the error code and message.
     */
    void onUploadVideoInfoFailed(int errCode, String errMsg, Intent targetActivityNeedIntent);
}
