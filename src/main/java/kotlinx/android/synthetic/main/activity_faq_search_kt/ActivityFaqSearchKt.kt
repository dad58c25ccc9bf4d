// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/activity_faq_search_kt.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.activity_faq_search_kt

import com.talriria.tingche.R

val android.app.Activity.et_home_search: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_home_search)!!
val androidx.fragment.app.Fragment.et_home_search: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.et_home_search)!!
val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!
val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_back)!!
val android.app.Activity.tv_home_search: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_home_search)!!
val androidx.fragment.app.Fragment.tv_home_search: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_home_search)!!
