/*
 * Shows a list of image URLs as swipeable pages, building each page as a LargeImageView only when
 * the pager asks for it. For every page, Glide downloads the URL to a local file, and the ready
 * callback hands that file to the view through a file-based decoder factory. The object returned
 * to the pager for each page is the view itself, and isViewFromObject and destroyItem both rely on
 * that.
 */
package com.talriria.tingche.kt.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.shizhefei.view.largeimage.LargeImageView
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory
import java.io.File

class LargeImagePagerAdapter(var context: Context,
                             var arrayList: List<String>) : PagerAdapter() {


    /**
     * This identity check holds only because instantiateItem returns the same view it added to the
     * container.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes the pager recreate its pages on notifyDataSetChanged
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast is valid because instantiateItem always returns the LargeImageView as the page
        // key.
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // A fresh view is made for every page, with no reuse, and it fills the whole page.
        val view = LargeImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val mRequestManager: RequestManager = Glide.with(context)
        // downloadOnly makes the request produce the downloaded File instead of a decoded image,
        // and the view decodes that File itself.
        val mRequestBuilder: RequestBuilder<File> = mRequestManager.downloadOnly().apply {
            load(arrayList[position])
            listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its default failure handling; no
                    // image is set, so the page stays empty.
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The view captured for this position gets the file, and returning false lets
                    // Glide also notify its own target.
                    view.setImage(FileBitmapDecoderFactory(resource))
                    return false
                }
            })
            // preload starts the request without a view target, so this listener is the only place
            // the result reaches the page.
            preload()
        }

        // The view is added before the download ends, so the page shows empty until
        // onResourceReady runs.
        container.addView(view)

        return view
    }

}
