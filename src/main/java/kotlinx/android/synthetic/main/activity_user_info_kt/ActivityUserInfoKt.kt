// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/activity_user_info_kt.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.activity_user_info_kt

import com.talriria.tingche.R

/**
 * Each read runs a new findViewById on the activity's window and caches nothing, so reading in a
 * loop repeats the tree search. When the current content view has no view with the id, as before
 * setContentView, the !! turns the null into a NullPointerException at the read.
 */
val android.app.Activity.status_bar_view: android.view.View get() = findViewById<android.view.View>(R.id.status_bar_view)!!
/**
 * The Fragment form searches only under the fragment's root view. requireView throws
 * IllegalStateException when that view does not exist, which is before onCreateView returns one
 * and after onDestroyView.
 */
val androidx.fragment.app.Fragment.status_bar_view: android.view.View get() = requireView().findViewById<android.view.View>(R.id.status_bar_view)!!
/**
 * The Activity form also finds views that belong to fragments attached to this window, because
 * their views sit inside the same tree.
 */
val android.app.Activity.mBtnAttention: android.widget.Button get() = findViewById<android.widget.Button>(R.id.mBtnAttention)!!
val androidx.fragment.app.Fragment.mBtnAttention: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.mBtnAttention)!!
val android.app.Activity.mIvAvatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.mIvAvatar)!!
val androidx.fragment.app.Fragment.mIvAvatar: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.mIvAvatar)!!
val android.app.Activity.mLlHeadLayout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.mLlHeadLayout)!!
val androidx.fragment.app.Fragment.mLlHeadLayout: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.mLlHeadLayout)!!
/**
 * The fragment_faq package declares mTablayout too, on the same R.id.mTablayout. Both resolve to
 * the same view, but importing both by simple name makes the reference ambiguous, so a file picks
 * one or imports it under an alias.
 */
val android.app.Activity.mTablayout: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTablayout)!!
val androidx.fragment.app.Fragment.mTablayout: com.google.android.material.tabs.TabLayout get() = requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTablayout)!!
val android.app.Activity.mTvFans: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvFans)!!
val androidx.fragment.app.Fragment.mTvFans: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvFans)!!
val android.app.Activity.mTvIpAddress: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvIpAddress)!!
val androidx.fragment.app.Fragment.mTvIpAddress: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvIpAddress)!!
val android.app.Activity.mTvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvName)!!
val androidx.fragment.app.Fragment.mTvName: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvName)!!
val android.app.Activity.mTvRank: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvRank)!!
val androidx.fragment.app.Fragment.mTvRank: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvRank)!!
val android.app.Activity.mTvSignature: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvSignature)!!
val androidx.fragment.app.Fragment.mTvSignature: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvSignature)!!
val android.app.Activity.mViewPager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager)!!
val androidx.fragment.app.Fragment.mViewPager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager)!!
/**
 * toolbar has the same name and id in the common_toolbar_no_scroll_white package, so the import
 * rule given for mTablayout holds here as well.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
