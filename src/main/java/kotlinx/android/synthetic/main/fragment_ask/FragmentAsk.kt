// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/fragment_ask.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.fragment_ask

import com.talriria.tingche.R

/**
 * No other accessor package here declares these three names, so importing them beside other
 * packages causes no clash. Each read still repeats findViewById and throws through !! when the id
 * is absent.
 */
val android.app.Activity.llNoDataFragCollectionAsk: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llNoDataFragCollectionAsk)!!
/**
 * From a fragment the search starts at requireView, which throws IllegalStateException before the
 * fragment has a view and after onDestroyView.
 */
val androidx.fragment.app.Fragment.llNoDataFragCollectionAsk: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.llNoDataFragCollectionAsk)!!
val android.app.Activity.mLatestRvFragAsk: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mLatestRvFragAsk)!!
val androidx.fragment.app.Fragment.mLatestRvFragAsk: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mLatestRvFragAsk)!!
val android.app.Activity.mRefreshLayoutFragAsk: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayoutFragAsk)!!
val androidx.fragment.app.Fragment.mRefreshLayoutFragAsk: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayoutFragAsk)!!
