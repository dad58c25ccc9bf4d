/*
 * Wraps one non-null question_id; generated equality compares only that value.
 */
package com.talriria.tingche.kt.bean

data class ListDataBean(
    val question_id: String
)
