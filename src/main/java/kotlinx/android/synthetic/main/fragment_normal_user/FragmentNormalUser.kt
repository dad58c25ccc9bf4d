// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/fragment_normal_user.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.fragment_normal_user

import com.talriria.tingche.R

val android.app.Activity.mSmartRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mSmartRefreshLayout)!!
val androidx.fragment.app.Fragment.mSmartRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mSmartRefreshLayout)!!
val android.app.Activity.recyclerview: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)!!
val androidx.fragment.app.Fragment.recyclerview: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)!!
