package com.talriria.tingche.kt.bean

//评论列表
data class CommentListBean(
    val commentCount: String,
    val commentList: List<Comment>
)
