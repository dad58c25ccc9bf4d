// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/activty_richtext_edit.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.activty_richtext_edit

import com.talriria.tingche.R

/**
 * Each accessor repeats its findViewById on every read and forces a non-null result with !!.
 * Reading one before a layout holding its id is attached throws instead of returning null.
 */
val android.app.Activity.mEtDesc: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.mEtDesc)!!
/**
 * Through a fragment, requireView throws IllegalStateException outside the span from
 * onCreateView's returned view to onDestroyView, so a read in a late callback fails there.
 */
val androidx.fragment.app.Fragment.mEtDesc: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.mEtDesc)!!
val android.app.Activity.mEtTitle: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.mEtTitle)!!
val androidx.fragment.app.Fragment.mEtTitle: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.mEtTitle)!!
val android.app.Activity.mRvImg: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvImg)!!
val androidx.fragment.app.Fragment.mRvImg: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvImg)!!
val android.app.Activity.mBtnSubmit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.mBtnSubmit)!!
val androidx.fragment.app.Fragment.mBtnSubmit: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.mBtnSubmit)!!
