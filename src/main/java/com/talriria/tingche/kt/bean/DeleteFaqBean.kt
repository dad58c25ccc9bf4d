/*
 * Combines a DeleteFaq payload, held under the name list, with a message string.
 */
package com.talriria.tingche.kt.bean

data class DeleteFaqBean(val list: DeleteFaq,
                         val msg: String
)
