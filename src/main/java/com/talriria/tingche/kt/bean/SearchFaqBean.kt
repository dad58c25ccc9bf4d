/*
 * Groups a count and a keyword with two Question lists, either of which may be null.
 */
package com.talriria.tingche.kt.bean

data class SearchFaqBean(
    val count: Int,
    val keyword: String,
    val question: List<Question>?,
    val questionMaterial: List<Question>?
)
