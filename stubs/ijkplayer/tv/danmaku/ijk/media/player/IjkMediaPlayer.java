// Stand-in for ijkplayer (native player, not served): decodes nothing. It keeps the player state and a
// playback clock, reads duration and size of local files with MediaMetadataRetriever (0 otherwise), and
// reports buffering info, prepared, seek-complete, completion and error to the listeners on the main looper.
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.File;
import java.io.IOException;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private long duration, position, startedAt;
    private int width, height;
    private boolean prepared, playing, looping;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnInfoListener onInfo;
    private OnSeekCompleteListener onSeekComplete;
    private OnErrorListener onError;
    private final Runnable end = () -> {
        playing = false;
        position = looping ? 0 : duration;
        if (looping) start();
        else if (onCompletion != null) onCompletion.onCompletion(this);
    };

    /**
     * In this stub the headers map is ignored and only the path is kept, unlike ijkplayer, which
     * sends the headers with its network requests.
     */
    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("no data source");
        this.path = path;
    }

    /**
     * This stub drops every option, unlike ijkplayer, which hands them to its native player.
     * There, category 4 holds the player options.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void prepareAsync() {
        if (path == null) throw new IllegalStateException("no data source");
        String file = path.startsWith("file://") ? path.substring(7) : path.contains("://") ? null : path;
        if (file != null && !new File(file).isFile()) {
            main.post(() -> {
                if (onError != null) onError.onError(this, MEDIA_ERROR_UNKNOWN, 0);
            });
            return;
        }
        if (file != null) readMetadata(file);
        main.post(() -> {
            if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_BUFFERING_START, 0);
            prepared = true;
            if (onBufferingUpdate != null) onBufferingUpdate.onBufferingUpdate(this, 100);
            if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_BUFFERING_END, 0);
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
    }

    private void readMetadata(String file) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(file);
            duration = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            duration = width = height = 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parse(String s) {
        return s == null ? 0 : Long.parseLong(s.trim());
    }

    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (duration > 0) main.postDelayed(end, duration - position);
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        main.removeCallbacks(end);
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void reset() {
        main.removeCallbacksAndMessages(null);
        path = null;
        prepared = playing = false;
        duration = position = 0;
        width = height = 0;
    }

    public void release() {
        reset();
        onPrepared = null;
        onCompletion = null;
        onBufferingUpdate = null;
        onInfo = null;
        onSeekComplete = null;
        onError = null;
    }

    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        if (wasPlaying) start();
        main.post(() -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) return position;
        long p = position + SystemClock.uptimeMillis() - startedAt;
        return duration > 0 ? Math.min(p, duration) : p;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBufferingUpdate = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }
}
