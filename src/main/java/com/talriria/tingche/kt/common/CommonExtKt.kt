/*
 * Provides View, ImageView and RecyclerView extensions: visibility toggles, image loading that
 * hands each source (URL, third-party URL, profile, drawable, file) to ImageLoader with the view's
 * own context, and a vertical divider decoration.
 */
@file:JvmName("CommonExtKt")

package com.talriria.tingche.kt.common

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.widget.RecycleViewDivider
import com.talriria.tingche.utils.ImageLoader
import com.talriria.tingche.widget.AspectRatioImageView
import java.io.File
import org.jetbrains.anko.dip

/**
 * false shows the view; true sets GONE, which removes the view from layout and frees its space.
 */
fun View.gone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Unlike gone, hiding here uses INVISIBLE, so the view keeps its layout space.
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * 图片加载
 */
fun ImageView.loadUrl(url: String?) {
    ImageLoader.load(context, url, this)
}

/**
 * 加载第三方图片
 */
fun ImageView.loadThirdUrl(url: String?){
    ImageLoader.loadThirdPic(context, url, this)
}

fun AspectRatioImageView.loadThirdImage(url: String?){
    ImageLoader.loadThirdPic(context, url, this)
}

/**
 * 加载第三方图片
 */
fun ImageView.loadThirdProfile(url: String?){
    ImageLoader.loadThirdProfile(context, url, this)
}


/**
 * 加载头像图片
 */
fun ImageView.loadProfile(url: String?) {
    ImageLoader.loadProfile(context, url, this)
}

fun ImageView.loadLocal(@DrawableRes drawable: Int){
    ImageLoader.loadLocal(context,drawable,this)
}

fun ImageView.loadSD(file: File){
    ImageLoader.loadFromSD(context,file,this)
}




/**
 * item添加分割线
 */
fun RecyclerView.itemDecoration(dp:Int =10,@ColorRes color: Int = R.color.cutting_line){
    // dp is converted to pixels with the context's density before the divider is built, so the
    // default 10 draws a 10dp divider in the cutting_line colour for a vertical list.
    addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.VERTICAL, context.dip(dp), color))
}
