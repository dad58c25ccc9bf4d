/*
 * Records a camera video of up to about 30 seconds. Pause and resume split the recording into
 * several segment files; the presenter stops each one, merges them, and reports the merged path
 * back, which the finish button returns to the caller as the "videoPath" result. The record button
 * toggles between start and stop through bottomCenterLogic, and the pause button either stops the
 * current segment or starts a new one. While recording, a Timer posts RECORD_WHAT_UPDATE_TIME
 * every 501 ms; onHandlerMessage adds the wall-clock gap since the previous tick to elapsedTime
 * and stops automatically at maxDuration. The presenter's callbacks update isRecording, isPaused
 * and mergedFilePath, and recordedFiles is the segment list shared with presenter.stopRecord.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.UtilsTime;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.mvp.presenter.RecordVideoPresenter;
import com.talriria.tingche.mvp.view.RecordVideoView;
import com.talriria.tingche.utils.LogUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * 录制视频
 */

public class RecordVideoActivity extends BaseActivity<RecordVideoView, RecordVideoPresenter> implements RecordVideoView {

    /**
     * Message code posted by every timer task and matched in onHandlerMessage to run one clock
     * tick.
     */
    private static final int RECORD_WHAT_UPDATE_TIME = 6417;
    /**
     * A cancelled Timer cannot be scheduled again, so a fresh one is created for each start or
     * resume; null means no ticks are scheduled.
     */
    private Timer timer;
    @BindView(R.id.tv_finish_act_record_video)
    TextView tvFinishActRecordVideo;
    @BindView(R.id.tv_restart_act_record_video)
    TextView tvRestartActRecordVideo;
    @BindView(R.id.sv_act_record_video)
    SurfaceView svActRecordVideo;
    @BindView(R.id.ctv_start_act_record_video)
    CheckedTextView ctvStartActRecordVideo;
    @BindView(R.id.ll_finish_act_record_video)
    LinearLayout llFinishActRecordVideo;
    @BindView(R.id.rl_record_layout_act_record_video)
    RelativeLayout rlRecordLayoutActRecordVideo;
    @BindView(R.id.record_hint_text_act_record_video)
    TextView recordHintTextActRecordVideo;
    @BindView(R.id.iv_close_act_record_video)
    ImageView ivCloseActRecordVideo;
    @BindView(R.id.record_time_act_record_video)
    TextView recordTimeActRecordVideo;
    @BindView(R.id.iv_change_camera_act_record_video)
    ImageView ivChangeCameraActRecordVideo;
    @BindView(R.id.rl_top_act_record_video)
    RelativeLayout rlTopActRecordVideo;
    @BindView(R.id.iv_pause_act_record_video)
    ImageView ivPauseActRecordVideo;
    /**
     * 30 000 ms plus 500 ms. With ticks roughly 501 ms apart and the first tick adding almost
     * nothing, the stop check first passes after about 61 intervals, at roughly 30.56 s of elapsed
     * time.
     */
    private final long maxDuration = 30 * 1000 + 500;
    /**
     * With a value of 0, the minimum-length check in bottomCenterLogic only rejects a negative
     * elapsedTime.
     */
    private final long minDuration = 0;
    private String primaryFilePath = null;
    /**
     * Segment paths in recording order. The list is passed to presenter.stopRecord, its files are
     * deleted on restart, and it is cleared when the next recording starts.
     */
    private ArrayList<String> recordedFiles;
    private String currentFilePath = null;
    /**
     * Set only through onFileMerge; the finish button does nothing while it is empty.
     */
    private String mergedFilePath = null;
    private String pendingPath = null;


    /**
     * The rotation passed both when the camera is initialised and when each segment starts.
     */
    private int videoRotation = 90;
    // 是否正在录制
    private boolean isRecording = false;
    // 是否暂停拍摄
    private boolean isPaused = false;
    // 时间闪烁的标示
    private boolean blinkState = false;
    // 判断切换摄像头
    private boolean useFrontCamera = false;
    // 已经经过的时间
    private long elapsedTime = 0;
    // 当前计时时刻
    long currentTickTime;
    /**
     * Wall-clock time of the last tick already counted into elapsedTime; it is reset to "now" on
     * start and on resume, so paused time is never added.
     */
    private long lastTickTime;

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_record_video;
    }

    @Override
    protected RecordVideoPresenter createPresenter() {
        return new RecordVideoPresenter(this);
    }

    @Override
    protected void initData() {
        // Starting a recording creates a replacement Timer if this one has been cancelled and
        // nulled.
        timer = new Timer();
        recordedFiles = new ArrayList<>();
    }

    @Override
    protected void initEvent() {
        ivCloseActRecordVideo.setOnClickListener(view -> onCloseClick(view));
        ctvStartActRecordVideo.setOnClickListener(view -> onRecordClick(view));
        ivPauseActRecordVideo.setOnClickListener(view -> onPauseClick(view));
        ivChangeCameraActRecordVideo.setOnClickListener(view -> onSwitchCameraClick(view));
        // Finishing returns the merged file rather than the segments, so a tap before onFileMerge
        // has delivered a path is ignored.
        tvFinishActRecordVideo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                if (StringUtil.isNotEmpty(mergedFilePath)) {
                    Intent intent = new Intent();
                    intent.putExtra("videoPath", mergedFilePath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        tvRestartActRecordVideo.setOnClickListener(view -> onRestartClick(view));
    }

    @Override
    protected void initView() {
        // Playback in the app's remote media service is stopped before the camera opens. The stop
        // is announced with a PAUSE_BACK_ICON broadcast, and a RemoteException is only shown as a
        // toast.
        if (TcApplication.mService != null) {
            try {
                if (TcApplication.mService.isPlaying()) {
                    TcApplication.mService.stop();
                    sendBroadcast(new Intent("PAUSE_BACK_ICON"));
                }
            } catch (RemoteException e) {
                showToast(e.toString());
                e.printStackTrace();
            }
        }
        // The UI is put into its idle layout before the presenter attaches the preview surface and
        // opens the camera.
        resetToIdleState();
        // 初始化背景和展示界面
        mPresenter.init(svActRecordVideo);
        // 默认打开后置摄像头
        mPresenter.initCamera(useFrontCamera, videoRotation);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String error) {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }


    /**
     * Toggles recording. If a recording is running (paused or not), it shows the finish layout,
     * cancels the ticks and calls stopRecord with false, whereas pausing passes true. Otherwise it
     * clears the old segment list, starts a new file named from the current time and, only if a
     * non-empty path comes back, records it and starts the ticks.
     */
    public void bottomCenterLogic(int rotation) {
        if (isRecording) {
            if (elapsedTime < minDuration) {
                showToast("录制时间必须大于0s");

                return;
            }
            isRecording = false;
            showFinishState();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            isPaused = false;
            mPresenter.stopRecord(recordedFiles, false);
        } else {
            if (recordedFiles != null) {
                recordedFiles.clear();
            } else {
                recordedFiles = new ArrayList<>();
            }
            String filePath = mPresenter.startRecord(UtilsTime.getCurrenTimeCHANE(), useFrontCamera, rotation);
            LogUtil.d("startRecord : " + filePath);
            if (!StringUtil.isEmpty(filePath)) {
                recordedFiles.add(filePath);
                onStartRecord(lastTickTime, isRecording, isPaused);
                // onStartRecord was just passed the old isRecording value of false, so this
                // condition always holds here. As a result lastTickTime is reset to now and the
                // first tick adds close to 0 ms.
                if (!isRecording) {
                    lastTickTime = System.currentTimeMillis();
                }
                // A previous stop may have cancelled and nulled the timer, and scheduling on a
                // cancelled Timer throws.
                if (timer == null) {
                    timer = new Timer();

                }
                // The task runs on the Timer's own thread, so it only stamps the time and posts a
                // message; all elapsed-time and view updates happen in onHandlerMessage.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        currentTickTime = System.currentTimeMillis();
                        handlerHelper.sendEmptyMessage(RECORD_WHAT_UPDATE_TIME);
                    }
                }, 0, 501);
                isRecording = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The camera is released after the base class handles back. onCloseClick also goes through
        // here.
        mPresenter.stopCamera();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window changes come before super.onCreate, because requestWindowFeature fails once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);    //去除状态栏, 全屏显示
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further tick messages once the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onEndRecord(long elapsed, boolean isRecording, boolean isPaused) {
        this.isRecording = isRecording;
        this.isPaused = isPaused;
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    private void showFinishState() {
        rlRecordLayoutActRecordVideo.setVisibility(View.GONE);
        llFinishActRecordVideo.setVisibility(View.VISIBLE);
        recordHintTextActRecordVideo.setVisibility(View.GONE);
        ivChangeCameraActRecordVideo.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void resetToIdleState() {
        rlRecordLayoutActRecordVideo.setVisibility(View.VISIBLE);
        ctvStartActRecordVideo.setBackgroundResource(R.drawable.iv_start_record_video);
        ivPauseActRecordVideo.setVisibility(View.GONE);
        recordHintTextActRecordVideo.setVisibility(View.VISIBLE);
        llFinishActRecordVideo.setVisibility(View.GONE);
        ivChangeCameraActRecordVideo.setVisibility(View.VISIBLE);
        elapsedTime = 0;
        recordHintTextActRecordVideo.setText("点击开始拍摄\n最长30秒");
        recordTimeActRecordVideo.setText("00:00");
    }

    private void onRecordClick(View view) {
        // Once elapsedTime reaches maxDuration, the record button only shows a toast until a
        // restart resets the time.
        if (elapsedTime < maxDuration) {
            bottomCenterLogic(videoRotation);
        } else {
            showToast("已录制到最大时长!");
        }
    }

    /**
     * Resuming starts a new segment file, appends it to recordedFiles and restarts the ticks.
     * Pausing stops the current segment with stopRecord(files, true) and cancels the ticks. For
     * example, pausing at 10 s and resuming 5 s later continues the count from about 10 s, because
     * lastTickTime is reset to the resume moment.
     */
    private void onPauseClick(View view) {
        if (isPaused) {
            // Always a new Timer, because pausing cancelled and nulled the previous one.
            timer = new Timer();
            currentFilePath = mPresenter.startRecord(UtilsTime.getCurrenTimeCHANE(), useFrontCamera, videoRotation);
            LogUtil.d("startRecord :" + currentFilePath);
            if (!StringUtil.isEmpty(currentFilePath)) {
                recordedFiles.add(currentFilePath);
                onStartRecord(lastTickTime, isRecording, isPaused);
                // onStartRecord copied the current isPaused (true) back in, so this always resets
                // lastTickTime when a segment actually started.
                if (isPaused) {
                    lastTickTime = System.currentTimeMillis();
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        currentTickTime = System.currentTimeMillis();
                        handlerHelper.sendEmptyMessage(RECORD_WHAT_UPDATE_TIME);
                    }
                }, 0, 501);
                // If startRecord returned no path, the screen stays paused and no timer task is
                // scheduled.
                isPaused = false;
            }
        } else {
            mPresenter.stopRecord(recordedFiles, true);
            isPaused = true;
            showPausedState();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    private void onSwitchCameraClick(View view) {
        // The camera is reopened on the other side first, and only then is the flag flipped, so
        // the flag names the camera now in use.
        mPresenter.initCamera(!useFrontCamera, videoRotation);
        useFrontCamera = !useFrontCamera;
    }

    private void onRestartClick(View view) {
        // Only the files are deleted here; the list itself is cleared the next time
        // bottomCenterLogic starts a recording.
        if (recordedFiles != null && recordedFiles.size() > 0) {
            for (String path : recordedFiles) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        resetToIdleState();
    }

    private void showPausedState() {
        rlRecordLayoutActRecordVideo.setVisibility(View.VISIBLE);
        ivPauseActRecordVideo.setVisibility(View.VISIBLE);
        ivPauseActRecordVideo.setImageResource(R.drawable.iv_contuine_record_video);
        //暂停状态ToSatrt状态的布局
        ctvStartActRecordVideo.setBackgroundResource(R.drawable.iv_stop_record_video);
        recordHintTextActRecordVideo.setVisibility(View.GONE);
        llFinishActRecordVideo.setVisibility(View.GONE);
    }

    private void showRecordingState() {
        //未录制状态ToSatrt状态的布局
        rlRecordLayoutActRecordVideo.setVisibility(View.VISIBLE);
        ivPauseActRecordVideo.setVisibility(View.VISIBLE);
        ivChangeCameraActRecordVideo.setVisibility(View.GONE);
        ivPauseActRecordVideo.setImageResource(R.drawable.iv_pause_record_video);
        ctvStartActRecordVideo.setBackgroundResource(R.drawable.iv_stop_record_video);
        recordHintTextActRecordVideo.setVisibility(View.GONE);
        llFinishActRecordVideo.setVisibility(View.GONE);
    }

    @Override
    public void onFileMerge(String mergedFilePath) {
        Logger.w("Merge file" + mergedFilePath);
        this.mergedFilePath = mergedFilePath;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void onHandlerMessage(Message msg, Context context) {
        // Each tick toggles the time label's selected state to make it blink, then adds the gap
        // since the last tick. For example, with lastTickTime 1000 and currentTickTime 1501,
        // elapsedTime grows by 501 ms.
        super.onHandlerMessage(msg, context);
        if (msg.what == RECORD_WHAT_UPDATE_TIME) {
            recordTimeActRecordVideo.setSelected(!blinkState);
            blinkState = !blinkState;
            elapsedTime = elapsedTime + (currentTickTime - lastTickTime);
            lastTickTime = currentTickTime;
            recordTimeActRecordVideo.setText(TimeUtils.formatTimeXXmXXs(elapsedTime));
            // Reaching the limit ends recording the same way the stop button does: ticks
            // cancelled, finish layout shown, stopRecord called with false.
            if (elapsedTime >= maxDuration) {
                //计时器
                timer.cancel();
                timer = null;
                showFinishState();
                mPresenter.stopRecord(recordedFiles, false);
            }
        }
    }

    @Override
    public void onPauseRecord(long elapsed, boolean isRecording, boolean isPaused) {
        //停止录制以后的显示
        this.isRecording = isRecording;
        this.isPaused = isPaused;
        showPausedState();
    }

    @Override
    public void onStartRecord(long elapsed, boolean isRecording, boolean isPaused) {
        showRecordingState();
        this.isRecording = isRecording;
        this.isPaused = isPaused;
    }

    @Override
    public void setPrimaryFilePath(String primaryFilePath) {
        this.primaryFilePath = primaryFilePath;
    }

    @Override
    public void showMergeDialog() {
    }

    @Override
    public void dismissMergeDialog() {
    }
}
