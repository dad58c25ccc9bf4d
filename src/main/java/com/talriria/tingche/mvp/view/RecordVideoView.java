/*
 * Also extends OnFileMerge, so implementers receive a file path as well; the start, pause and end
 * callbacks each take a duration and two flags.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface RecordVideoView extends BaseView,OnFileMerge {
    void dismissMergeDialog();
    void setPrimaryFilePath(String filePath);
    void showMergeDialog();
    void onStartRecord(long duration,boolean isSuccess,boolean isPause);

    /**
     * Its boolean order is isPause then isSuccess, the reverse of onStartRecord and onEndRecord.
     */
    void onPauseRecord(long duration,boolean isPause,boolean isSuccess);

    void onEndRecord(long duration,boolean isSuccess,boolean isPause);


}
