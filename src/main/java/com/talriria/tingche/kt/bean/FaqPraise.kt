/*
 * Holds a single status as a String, unlike the Int status in DeleteFaq.
 */
package com.talriria.tingche.kt.bean

data class FaqPraise(val status: String)
