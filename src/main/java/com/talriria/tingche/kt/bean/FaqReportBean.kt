/*
 * Pairs one FaqReport, held as list, with a non-null message string.
 */
package com.talriria.tingche.kt.bean

data class FaqReportBean(val list: FaqReport,val msg: String)
