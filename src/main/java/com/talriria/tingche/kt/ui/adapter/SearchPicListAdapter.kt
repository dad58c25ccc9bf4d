/*
 * Shows image URLs in search results, and a click opens LargeImageActivity with every entry of
 * tempList rather than only the clicked image. The displayed list and tempList are separate
 * collections; updateList replaces the contents of tempList without touching what is shown. The
 * click handler copies tempList, puts the serve_tp_get prefix in front of each entry and sends the
 * result with the clicked position.
 */
package com.talriria.tingche.kt.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.http.Api
import com.talriria.tingche.kt.common.loadUrl
import com.talriria.tingche.kt.ui.activity.LargeImageActivity
import com.talriria.tingche.widget.AspectRatioImageView
import org.jetbrains.anko.startActivity

class SearchPicListAdapter(layoutId: Int,
                           list: List<String>,
                           val tempList: MutableList<String>) :BaseQuickAdapter<String, BaseViewHolder>(layoutId, list){

    /**
     * Replaces the contents of the constructor's tempList object in place and does not notify the
     * adapter, so only the next click sees the new entries.
     */
    fun updateList(list: List<String>) {
        tempList.clear()
        tempList.addAll(list)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.findViewById<AspectRatioImageView>(R.id.imgItemPicListIv).loadUrl(item)

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                val selectedImgList = ArrayList<String>()
                selectedImgList.addAll(tempList)
                // Works on a copy, so tempList stays without the prefix. For example, the entries
                // "a" and "b" with the prefix "P" are sent as "Pa" and "Pb".
                var i = selectedImgList.size - 1
                while (i >= 0) {
                    selectedImgList[i] = Api.getInstance().appConfig.serve_tp_get + selectedImgList[i]
                    i--
                }

                // The list is sent as a JSON string together with the clicked holder's layout
                // position.
                mContext.startActivity<LargeImageActivity>(
                    "selectedImg" to Gson().toJson(selectedImgList),
                    "currentPosition" to holder.layoutPosition,
                    "need_delete" to false)
            }
        })
    }
}
