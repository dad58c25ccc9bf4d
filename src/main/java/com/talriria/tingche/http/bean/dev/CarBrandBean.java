/*
 * Top row of a two-level expandable list, reporting level 0 and item type 0 against CarTypeBean's
 * 1 and 1 so an adapter can tell the rows apart. Title, alphabet and logo are public fields filled
 * by the constructor.
 */
package com.talriria.tingche.http.bean.dev;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @Descripition 一级列表
 */

public class CarBrandBean extends AbstractExpandableItem implements MultiItemEntity {

    public String title;
    public String alphabet;
    public String logo;

    public CarBrandBean(String title, String alphabet, String logo) {
        this.title = title;
        this.alphabet = alphabet;
        this.logo = logo;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
