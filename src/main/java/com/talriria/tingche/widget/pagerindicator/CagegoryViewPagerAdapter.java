/*
 * Shows a fixed list of ready-made page views in a ViewPager. instantiateItem attaches the view at
 * a position to the container and returns that same view as the page key. isViewFromObject can
 * then match pages by identity, and destroyItem detaches the view again.
 */
package com.talriria.tingche.widget.pagerindicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CagegoryViewPagerAdapter extends PagerAdapter {

    private List<View> pageViews;


    public CagegoryViewPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no items.
        if (pageViews == null)
            return 0;
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        //判断是否是同一个View
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pageViews.get(position));
    }
}
