// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/fragment_search_faqlist.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.fragment_search_faqlist

import com.talriria.tingche.R

/**
 * mRvList and refreshlayout are also declared, on the same ids, in the activity_feedback_list
 * package. Importing both packages' names by simple name is ambiguous.
 */
val android.app.Activity.mRvList: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvList)!!
val androidx.fragment.app.Fragment.mRvList: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvList)!!
/**
 * mRvRecommend is a second RecyclerView with its own id, separate from mRvList.
 */
val android.app.Activity.mRvRecommend: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvRecommend)!!
val androidx.fragment.app.Fragment.mRvRecommend: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvRecommend)!!
/**
 * Typed as the app's SearchHeader, whose constructors add the ad_container, fl_banner and
 * mFlAdContainer frames and a count TextView as its children. This accessor finds only the header;
 * the frames are reached through it or by their own ids.
 */
val android.app.Activity.mSearchHeader: com.talriria.tingche.widget.SearchHeader get() = findViewById<com.talriria.tingche.widget.SearchHeader>(R.id.mSearchHeader)!!
val androidx.fragment.app.Fragment.mSearchHeader: com.talriria.tingche.widget.SearchHeader get() = requireView().findViewById<com.talriria.tingche.widget.SearchHeader>(R.id.mSearchHeader)!!
val android.app.Activity.refreshlayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshlayout)!!
val androidx.fragment.app.Fragment.refreshlayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshlayout)!!
