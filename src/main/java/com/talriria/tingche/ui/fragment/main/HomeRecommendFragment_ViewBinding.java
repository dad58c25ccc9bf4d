/*
 * Connects HomeRecommendFragment's view fields to the views in its inflated layout and releases
 * them on unbind. The constructor assigns eighteen fields in one pass, and unbind sets the same
 * eighteen to null. This covers the page menu and its indicator, a banner, seven RecyclerViews,
 * the refresh and scroll containers, several ad containers, an ad image and a tip button. Every
 * field depends on a view with the matching id existing in the layout with the declared type. Each
 * binding can be unbound only once, and later calls throw.
 */
package com.talriria.tingche.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.AspectRatioImageView;
import com.talriria.tingche.widget.BannerView;
import com.talriria.tingche.widget.ObservableScrollView;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  @UiThread
  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view's class does not match the given type, so
    // one missing view in the layout makes the whole binding fail.
    target.pagemenu = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'pagemenu'", PageMenuLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", IndicatorView.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", BannerView.class);
    target.mRvChoiceCourse = Utils.findRequiredViewAsType(source, R.id.mRvChoiceCourse, "field 'mRvChoiceCourse'", RecyclerView.class);
    target.mRvHotCase = Utils.findRequiredViewAsType(source, R.id.mRvHotCase, "field 'mRvHotCase'", RecyclerView.class);
    target.mRvHignCar = Utils.findRequiredViewAsType(source, R.id.mRvHignCar, "field 'mRvHignCar'", RecyclerView.class);
    target.mRvGuessYouLike = Utils.findRequiredViewAsType(source, R.id.mRvGuessYouLike, "field 'mRvGuessYouLike'", RecyclerView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.mRvNews, "field 'mRvNews'", RecyclerView.class);
    target.mRvVipOwn = Utils.findRequiredViewAsType(source, R.id.mRvVipOwn, "field 'mRvVipOwn'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The field mIvNewsAd is bound to the id iv_ad, not to an id matching its name, so renaming
    // the id in the layout means changing it here as well.
    target.mIvNewsAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvNewsAd'", AspectRatioImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mRvColumn2 = Utils.findRequiredViewAsType(source, R.id.mRvColumn2, "field 'mRvColumn2'", RecyclerView.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.mFlAdContainer, "field 'mFlAdContainer'", FrameLayout.class);
    // mFlTopAdBanner is bound as a RelativeLayout while the other mFl fields are FrameLayouts, so
    // the layout must declare a RelativeLayout for this id.
    target.mFlTopAdBanner = Utils.findRequiredViewAsType(source, R.id.mFlTopAdBanner, "field 'mFlTopAdBanner'", RelativeLayout.class);
    target.mFlBottomBanner = Utils.findRequiredViewAsType(source, R.id.mFlBottomBanner, "field 'mFlBottomBanner'", FrameLayout.class);
    target.mIvTipBtn = Utils.findRequiredViewAsType(source, R.id.mIvTipBtn, "field 'mIvTipBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The null assignments mirror the constructor's assignments one for one, so each newly bound
    // field needs a matching line here.
    target.pagemenu = null;
    target.mIndicator = null;
    target.bannerView2 = null;
    target.mRvChoiceCourse = null;
    target.mRvHotCase = null;
    target.mRvHignCar = null;
    target.mRvGuessYouLike = null;
    target.mRvNews = null;
    target.mRvVipOwn = null;
    target.contentLayout = null;
    target.mRefreshLayout = null;
    target.mIvNewsAd = null;
    target.mScrollView = null;
    target.mRvColumn2 = null;
    target.mFlAdContainer = null;
    target.mFlTopAdBanner = null;
    target.mFlBottomBanner = null;
    target.mIvTipBtn = null;
  }
}
