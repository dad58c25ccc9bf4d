/*
 * Second-level row of the expandable list, reporting level 1 and item type 1 to set it apart from
 * CarBrandBean's 0. Title and alphabet are public fields filled by the constructor that callers
 * can reassign.
 */
package com.talriria.tingche.http.bean.dev;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @Descripition 二级列表
 */

public class CarTypeBean extends AbstractExpandableItem implements MultiItemEntity {

    public String title;
    public String alphabet;

    public CarTypeBean(String title, String alphabet) {
        this.title = title;
        this.alphabet = alphabet;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
