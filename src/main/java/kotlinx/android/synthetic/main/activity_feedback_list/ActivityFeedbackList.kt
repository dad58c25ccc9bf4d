// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/activity_feedback_list.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.activity_feedback_list

import com.talriria.tingche.R

val android.app.Activity.mRvList: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvList)!!
val androidx.fragment.app.Fragment.mRvList: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvList)!!
val android.app.Activity.refreshlayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshlayout)!!
val androidx.fragment.app.Fragment.refreshlayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshlayout)!!
