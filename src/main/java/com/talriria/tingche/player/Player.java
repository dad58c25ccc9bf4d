/*
 * Wraps one Android MediaPlayer that plays a single audio URL on the music stream and reports the
 * end of playback to an optional listener. onInit or onBackInit tears down the current player,
 * builds a fresh one and prepares the URL synchronously. play or onBackMusicStart then starts it,
 * and the pause, stop and release methods act on that same instance. The looping field is set only
 * by onBackInit, and onCompletion reads it to choose between restarting and notifying the
 * listener. After releasePlayer the player reference is null, so both init methods and the
 * null-guarded controls do nothing.
 */
package com.talriria.tingche.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.mvp.presenter.AudioRecordPresenter;
import com.orhanobut.logger.Logger;

import java.io.IOException;

public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    private Context context;

    private boolean playing = false;

    private MediaPlayer mediaPlayer;

    private OnCompletionListener listener;

    /**
     * Looping choice from the last onBackInit call. onBackMusicStart applies it to the player and
     * onCompletion reads it, while onInit never changes it.
     */
    private boolean looping = false;


    public Player(Context context) {
        this.context = context;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            // Any failure here is only logged and leaves mediaPlayer null, so the null checks in
            // later calls skip their work.
            Logger.d(e.getMessage());
        }

    }

    /**
     * Prepares url with the given looping flag. An empty url or a null player leaves everything as
     * it was. prepare() blocks until the source is ready, so on return play() can start it. An
     * IOException, such as an unreachable URL, is only printed and leaves a fresh but unprepared
     * player.
     */
    public void onInit(String url, boolean loop) {
        if (mediaPlayer != null) {
            if (StringUtil.isNotEmpty(url)) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                    }
                    if (mediaPlayer != null) {
                        // The reset player is released and replaced rather than reused. The new
                        // instance has no completion listener, so it is attached again here.
                        mediaPlayer.release();
                        mediaPlayer = null;
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setOnCompletionListener(this);
                    }
                    // MediaPlayer honors the stream type only when it is set before prepare.
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.setLooping(loop);
                    mediaPlayer.prepare();

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    Logger.e(e.toString());
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Performs the same teardown and synchronous prepare as onInit. However, loop is only stored
     * in the looping field, and onBackMusicStart applies it after starting.
     */
    public void onBackInit(AudioRecordPresenter presenter, String url, boolean loop) {
        looping = loop;
        if (mediaPlayer != null) {
            if (StringUtil.isNotEmpty(url)) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setOnCompletionListener(this);
                    }
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    Logger.e(e.toString());
                    e.printStackTrace();
                }
            }

        }
    }

    public void onBackMusicStart() {
        mediaPlayer.start();
        mediaPlayer.setLooping(looping);
        playing = true;
    }

    public void onBackPause() {
        playing = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * A stopped MediaPlayer must be prepared again, so sound can resume only after another onInit
     * or onBackInit.
     */
    public void onBackStop() {
        playing = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public void play() {
        if (mediaPlayer != null && (!mediaPlayer.isPlaying())) {
            mediaPlayer.start();
        }
        playing = true;
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When onBackInit turned looping on, start() replays the finished track from the
        // beginning. Otherwise the registered listener, if any, is told.
        if (looping) {
            mediaPlayer.start();
        } else {
            if (listener != null && mp != null) {
                listener.onCompletionListener();
            }
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener2) {
        listener = listener2;
    }

    public interface OnCompletionListener {
        void onCompletionListener();
    }
}
