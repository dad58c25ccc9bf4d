package com.talriria.tingche.kt.bean

//评论
data class Comment(
        val comment_id: String,
        val comment_img: List<String>,
        val content: String?,
        var fabulous: Int,
        val is_adopt: String,
        val nickname: String,
        val question_id: String,
        val sonCount: String,
        val sonData: List<SonData>,
        val user_id: String,
        val user_img: String?,
        val wx_img: String?,

        var is_fabulous: String?,
        var ipName: String?
)
