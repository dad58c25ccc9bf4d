/*
 * Connects AudioRecordActivity's view fields to the views in its layout, and disconnects them
 * again. The constructors look up each id in the given view tree and assign the view found to the
 * matching field. When a view is absent or of the wrong type, the error message names the field.
 * unbind may run at most once: it detaches the target and nulls every field it set, and a second
 * call throws.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class AudioRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated call is detected.
   */
  private AudioRecordActivity target;

  @UiThread
  public AudioRecordActivity_ViewBinding(AudioRecordActivity target) {
    // With no explicit root, the search covers the whole window through its decor view, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioRecordActivity_ViewBinding(AudioRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is not of the requested class.
    target.tvTimeActAudioRecord = Utils.findRequiredViewAsType(source, R.id.tv_time_act_audio_record, "field 'tvTimeActAudioRecord'", TextView.class);
    target.tvHintActAudioRecord = Utils.findRequiredViewAsType(source, R.id.tv_hint_act_audio_record, "field 'tvHintActAudioRecord'", TextView.class);
    target.switchMusicActAudioRecord = Utils.findRequiredViewAsType(source, R.id.switch_music_act_audio_record, "field 'switchMusicActAudioRecord'", Switch.class);
    target.tvChangeMusicActAudioRecord = Utils.findRequiredViewAsType(source, R.id.tv_change_music_act_audio_record, "field 'tvChangeMusicActAudioRecord'", TextView.class);
    target.tvMusicNameActAudioRecord = Utils.findRequiredViewAsType(source, R.id.tv_music_name_act_audio_record, "field 'tvMusicNameActAudioRecord'", TextView.class);
    target.sbBgProgressActAudioRecord = Utils.findRequiredViewAsType(source, R.id.sb_bg_progress_act_audio_record, "field 'sbBgProgressActAudioRecord'", SeekBar.class);
    target.rlBgMusicActAudioRecord = Utils.findRequiredViewAsType(source, R.id.rl_bg_music_act_audio_record, "field 'rlBgMusicActAudioRecord'", RelativeLayout.class);
    target.tvAddMusicActAudioRecord = Utils.findRequiredViewAsType(source, R.id.tv_add_music_act_audio_record, "field 'tvAddMusicActAudioRecord'", TextView.class);
    target.tvRecordHintActAudioRecord = Utils.findRequiredViewAsType(source, R.id.tv_record_hint_act_audio_record, "field 'tvRecordHintActAudioRecord'", TextView.class);
    target.tvStartPlayActAudioRecord = Utils.findRequiredViewAsType(source, R.id.tv_start_play_act_audio_record, "field 'tvStartPlayActAudioRecord'", TextView.class);
    target.ivStartRecordActAudioRecord = Utils.findRequiredViewAsType(source, R.id.iv_start_record_act_audio_record, "field 'ivStartRecordActAudioRecord'", ImageView.class);
    target.tvUploadActAudioRecord = Utils.findRequiredViewAsType(source, R.id.tv_upload_act_audio_record, "field 'tvUploadActAudioRecord'", TextView.class);
    // topView and commonToolbarView are bound as plain View, so a view of any type with these ids
    // is accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'commonToolbarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioRecordActivity target = this.target;
    // Stops a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no reference to the activity.
    this.target = null;

    // Nulling each field releases the views. The activity must not use them after this.
    target.tvTimeActAudioRecord = null;
    target.tvHintActAudioRecord = null;
    target.switchMusicActAudioRecord = null;
    target.tvChangeMusicActAudioRecord = null;
    target.tvMusicNameActAudioRecord = null;
    target.sbBgProgressActAudioRecord = null;
    target.rlBgMusicActAudioRecord = null;
    target.tvAddMusicActAudioRecord = null;
    target.tvRecordHintActAudioRecord = null;
    target.tvStartPlayActAudioRecord = null;
    target.ivStartRecordActAudioRecord = null;
    target.tvUploadActAudioRecord = null;
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbarRightIv = null;
    target.commonToolbar = null;
    target.commonToolbarView = null;
  }
}
