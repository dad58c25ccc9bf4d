// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/act_choose_master.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.act_choose_master

import com.talriria.tingche.R

val android.app.Activity.mActChooseMasterRv: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mActChooseMasterRv)!!
val androidx.fragment.app.Fragment.mActChooseMasterRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mActChooseMasterRv)!!
val android.app.Activity.mActChooseMasterSrl: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mActChooseMasterSrl)!!
val androidx.fragment.app.Fragment.mActChooseMasterSrl: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mActChooseMasterSrl)!!
