/*
 * Wraps one non-null FaqPraise value in a property named list.
 */
package com.talriria.tingche.kt.bean

data class FaqPraiseBean(val list: FaqPraise)
