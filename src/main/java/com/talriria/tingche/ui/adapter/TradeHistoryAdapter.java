/*
 * Feeds a ViewPager with a fixed list of fragments: the page count and each page come from the
 * fragment list, and the title for the same position comes from the title array, so both must line
 * up index for index.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talriria.tingche.baseLib.base.BaseFragment;

import java.util.List;

/**
 * 交易记录分页适配器
 */
public class TradeHistoryAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;
    private String[] pageTitleArray;
    private Context context;
    private List<String> titleList;

    public TradeHistoryAdapter(Context context, FragmentManager fm, List<BaseFragment> fragmentList, String[] pageTitle, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.pageTitleArray = pageTitle;
        this.context = context;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same position as getItem, so the array needs at least as many entries as the
        // fragment list or this throws ArrayIndexOutOfBoundsException.
        return pageTitleArray[position];
    }
}
