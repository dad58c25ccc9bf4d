/*
 * Feeds a pager with prebuilt guide page views. As the pager asks for a page, the adapter loads
 * the matching guide image into that page's iv_guide view, and it removes the view when the pager
 * discards it. The page at position n gets the nth of the four fixed images, so the view list must
 * hold at most four pages.
 */
package com.talriria.tingche.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    /**
     * Indexed by page position in instantiateItem, so a fifth page would index past the end of
     * this array.
     */
    int[] guideImageIds = new int[]{
            R.drawable.iv_guide1,
            R.drawable.iv_guide2,
            R.drawable.iv_guide3,
            R.drawable.iv_guide4};

    private List<View> pageViews;

    public GuidePageAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull  Object object) {
        // The image view's drawable must be a BitmapDrawable for the cast below; any other
        // drawable kind would throw here.
        ImageView imageView = pageViews.get(position).findViewById(R.id.iv_guide);
        if (imageView != null) {
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bmp = drawable.getBitmap();
            // the bitmap is left for the system to reclaim
            if (bmp != null) {
                bmp.isRecycled();
            }
        }
        container.removeView(pageViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same View object is added to the container and returned as the page key, which is
        // what lets isViewFromObject compare by identity.
        View pageView = pageViews.get(position);
        AppCompatImageView ivItem = pageView.findViewById(R.id.iv_guide);
        ImageLoader.load(TcApplication.getContxt(), guideImageIds[position], ivItem);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // A null view list reads as zero pages.
        return pageViews==null?0:pageViews.size();

    }

}
