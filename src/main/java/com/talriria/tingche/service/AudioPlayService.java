/*
 * Bound service that plays one remote audio stream through an IjkMediaPlayer and exposes control
 * via the IMusicPlayerService binder, whose methods each forward to a service method. play2 builds
 * or resets the player, attaches listeners and prepares asynchronously. Progress reaches clients
 * only as broadcasts (MEDIA_PREPARED, PLAY_BUFFERING, PLAY_COMPLETE, PLAY_ERROR, PAUSE_BACK_ICON),
 * so a client starts playback after MEDIA_PREPARED. The player, last path, play mode and the
 * JSON-backed detail bean with its id and title persist across calls. stop2 and release2 drop the
 * player but keep the path, so start2 can rebuild it until clearData2 forgets the path.
 */
package com.talriria.tingche.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.talriria.tingche.IMusicPlayerService;
import com.talriria.tingche.http.bean.VideoDetailBean;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.LogUtil;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class AudioPlayService extends Service {

    /**
     * Last path given to play2. It survives player release so start2 can prepare the same stream
     * again, and only clearData2 resets it.
     */
    private String audioPath;
    private VideoDetailBean videoDetail = null;
    /**
     * Null until the first play2 and again after stop2, release2, stopService or onDestroy. Each
     * method that uses it outside play2 checks for null first.
     */
    private IjkMediaPlayer mediaPlayer;
    private String audioId;
    private String audioTitle;


    public static final int PLAY_MODE_SINGLE = 1;

    public static final int PLAY_MODE_NORMAL = 2;


    /**
     * Read by play2 and changed by setPlayMode2. Any value other than PLAY_MODE_NORMAL loops:
     * PLAY_MODE_SINGLE (1) gives setLooping(true), while the default 2 plays once.
     */
    public int PLAYMODE = PLAY_MODE_NORMAL;

    /**
     * Handed to every client in onBind. Each remote call just forwards to a service method, so the
     * behavior lives in those methods; rePlay maps to resume.
     */
    private IMusicPlayerService.Stub binder = new IMusicPlayerService.Stub() {

        @Override
        public void play(String path) throws RemoteException {
            play2(path);

        }

        @Override
        public void pre() throws RemoteException {
            pre2();
        }

        @Override
        public void next() throws RemoteException {
           next2();
        }

        @Override
        public String getAudioPath() throws RemoteException {
            return getAudioPath2();
        }

        @Override
        public int getPlayMode() throws RemoteException {
            return getPlayMode2();
        }

        @Override
        public String getName() throws RemoteException {
            return getName2();
        }


        @Override
        public boolean isPlaying() throws RemoteException {
            return isPlaying2();
        }

        @Override
        public void setPlayMode(int playMode) throws RemoteException {
            setPlayMode2(playMode);
        }

        @Override
        public boolean hasData() throws RemoteException {
            return hasData2();
        }

        @Override
        public int getCurrentPosition() throws RemoteException {
           return getCurrentPosition2();
        }

        @Override
        public int getDuration() throws RemoteException {
            return getDuration2();
        }

        @Override
        public String getAudioId() throws RemoteException {
            return AudioPlayService.this.getAudioId();
        }

        @Override
        public String getAudioTitle() throws RemoteException {
            return AudioPlayService.this.getAudioTitle();
        }

        @Override
        public void saveMusicData(String urls, String audioId, String audioTitle) throws RemoteException {
            saveMusicData2(urls,audioId,audioTitle);
        }

        @Override
        public String getMediaPageBean() throws RemoteException {
            return getMediaPageBean2();
        }

        @Override
        public void seekTo(int progress) throws RemoteException {
            seekTo2(progress);
        }

        @Override
        public void clearData() throws RemoteException {
            clearData2();
        }

        @Override
        public void stopService() throws RemoteException {
            AudioPlayService.this.stopService();
        }

        @Override
        public void release() throws RemoteException {
            release2();
        }

        @Override
        public void pause() throws RemoteException {
            pause2();
        }

        @Override
        public void rePlay() throws RemoteException {
            resume();
        }

        @Override
        public void stop() throws RemoteException {
            stop2();
        }

        @Override
        public void start() throws RemoteException {
            start2();
        }
    };

    /**
     * Turns the stored detail back into JSON for the client; with no saved data Gson writes the
     * text null.
     */
    private String getMediaPageBean2() {
        return new Gson().toJson(videoDetail);
    }

    /**
     * Returns the duration in milliseconds narrowed to int, or -1 when there is no player, so
     * callers can tell a missing player from a real length.
     */
    private int getDuration2() {
        if (mediaPlayer != null) {
            return (int) mediaPlayer.getDuration();
        }
        return -1;
    }

    private boolean isPlaying2() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    private String getName2() {
        return "";
    }

    private int getPlayMode2() {
        return PLAYMODE;
    }

    /**
     * True while saveMusicData2 has left a non-null bean and clearData2 has not cleared it.
     */
    private boolean hasData2() {
        return videoDetail == null ? false : true;
    }

    private void pre2() {
        //上一曲
    }

    private void next2() {
        //下一首
    }

    private String getAudioPath2() {
        return "";
    }

    public AudioPlayService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();


    }

    /**
     * Sends PLAY_BUFFERING with the value under the extra "what". What that value means depends on
     * the caller; see MyOnInfoListener.
     */
    private void broadcastBuffering(int what) {

        Intent intent1 = new Intent("PLAY_BUFFERING");
        intent1.putExtra("what", what);
        sendBroadcast(intent1);
    }

    private void broadcastAction(String action) {

        Intent intent1 = new Intent(action);
        sendBroadcast(intent1);
    }

    /**
     * Does not start playback; it only broadcasts MEDIA_PREPARED for the client to act on.
     */
    class MyOnPreparedListener implements IMediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {

            LogUtil.d("onPrepared " + iMediaPlayer.getDuration());
            broadcastAction("MEDIA_PREPARED");

        }
    }

    class MyOnCompletionListener implements IMediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(IMediaPlayer mp) {

            broadcastAction("PLAY_COMPLETE");
            sendBroadcast(new Intent("PAUSE_BACK_ICON"));

            LogUtil.d("onCompletion ");
        }
    }

    /**
     * One class serves three callbacks, all reported as PLAY_BUFFERING: onBufferingUpdate sends
     * the buffered percent, onInfo sends the info code, and onSeekComplete sends 100. play2
     * attaches a separate instance for each role.
     */
    class MyOnInfoListener implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
            broadcastBuffering(i);
        }

        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
            broadcastBuffering(i);
            return false;
        }

        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {
            broadcastBuffering(100);
        }
    }

    class MyOnErrorListener implements IMediaPlayer.OnErrorListener {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {

            LogUtil.d("OnError - Error code: " + what + " Extra code: " + extra);
            broadcastAction("PLAY_ERROR");
            // True reports the error as handled once PLAY_ERROR has been broadcast.
            return true;
        }
    }


    /**
     * Stores path first, so start2 can retry it even if preparing fails. An existing player is
     * stopped and reset to idle so it accepts a new source; otherwise a new one is created.
     * Preparation is asynchronous, and sound starts only when the client reacts to MEDIA_PREPARED.
     */
    private void play2(String path) {
        this.audioPath = path;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        } else {
            mediaPlayer = new IjkMediaPlayer();
        }

        try {
            // Headers from AppUtil.getAntiLeech() are sent with the stream request.
            Map<String,String> headMap = AppUtil.getAntiLeech();
            mediaPlayer.setDataSource(path,headMap);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLogEnabled(true);
            // Asks ijkplayer to decode with Android MediaCodec rather than in software.
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            // The stored play mode applies to every new or reset player.
            mediaPlayer.setLooping(PLAYMODE != PLAY_MODE_NORMAL);
            // Listeners are attached on every call, covering both a new and a reused player.
            mediaPlayer.setOnPreparedListener(new MyOnPreparedListener());
            mediaPlayer.setOnCompletionListener(new MyOnCompletionListener());
            mediaPlayer.setOnBufferingUpdateListener(new MyOnInfoListener());
            mediaPlayer.setOnErrorListener(new MyOnErrorListener());
            mediaPlayer.setOnSeekCompleteListener(new MyOnInfoListener());
            mediaPlayer.setOnInfoListener(new MyOnInfoListener());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A data-source failure is printed and reported to clients as PLAY_ERROR.
            e.printStackTrace();
            broadcastAction("PLAY_ERROR");
        }

    }

    public String getAudioId() {
        return audioId;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    /**
     * Continues a paused player from its position; a missing or already playing player is left as
     * is.
     */
    private void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }

    }

    /**
     * Stops and frees the native player, but audioPath and the saved data remain, so start2 can
     * prepare again.
     */
    private void release2() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            LogUtil.d("release");
        }
    }


    /**
     * urls holds the detail as JSON, which is parsed into VideoDetailBean; id and title are kept
     * for their getters.
     */
    private void saveMusicData2(String urls, String audioId, String audioTitle) {
        videoDetail = new Gson().fromJson(urls, VideoDetailBean.class);
        this.audioId = audioId;
        this.audioTitle = audioTitle;
    }


    /**
     * Position is in milliseconds; PLAY_BUFFERING with 100 follows when the seek completes.
     */
    private void seekTo2(int progress) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
        }
    }

    /**
     * The mode is stored even without a player, and play2 applies it to the next player.
     */
    private void setPlayMode2(int playMode) {
        PLAYMODE = playMode;
        if (mediaPlayer == null) {
            return;
        }
        if (playMode == PLAY_MODE_NORMAL) {
            mediaPlayer.setLooping(false);
        } else {
            mediaPlayer.setLooping(true);
        }
    }

    private void start2() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            LogUtil.d("mediaPlayer start ");
        } else if (audioPath != null) {
            // The player was released (a video stopped the audio): it is prepared again, and the
            // page starts it on MEDIA_PREPARED.
            play2(audioPath);
        }
    }

    /**
     * Unlike pause2 this frees the player, so a later start2 must prepare the stored path again
     * before sound returns.
     */
    private void stop2() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            LogUtil.d("mediaPlayer stop");
        }
    }

    private void pause2() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            LogUtil.d("mediaPlayer pause");
        }
    }

    /**
     * Frees the player like release2, then ends the service with stopSelf.
     */
    private void stopService() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            LogUtil.d("release");
        }
        stopSelf();
    }

    /**
     * Forgets the path and detail bean but keeps the player, id and title. Afterwards hasData2 is
     * false, and start2 without a player does nothing.
     */
    private void clearData2() {
        audioPath = null;
        videoDetail = null;
    }

    /**
     * Current position in milliseconds as int, or -1 when no player exists.
     */
    private int getCurrentPosition2() {
        if (mediaPlayer != null) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return -1;
    }

    /**
     * Frees any remaining player and always broadcasts PAUSE_BACK_ICON, as on completion.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        sendBroadcast(new Intent("PAUSE_BACK_ICON"));
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("onStartCommand");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d("onUnbind");
        return super.onUnbind(intent);
    }


}
