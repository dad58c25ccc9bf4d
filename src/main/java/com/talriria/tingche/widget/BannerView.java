/*
 * Wraps a Banner carousel and keeps its own copy of the BannerBean list, so that tap positions
 * from the carousel map back to beans. updateList replaces that copy, passes the image URLs to the
 * carousel in the same order, and restarts the carousel. The privacy flag from setIsAgreePrivacy
 * is written onto the tapped bean just before the jump.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.GlideImageLoader;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.utils.AppUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel of BannerBean images; a tap opens the banner's target through AppUtil.bannerJump.
 * Built in code it is 130dp high; from a layout it takes the layout's size.
 */
public class BannerView extends FrameLayout {
    /**
     * Indexed the same way as the image list given to the carousel. It is cleared and refilled on
     * each update.
     */
    private final List<BannerBean> mBanners = new ArrayList<>();
    private Banner mBanner;
    /**
     * True until a caller sets it otherwise.
     */
    private boolean agreePrivacy = true;

    public BannerView(Context context) {
        super(context);
        init(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (130 * getResources().getDisplayMetrics().density)));
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mBanner = new Banner(context);
        addView(mBanner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setOnBannerListener(position -> {
            // Rapid repeat taps are dropped. Positions outside the current list are ignored, which
            // includes every tap while the list is empty.
            if (ClickUtil.isFastClick() || position < 0 || position >= mBanners.size()) {
                return;
            }
            // The flag is written into the bean at tap time, so the latest setIsAgreePrivacy value
            // applies even to beans added earlier.
            mBanners.get(position).setAgreePrivacy(agreePrivacy);
            AppUtil.bannerJump(getContext(), mBanners.get(position));
        });
    }

    public void updateList(List<BannerBean> list) {
        mBanners.clear();
        // A null list behaves like an empty one, and the carousel is started with no images.
        if (list != null) {
            mBanners.addAll(list);
        }
        List<String> images = new ArrayList<>();
        for (BannerBean bean : mBanners) {
            images.add(bean.getImg());
        }
        mBanner.setImages(images);
        mBanner.start();
    }

    public void setIsAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setAutoPlay(boolean autoPlay) {
        mBanner.isAutoPlay(autoPlay);
        if (autoPlay) {
            mBanner.startAutoPlay();
        } else {
            mBanner.stopAutoPlay();
        }
    }
}
