/*
 * Wraps a nullable list of Case items, so callers must check for null.
 */
package com.talriria.tingche.kt.bean

import com.talriria.tingche.http.bean.v1.basictypebean.Case

data class CaseList(
        val list :List<Case>?
)
