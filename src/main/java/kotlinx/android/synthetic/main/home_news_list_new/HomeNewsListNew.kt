// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/home_news_list_new.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.home_news_list_new

import com.talriria.tingche.R

/**
 * mFlTop2Banner reads R.id.mFlTop2Banner, a different id from the mFlTopAdBanner frame in other
 * packages, so the two never find the same view.
 */
val android.app.Activity.mFlTop2Banner: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.mFlTop2Banner)!!
val androidx.fragment.app.Fragment.mFlTop2Banner: android.widget.FrameLayout get() = requireView().findViewById<android.widget.FrameLayout>(R.id.mFlTop2Banner)!!
/**
 * Typed as the androidx.core NestedScrollView, so its scroll-change listener and nested-scrolling
 * methods are available without a cast.
 */
val android.app.Activity.mNestedScrollView: androidx.core.widget.NestedScrollView get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.mNestedScrollView)!!
val androidx.fragment.app.Fragment.mNestedScrollView: androidx.core.widget.NestedScrollView get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.mNestedScrollView)!!
/**
 * mRefreshLayout shares its name and id with the fragment_faq_latest_kt, fragment_master_kt and
 * fragment_reward_kt packages. Import only one of them, or use an alias, to avoid an ambiguous
 * reference.
 */
val android.app.Activity.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)!!
val androidx.fragment.app.Fragment.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)!!
/**
 * mRvHotNews and mRvLatestNews are two RecyclerViews on separate ids. Each read repeats
 * findViewById and throws through !! if the id is absent.
 */
val android.app.Activity.mRvHotNews: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvHotNews)!!
val androidx.fragment.app.Fragment.mRvHotNews: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvHotNews)!!
val android.app.Activity.mRvLatestNews: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvLatestNews)!!
val androidx.fragment.app.Fragment.mRvLatestNews: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvLatestNews)!!
