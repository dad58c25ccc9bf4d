// Stand-in for the UpYun player view (CDN player service, not served): a FrameLayout driving the ijk
// stand-in player (no decoding) and passing its prepared, completion, info and error reports on.
package com.upyun.upplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;
import java.io.IOException;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Each setVideoPath call releases any earlier player, builds a new one and has its callbacks read
 * the listener fields when they fire, so listeners set later still receive reports. Preparation is
 * asynchronous; once prepared, playback starts if autoStart is set or start was called since the
 * last stopPlayback. A data source that throws IOException reaches onError as MEDIA_ERROR_UNKNOWN.
 * Detaching from the window releases the player.
 */
public class UpVideoView extends FrameLayout {
    private IjkMediaPlayer player;
    private IMediaPlayer.OnPreparedListener onPrepared;
    private IMediaPlayer.OnCompletionListener onCompletion;
    private IMediaPlayer.OnInfoListener onInfo;
    private IMediaPlayer.OnErrorListener onError;
    private boolean autoStart = true, fullScreen, startWanted;
    private int bufferPercent;

    public UpVideoView(Context context) {
        super(context);
    }

    public UpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        stopPlayback();
        IjkMediaPlayer p = player = new IjkMediaPlayer();
        p.setOnPreparedListener(mp -> {
            if (onPrepared != null) onPrepared.onPrepared(mp);
            if (autoStart || startWanted) p.start();
        });
        p.setOnCompletionListener(mp -> {
            if (onCompletion != null) onCompletion.onCompletion(mp);
        });
        p.setOnInfoListener((mp, what, extra) -> onInfo != null && onInfo.onInfo(mp, what, extra));
        p.setOnErrorListener((mp, what, extra) -> onError != null && onError.onError(mp, what, extra));
        p.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        try {
            p.setDataSource(path, null);
            p.prepareAsync();
        } catch (IOException e) {
            if (onError != null) onError.onError(p, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Before the player is prepared, start is remembered and done once it is. */
    public void start() {
        startWanted = true;
        if (player != null) player.start();
    }

    public void pause() {
        startWanted = false;
        if (player != null) player.pause();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void seekTo(int msec) {
        if (player != null) player.seekTo(msec);
    }

    public int getDuration() {
        return player == null ? 0 : (int) player.getDuration();
    }

    public int getCurrentPosition() {
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public int getBufferPercentage() {
        return bufferPercent;
    }

    public void stopPlayback() {
        if (player != null) player.release();
        player = null;
        startWanted = false;
        bufferPercent = 0;
    }

    /** The cover shown behind the (never drawn) video. */
    public void setImage(Drawable drawable) {
        setBackground(drawable);
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setBufferSize(int bytes) {
    }

    public void setAutoPursue(boolean autoPursue) {
    }

    /** Toggles between landscape full screen and portrait. */
    public void fullScreen(Activity activity) {
        fullScreen = !fullScreen;
        activity.setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (fullScreen) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfo = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onError = l;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlayback();
    }
}
