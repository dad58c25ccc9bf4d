/*
 * Drives a record-then-preview screen. It records microphone segments to files with MediaRecorder,
 * joins the segments into one file when recording ends, and plays the result through Player. Four
 * flags hold the screen state: isRecord, hasRecord, needBreak and isPlay. ivStartRecordClickLogic
 * and tvStartPlayClickLogic read and change these flags to decide what a tap does. Finished paths
 * are sent to the Context, cast to OnFileMerge, while dialogs and button states go to
 * AudioRecordView. detachView releases and nulls the player and the recorder, so the playback and
 * recording methods must not be called after it.
 */
package com.talriria.tingche.mvp.presenter;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.FileUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.utils.UtilsTime;
import com.talriria.tingche.mvp.view.AudioRecordView;
import com.talriria.tingche.mvp.view.OnFileMerge;
import com.talriria.tingche.player.Player;
import com.talriria.tingche.utils.OnFileListener;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AudioRecordPresenter extends BasePresenter<AudioRecordView> {

    AudioManager audioManager = null;
    private Context context;
    /**
     * The rate passed to setAudioSamplingRate, 8000 Hz. Because the field is static, every
     * instance shares it.
     */
    private static int sampleRate = 8000;
    private MediaRecorder mediaRecorder = null;
    private boolean isRecord = false;//是否在录音中
    private boolean hasRecord = false;//是否录音完成
    private String currentFilePath;//当前录制的文件地址
    private boolean needBreak = false;//是否进入了试听
    private boolean isPlay = false;

    private  Player player;

    private  OnFileMerge fileMergeCallback;

    public AudioRecordPresenter(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        player = new Player(context);
        // When a preview finishes, onPlaybackCompleted sets the view back to paused and clears
        // isPlay, so the next record-button tap resumes playback.
        player.setOnCompletionListener(this::onPlaybackCompleted);
    }
    @Override
    public void detachView() {
        // Both objects are set to null after release, so any later play or record call would hit a
        // null reference.
        super.detachView();
        if (player != null) {
            player.releasePlayer();
            player = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public AssetFileDescriptor getBackFile(Context context, String fileName) {
        try {
            // Returns null when the asset cannot be opened, so callers must check the result.
            return context.getAssets().openFd(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void initPlay(String path, boolean isPathAbsolute) {
        // Passes this presenter and the path to onBackInit, with true as the third argument, then
        // starts playback immediately.
        player.onBackInit(this,path,true);
        player.onBackMusicStart();
    }

    /*播放完成回调*/
    private void onPlaybackCompleted() {
        getView().pausePlayAudioView();
        isPlay = false;
    }

    /*暂停播放条*/
    public void pauseBgMusic() {
        player.onBackPause();
    }

    /*开始播放条*/
    public void startPlay() {
        player.play();
    }

    public void stopBgMusic() {
        player.onBackStop();
    }

    public MediaRecorder getmRecorder() {
        return mediaRecorder;
    }

    public int getSound() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    public int getSoundMax() {
        if (audioManager != null) {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    //0-100对应0-max
    public void setSoundNum(int num) {
        if (audioManager != null) {
            // Turns a 0–100 percentage into volume steps with integer math. With a maximum of 15,
            // num 50 gives 15*50/100 = 7 and num 100 gives 15. The flag 0 requests no system
            // volume UI.
            int max = getSoundMax() * num / 100;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        }
    }

    /**
     * 开始录音
     */
    public String startRecording(String name) {
        String filePath = buildAudioFilePath(name);
        if (filePath == null) {
            return null;
        }
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        // These calls follow the order MediaRecorder requires: source before output format, format
        // before output file and encoder, and all of them before prepare and start. A stopped
        // recorder can be reused because stop returns it to its initial state, where it accepts
        // this setup again.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setOutputFile(filePath);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setAudioSamplingRate(sampleRate);

        try {
            // A failed prepare is only logged. The following start then throws, and the catch
            // below handles it.
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {

            mediaRecorder.start();

        } catch (Exception e) {
            e.printStackTrace();
            // If start fails, the recorder is released and replaced with a fresh one, and
            // returning null tells the caller that no segment began, so isRecord stays false.
            mediaRecorder.release();
            mediaRecorder = null;
            mediaRecorder = new MediaRecorder();
            return null;
        }
        Logger.d("开始录音：" + filePath);
        return filePath;
    }

    private String buildAudioFilePath(String name) {
        // Each file path is OnFileListener.audio_path + name + ".mp3". ensureAudioFile creates the
        // file, or keeps it if it already exists, before the recorder writes to it.
        String filePath = OnFileListener.audio_path
                + name + ".mp3";
        filePath = ensureAudioFile(filePath);
        return filePath;
    }
    private String ensureAudioFile(String filePath) {
        File file = new File(filePath);
        FileUtils.createOrExistsFile(file);
        return filePath;
    }

    /*存在只有一个文件的可能性*/
    public void stopRecording(ArrayList<String> audios) {
        Logger.d("结束录音");
        // Does nothing while recording is still active or when the list is empty. Two or more
        // segments are merged. A single segment is passed to the callback as it is and, if
        // hasRecord is set, played directly. The Context must implement OnFileMerge, or the cast
        // throws.
        if (!isRecord && audios.size() > 1) {
            mergeOnMainThread(context, audios);
        } else if (!isRecord && audios.size() == 1) {
            this.fileMergeCallback = (OnFileMerge) context;
            if(fileMergeCallback != null){
                fileMergeCallback.onFileMerge(audios.get(0));
                if (hasRecord) {
                    initPlay(audios.get(0), true);
                }
            }
        }
    }
    private void mergeOnMainThread(Context context, ArrayList<String> audios) {
        // The whole merge, including the file copying, runs as a task posted to the main looper,
        // after the main thread's current work finishes.
        new Handler(Looper.getMainLooper()).post(() -> mergeRecordings(audios, context));
    }
    private void mergeRecordings(ArrayList<String> audios, Context context) {
        try {
            Logger.w("文件合并 开始");
            // The merged file gets a new name from UtilsTime.getCurrenTimeCHANE and is created
            // empty before concatFiles appends to it.
            String newPath = buildAudioFilePath(""+UtilsTime.getCurrenTimeCHANE());
            if (!isRecord && (audios.size() > 1)) { //不在录音中且文件大于1，开始合并
                concatFiles(newPath,audios);
            }else if (!isRecord && (audios.size() == 1)){
                this.fileMergeCallback = (OnFileMerge) context;
                if(fileMergeCallback != null){
                    fileMergeCallback.onFileMerge(audios.get(0));
                }
            }
            Logger.w("文件合并 结束");

            // The segment files are deleted once the merge is done. After this only newPath points
            // to audio, and the list's paths are no longer valid.
            for (String audio : audios) {//删除缓存录音文件
                File file = new File(audio);
                if (file.exists()){
                    file.delete();
                }
            }
            getView().dismissMergeFileDialog();
            if(fileMergeCallback == null){
                this.fileMergeCallback = (OnFileMerge) context;
            }

            if(fileMergeCallback != null){
                //合并后传出路径
                fileMergeCallback.onFileMerge(newPath);
            }
            // Playback of the merged file starts only if tvStartPlayClickLogic set hasRecord
            // beforehand. uploadAudio on its own merges without playing.
            if (hasRecord){
                initPlay(newPath, true);
            }
        } catch (IOException e) {
            // If reading or writing fails, the callback receives null instead of a path.
            e.printStackTrace();
            if(fileMergeCallback == null){
                this.fileMergeCallback = (OnFileMerge) context;
            }
            if(fileMergeCallback != null){
                //合并失败，传出null路径
                fileMergeCallback.onFileMerge(null);
            }
        }
    }

    //将目前list中的mp3合并
    private void concatFiles(String newPath, ArrayList<String> audios) throws IOException{
        File newFile = new File(newPath);
        // Opens the target in append mode and copies each segment's raw bytes, in list order, in 8
        // KB chunks. Audio headers are not rewritten.
        FileOutputStream fileOutputStream = new FileOutputStream(newFile,true);
        for(int i = 0; i < audios.size(); ++i){
            //读取文件内容
            FileInputStream fileInputStream = new FileInputStream(audios.get(i));
            byte[] buffer = new byte[8192];
            int count = 0;
            //把读取到的内容追加到目标文件
            while((count = fileInputStream.read(buffer)) != -1){
                fileOutputStream.write(buffer,0,count);
            }
            // Closing and reopening the output after each segment writes that segment's bytes to
            // the file before the next segment is read.
            fileOutputStream.close();
            fileOutputStream = new FileOutputStream(newFile,true);
            fileInputStream.close();
        }
        fileOutputStream.close();

    }

    /**
     * 暂停录音
     */
    public void suspendRecording() {
        try {
            // isRecord is cleared before stop, so the state reads not-recording even if stop
            // throws; MediaRecorder.stop throws when no valid audio was captured. The recorder is
            // kept, and startRecording sets it up again for the next segment.
            isRecord = false;
            mediaRecorder.stop();
            getView().pauseAudioRecordView();
            Logger.d("暂停录音");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 控制播放与暂停
     */
    public void tvStartPlayClickLogic(ArrayList<String> list) {
        // The first tap enters preview. hasRecord must be set before stopRecording, so that both
        // the merge path and the single-file path end in initPlay. The second tap leaves preview:
        // it stops the player and clears hasRecord and needBreak, so record taps work again;
        // isPlay is not reset here.
        needBreak = true;
        if (!hasRecord) {
            isPlay = true;
            hasRecord = true;
            getView().showMergeFileDialog();
            stopRecording(list);
            getView().startPlayAudioView();
        } else {
            getView().initAudioRecordView();
            player.onBackStop();
            needBreak = false;
            hasRecord = false;
        }
    }
    /**
     * 控制录音
     */
    public void ivStartRecordClickLogic(long recordTime, long minTime) {
        // There are four states. Idle starts a new segment. Recording pauses once at least minTime
        // has passed. Preview while playing pauses, and preview while paused resumes. Times are in
        // milliseconds: with minTime 3000, a recordTime of 2000 keeps recording and shows
        // "录音时间必须大于3s". Because of integer division, a minTime of 2500 would show "2s".
        if (!isRecord && !hasRecord && !needBreak) {//判断是否开始录音，录音是否未完成,，是否未进入二次编辑界面
            currentFilePath = startRecording(UtilsTime.getCurrenTimeCHANE());
            if (currentFilePath != null) {
                isRecord = true;
                getView().startAudioRecordView();
                getView().audioFilePath(currentFilePath);
            }
        } else if (isRecord && !hasRecord && !needBreak) {
            boolean frequencyOver = recordTime >= minTime;
            if (frequencyOver) {
                suspendRecording();
            } else {
                ToastHelper.getInstance().show("录音时间必须大于" + minTime/1000 + "s");
            }
        } else if (!isRecord && isPlay && hasRecord) {
//            录音-试听，在播放状态
            getView().pausePlayAudioView();
            player.onBackPause();
            isPlay = false;
        } else if (!isRecord && !isPlay && hasRecord) {
//            录音-试听，在暂停状态
            getView().startPlayAudioView();
            player.play();
            isPlay = true;
        }
    }

    public boolean isRecord() {
        return isRecord;
    }

    /**
     * Takes the same merge path as entering preview but does not set hasRecord, so the finished
     * path goes to the callback without playback.
     */
    public void uploadAudio(ArrayList<String> list) {
        getView().showMergeFileDialog();
        stopRecording(list);
    }

}
