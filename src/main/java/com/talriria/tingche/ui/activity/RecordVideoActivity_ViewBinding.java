/*
 * Fills the record-video screen's view fields on RecordVideoActivity from its layout, then clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches whatever root it is given. Every lookup is required, so a missing id
 * or a view of the wrong class throws during construction rather than leaving a null field. unbind
 * may run once per binding: it nulls this.target first, so a second call fails the null check.
 */
package com.talriria.tingche.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  private RecordVideoActivity target;

  @UiThread
  public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
    // The decor view only holds these ids once the activity's content layout is set, so this
    // constructor must run after that point or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordVideoActivity_ViewBinding(RecordVideoActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the id is missing or the
    // view is not a SurfaceView.
    target.svActRecordVideo = Utils.findRequiredViewAsType(source, R.id.sv_act_record_video, "field 'svActRecordVideo'", SurfaceView.class);
    target.ivChangeCameraActRecordVideo = Utils.findRequiredViewAsType(source, R.id.iv_change_camera_act_record_video, "field 'ivChangeCameraActRecordVideo'", ImageView.class);
    target.recordTimeActRecordVideo = Utils.findRequiredViewAsType(source, R.id.record_time_act_record_video, "field 'recordTimeActRecordVideo'", TextView.class);
    target.ivCloseActRecordVideo = Utils.findRequiredViewAsType(source, R.id.iv_close_act_record_video, "field 'ivCloseActRecordVideo'", ImageView.class);
    target.rlTopActRecordVideo = Utils.findRequiredViewAsType(source, R.id.rl_top_act_record_video, "field 'rlTopActRecordVideo'", RelativeLayout.class);
    target.ivPauseActRecordVideo = Utils.findRequiredViewAsType(source, R.id.iv_pause_act_record_video, "field 'ivPauseActRecordVideo'", ImageView.class);
    target.ctvStartActRecordVideo = Utils.findRequiredViewAsType(source, R.id.ctv_start_act_record_video, "field 'ctvStartActRecordVideo'", CheckedTextView.class);
    target.rlRecordLayoutActRecordVideo = Utils.findRequiredViewAsType(source, R.id.rl_record_layout_act_record_video, "field 'rlRecordLayoutActRecordVideo'", RelativeLayout.class);
    target.recordHintTextActRecordVideo = Utils.findRequiredViewAsType(source, R.id.record_hint_text_act_record_video, "field 'recordHintTextActRecordVideo'", TextView.class);
    target.tvRestartActRecordVideo = Utils.findRequiredViewAsType(source, R.id.tv_restart_act_record_video, "field 'tvRestartActRecordVideo'", TextView.class);
    target.tvFinishActRecordVideo = Utils.findRequiredViewAsType(source, R.id.tv_finish_act_record_video, "field 'tvFinishActRecordVideo'", TextView.class);
    target.llFinishActRecordVideo = Utils.findRequiredViewAsType(source, R.id.ll_finish_act_record_video, "field 'llFinishActRecordVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and then nulling it lets the next line reject a repeated
    // unbind before any view field is touched.
    RecordVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null drops the activity's references to these views; code that
    // reads them after unbind sees null.
    target.svActRecordVideo = null;
    target.ivChangeCameraActRecordVideo = null;
    target.recordTimeActRecordVideo = null;
    target.ivCloseActRecordVideo = null;
    target.rlTopActRecordVideo = null;
    target.ivPauseActRecordVideo = null;
    target.ctvStartActRecordVideo = null;
    target.rlRecordLayoutActRecordVideo = null;
    target.recordHintTextActRecordVideo = null;
    target.tvRestartActRecordVideo = null;
    target.tvFinishActRecordVideo = null;
    target.llFinishActRecordVideo = null;
  }
}
