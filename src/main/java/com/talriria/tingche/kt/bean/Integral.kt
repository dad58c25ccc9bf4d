/*
 * Holds an integral amount as a string, keyed by a numeric integral_id.
 */
package com.talriria.tingche.kt.bean

data class Integral(val integral: String, val integral_id: Int)
