/*
 * Pages one `ContentFragment` per brand entry, with tab titles taken from each entry's item name.
 * Each fragment receives the brand id, class id, type and title as arguments.
 * `notifyDataSetChanged` snapshots the titles in `pageTitles`. `getItemPosition` compares that
 * snapshot with the current titles so the pager keeps, moves or drops existing fragments after
 * brands are added or removed.
 */
package com.talriria.tingche.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talriria.tingche.http.bean.SubPageBean;
import com.talriria.tingche.ui.fragment.ContentFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TitleFragmentAdapter extends FragmentStatePagerAdapter {
    List<SubPageBean.BrandBean> brands ;
    private String classId;
    private String type;
    private String title;

    /**
     * `titleIds` gives each item name a running id starting at 1, and `pageTitles` holds the
     * titles as they were at the last notify.
     */
    int nextId = 1;
    Map<String, Integer> titleIds = new HashMap<>();
    List<String> pageTitles = new ArrayList<>();

    public TitleFragmentAdapter(FragmentManager fm, @NonNull List<SubPageBean.BrandBean> brands,
                                String classId, String type, String title) {
        super(fm);
        // A null list is replaced by an empty one, so `getCount` returns 0 instead of throwing.
        this.brands = brands == null ? new ArrayList<>() : brands;
        this.classId = classId;
        this.type = type;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call; `FragmentStatePagerAdapter` restores saved state
        // separately.
        Fragment fragment = new ContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putString("KEY_ID", brands.get(position).getId());
        bundle.putString("CLASS_ID", classId);
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // 先获取老位置
        ContentFragment mine = (ContentFragment) object;
        String title = mine.getTitle();
        int oldPosition = pageTitles.indexOf(title);
        // 获取新位置
        int newPosition = POSITION_NONE;
        for (int i = 0, count = getCount(); i < count; i++) {
            // Titles are compared by `equals`, so with duplicate names every match resolves to the
            // first, and a null item name throws here.
            if (getPageTitle(i).equals(title)) {
                newPosition = i;
                break;
            }
        }
        // 如果没有删除或者新增过，位置不变；否则以新位置返回
        if (newPosition != POSITION_NONE && newPosition == oldPosition) {
            return POSITION_UNCHANGED;
        } else if (newPosition != POSITION_NONE) {
            return newPosition;
        } else {
            return POSITION_NONE;
        }
    }
    @Override
    public void notifyDataSetChanged() {
        // Names seen before keep their id, and only new names take the next `nextId` value.
        for (SubPageBean.BrandBean brand: brands) {
            if (!titleIds.containsKey(brand.getItem_name())) {
                titleIds.put(brand.getItem_name(), nextId++);
            }
        }
        // The super call is made before the snapshot is rebuilt, because the pager calls
        // `getItemPosition` during it and needs the old titles to find old positions.
        super.notifyDataSetChanged();
        pageTitles.clear();
        for (int i = 0, count = getCount(); i < count; i++) {
            pageTitles.add((String) getPageTitle(i));
        }
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return brands.get(position).getItem_name();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only delegates to the superclass; kept as an override point.
        return super.instantiateItem(container,position);
    }
}
