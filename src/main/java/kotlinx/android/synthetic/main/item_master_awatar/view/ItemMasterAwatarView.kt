// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/item_master_awatar.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.item_master_awatar.view

import com.talriria.tingche.R

val android.view.View.mMasterIv: com.talriria.tingche.widget.CircleImageView get() = findViewById<com.talriria.tingche.widget.CircleImageView>(R.id.mMasterIv)!!
