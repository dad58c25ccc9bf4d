/*
 * Serves a fixed list of fragments as pager pages, with the tab title for each position taken from
 * titleList at the same index.
 */
package com.talriria.tingche.kt.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPagerAdapter(fm: FragmentManager, val list: List<Fragment>, val titleList: Array<String>) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment = list[position]

    /**
     * titleList must be at least as long as list, or a position past its end throws.
     */
    override fun getPageTitle(position: Int): CharSequence? = titleList.get(position)

}
