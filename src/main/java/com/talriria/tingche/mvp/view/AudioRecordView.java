/*
 * Drives the recording screen: recording and playback state changes, a sound value paired with a
 * time, a dialog shown during file merging, and the path of the final audio file.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface AudioRecordView extends BaseView, OnFileMerge {

    void startAudioRecordView();

    void pauseAudioRecordView();

    void startPlayAudioView();

    void pausePlayAudioView();

    void setSoundNum(int soundNum, int time);

    void showMergeFileDialog();

    void dismissMergeFileDialog();

    void audioFilePath(String path);

    void initAudioRecordView();


}
