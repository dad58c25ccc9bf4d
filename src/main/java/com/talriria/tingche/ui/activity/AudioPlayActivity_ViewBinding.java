/*
 * Binds the views of an AudioPlayActivity's layout to that activity's fields and routes their
 * clicks to it, and undoes this on request. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type and writes it into the activity. For each
 * clickable view it also keeps its own reference and attaches a debouncing listener that forwards
 * to the activity's single onViewClicked(View) method. unbind() clears the activity's fields and
 * then detaches every listener through those kept references. Construction must happen after the
 * layout exists, and unbind may succeed only once per instance.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object as an Unbinder and call
 * unbind() when its views should be released, without knowing this concrete class.
 */
public class AudioPlayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null at the start of unbind(), and that null is
   * what marks this binding as already cleared.
   */
  private AudioPlayActivity target;

  /**
   * Each view field below holds one view that received a click listener, kept apart from the
   * activity's fields so unbind() can still reach it after those fields are nulled.
   */
  private View viewImageBtnPlayAudioPlayTitleLayout;

  private View viewImageBtnLastActAudioPlay;

  private View viewImageBtnPlayActAudioPlay;

  private View viewTvAttentionActVideoPlay;

  private View viewTvCollectionActVideoPlay;

  private View viewTvShareActVideoPlay;

  private View viewTvChooseCourseActVideoPlay;

  private View viewTvSortDescCommentActVideoPlay;

  private View viewTvCommentActVideoPlay;

  private View viewTvCollectionBottomActVideoPlay;

  private View viewTvShareBottomActVideoPlay;

  private View viewImageBtnLastAudioPlayTitleLayout;

  private View viewImageBtnNextAudioPlayTitleLayout;

  private View viewImageBtnNextActAudioPlay;

  private View viewTvPayStateActVideoPlay;

  private View viewTvMoreCommentActVideoPlay;

  /**
   * The one clickable view with no matching activity field, so this reference is the only way
   * unbind() can detach its listener.
   */
  private View viewTvCancel;

  /**
   * Convenience constructor for an activity whose content view is already set.
   */
  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found; called before setContentView, the required lookups would fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and listener attachment in one pass; if any required view is missing or
   * has the wrong type, ButterKnife throws an IllegalStateException and construction stops
   * partway, leaving earlier fields already assigned.
   */
  @UiThread
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the found view can be cast, stored and
    // given a listener without repeating the lookup.
    View view;
    // findRequiredViewAsType combines lookup and cast; the quoted description is only used in the
    // exception message to name the field that could not be bound.
    target.llRootActAudioPlay = Utils.findRequiredViewAsType(source, R.id.llRoot_act_audio_play, "field 'llRootActAudioPlay'", LinearLayoutCompat.class);
    target.ivCoverActAudioPlay = Utils.findRequiredViewAsType(source, R.id.iv_cover_act_audio_play, "field 'ivCoverActAudioPlay'", ImageView.class);
    // Binding is by resource id only, so the field name and the id name need not match, as here.
    target.nsvActVideoPlay = Utils.findRequiredViewAsType(source, R.id.nsv_act_audio_play, "field 'nsvActVideoPlay'", NestedScrollView.class);
    target.sbProgressActAudioPlay = Utils.findRequiredViewAsType(source, R.id.sb_progress_act_audio_play, "field 'sbProgressActAudioPlay'", SeekBar.class);
    target.tvPlayedTimeActAudioPlay = Utils.findRequiredViewAsType(source, R.id.tv_played_time_act_audio_play, "field 'tvPlayedTimeActAudioPlay'", TextView.class);
    target.tvTotalTimeActAudioPlay = Utils.findRequiredViewAsType(source, R.id.tv_total_time_act_audio_play, "field 'tvTotalTimeActAudioPlay'", TextView.class);
    target.llControlActAudioPlay = Utils.findRequiredViewAsType(source, R.id.ll_control_act_audio_play, "field 'llControlActAudioPlay'", LinearLayout.class);
    // Clickable views are found and cast in two steps because the uncast view is needed afterwards
    // for the listener; the description names both the field and onViewClicked so a failure points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.imageBtn_last_act_audio_play, "field 'imageBtnLastActAudioPlay' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageButton, naming this field in the message.
    target.imageBtnLastActAudioPlay = Utils.castView(view, R.id.imageBtn_last_act_audio_play, "field 'imageBtnLastActAudioPlay'", ImageButton.class);
    // Saved here so unbind() can remove the listener later.
    viewImageBtnLastActAudioPlay = view;
    // DebouncingOnClickListener ignores a click that arrives while another click through any such
    // listener is still pending re-enable, so two fast taps on bound views trigger onViewClicked
    // at most once per main-thread frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same method, so the activity has to tell
        // the source apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // A plain field binding: no listener is attached, so no separate reference is kept for
    // unbind().
    target.ivLoadingActAudioPlay = Utils.findRequiredViewAsType(source, R.id.iv_loading_act_audio_play, "field 'ivLoadingActAudioPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageBtn_play_act_audio_play, "field 'imageBtnPlayActAudioPlay' and method 'onViewClicked'");
    target.imageBtnPlayActAudioPlay = Utils.castView(view, R.id.imageBtn_play_act_audio_play, "field 'imageBtnPlayActAudioPlay'", ImageButton.class);
    viewImageBtnPlayActAudioPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBtn_next_act_audio_play, "field 'imageBtnNextActAudioPlay' and method 'onViewClicked'");
    target.imageBtnNextActAudioPlay = Utils.castView(view, R.id.imageBtn_next_act_audio_play, "field 'imageBtnNextActAudioPlay'", ImageButton.class);
    viewImageBtnNextActAudioPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This run of lookups only fills fields; none of these views forwards clicks to the activity.
    target.tvIntroduceActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_introduce_act_video_play, "field 'tvIntroduceActVideoPlay'", TextView.class);
    target.tvNickNameActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_act_video_play, "field 'tvNickNameActVideoPlay'", TextView.class);
    target.tvRankActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_rank_act_video_play, "field 'tvRankActVideoPlay'", TextView.class);
    target.tvFansNumActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_fans_num_act_video_play, "field 'tvFansNumActVideoPlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention_act_video_play, "field 'tvAttentionActVideoPlay' and method 'onViewClicked'");
    target.tvAttentionActVideoPlay = Utils.castView(view, R.id.tv_attention_act_video_play, "field 'tvAttentionActVideoPlay'", TextView.class);
    viewTvAttentionActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The declared type must match the actual view class in the layout, here a ScrollView, or the
    // cast inside the lookup throws.
    target.layoutVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.layout_video_introduce, "field 'layoutVideoIntroduce'", ScrollView.class);
    target.tvTitleActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_title_act_video_play, "field 'tvTitleActVideoPlay'", TextView.class);
    target.tvPlayNumActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_play_num_act_video_play, "field 'tvPlayNumActVideoPlay'", TextView.class);
    target.tvCollectionNumActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_collection_num_act_video_play, "field 'tvCollectionNumActVideoPlay'", TextView.class);
    target.tvDateActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_date_act_video_play, "field 'tvDateActVideoPlay'", TextView.class);
    target.tvHotNumActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_hot_num_act_video_play, "field 'tvHotNumActVideoPlay'", TextView.class);
    // Same find, cast, keep and listen sequence as the buttons above, applied to a TextView.
    view = Utils.findRequiredView(source, R.id.tv_collection_act_video_play, "field 'tvCollectionActVideoPlay' and method 'onViewClicked'");
    target.tvCollectionActVideoPlay = Utils.castView(view, R.id.tv_collection_act_video_play, "field 'tvCollectionActVideoPlay'", TextView.class);
    viewTvCollectionActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_act_video_play, "field 'tvShareActVideoPlay' and method 'onViewClicked'");
    target.tvShareActVideoPlay = Utils.castView(view, R.id.tv_share_act_video_play, "field 'tvShareActVideoPlay'", TextView.class);
    viewTvShareActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCourseNumActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_course_num_act_video_play, "field 'tvCourseNumActVideoPlay'", TextView.class);
    // Here the text view is the click target, while the course-count view bound just before it
    // only shows data.
    view = Utils.findRequiredView(source, R.id.tv_choose_course_act_video_play, "field 'tvChooseCourseActVideoPlay' and method 'onViewClicked'");
    target.tvChooseCourseActVideoPlay = Utils.castView(view, R.id.tv_choose_course_act_video_play, "field 'tvChooseCourseActVideoPlay'", TextView.class);
    viewTvChooseCourseActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCourseActVideoPlay = Utils.findRequiredViewAsType(source, R.id.ll_course_act_video_play, "field 'llCourseActVideoPlay'", LinearLayout.class);
    // RecyclerView fields are bound here only; their adapters and layout managers are left to the
    // activity.
    target.rvCourseActVideoPlay = Utils.findRequiredViewAsType(source, R.id.rv_course_act_video_play, "field 'rvCourseActVideoPlay'", RecyclerView.class);
    // findRequiredView with no cast, so the field can hold any View type and no type mismatch can
    // occur for it.
    target.viewRecommendActVideoPlay = Utils.findRequiredView(source, R.id.viewRecommend_act_video_play, "field 'viewRecommendActVideoPlay'");
    target.tvNoCommentDataActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data_act_video_play, "field 'tvNoCommentDataActVideoPlay'", TextView.class);
    target.bannerViewActCaseVideoPlay = Utils.findRequiredView(source, R.id.bannerView_act_case_video_play, "field 'bannerViewActCaseVideoPlay'");
    // Banner is a view class from an external library; its instance comes from the layout like the
    // other views.
    target.bannerActCaseVideoPlay = Utils.findRequiredViewAsType(source, R.id.banner_act_case_video_play, "field 'bannerActCaseVideoPlay'", Banner.class);
    target.tvCommentNumActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_act_video_play, "field 'tvCommentNumActVideoPlay'", TextView.class);
    // Clicks on this view also go to onViewClicked; what happens to comment order is decided
    // there.
    view = Utils.findRequiredView(source, R.id.tv_sort_desc_comment_act_video_play, "field 'tvSortDescCommentActVideoPlay' and method 'onViewClicked'");
    target.tvSortDescCommentActVideoPlay = Utils.castView(view, R.id.tv_sort_desc_comment_act_video_play, "field 'tvSortDescCommentActVideoPlay'", TextView.class);
    viewTvSortDescCommentActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCommentActVideoPlay = Utils.findRequiredViewAsType(source, R.id.rv_comment_act_video_play, "field 'rvCommentActVideoPlay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_act_video_play, "field 'tvCommentActVideoPlay' and method 'onViewClicked'");
    target.tvCommentActVideoPlay = Utils.castView(view, R.id.tv_comment_act_video_play, "field 'tvCommentActVideoPlay'", TextView.class);
    viewTvCommentActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom collection and share views get their own listeners, separate from the ones bound
    // earlier, so the activity sees distinct ids for the two copies of each action.
    view = Utils.findRequiredView(source, R.id.tv_collection_bottom_act_video_play, "field 'tvCollectionBottomActVideoPlay' and method 'onViewClicked'");
    target.tvCollectionBottomActVideoPlay = Utils.castView(view, R.id.tv_collection_bottom_act_video_play, "field 'tvCollectionBottomActVideoPlay'", TextView.class);
    viewTvCollectionBottomActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_bottom_act_video_play, "field 'tvShareBottomActVideoPlay' and method 'onViewClicked'");
    target.tvShareBottomActVideoPlay = Utils.castView(view, R.id.tv_share_bottom_act_video_play, "field 'tvShareBottomActVideoPlay'", TextView.class);
    viewTvShareBottomActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bindings that follow continue through comment, layout and title-bar views; every id must
    // be present in the same hierarchy under the source root.
    target.llCommentTopActVideoPlay = Utils.findRequiredViewAsType(source, R.id.ll_comment_top_act_video_play, "field 'llCommentTopActVideoPlay'", LinearLayout.class);
    target.llCommentActVideoPlay = Utils.findRequiredViewAsType(source, R.id.ll_comment_act_video_play, "field 'llCommentActVideoPlay'", LinearLayout.class);
    target.layoutNormalLayout = Utils.findRequiredViewAsType(source, R.id.layout_normal_layout, "field 'layoutNormalLayout'", LinearLayout.class);
    // Another untyped binding, so its field stays a plain View.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.llRootAudioPlayTitleLayout = Utils.findRequiredViewAsType(source, R.id.llRoot_audio_play_title_layout, "field 'llRootAudioPlayTitleLayout'", LinearLayoutCompat.class);
    target.ivBackAudioPlayTitleLayout = Utils.findRequiredViewAsType(source, R.id.iv_back_audio_play_title_layout, "field 'ivBackAudioPlayTitleLayout'", ImageView.class);
    target.ivCoverAudioPlayTitleLayout = Utils.findRequiredViewAsType(source, R.id.iv_cover_audio_play_title_layout, "field 'ivCoverAudioPlayTitleLayout'", ImageView.class);
    // The title-bar next, play and last buttons are bound in that order, but the order does not
    // matter because each lookup and listener is independent.
    view = Utils.findRequiredView(source, R.id.imageBtn_next_audio_play_title_layout, "field 'imageBtnNextAudioPlayTitleLayout' and method 'onViewClicked'");
    target.imageBtnNextAudioPlayTitleLayout = Utils.castView(view, R.id.imageBtn_next_audio_play_title_layout, "field 'imageBtnNextAudioPlayTitleLayout'", ImageButton.class);
    viewImageBtnNextAudioPlayTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBtn_play_audio_play_title_layout, "field 'imageBtnPlayAudioPlayTitleLayout' and method 'onViewClicked'");
    target.imageBtnPlayAudioPlayTitleLayout = Utils.castView(view, R.id.imageBtn_play_audio_play_title_layout, "field 'imageBtnPlayAudioPlayTitleLayout'", ImageButton.class);
    viewImageBtnPlayAudioPlayTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBtn_last_audio_play_title_layout, "field 'imageBtnLastAudioPlayTitleLayout' and method 'onViewClicked'");
    target.imageBtnLastAudioPlayTitleLayout = Utils.castView(view, R.id.imageBtn_last_audio_play_title_layout, "field 'imageBtnLastAudioPlayTitleLayout'", ImageButton.class);
    viewImageBtnLastAudioPlayTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title-bar text and container views used for display only; the activity sets their content
    // and visibility.
    target.tvTitleAudioPlayTitleLayout = Utils.findRequiredViewAsType(source, R.id.tv_title_audio_play_title_layout, "field 'tvTitleAudioPlayTitleLayout'", TextView.class);
    target.tvAuthorAudioPlayTitlePlay = Utils.findRequiredViewAsType(source, R.id.tv_author_audio_play_title_play, "field 'tvAuthorAudioPlayTitlePlay'", TextView.class);
    target.rlScrolledAudioPlayTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_scrolled_audio_play_title_layout, "field 'rlScrolledAudioPlayTitleLayout'", RelativeLayout.class);
    target.tvInitTitleAudioPlayTitleLayout = Utils.findRequiredViewAsType(source, R.id.tv_initTitle_audio_play_title_layout, "field 'tvInitTitleAudioPlayTitleLayout'", TextView.class);
    // Price views are display-only; only the pay-state view bound next forwards clicks.
    target.tvPriceActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_price_act_video_play, "field 'tvPriceActVideoPlay'", TextView.class);
    target.tvVipPriceActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_vip_price_act_video_play, "field 'tvVipPriceActVideoPlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_state_act_video_play, "field 'tvPayStateActVideoPlay' and method 'onViewClicked'");
    target.tvPayStateActVideoPlay = Utils.castView(view, R.id.tv_pay_state_act_video_play, "field 'tvPayStateActVideoPlay'", TextView.class);
    viewTvPayStateActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the field-plus-click bindings; after it comes a view bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_more_comment_act_video_play, "field 'tvMoreCommentActVideoPlay' and method 'onViewClicked'");
    target.tvMoreCommentActVideoPlay = Utils.castView(view, R.id.tv_more_comment_act_video_play, "field 'tvMoreCommentActVideoPlay'", TextView.class);
    viewTvMoreCommentActVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, because this id has no activity field; the view is
    // kept locally and in viewTvCancel, and a missing view still makes construction throw.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first, because the field is cleared before the views are
    // released and the local keeps the activity reachable for the rest of the method.
    AudioPlayActivity target = this.target;
    // A second call, or a call on a binding whose target was never set, fails here rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind() call fails the check above even if this
    // one throws partway.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views, so code that reads a
    // field after unbind() sees null instead of a stale view.
    target.llRootActAudioPlay = null;
    target.ivCoverActAudioPlay = null;
    target.nsvActVideoPlay = null;
    target.sbProgressActAudioPlay = null;
    target.tvPlayedTimeActAudioPlay = null;
    target.tvTotalTimeActAudioPlay = null;
    target.llControlActAudioPlay = null;
    target.imageBtnLastActAudioPlay = null;
    target.ivLoadingActAudioPlay = null;
    target.imageBtnPlayActAudioPlay = null;
    target.imageBtnNextActAudioPlay = null;
    target.tvIntroduceActVideoPlay = null;
    target.tvNickNameActVideoPlay = null;
    target.tvRankActVideoPlay = null;
    target.tvFansNumActVideoPlay = null;
    target.tvAttentionActVideoPlay = null;
    target.layoutVideoIntroduce = null;
    target.tvTitleActVideoPlay = null;
    target.tvPlayNumActVideoPlay = null;
    target.tvCollectionNumActVideoPlay = null;
    target.tvDateActVideoPlay = null;
    target.tvHotNumActVideoPlay = null;
    target.tvCollectionActVideoPlay = null;
    target.tvShareActVideoPlay = null;
    target.tvCourseNumActVideoPlay = null;
    target.tvChooseCourseActVideoPlay = null;
    target.llCourseActVideoPlay = null;
    target.rvCourseActVideoPlay = null;
    target.viewRecommendActVideoPlay = null;
    target.tvNoCommentDataActVideoPlay = null;
    target.bannerViewActCaseVideoPlay = null;
    target.bannerActCaseVideoPlay = null;
    target.tvCommentNumActVideoPlay = null;
    target.tvSortDescCommentActVideoPlay = null;
    target.rvCommentActVideoPlay = null;
    target.tvCommentActVideoPlay = null;
    target.tvCollectionBottomActVideoPlay = null;
    target.tvShareBottomActVideoPlay = null;
    target.llCommentTopActVideoPlay = null;
    target.llCommentActVideoPlay = null;
    target.layoutNormalLayout = null;
    target.topView = null;
    target.llRootAudioPlayTitleLayout = null;
    target.ivBackAudioPlayTitleLayout = null;
    target.ivCoverAudioPlayTitleLayout = null;
    target.imageBtnNextAudioPlayTitleLayout = null;
    target.imageBtnPlayAudioPlayTitleLayout = null;
    target.imageBtnLastAudioPlayTitleLayout = null;
    target.tvTitleAudioPlayTitleLayout = null;
    target.tvAuthorAudioPlayTitlePlay = null;
    target.rlScrolledAudioPlayTitleLayout = null;
    target.tvInitTitleAudioPlayTitleLayout = null;
    target.tvPriceActVideoPlay = null;
    target.tvVipPriceActVideoPlay = null;
    target.tvPayStateActVideoPlay = null;
    target.tvMoreCommentActVideoPlay = null;

    // Listeners are removed through this class's own references, not the activity's fields, which
    // are already null by now; this also reaches the cancel view, which never had a field.
    viewImageBtnLastActAudioPlay.setOnClickListener(null);
    // Dropping the reference after detaching means this binding no longer holds the view either,
    // so nothing here keeps the view hierarchy reachable.
    viewImageBtnLastActAudioPlay = null;
    viewImageBtnPlayActAudioPlay.setOnClickListener(null);
    viewImageBtnPlayActAudioPlay = null;
    viewImageBtnNextActAudioPlay.setOnClickListener(null);
    viewImageBtnNextActAudioPlay = null;
    viewTvAttentionActVideoPlay.setOnClickListener(null);
    viewTvAttentionActVideoPlay = null;
    viewTvCollectionActVideoPlay.setOnClickListener(null);
    viewTvCollectionActVideoPlay = null;
    viewTvShareActVideoPlay.setOnClickListener(null);
    viewTvShareActVideoPlay = null;
    viewTvChooseCourseActVideoPlay.setOnClickListener(null);
    viewTvChooseCourseActVideoPlay = null;
    viewTvSortDescCommentActVideoPlay.setOnClickListener(null);
    viewTvSortDescCommentActVideoPlay = null;
    viewTvCommentActVideoPlay.setOnClickListener(null);
    viewTvCommentActVideoPlay = null;
    viewTvCollectionBottomActVideoPlay.setOnClickListener(null);
    viewTvCollectionBottomActVideoPlay = null;
    viewTvShareBottomActVideoPlay.setOnClickListener(null);
    viewTvShareBottomActVideoPlay = null;
    viewImageBtnNextAudioPlayTitleLayout.setOnClickListener(null);
    viewImageBtnNextAudioPlayTitleLayout = null;
    viewImageBtnPlayAudioPlayTitleLayout.setOnClickListener(null);
    viewImageBtnPlayAudioPlayTitleLayout = null;
    viewImageBtnLastAudioPlayTitleLayout.setOnClickListener(null);
    viewImageBtnLastAudioPlayTitleLayout = null;
    viewTvPayStateActVideoPlay.setOnClickListener(null);
    viewTvPayStateActVideoPlay = null;
    viewTvMoreCommentActVideoPlay.setOnClickListener(null);
    viewTvMoreCommentActVideoPlay = null;
    // Last listener removed; after this, no view bound by this instance calls back into the
    // activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
