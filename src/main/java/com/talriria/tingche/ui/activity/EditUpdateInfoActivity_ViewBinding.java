/*
 * Looks up every view the edit-update-info screen uses by resource id and stores each one in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the whole window; the two-argument one searches any root view it is given. Every lookup
 * is required, so a missing id or a view of the wrong class makes Utils throw while the binding is
 * being built, and the quoted field description appears in that error. unbind may run only once,
 * and afterwards every view field it set is null.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class EditUpdateInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private EditUpdateInfoActivity boundActivity;

  @UiThread
  public EditUpdateInfoActivity_ViewBinding(EditUpdateInfoActivity boundActivity) {
    // Uses the window's decor view as the root, so ids in both the content layout and the toolbar
    // layout can be found.
    this(boundActivity, boundActivity.getWindow().getDecorView());
  }

  @UiThread
  public EditUpdateInfoActivity_ViewBinding(EditUpdateInfoActivity boundActivity, View source) {
    this.boundActivity = boundActivity;

    // Lookups run top to bottom. The first missing or mistyped view throws, and any field after it
    // stays unset. The quoted string only names the field in that error message.
    boundActivity.rlVideoActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.rl_video_act_edit_update_info, "field 'rlVideoActEditUpdateInfo'", RelativeLayout.class);
    boundActivity.rlAddCoverActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.rl_add_cover_act_edit_update_info, "field 'rlAddCoverActEditUpdateInfo'", RelativeLayout.class);
    boundActivity.tvPreviewActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_preview_act_edit_update_info, "field 'tvPreviewActEditUpdateInfo'", TextView.class);
    boundActivity.tvUploadActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_upload_act_edit_update_info, "field 'tvUploadActEditUpdateInfo'", TextView.class);
    boundActivity.tvTimeAudioActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tvTime_audio_act_edit_update_info, "field 'tvTimeAudioActEditUpdateInfo'", TextView.class);
    boundActivity.tvAddCoverActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_cover_act_edit_update_info, "field 'tvAddCoverActEditUpdateInfo'", TextView.class);
    // The view at this id must be an AppCompatImageView or a subclass of it, or the typed lookup
    // fails. The same holds for ivCoverActEditUpdateInfo below.
    boundActivity.ivAddCoverActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.iv_add_cover_act_edit_update_info, "field 'ivAddCoverActEditUpdateInfo'", AppCompatImageView.class);
    boundActivity.mIvPlayActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.iv_play_act_edit_update_info, "field 'mIvPlayActEditUpdateInfo'", ImageView.class);
    boundActivity.mTvTimeActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_act_edit_update_info, "field 'mTvTimeActEditUpdateInfo'", TextView.class);
    boundActivity.ivCoverActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.iv_cover_act_edit_update_info, "field 'ivCoverActEditUpdateInfo'", AppCompatImageView.class);
    boundActivity.mEtTitleActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.et_title_act_edit_update_info, "field 'mEtTitleActEditUpdateInfo'", EditText.class);
    boundActivity.mTvChooseClassifyActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_choose_classify_act_edit_update_info, "field 'mTvChooseClassifyActEditUpdateInfo'", TextView.class);
    boundActivity.mTvChooseActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_choose_act_edit_update_info, "field 'mTvChooseActEditUpdateInfo'", TextView.class);
    boundActivity.mEtContentActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.et_content_act_edit_update_info, "field 'mEtContentActEditUpdateInfo'", EditText.class);
    boundActivity.mTvChoosePermissionActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_choose_permission_act_edit_update_info, "field 'mTvChoosePermissionActEditUpdateInfo'", TextView.class);
    boundActivity.mTvResActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_res_act_edit_update_info, "field 'mTvResActEditUpdateInfo'", TextView.class);
    boundActivity.mBtnUpdateActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.btn_update_act_edit_update_info, "field 'mBtnUpdateActEditUpdateInfo'", Button.class);
    // The untyped lookup does no class check, so mTopView, and mCommonToolbarView further down,
    // may be views of any class.
    boundActivity.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    boundActivity.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    boundActivity.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    boundActivity.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    boundActivity.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
    // The layout must provide the androidx Toolbar class for this id, not the framework
    // android.widget.Toolbar.
    boundActivity.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    boundActivity.mCommonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'mCommonToolbarView'");
    boundActivity.mEtPriceActEditUpdateInfo = Utils.findRequiredViewAsType(source, R.id.et_price_act_edit_update_info, "field 'mEtPriceActEditUpdateInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the lines below can still reach the
    // activity.
    EditUpdateInfoActivity boundActivity = this.boundActivity;
    // A second call fails loudly here instead of doing nothing.
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    // Clears exactly the fields the constructor set, so the activity stops holding its views. A
    // field added to the constructor needs a matching line here.
    boundActivity.rlVideoActEditUpdateInfo = null;
    boundActivity.rlAddCoverActEditUpdateInfo = null;
    boundActivity.tvPreviewActEditUpdateInfo = null;
    boundActivity.tvUploadActEditUpdateInfo = null;
    boundActivity.tvTimeAudioActEditUpdateInfo = null;
    boundActivity.tvAddCoverActEditUpdateInfo = null;
    boundActivity.ivAddCoverActEditUpdateInfo = null;
    boundActivity.mIvPlayActEditUpdateInfo = null;
    boundActivity.mTvTimeActEditUpdateInfo = null;
    boundActivity.ivCoverActEditUpdateInfo = null;
    boundActivity.mEtTitleActEditUpdateInfo = null;
    boundActivity.mTvChooseClassifyActEditUpdateInfo = null;
    boundActivity.mTvChooseActEditUpdateInfo = null;
    boundActivity.mEtContentActEditUpdateInfo = null;
    boundActivity.mTvChoosePermissionActEditUpdateInfo = null;
    boundActivity.mTvResActEditUpdateInfo = null;
    boundActivity.mBtnUpdateActEditUpdateInfo = null;
    boundActivity.mTopView = null;
    boundActivity.mCommonToolbarLeftTv = null;
    boundActivity.mCommonToolbarTitleTv = null;
    boundActivity.mCommonToolbarRightTv = null;
    boundActivity.mCommonToolbarRightIv = null;
    boundActivity.mCommonToolbar = null;
    boundActivity.mCommonToolbarView = null;
    boundActivity.mEtPriceActEditUpdateInfo = null;
  }
}
