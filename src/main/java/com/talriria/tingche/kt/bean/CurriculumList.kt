/*
 * Wraps a nullable list of Album items, so callers must check for null.
 */
package com.talriria.tingche.kt.bean

import com.talriria.tingche.http.bean.v1.basictypebean.Album

data class CurriculumList(
        val list :List<Album>?
)
