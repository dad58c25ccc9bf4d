/*
 * Wraps a single ListDataBean under the name list, with nothing else.
 */
package com.talriria.tingche.kt.bean

data class QuestionSuccessBean(
    val list: ListDataBean,
)
