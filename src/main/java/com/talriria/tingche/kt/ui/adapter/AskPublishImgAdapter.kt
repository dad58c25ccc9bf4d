/*
 * Shows a publish form's picked image paths as square tiles followed by one add tile, or a single
 * video thumbnail when isVideo is true. getItemCount and onBindViewHolder both read list and
 * isVideo, so a caller changing either must notify the adapter afterwards. Every tile, the add
 * tile included, reports its adapter position to onItemClickListener, which is lateinit and must
 * be assigned before any tile is clicked.
 */
package com.talriria.tingche.kt.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talriria.tingche.R
import com.talriria.tingche.baseLib.utils.ScreenHelper
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener

import kotlinx.android.synthetic.main.item_pic_publish_list.view.*

class AskPublishImgAdapter(val context: Context, var list: MutableList<String>) :
    RecyclerView.Adapter<AskPublishImgAdapter.ViewHolder>() {
    // Read only in video mode, so it must be assigned before binding with isVideo true or the
    // lateinit access throws.
    lateinit var bitmap: Bitmap
    var isVideo: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_pic_publish_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Count examples: 4 paths give 5 tiles (four images plus the add tile), 9 or more paths
        // give 9 with no add tile, and an empty list or video mode gives 1.
        return if (!isVideo && list.isNotEmpty()) {
            if (list.size < 9) list.size + 1 else 9
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isVideo) {
            holder.itemView.mIvVideoItemPublishList.visibility = View.VISIBLE
            holder.itemView.mIvItemPicList.setImageBitmap(bitmap)
        } else {
            // The slot just past the last path is the add tile, and an empty list makes position 0
            // that tile.
            if (list.isEmpty() || position == list.size) {
                holder.itemView.mIvVideoItemPublishList.visibility = View.INVISIBLE
                holder.itemView.mIvItemPicList.setImageResource(R.drawable.iv_fqa_add_img)
            } else {
                val item = list[position]
                holder.itemView.mIvVideoItemPublishList.visibility = View.INVISIBLE
                // Tile side is a third of the screen width minus 50 px, so a 1080 px wide screen
                // gives 310 px.
                val sideLength = ScreenHelper.getScreenWidth(holder.itemView.context) / 3 - 50
                holder.itemView.layoutParams =
                    ViewGroup.LayoutParams(sideLength, sideLength)
                holder.itemView.mIvItemPicList.setImageBitmap(BitmapFactory.decodeFile(item))
            }
        }

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                // adapterPosition is read at click time so the reported index stays current after
                // items shift.
                onItemClickListener.onItemClickListener(holder.adapterPosition)
            }
        })
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var view = view
    }

    lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClickListener(position: Int)
    }

}
