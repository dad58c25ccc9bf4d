/*
 * Renders each nested reply as one line of text built from the author's nickname, the addressee's
 * name and the content. setId stores the question id and parent comment id passed in by the parent
 * answer row.
 */
package com.talriria.tingche.kt.ui.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.kt.bean.SonData

class FaqsDetailSubCommentAdapter(layoutId: Int, list: MutableList<SonData>) :
    BaseQuickAdapter<SonData, BaseViewHolder>(layoutId, list) {
    private var faqId: String? = null
    private var parentCommentId: String? = null
    fun setId(faqId: String?, spid: String) {
        this.faqId = faqId
        this.parentCommentId = spid
    }

    override fun convert(holder: BaseViewHolder, item: SonData) {
        holder.itemView.findViewById<TextView>(R.id.mTvSonContent).text =
            String.format("%s回复%s:%s", item.nickname, item.to_user_name, item.content)
        // The final text comes from the faq_comment_answer format resource, filled with nickname,
        // to_user_name and content in that order. The result is parsed as HTML, so markup in that
        // resource can style the names.
        holder.itemView.findViewById<TextView>(R.id.mTvSonContent).text = Html.fromHtml(
            String.format(
                mContext.resources.getString(R.string.faq_comment_answer),
                item.nickname,
                item.to_user_name,
                item.content
            )
        )
    }
}
