package com.talriria.tingche.push

/*****
 * 极光推送通知栏点击跳转的数据
 */
data class PushBean(
    val details_id: String?,
    val material_id: String?,
    val title: String,
    val type: String,
    val content: String,
    val url: String?
)
