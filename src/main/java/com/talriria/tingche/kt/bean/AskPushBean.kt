/*
 * Wrapper whose list property holds one ListBean value, not a collection.
 */
package com.talriria.tingche.kt.bean

data class AskPushBean(
    val list: ListBean
)
