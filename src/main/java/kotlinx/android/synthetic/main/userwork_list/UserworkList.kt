// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/userwork_list.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.userwork_list

import com.talriria.tingche.R

val android.app.Activity.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)!!
val androidx.fragment.app.Fragment.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)!!
val android.app.Activity.mRvCourse: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvCourse)!!
val androidx.fragment.app.Fragment.mRvCourse: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvCourse)!!
