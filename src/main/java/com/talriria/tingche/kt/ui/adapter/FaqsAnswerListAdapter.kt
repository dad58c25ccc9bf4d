/*
 * Binds each answer in a question's answer list: avatar, nickname, adopt label, optional picture,
 * location, text, like count and a nested list of replies. setId must run before rows are bound,
 * because the stored user id decides whether the adopt action appears. The stored question id is
 * also handed to each nested reply adapter and to the reply screen. Taps on the row's sub-views
 * reach the host through the adapter's child-click callback, while taps and long presses on
 * replies are handled here.
 */
package com.talriria.tingche.kt.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.kt.bean.Comment
import com.talriria.tingche.kt.bean.SonData
import com.talriria.tingche.kt.common.gone
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.common.loadLocal
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.common.loadThirdProfile
import com.talriria.tingche.kt.common.loadUrl
import com.talriria.tingche.kt.ui.activity.KtFaqsAnswerActivity
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.TcDialogUtil
import com.talriria.tingche.widget.CircleImageView
import org.jetbrains.anko.startActivity

class FaqsAnswerListAdapter(layoutId: Int, list: MutableList<Comment>) :
    BaseQuickAdapter<Comment, BaseViewHolder>(layoutId, list) {
    /**
     * Both stay null until setId runs, and every bind reads them.
     */
    private var faqId: String? = null
    private var userId: String? = null

    //设置问题ID和用户ID
    fun setId(faqId: String, userId: String) {
        this.faqId = faqId
        this.userId = userId
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {
        val itemView: View = holder.itemView
        // Avatar source order is the uploaded image, then the third-party profile image, then the
        // bundled default, so every branch replaces whatever a recycled view showed before.
        if (!item.user_img.isNullOrEmpty()) {
            itemView.findViewById<CircleImageView>(R.id.answerAwatarIv).loadProfile(item.user_img)
        } else if (!item.wx_img.isNullOrEmpty()) {
            itemView.findViewById<CircleImageView>(R.id.answerAwatarIv).loadThirdProfile(item.wx_img)
        } else {
            itemView.findViewById<CircleImageView>(R.id.answerAwatarIv).loadLocal(R.drawable.iv_default)
        }
        itemView.findViewById<TextView>(R.id.answerNickNameTv).text = item.nickname
        // When is_adopt is "0", the adopt action appears only for a logged-in user whose id equals
        // the id passed to setId. Any other is_adopt value shows the adopted label to everyone.
        if ("0" == item.is_adopt) {
            if (AppUtil.isLogin() && AppUtil.getUserInfo() != null) {
                if (this.userId == AppUtil.getUserInfo().user_id) {
                    itemView.findViewById<TextView>(R.id.mTvIsAdopt).gone(false)
                    itemView.findViewById<TextView>(R.id.mTvIsAdopt).text = "采纳"
                    // The label is registered for the host's child-click callback only in this
                    // branch.
                    holder.addOnClickListener(R.id.mTvIsAdopt)
                } else {
                    itemView.findViewById<TextView>(R.id.mTvIsAdopt).gone(true)
                }
            } else {
                itemView.findViewById<TextView>(R.id.mTvIsAdopt).gone(true)
            }
        } else {
            itemView.findViewById<TextView>(R.id.mTvIsAdopt).gone(false)
            itemView.findViewById<TextView>(R.id.mTvIsAdopt).text = "已采纳"
        }
        // Only the first entry of comment_img is shown. An empty list hides the picture view, so a
        // recycled row does not keep an old image visible.
        if (item.comment_img.isNotEmpty()) {
            itemView.findViewById<ImageView>(R.id.mIvCommentPic).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.mIvCommentPic).loadUrl(item.comment_img[0])
        } else {
            itemView.findViewById<ImageView>(R.id.mIvCommentPic).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.mTvIpAddress).text = "IP属地：" + item.ipName
        itemView.findViewById<TextView>(R.id.answerContentTv).text = item.content
        itemView.findViewById<TextView>(R.id.mTvPraiseNum).text = item.fabulous.toString()
        // The count is marked selected only when is_fabulous is "1"; any other value clears it.
        itemView.findViewById<TextView>(R.id.mTvPraiseNum).isSelected = "1" == item.is_fabulous

        // These ids are reported to the host through the child-click callback, and the host
        // decides what each one does.
        holder.addOnClickListener(R.id.praiseLl)
        holder.addOnClickListener(R.id.mIvComment)
        holder.addOnClickListener(R.id.mRlContent)
        holder.addOnClickListener(R.id.mRlImage)
        holder.addOnClickListener(R.id.answerAwatarIv)
        // Replies get a nested list that is set up again on every bind. With no replies the list
        // is hidden.
        if (item.sonData.isNotEmpty()) {
            itemView.findViewById<RecyclerView>(R.id.subordinateRv).visibility = View.VISIBLE
            itemView.findViewById<RecyclerView>(R.id.subordinateRv).layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            // The guard keeps repeated binds of a recycled row from adding another decoration each
            // time.
            if (itemView.findViewById<RecyclerView>(R.id.subordinateRv).itemDecorationCount == 0)
                itemView.findViewById<RecyclerView>(R.id.subordinateRv).itemDecoration(1)
            itemView.findViewById<RecyclerView>(R.id.subordinateRv).setHasFixedSize(true)
            itemView.findViewById<RecyclerView>(R.id.subordinateRv).isNestedScrollingEnabled = false
            // The nested adapter gets a copy of sonData, not the item's own list. setId passes the
            // question id and this answer's comment_id as the parent.
            val mAdapter = FaqsDetailSubCommentAdapter(R.layout.item_faq_sub_comment, item.sonData.toMutableList())
            itemView.findViewById<RecyclerView>(R.id.subordinateRv).adapter = mAdapter
            (itemView.findViewById<RecyclerView>(R.id.subordinateRv).adapter as FaqsDetailSubCommentAdapter).setId(
                faqId,
                item.comment_id
            )
            (itemView.findViewById<RecyclerView>(R.id.subordinateRv).adapter as FaqsDetailSubCommentAdapter).onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    if (!AppUtil.isLogin()) {
                        // Without login, tapping a reply only opens the login prompt.
                        TcDialogUtil.showLoginDialog(mContext)
                    } else {
                        // Opens the reply screen addressed to the tapped reply's author. It passes
                        // the question id, this answer's comment_id as spid, the author's nickname
                        // and user id, and is_show_img set to false.
                        mContext.startActivity<KtFaqsAnswerActivity>(
                            "id" to faqId,
                            "spid" to item.comment_id,
                            "toUserName" to mAdapter.data[position].nickname,
                            "to_user_id" to mAdapter.data[position].user_id,
                            "is_show_img" to false
                        )
                    }
                }
            (itemView.findViewById<RecyclerView>(R.id.subordinateRv).adapter as FaqsDetailSubCommentAdapter).onItemLongClickListener =
                BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
                    showTwoLevelCommentDialog(adapter?.getItem(position) as SonData, item.comment_id)
                }
        } else {
            itemView.findViewById<RecyclerView>(R.id.subordinateRv).visibility = View.GONE
        }
    }

    //二级回复
    private fun showTwoLevelCommentDialog(son: SonData, parentCommentId: String): Boolean {
        // Shows a full-width, full-height dialog with copy, report and cancel actions for one
        // reply. The returned true becomes the long-click result, so the press counts as consumed.
        val dialog = AlertDialog.Builder(mContext)
            .setContentView(R.layout.dialog_faq_comment)
            .fullHeight()
            .fullWidth()
            .show()
        dialog.setOnClickListener(R.id.mTvCopy, object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                // Copy puts the reply's content on the clipboard as plain text and then closes the
                // dialog.
                val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("aa", son.content)
                clipboard.primaryClip = clip
                dialog.dismiss()
            }
        }).setOnClickListener(R.id.mTvReport, object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                dialog.dismiss()
                // Report makes no request here. It broadcasts action FAQ_REPORT with the reply's
                // comment_id under commentId, and whatever receiver is registered for that action
                // handles it.
                var intent = Intent("FAQ_REPORT")
                intent.putExtra("commentId", son.comment_id)
                mContext.sendBroadcast(intent)
            }
        }).setOnClickListener(R.id.mBtnCancel, object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                dialog.cancel()
            }
        })
        return true
    }
}
