/*
 * Records voice in segments up to about 30 minutes, with optional background music, preview and
 * upload. Button clicks go to AudioRecordPresenter, which calls back through the AudioRecordView
 * methods here to switch the layout between idle, recording, paused and playback states. Each
 * segment path reported through audioFilePath is appended to audioFilePaths and starts a
 * java.util.Timer. The timer's ticks are posted to the handler, so onHandlerMessage adds elapsed
 * time to recordedDuration and stops recording at maxDuration. A merge reduces the list to one
 * file, which is handed to the edit screen only after upload was requested.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.mvp.presenter.AudioRecordPresenter;
import com.talriria.tingche.mvp.view.AudioRecordView;
import com.talriria.tingche.utils.LogUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频录制
 */
public class AudioRecordActivity extends BaseActivity<AudioRecordView, AudioRecordPresenter> implements AudioRecordView {

    @BindView(R.id.tv_time_act_audio_record)
    TextView tvTimeActAudioRecord;
    @BindView(R.id.tv_hint_act_audio_record)
    TextView tvHintActAudioRecord;
    @BindView(R.id.switch_music_act_audio_record)
    Switch switchMusicActAudioRecord;
    @BindView(R.id.tv_change_music_act_audio_record)
    TextView tvChangeMusicActAudioRecord;
    @BindView(R.id.tv_music_name_act_audio_record)
    TextView tvMusicNameActAudioRecord;
    @BindView(R.id.sb_bg_progress_act_audio_record)
    SeekBar sbBgProgressActAudioRecord;
    @BindView(R.id.rl_bg_music_act_audio_record)
    RelativeLayout rlBgMusicActAudioRecord;
    @BindView(R.id.tv_add_music_act_audio_record)
    TextView tvAddMusicActAudioRecord;
    @BindView(R.id.tv_record_hint_act_audio_record)
    TextView tvRecordHintActAudioRecord;
    @BindView(R.id.tv_start_play_act_audio_record)
    TextView tvStartPlayActAudioRecord;
    @BindView(R.id.iv_start_record_act_audio_record)
    ImageView ivStartRecordActAudioRecord;
    @BindView(R.id.tv_upload_act_audio_record)
    TextView tvUploadActAudioRecord;

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_view)
    View commonToolbarView;

    /**
     * Only used plus 251 as the tick period, giving 250 + 251 = 501 ms between ticks.
     */
    private int pollInterval = 250;
    //已经录制的总时长
    private long recordedDuration = 0L;
    /**
     * 30 minutes plus 300 ms, i.e. 1,800,000 + 300 = 1,800,300 ms. Once recordedDuration reaches
     * it, the tick handler stops recording and the record button only shows a toast.
     */
    private long maxDuration = 30 * 60 * 1000 + 300L;
    /**
     * Passed to the presenter, together with recordedDuration, on every record-button click.
     */
    private long segmentDuration = 10000L;
    private String pendingFilePath = "";
    private String mergedFilePath = "";

    private boolean isRecording = false;


    /**
     * Recreated whenever null, because a cancelled java.util.Timer cannot schedule again. Pause,
     * the max-duration stop and onDestroy all cancel it and set it to null.
     */
    private Timer recordTimer;
    /**
     * Moved forward on every tick, so each tick adds only the time since the previous tick.
     */
    private long recordStartTime;   //录制计时用的开始时间

    /**
     * Segment files in recording order. After a merge it holds just the merged file, and both
     * preview and upload receive the whole list.
     */
    private ArrayList<String> audioFilePaths;

    private String bgMusicUrl;

    /**
     * Message code sent by the timer task and handled in onHandlerMessage.
     */
    private static final int TIMER_TICK_WHAT = 6418;
    /**
     * Request code for the background-music picker, checked in onActivityResult.
     */
    private static final int REQUEST_BG_MUSIC = 6419;


    /**
     * Set only by the upload button. onFileMerge opens the edit screen and finishes only when it
     * is true; otherwise a merge just replaces the list.
     */
    private boolean uploadRequested = false; //上传音频文件的时候标示是否需要上传
    /**
     * Decides whether the start and pause layouts show the music panel or the add-music button.
     * initAudioRecordView resets it.
     */
    private boolean hasBgMusic = false; //标示是否添加了背景音乐

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void processError(String error) {
        showToast(error);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected AudioRecordPresenter createPresenter() {
        return new AudioRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_audio_record;
    }

    @Override
    protected void initData() {
        // The timer and list must exist before audioFilePath schedules ticks or appends paths.
        recordTimer = new Timer();
        audioFilePaths = new ArrayList<>();
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        ivStartRecordActAudioRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // A second guard on top of NoDoubleClickListener, so rapid taps return before the
                // presenter sees them.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                //录制未到最大值前
                if (recordedDuration < maxDuration) {
                    // The presenter decides what the click means. The result comes back through
                    // startAudioRecordView or pauseAudioRecordView, and through audioFilePath.
                    mPresenter.ivStartRecordClickLogic(recordedDuration, segmentDuration);

                } else {
                    showToast("已录制到最大时长!");
                }
            }
        });
        tvStartPlayActAudioRecord.setOnClickListener(this::onStartPlayClick);
        sbBgProgressActAudioRecord.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int soundNum, boolean b) {
                // SeekBar also reports changes made in code with setProgress, so values set in
                // onActivityResult and setSoundNum are passed back to the presenter here too.
                mPresenter.setSoundNum(soundNum);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tvUploadActAudioRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // The flag must be set before uploadAudio, so that onFileMerge knows to move on
                // when the merge finishes.
                uploadRequested = true;
                mPresenter.uploadAudio(audioFilePaths);
            }
        });
        tvAddMusicActAudioRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                //暂停录制
                mPresenter.suspendRecording();
                // Recording is suspended first. The chosen track arrives in onActivityResult.
                startActivityForResult(new Intent(AudioRecordActivity.this, BgMusicActivity.class), REQUEST_BG_MUSIC);
            }
        });
        //开关背景音乐的播放
        switchMusicActAudioRecord.setOnCheckedChangeListener(this::onMusicSwitchChanged);
        // 修改背景音乐
        tvChangeMusicActAudioRecord.setOnClickListener(this::onChangeMusicClick);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.color_ee)
                .init();
    }

    @Override
    protected void initView() {
        // mService is a remote service. Any playing audio is stopped and PAUSE_BACK_ICON is
        // broadcast before recording. A RemoteException is only shown as a toast.
        if (TcApplication.mService != null) {
            try {
                if (TcApplication.mService.isPlaying()) {
                    TcApplication.mService.stop();
                    sendBroadcast(new Intent("PAUSE_BACK_ICON"));
                }
            } catch (RemoteException ex) {
                showToast(ex.toString());
                ex.printStackTrace();
            }
        }
        commonToolbarTitleTv.setText("录音");
        commonToolbarRightTv.setVisibility(View.INVISIBLE);
        commonToolbarRightTv.setTextColor(Color.parseColor("#999999"));
        commonToolbar.setBackgroundColor(getResources().getColor(R.color.color_ee));
        commonToolbarView.setBackgroundColor(Color.parseColor("#acacac"));
        initAudioRecordView();
    }

    @Override
    public void initAudioRecordView() {
        // Also used to reset the screen to idle, so the list may already hold paths. It is cleared
        // in place rather than replaced.
        if (audioFilePaths != null) {
            audioFilePaths.clear();
        } else {
            audioFilePaths = new ArrayList<>();
        }
        tvAddMusicActAudioRecord.setVisibility(View.VISIBLE);
        rlBgMusicActAudioRecord.setVisibility(View.GONE);
        tvStartPlayActAudioRecord.setVisibility(View.INVISIBLE);
        tvUploadActAudioRecord.setVisibility(View.INVISIBLE);
        tvRecordHintActAudioRecord.setVisibility(View.GONE);
        ivStartRecordActAudioRecord.setImageResource(R.drawable.iv_start_record_audio);
        tvHintActAudioRecord.setText("最长可录30分钟哦");
        tvTimeActAudioRecord.setText("00:00");
        tvStartPlayActAudioRecord.setText("试听");
        // Zeroing the duration lets the record button work again after maxDuration was reached.
        recordedDuration = 0L;
        hasBgMusic = false;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onHandlerMessage(Message msg, Context context) {
        super.onHandlerMessage(msg, context);
        switch (msg.what) {
            case TIMER_TICK_WHAT:
                // Adds the wall time since the previous tick. For example, a start of 10,000 and a
                // tick at 10,501 add 501 ms, and the next tick then measures from 10,501.
                long endTime = System.currentTimeMillis();
                recordedDuration += endTime - recordStartTime;
                recordStartTime = endTime;
                tvTimeActAudioRecord.setText(TimeUtils.formatTimeXXmXXs(recordedDuration));
                // At the limit, pauseAudioRecordView already cancels and clears the timer. The
                // presenter is then told to stop with all segment paths, and the null check below
                // finds nothing left to cancel.
                if (recordedDuration >= maxDuration) { //录制时长大于设置的最大值
                    //更新录制的布局界面
                    pauseAudioRecordView();
                    //停止录制
                    mPresenter.stopRecording(audioFilePaths);
                    //取消定时器
                    if (recordTimer != null) {
                        recordTimer.cancel();
                        recordTimer = null;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both extras must be present. Otherwise the picker result is ignored and the earlier
        // music state stays.
        if (requestCode == REQUEST_BG_MUSIC && resultCode == Activity.RESULT_OK && data.hasExtra("bg_music_name") && data.hasExtra("bg_music_url")) {
            hasBgMusic = true;
            rlBgMusicActAudioRecord.setVisibility(View.VISIBLE);
            tvAddMusicActAudioRecord.setVisibility(View.GONE);
            // If the switch was off, this fires onMusicSwitchChanged and so calls startPlay before
            // initPlay below.
            switchMusicActAudioRecord.setChecked(true);
            tvMusicNameActAudioRecord.setText(data.getStringExtra("bg_music_name"));
            // Volume as a percentage with integer division. For example, sound 7 of max 15 gives
            // 700 / 15 = 46.
            sbBgProgressActAudioRecord.setProgress(mPresenter.getSound() * 100 / mPresenter.getSoundMax());
            bgMusicUrl = data.getStringExtra("bg_music_url");
            if (StringUtil.isNotEmpty(bgMusicUrl)) {
                mPresenter.initPlay(bgMusicUrl, true);
            }
            // Preview and upload stay hidden until the presenter next switches the layout.
            tvStartPlayActAudioRecord.setVisibility(View.GONE);
            tvUploadActAudioRecord.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so that no more tick messages are sent after destruction.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * 合并成功回调
     *
     * @param filePath 合并后的文件路径
     */
    @Override
    public void onFileMerge(String filePath) {
        StyledDialog.dismissLoading();
        LogUtil.d(Thread.currentThread().getName());
        // The merged file replaces all segments. Any later segments are appended after it.
        audioFilePaths.clear();
        audioFilePaths.add(filePath);
        // Only a non-empty path with upload requested opens EditUpdateInfoActivity with the file
        // and "1" and closes this screen.
        if (StringUtil.isNotEmpty(filePath) && uploadRequested) { //点击上传按钮后调取上传接口
            EditUpdateInfoActivity.startActivity(this, filePath, "1");
            finish();
        }
    }

    /**
     * 开始录制
     */
    @Override
    public void startAudioRecordView() {
        // A pause clears the timer, so a new one is needed before audioFilePath schedules the next
        // segment's ticks.
        if (recordTimer == null) {
            recordTimer = new Timer();
        }
        if (hasBgMusic) { // 说明添加了背景音乐
            tvAddMusicActAudioRecord.setVisibility(View.GONE);
            rlBgMusicActAudioRecord.setVisibility(View.VISIBLE);
        } else {
            tvAddMusicActAudioRecord.setVisibility(View.VISIBLE);
            rlBgMusicActAudioRecord.setVisibility(View.GONE);
        }
        tvStartPlayActAudioRecord.setVisibility(View.INVISIBLE);
        tvUploadActAudioRecord.setVisibility(View.INVISIBLE);
        tvRecordHintActAudioRecord.setVisibility(View.VISIBLE);
        tvHintActAudioRecord.setText("请靠近声源.使用普通话,录制效果更好");
        tvRecordHintActAudioRecord.setText("麦克风正在录制中");
        tvStartPlayActAudioRecord.setText("试听");
        ivStartRecordActAudioRecord.setImageResource(R.drawable.iv_pause_record_audio);
    }

    /**
     * 暂停录制
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void pauseAudioRecordView() {
        if (hasBgMusic) { // 说明添加了背景音乐
            tvAddMusicActAudioRecord.setVisibility(View.GONE);
            rlBgMusicActAudioRecord.setVisibility(View.VISIBLE);
        } else {
            tvAddMusicActAudioRecord.setVisibility(View.VISIBLE);
            rlBgMusicActAudioRecord.setVisibility(View.GONE);
        }
        tvStartPlayActAudioRecord.setVisibility(View.VISIBLE);
        tvRecordHintActAudioRecord.setVisibility(View.VISIBLE);
        tvUploadActAudioRecord.setVisibility(View.VISIBLE);
        tvRecordHintActAudioRecord.setText("录音已暂停");
        tvHintActAudioRecord.setText("最长可录30分钟哦");
        tvStartPlayActAudioRecord.setText("试听");
        Drawable drawable = getResources().getDrawable(R.drawable.iv_play_audio_left);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvStartPlayActAudioRecord.setCompoundDrawables(null, drawable, null, null);
        ivStartRecordActAudioRecord.setImageResource(R.drawable.iv_start_record_audio);
        // Cancelling stops the time count while paused. startAudioRecordView builds a new timer.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * 暂停播放音频
     */
    @Override
    public void pausePlayAudioView() {
        // Playback-paused layout: the secondary button becomes re-record, and the main button
        // shows the play icon.
        Drawable drawable = getResources().getDrawable(R.drawable.iv_restart_record_audio);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvStartPlayActAudioRecord.setCompoundDrawables(null, drawable, null, null);
        tvAddMusicActAudioRecord.setVisibility(View.GONE);
        rlBgMusicActAudioRecord.setVisibility(View.GONE);
        tvRecordHintActAudioRecord.setVisibility(View.VISIBLE);
        tvStartPlayActAudioRecord.setVisibility(View.VISIBLE);
        tvUploadActAudioRecord.setVisibility(View.VISIBLE);
        tvRecordHintActAudioRecord.setText("录音已暂停");
        tvHintActAudioRecord.setText("最长可录30分钟哦");
        tvStartPlayActAudioRecord.setText("重录");
        ivStartRecordActAudioRecord.setImageResource(R.drawable.iv_play_audio);
    }

    /**
     * 开始播放音频
     */
    @Override
    public void startPlayAudioView() {
        // Same layout as playback-paused, except that the main button shows the pause icon while
        // audio plays.
        Drawable drawable = getResources().getDrawable(R.drawable.iv_restart_record_audio);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvStartPlayActAudioRecord.setCompoundDrawables(null, drawable, null, null);
        tvAddMusicActAudioRecord.setVisibility(View.GONE);
        rlBgMusicActAudioRecord.setVisibility(View.GONE);
        tvRecordHintActAudioRecord.setVisibility(View.VISIBLE);
        tvStartPlayActAudioRecord.setVisibility(View.VISIBLE);
        tvUploadActAudioRecord.setVisibility(View.VISIBLE);
        tvRecordHintActAudioRecord.setText("录音已暂停");
        tvStartPlayActAudioRecord.setText("重录");
        tvHintActAudioRecord.setText("最长可录30分钟哦");
        ivStartRecordActAudioRecord.setImageResource(R.drawable.iv_pause_record_audio);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onStartPlayClick(View view) {
        // Preview goes through the presenter with every segment path collected so far.
        mPresenter.tvStartPlayClickLogic(audioFilePaths);
    }

    /**
     * 显示文件合并中对话框
     */
    @Override
    public void showMergeFileDialog() {
        // Built non-cancelable, so it stays open until dismissMergeFileDialog or onFileMerge
        // closes it.
        StyledDialog.buildLoading("文件合并中...").setCancelable(false, false).show();
    }

    /**
     * 隐藏文件合并中对话框
     */
    @Override
    public void dismissMergeFileDialog() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void audioFilePath(String absFilePath) {
        // Paths are appended in the order reported. Only a non-empty path starts counting time.
        audioFilePaths.add(absFilePath);
        //录音开始
        if (StringUtil.isNotEmpty(absFilePath)) {
            // The start time is set just before scheduling, so the first tick, with delay 0, adds
            // almost nothing.
            recordStartTime = System.currentTimeMillis();
            // Runs on the Timer's own thread, so it only posts TIMER_TICK_WHAT and leaves view
            // updates to onHandlerMessage. recordTimer must be non-null here, which initData and
            // startAudioRecordView provide.
            recordTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (handlerHelper != null) {
                        handlerHelper.sendEmptyMessage(TIMER_TICK_WHAT);
                    }
                }
            }, 0, pollInterval + 251);
        }
    }

    private void onMusicSwitchChanged(CompoundButton compoundButton, boolean b) {
        // On starts background music through the presenter and off pauses it. This also runs when
        // the code changes the checked state.
        if (b) {
            mPresenter.startPlay();
        } else {
            mPresenter.pauseBgMusic();
        }
    }

    private void onChangeMusicClick(View view) {
        mPresenter.pauseBgMusic();
        // Unchecking fires onMusicSwitchChanged, which calls pauseBgMusic again if the switch was
        // on.
        switchMusicActAudioRecord.setChecked(false);
        // Same pause call as the add-music entry, before the music picker opens.
        mPresenter.suspendRecording();
        startActivityForResult(new Intent(this, BgMusicActivity.class), REQUEST_BG_MUSIC);
    }

    /**
     * @param sound 当前的进度值
     * @param soundMax 设置的最大值
     */
    @Override
    public void setSoundNum(int sound, int soundMax) {
        // Same percentage scaling as in onActivityResult, for example 7 of 15 gives 46. soundMax
        // must be nonzero.
        sbBgProgressActAudioRecord.setProgress(sound * 100 / soundMax);
    }
}
