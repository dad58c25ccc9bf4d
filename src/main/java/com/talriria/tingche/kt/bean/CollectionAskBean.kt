/*
 * Holds one non-null list of AskListBean entries in an immutable data class.
 */
package com.talriria.tingche.kt.bean

data class CollectionAskBean(
    val list: List<AskListBean>
)
