// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/item_pic_publish_list.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.item_pic_publish_list.view

import com.talriria.tingche.R

val android.view.View.mIvItemPicList: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.mIvItemPicList)!!
val android.view.View.mIvVideoItemPublishList: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.mIvVideoItemPublishList)!!
