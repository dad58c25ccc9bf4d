/*
 * Comparator on getLetter(), and both letters must be non-null. Equality is tested before the "@"
 * and "#" cases, so two "@" entries tie. Other letters use case-sensitive String.compareTo, so "B"
 * sorts before "a".
 */
package com.talriria.tingche.utils;

import com.talriria.tingche.http.bean.ChooseAreaBean;

import java.util.Comparator;

public class SpellCommparator implements Comparator<ChooseAreaBean.ListBean> {

    @Override
    public int compare(ChooseAreaBean.ListBean o1, ChooseAreaBean.ListBean o2) {
        // 根据首字母排序，"@" 排在最前，"#" 排在最后
        if (o1.getLetter().equals(o2.getLetter())) {
            return 0;
        } else if (o1.getLetter().equals("@")
                || o2.getLetter().equals("#")) {
            return -1;
        } else if (o1.getLetter().equals("#")
                || o2.getLetter().equals("@")) {
            return 1;
        } else {
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }

}
