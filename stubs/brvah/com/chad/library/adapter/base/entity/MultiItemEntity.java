// Stand-in for BRVAH 2.x (not served by Maven Central): a row that names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
