/*
 * Looks up the views of a fragment's layout by resource id, stores them in the fragment's fields
 * and attaches click listeners, then undoes all of that in unbind. The constructor takes the
 * fragment and the root view to search. Each lookup throws if its id is missing or the view has
 * the wrong type, so the layout must contain all thirty views. Fourteen of the views get a
 * listener that forwards to the fragment's onViewClick, and those same views are kept in private
 * fields so unbind can detach the listeners later. unbind works once per instance; a second call
 * throws.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.BannerView;
import com.talriria.tingche.widget.CircleImageView;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private NewMineFragment target;

  /**
   * The clickable views are held here, apart from the fragment's fields, because unbind nulls the
   * fragment's fields before it removes the listeners through these references.
   */
  private View viewSignIn;

  private View viewRank;

  private View viewUserInfo;

  private View viewUserNotLogin;

  private View viewRecordVideo;

  private View viewMyWorks;

  private View viewMyWallet;

  private View viewAttention;

  private View viewBuy;

  private View viewSubscribe;

  private View viewCollection;

  private View viewMessage;

  private View viewVip;

  private View viewTextUpload;

  /**
   * Annotated for the main thread because it reads views and attaches listeners; source is the
   * root that every id is searched under.
   */
  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment's field, saved into its
    // private field and given a listener, in that order.
    View view;
    // The description names both the field and the handler, so if the id is absent under source
    // the thrown exception says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_fragment_mine, "field 'tvSignInFragmentMine' and method 'onViewClick'");
    // castView checks the found view against TextView and throws if it is another type; the
    // message carries the same id and field name.
    target.tvSignInFragmentMine = Utils.castView(view, R.id.tv_sign_in_fragment_mine, "field 'tvSignInFragmentMine'", TextView.class);
    viewSignIn = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view along, so one onViewClick method receives the clicks of all
        // fourteen clickable views.
        target.onViewClick(clicked);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no private copy.
    target.civHeadFragmentMine = Utils.findRequiredViewAsType(source, R.id.civ_head_fragment_mine, "field 'civHeadFragmentMine'", CircleImageView.class);
    target.tvNickFragmentMine = Utils.findRequiredViewAsType(source, R.id.tv_nick_fragment_mine, "field 'tvNickFragmentMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rank_fragment_mine, "field 'tvRankFragmentMine' and method 'onViewClick'");
    target.tvRankFragmentMine = Utils.castView(view, R.id.tv_rank_fragment_mine, "field 'tvRankFragmentMine'", TextView.class);
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvSignFragmentMine = Utils.findRequiredViewAsType(source, R.id.tv_sign_fragment_mine, "field 'tvSignFragmentMine'", TextView.class);
    target.mTvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_important_audit_item_sign, "field 'mTvIpAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_fragment_mine, "field 'rlUserInfoFragmentMine' and method 'onViewClick'");
    target.rlUserInfoFragmentMine = Utils.castView(view, R.id.rl_user_info_fragment_mine, "field 'rlUserInfoFragmentMine'", RelativeLayout.class);
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Both this not-logged-in layout and the user info layout above are bound and clickable at
    // once; this class does not choose which of them is visible.
    view = Utils.findRequiredView(source, R.id.rl_user_not_login_fragment_mine, "field 'rlUserNotLoginFragmentMine' and method 'onViewClick'");
    target.rlUserNotLoginFragmentMine = Utils.castView(view, R.id.rl_user_not_login_fragment_mine, "field 'rlUserNotLoginFragmentMine'", RelativeLayout.class);
    viewUserNotLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvAttentionNumFragmentMine = Utils.findRequiredViewAsType(source, R.id.tv_attention_num_fragment_mine, "field 'tvAttentionNumFragmentMine'", TextView.class);
    target.tvBuyNumFragmentMine = Utils.findRequiredViewAsType(source, R.id.tv_buy_num_fragment_mine, "field 'tvBuyNumFragmentMine'", TextView.class);
    target.tvSubscribeNumFragmentMine = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num_fragment_mine, "field 'tvSubscribeNumFragmentMine'", TextView.class);
    target.tvCollectionNumFragmentMine = Utils.findRequiredViewAsType(source, R.id.tv_collection_num_fragment_mine, "field 'tvCollectionNumFragmentMine'", TextView.class);
    target.llWalletFragmentMine = Utils.findRequiredViewAsType(source, R.id.llWallet_fragment_mine, "field 'llWalletFragmentMine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record_video_fragment_mine, "field 'tvRecordVideoFragmentMine' and method 'onViewClick'");
    target.tvRecordVideoFragmentMine = Utils.castView(view, R.id.tv_record_video_fragment_mine, "field 'tvRecordVideoFragmentMine'", TextView.class);
    viewRecordVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_works_fragment_mine, "field 'tvMyWorksFragmentMine' and method 'onViewClick'");
    target.tvMyWorksFragmentMine = Utils.castView(view, R.id.tv_my_works_fragment_mine, "field 'tvMyWorksFragmentMine'", TextView.class);
    viewMyWorks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet_fragment_mine, "field 'tvMyWalletFragmentMine' and method 'onViewClick'");
    target.tvMyWalletFragmentMine = Utils.castView(view, R.id.tv_my_wallet_fragment_mine, "field 'tvMyWalletFragmentMine'", TextView.class);
    viewMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The id comes from the R class of the com.luck.picture.lib package rather than this app's R,
    // so the layout's toolbar must carry that id or the lookup throws.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_attention_fragment_mine, "field 'mLlAttentionFragmentMine' and method 'onViewClick'");
    target.mLlAttentionFragmentMine = Utils.castView(view, R.id.ll_attention_fragment_mine, "field 'mLlAttentionFragmentMine'", LinearLayout.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_fragment_mine, "field 'mLlBuyFragmentMine' and method 'onViewClick'");
    target.mLlBuyFragmentMine = Utils.castView(view, R.id.ll_buy_fragment_mine, "field 'mLlBuyFragmentMine'", LinearLayout.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe_fragment_mine, "field 'mLlSubscribeFragmentMine' and method 'onViewClick'");
    target.mLlSubscribeFragmentMine = Utils.castView(view, R.id.ll_subscribe_fragment_mine, "field 'mLlSubscribeFragmentMine'", LinearLayout.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_fragment_mine, "field 'mLlCollectionFragmentMine' and method 'onViewClick'");
    target.mLlCollectionFragmentMine = Utils.castView(view, R.id.ll_collection_fragment_mine, "field 'mLlCollectionFragmentMine'", LinearLayout.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClick'");
    // Cast to AppCompatImageView, so the layout element must be that class or a subclass of it,
    // not a plain ImageView.
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", AppCompatImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", BannerView.class);
    target.mTvDueTime = Utils.findRequiredViewAsType(source, R.id.tv_due_time, "field 'mTvDueTime'", TextView.class);
    target.mIvVipMark = Utils.findRequiredViewAsType(source, R.id.iv_vip_marking, "field 'mIvVipMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'mRlVipLayout' and method 'onViewClick'");
    target.mRlVipLayout = Utils.castView(view, R.id.rl_vip, "field 'mRlVipLayout'", RelativeLayout.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTvVipText = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'mTvVipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvTextUpload, "field 'mTvTextUpload' and method 'onViewClick'");
    target.mTvTextUpload = Utils.castView(view, R.id.mTvTextUpload, "field 'mTvTextUpload'", TextView.class);
    viewTextUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The menu list and banner frame are only looked up and stored; this class sets no adapter or
    // content on them.
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.mRvMenu, "field 'mRvMenu'", RecyclerView.class);
    target.mFlBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'mFlBanner'", FrameLayout.class);
  }

  /**
   * Clears every binding so the fragment keeps no references to views of a layout it no longer
   * shows, and those views keep no listener that points back at the fragment. Marked CallSuper, so
   * an override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMineFragment target = this.target;
    // A null target means unbind already ran; a repeated call is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, any further call still reports the bindings
    // as already cleared.
    this.target = null;

    // Every field set in the constructor is nulled here; a newly bound field needs a matching
    // line, or the fragment keeps holding that view after unbind.
    target.tvSignInFragmentMine = null;
    target.civHeadFragmentMine = null;
    target.tvNickFragmentMine = null;
    target.tvRankFragmentMine = null;
    target.tvSignFragmentMine = null;
    target.mTvIpAddress = null;
    target.rlUserInfoFragmentMine = null;
    target.rlUserNotLoginFragmentMine = null;
    target.tvAttentionNumFragmentMine = null;
    target.tvBuyNumFragmentMine = null;
    target.tvSubscribeNumFragmentMine = null;
    target.tvCollectionNumFragmentMine = null;
    target.llWalletFragmentMine = null;
    target.tvRecordVideoFragmentMine = null;
    target.tvMyWorksFragmentMine = null;
    target.tvMyWalletFragmentMine = null;
    target.mToolbar = null;
    target.mLlAttentionFragmentMine = null;
    target.mLlBuyFragmentMine = null;
    target.mLlSubscribeFragmentMine = null;
    target.mLlCollectionFragmentMine = null;
    target.mIvMessage = null;
    target.mBannerView = null;
    target.mTvDueTime = null;
    target.mIvVipMark = null;
    target.mRlVipLayout = null;
    target.mTvVipText = null;
    target.mTvTextUpload = null;
    target.mRvMenu = null;
    target.mFlBanner = null;

    // Listener removal goes through the private copies because the fragment's fields were nulled
    // above; each copy is dropped right after its listener is removed.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewUserNotLogin.setOnClickListener(null);
    viewUserNotLogin = null;
    viewRecordVideo.setOnClickListener(null);
    viewRecordVideo = null;
    viewMyWorks.setOnClickListener(null);
    viewMyWorks = null;
    viewMyWallet.setOnClickListener(null);
    viewMyWallet = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewTextUpload.setOnClickListener(null);
    viewTextUpload = null;
  }
}
