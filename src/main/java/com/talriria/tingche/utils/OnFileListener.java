/*
 * A callback that receives media results with their durations, plus shared constants: the .mp3 and
 * .mp4 suffixes and two folders under the external storage root.
 */
package com.talriria.tingche.utils;

import android.os.Environment;

import com.talriria.tingche.http.bean.MediaBean;

public interface OnFileListener {

    String audioSuffix = ".mp3";
    String videoSuffix = ".mp4";
    /**
     * Interface fields are implicitly static and final, so both paths are worked out once, when
     * the interface is initialized.
     */
    String video_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TcMp4_video/";
    String audio_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TcMp3_audio/";

  //回调媒体文件列表
    void onVideoFileList(MediaBean data, int duration);

    void onAudioFileList(MediaBean data, int duration);
}
