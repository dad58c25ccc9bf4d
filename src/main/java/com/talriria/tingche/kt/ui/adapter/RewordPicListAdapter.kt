/*
 * Shows image URLs in a list, and a click opens LargeImageActivity with the whole allList rather
 * than only the shown items. The click handler copies allList, puts the serve_tp_get prefix in
 * front of each entry and sends the result as JSON.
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

class RewordPicListAdapter(layoutId: Int, list: List<String>, val allList: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: String?) {

        holder.itemView.findViewById<AspectRatioImageView>(R.id.imgItemPicListIv).loadUrl(item)

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                val selectedImgList = ArrayList<String>()
                // The copy keeps allList without the prefix, so repeated clicks don't stack
                // prefixes.
                selectedImgList.addAll(allList)
                // Replaces each entry in place, so the entries "x" and "y" with the prefix "P"
                // become "Px" and "Py".
                var i = selectedImgList.size - 1
                while (i >= 0) {
                    selectedImgList[i] = Api.getInstance().appConfig.serve_tp_get + selectedImgList[i]
                    i--
                }

                // The layout position of the clicked holder goes as currentPosition next to the
                // full list.
                mContext.startActivity<LargeImageActivity>(
                    "selectedImg" to Gson().toJson(selectedImgList),
                    "currentPosition" to holder.layoutPosition,
                    "need_delete" to false)
            }
        })
    }
}
