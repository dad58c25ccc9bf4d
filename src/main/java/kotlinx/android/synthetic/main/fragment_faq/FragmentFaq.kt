// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/fragment_faq.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.fragment_faq

import com.talriria.tingche.R

/**
 * tabLayout and mTablayout are two different ids, both typed TabLayout. Each read finds only the
 * view with its own id, and !! throws if the layout lacks it.
 */
val android.app.Activity.tabLayout: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
val androidx.fragment.app.Fragment.tabLayout: com.google.android.material.tabs.TabLayout get() = requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
/**
 * Typed AppCompatTextView, which is narrower than TextView, so callers get its AppCompat methods
 * without a cast.
 */
val android.app.Activity.tv_ask: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_ask)!!
val androidx.fragment.app.Fragment.tv_ask: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_ask)!!
val android.app.Activity.tv_data_search: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_data_search)!!
val androidx.fragment.app.Fragment.tv_data_search: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_data_search)!!
/**
 * viewPager and viewpager differ only by case, yet they are separate Kotlin properties on separate
 * ids, so a slip in case reads a different view or throws.
 */
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!
val androidx.fragment.app.Fragment.viewPager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!
/**
 * mBtnMyFaq and mBtnPublishFaq return Button, each on its own id; the Fragment forms search only
 * the fragment's own view through requireView.
 */
val android.app.Activity.mBtnMyFaq: android.widget.Button get() = findViewById<android.widget.Button>(R.id.mBtnMyFaq)!!
val androidx.fragment.app.Fragment.mBtnMyFaq: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.mBtnMyFaq)!!
val android.app.Activity.mLlFaqSearch: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.mLlFaqSearch)!!
val androidx.fragment.app.Fragment.mLlFaqSearch: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.mLlFaqSearch)!!
/**
 * Also declared on the same id in the activity_user_info_kt package. Importing both by simple name
 * is ambiguous, so a file uses one or an alias.
 */
val android.app.Activity.mTablayout: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTablayout)!!
val androidx.fragment.app.Fragment.mTablayout: com.google.android.material.tabs.TabLayout get() = requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTablayout)!!
val android.app.Activity.viewpager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!
val androidx.fragment.app.Fragment.viewpager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!
val android.app.Activity.mBtnPublishFaq: android.widget.Button get() = findViewById<android.widget.Button>(R.id.mBtnPublishFaq)!!
val androidx.fragment.app.Fragment.mBtnPublishFaq: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.mBtnPublishFaq)!!
