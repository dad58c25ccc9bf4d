/*
 * Wrapper whose list property holds one AdoptComment object rather than a List.
 */
package com.talriria.tingche.kt.bean

data class AdoptCommentBean(
    val list: AdoptComment
)
