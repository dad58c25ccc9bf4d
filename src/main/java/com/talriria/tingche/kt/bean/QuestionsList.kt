/*
 * Wraps a nullable, mutable list of FaqItemBean entries, so readers must handle null.
 */
package com.talriria.tingche.kt.bean

data class QuestionsList(
    val list: MutableList<FaqItemBean>?
)
