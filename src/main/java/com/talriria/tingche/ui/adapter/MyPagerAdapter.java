/*
 * Pages a ViewPager through a fixed list of fragments and titles each page from titleArray at the
 * same position. The fragment list sets the page count, e.g. three fragments with two titles makes
 * getPageTitle(2) throw ArrayIndexOutOfBoundsException. The context and titleList fields are kept
 * without being used.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talriria.tingche.baseLib.base.BaseFragment;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<BaseFragment> fragments;
    private String[] titleArray;
    private List<String> titleList;

    public MyPagerAdapter(Context context, FragmentManager fm, List<BaseFragment> fragments, String[] titleArray, List<String> titleList) {
        super(fm);
        this.fragments = fragments;
        this.titleArray = titleArray;
        this.context = context;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance from the list for a given position each time it is called.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleArray[position];
    }
}
