/*
 * Backs a view pager with a fixed list of prebuilt fragments. The page count and the fragment
 * shown at each position come straight from that list.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talriria.tingche.baseLib.base.BaseFragment;

import java.util.List;

public class TabPageAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * Its size and order define the pages, so it must not be changed without calling
     * `notifyDataSetChanged`.
     */
    private List<BaseFragment> fragments;
    private String[] titles;
    private List<String> pageTitles;

    public TabPageAdapter(Context context, FragmentManager fm, List<BaseFragment> framentList, String[] titles, List<String> pageTitles) {
        super(fm);
        this.fragments=framentList;
        this.titles=titles;
        this.context=context;
        this.pageTitles=pageTitles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the existing instance at that index rather than creating one;
        // `FragmentPagerAdapter` calls this only when no fragment is attached for the position
        // yet.
        return fragments.get(position);
    }

}
