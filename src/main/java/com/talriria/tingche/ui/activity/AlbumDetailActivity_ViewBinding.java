/*
 * Binds the views of the album detail screen into the fields of AlbumDetailActivity and routes
 * clicks from thirteen of them to the single method target.onViewClicked, passing the clicked view
 * so that method can tell them apart. The constructor must run on the UI thread after the layout
 * is in place, because every lookup is required and fails at once if an id is missing or has the
 * wrong widget type. The private View fields hold each clickable view so that unbind can later
 * detach its listener. unbind clears everything exactly once; calling it again throws.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.ExpandTextView;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and a null value is how a second
   * unbind call is detected.
   */
  private AlbumDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View hotCommentNumView;

  private View subscribeView;

  private View shareView;

  private View buyView;

  private View chooseCourseView;

  private View sortDescCommentView;

  private View moreCommentView;

  private View commentView;

  private View subscribeBottomView;

  private View nickNameView;

  private View attentionView;

  private View shareBottomView;

  /**
   * The view with id clickable has no field on the activity, so this reference is the only handle
   * unbind has to detach its listener.
   */
  private View clickableView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view, or every required lookup fails.
   */
  @UiThread
  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source and writes the result straight into the activity's
   * package-visible fields; there is no lazy lookup later.
   */
  @UiThread
  public AlbumDetailActivity_ViewBinding(final AlbumDetailActivity target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a click listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the quoted
    // text names the field in that message.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'commonToolbarView'");
    target.nsvActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.nsv_act_album_detail, "field 'nsvActAlbumDetail'", NestedScrollView.class);
    target.ivCoverActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.iv_cover_act_album_detail, "field 'ivCoverActAlbumDetail'", ImageView.class);
    target.ivMediaTypeActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.iv_media_type_act_album_detail, "field 'ivMediaTypeActAlbumDetail'", ImageView.class);
    target.tvTitleActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_act_album_detail, "field 'tvTitleActAlbumDetail'", TextView.class);
    target.tvAuthorActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.tv_author_act_album_detail, "field 'tvAuthorActAlbumDetail'", TextView.class);
    target.tvTimeActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.tv_time_act_album_detail, "field 'tvTimeActAlbumDetail'", TextView.class);
    target.tvPayTypeActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_act_album_detail, "field 'tvPayTypeActAlbumDetail'", TextView.class);
    // For views that get a field and a listener, the view is found once, then cast to its field
    // type, so the same instance gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_hot_comment_num_act_album_detail, "field 'tvHotCommentNumActAlbumDetail' and method 'onViewClicked'");
    target.tvHotCommentNumActAlbumDetail = Utils.castView(view, R.id.tv_hot_comment_num_act_album_detail, "field 'tvHotCommentNumActAlbumDetail'", TextView.class);
    hotCommentNumView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been re-enabled on the main thread, so rapid double taps do not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this constructor forwards the raw view, so onViewClicked must
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe_act_album_detail, "field 'tvSubscribeActAlbumDetail' and method 'onViewClicked'");
    target.tvSubscribeActAlbumDetail = Utils.castView(view, R.id.tv_subscribe_act_album_detail, "field 'tvSubscribeActAlbumDetail'", TextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_act_album_detail, "field 'tvShareActAlbumDetail' and method 'onViewClicked'");
    target.tvShareActAlbumDetail = Utils.castView(view, R.id.tv_share_act_album_detail, "field 'tvShareActAlbumDetail'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_act_album_detail, "field 'tvBuyActAlbumDetail' and method 'onViewClicked'");
    target.tvBuyActAlbumDetail = Utils.castView(view, R.id.tv_buy_act_album_detail, "field 'tvBuyActAlbumDetail'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one call and are not kept in a private field,
    // since unbind only nulls the activity field.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.tvCourseNumActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_num_act_album_detail, "field 'tvCourseNumActAlbumDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_course_act_album_detail, "field 'tvChooseCourseActAlbumDetail' and method 'onViewClicked'");
    target.tvChooseCourseActAlbumDetail = Utils.castView(view, R.id.tv_choose_course_act_album_detail, "field 'tvChooseCourseActAlbumDetail'", TextView.class);
    chooseCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCourseActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.ll_course_act_album_detail, "field 'llCourseActAlbumDetail'", LinearLayout.class);
    target.rvCourseActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.rvCourse_act_album_detail, "field 'rvCourseActAlbumDetail'", RecyclerView.class);
    target.llCommentTopActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.ll_comment_top_act_album_detail, "field 'llCommentTopActAlbumDetail'", LinearLayout.class);
    target.tvCommentNumActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_act_album_detail, "field 'tvCommentNumActAlbumDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_desc_comment_act_album_detail, "field 'tvSortDescCommentActAlbumDetail' and method 'onViewClicked'");
    target.tvSortDescCommentActAlbumDetail = Utils.castView(view, R.id.tv_sort_desc_comment_act_album_detail, "field 'tvSortDescCommentActAlbumDetail'", TextView.class);
    sortDescCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoCommentDataActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data_act_album_detail, "field 'tvNoCommentDataActAlbumDetail'", TextView.class);
    target.rvCommentActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.rvComment_act_album_detail, "field 'rvCommentActAlbumDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_comment_act_album_detail, "field 'tvMoreCommentActAlbumDetail' and method 'onViewClicked'");
    target.tvMoreCommentActAlbumDetail = Utils.castView(view, R.id.tv_more_comment_act_album_detail, "field 'tvMoreCommentActAlbumDetail'", TextView.class);
    moreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_act_album_detail, "field 'tvCommentActAlbumDetail' and method 'onViewClicked'");
    target.tvCommentActAlbumDetail = Utils.castView(view, R.id.tv_comment_act_album_detail, "field 'tvCommentActAlbumDetail'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe_bottom_act_album_detail, "field 'tvSubscribeBottomActAlbumDetail' and method 'onViewClicked'");
    target.tvSubscribeBottomActAlbumDetail = Utils.castView(view, R.id.tv_subscribe_bottom_act_album_detail, "field 'tvSubscribeBottomActAlbumDetail'", TextView.class);
    subscribeBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommentActAlbumDetail = Utils.findRequiredViewAsType(source, R.id.ll_comment_act_album_detail, "field 'llCommentActAlbumDetail'", LinearLayout.class);
    // The cast requires the layout to use the ExpandTextView widget for this id; a plain TextView
    // there would make the cast fail during binding.
    target.mTvIntroduceActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_introduce_act_video_play, "field 'mTvIntroduceActVideoPlay'", ExpandTextView.class);
    // These ids carry a video-play suffix but are still searched under the same source root, so
    // the album detail layout must contain them too.
    view = Utils.findRequiredView(source, R.id.tv_nick_name_act_video_play, "field 'mTvNickNameActVideoPlay' and method 'onViewClicked'");
    target.mTvNickNameActVideoPlay = Utils.castView(view, R.id.tv_nick_name_act_video_play, "field 'mTvNickNameActVideoPlay'", TextView.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRankActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_rank_act_video_play, "field 'mTvRankActVideoPlay'", TextView.class);
    target.mTvFansNumActVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_fans_num_act_video_play, "field 'mTvFansNumActVideoPlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention_act_video_play, "field 'mTvAttentionActVideoPlay' and method 'onViewClicked'");
    target.mTvAttentionActVideoPlay = Utils.castView(view, R.id.tv_attention_act_video_play, "field 'mTvAttentionActVideoPlay'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use a ScrollView here, separate from the NestedScrollView bound earlier; a
    // mismatched type fails the cast.
    target.mLayoutVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.layout_video_introduce, "field 'mLayoutVideoIntroduce'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_bottom_act_album_detail, "field 'mTvShareBottomActAlbumDetail' and method 'onViewClicked'");
    target.mTvShareBottomActAlbumDetail = Utils.castView(view, R.id.tv_share_bottom_act_album_detail, "field 'mTvShareBottomActAlbumDetail'", TextView.class);
    shareBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'mFlBanner'", FrameLayout.class);
    // Only a listener is attached here; the activity gets no field for this view, so the quoted
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.clickable, "method 'onViewClicked'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call super, because only this method clears the bound fields
   * and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy is used below, so a later call sees the
    // cleared state even though the nulling below has not yet run.
    this.target = null;

    // Nulls every bound field so the activity no longer holds view references after unbinding.
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbarRightIv = null;
    target.commonToolbar = null;
    target.commonToolbarView = null;
    target.nsvActAlbumDetail = null;
    target.ivCoverActAlbumDetail = null;
    target.ivMediaTypeActAlbumDetail = null;
    target.tvTitleActAlbumDetail = null;
    target.tvAuthorActAlbumDetail = null;
    target.tvTimeActAlbumDetail = null;
    target.tvPayTypeActAlbumDetail = null;
    target.tvHotCommentNumActAlbumDetail = null;
    target.tvSubscribeActAlbumDetail = null;
    target.tvShareActAlbumDetail = null;
    target.tvBuyActAlbumDetail = null;
    target.lineView = null;
    target.tvCourseNumActAlbumDetail = null;
    target.tvChooseCourseActAlbumDetail = null;
    target.llCourseActAlbumDetail = null;
    target.rvCourseActAlbumDetail = null;
    target.llCommentTopActAlbumDetail = null;
    target.tvCommentNumActAlbumDetail = null;
    target.tvSortDescCommentActAlbumDetail = null;
    target.tvNoCommentDataActAlbumDetail = null;
    target.rvCommentActAlbumDetail = null;
    target.tvMoreCommentActAlbumDetail = null;
    target.tvCommentActAlbumDetail = null;
    target.tvSubscribeBottomActAlbumDetail = null;
    target.llCommentActAlbumDetail = null;
    target.mTvIntroduceActVideoPlay = null;
    target.mTvNickNameActVideoPlay = null;
    target.mTvRankActVideoPlay = null;
    target.mTvFansNumActVideoPlay = null;
    target.mTvAttentionActVideoPlay = null;
    target.mLayoutVideoIntroduce = null;
    target.mTvShareBottomActAlbumDetail = null;
    target.mFlBanner = null;

    // Each anonymous listener captures the activity, so removing the listener drops the view's
    // reference back to the activity; the stored view reference is then cleared too.
    hotCommentNumView.setOnClickListener(null);
    hotCommentNumView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    chooseCourseView.setOnClickListener(null);
    chooseCourseView = null;
    sortDescCommentView.setOnClickListener(null);
    sortDescCommentView = null;
    moreCommentView.setOnClickListener(null);
    moreCommentView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    subscribeBottomView.setOnClickListener(null);
    subscribeBottomView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    shareBottomView.setOnClickListener(null);
    shareBottomView = null;
    // The clickable view is detached last, like the others, through its private reference alone.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
