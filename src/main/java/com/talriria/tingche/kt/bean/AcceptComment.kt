/*
 * Immutable record of one comment on a question, carrying author names and images, attached image
 * URLs and a nested User; is_adopt stays a String.
 */
package com.talriria.tingche.kt.bean

data class AcceptComment(
	val question_id: String,        //问题ID
	val comment_id: String,
	val content: String,
	val comment_img: List<String>,
	val is_adopt: String,
	val add_time: String,
	val nickname: String,
	val user_img: String,
	val wx_img: String,
	val user: User,
	val is_content: String
	)
