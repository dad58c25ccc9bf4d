// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/fragment_reward_kt.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.fragment_reward_kt

import com.talriria.tingche.R

/**
 * The same three names and types as in the fragment_master_kt package, read from the same ids, so
 * importing this package instead finds the same views.
 */
val android.app.Activity.mFlTopAdBanner: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.mFlTopAdBanner)!!
/**
 * requireView throws IllegalStateException outside the span from onCreateView's view to
 * onDestroyView, so these reads belong inside it.
 */
val androidx.fragment.app.Fragment.mFlTopAdBanner: android.widget.FrameLayout get() = requireView().findViewById<android.widget.FrameLayout>(R.id.mFlTopAdBanner)!!
val android.app.Activity.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)!!
val androidx.fragment.app.Fragment.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)!!
/**
 * Like every accessor here, mRv repeats findViewById on each read; keeping the value in a local
 * avoids repeated searches.
 */
val android.app.Activity.mRv: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRv)!!
val androidx.fragment.app.Fragment.mRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRv)!!
