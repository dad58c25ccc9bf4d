/*
 * Holds a report id string and an integer status; equality compares both.
 */
package com.talriria.tingche.kt.bean

data class FaqReport(val report_id: String, val status: Int)
