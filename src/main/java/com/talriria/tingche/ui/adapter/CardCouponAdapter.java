/*
 * Feeds a ViewPager with the given fragments and takes tab titles from the titles array, matched
 * by index. The page count comes from the fragment list, so titles must have at least as many
 * entries as there are fragments, or getPageTitle throws.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talriria.tingche.baseLib.base.BaseFragment;

import java.util.List;

public class CardCouponAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private String[] titles;

    private Context context;
    private List<String> titleList;

    public CardCouponAdapter(Context context, FragmentManager fm, List<BaseFragment> fragmentList, String[] titles, List<String> titleList) {
        super(fm);
        this.fragments = fragmentList;
        this.titles = titles;
        this.context = context;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
