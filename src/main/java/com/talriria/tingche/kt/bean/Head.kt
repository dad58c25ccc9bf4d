package com.talriria.tingche.kt.bean

//问题头
data class Head(
    //添加时间
    val add_time: String,
    //大咖列表
    val bigShot: List<Master>?,
    //分类名称
    val category_name: String,
    //点击量
    val click: String,
    //评论数量
    val comment_count: String,
    //问题描述
    val content: String,
    val features: String,
    val history: String?,
    //积分
    val integral: String,
    //是否推荐
    val is_recommend: String,
    //是否解决
    val is_solve: String,
    //提问用户
    val nickname: String,
    //问题id
    val question_id: String,
    //图片列表大图
    var question_imgs: List<String>,
    //图片列表小图
    val question_small_imgs: List<String>,
    //提示
    val tips: String,
    //用户id
    val user_id: String,
    //提问人头像
    val user_img: String?,
    //视频小图
    val video_img: String,
    //视频地址
    val video_url: String,
    //提问人微信头像
    val wx_img: String?,

    val ipName : String?
)
