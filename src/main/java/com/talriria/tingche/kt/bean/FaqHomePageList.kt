/*
 * Wraps a nullable mutable FaqItemBean list, so callers must check for null before iterating.
 */
package com.talriria.tingche.kt.bean

data class FaqHomePageList(
         val list:MutableList<FaqItemBean>?
                               ){
}
