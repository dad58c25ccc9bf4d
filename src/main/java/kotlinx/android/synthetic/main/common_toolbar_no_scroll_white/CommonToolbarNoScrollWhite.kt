// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/common_toolbar_no_scroll_white.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.common_toolbar_no_scroll_white

import com.talriria.tingche.R

/**
 * Every property here searches the window again on each read and forces the result with !!, so a
 * layout lacking the id throws NullPointerException at the read. If several views carry the id, as
 * when a layout is included twice, findViewById returns only the first one its search reaches.
 */
val android.app.Activity.common_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.common_toolbar)!!
/**
 * The Fragment forms search only under the fragment's own root view, and requireView throws
 * IllegalStateException while the fragment has no view.
 */
val androidx.fragment.app.Fragment.common_toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.common_toolbar)!!
val android.app.Activity.common_toolbar_left_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.common_toolbar_left_tv)!!
val androidx.fragment.app.Fragment.common_toolbar_left_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.common_toolbar_left_tv)!!
/**
 * common_toolbar_right_iv is the only ImageView in this set; the other left, right and title
 * accessors return TextView.
 */
val android.app.Activity.common_toolbar_right_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.common_toolbar_right_iv)!!
val androidx.fragment.app.Fragment.common_toolbar_right_iv: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.common_toolbar_right_iv)!!
val android.app.Activity.common_toolbar_right_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.common_toolbar_right_tv)!!
val androidx.fragment.app.Fragment.common_toolbar_right_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.common_toolbar_right_tv)!!
val android.app.Activity.common_toolbar_title_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.common_toolbar_title_tv)!!
val androidx.fragment.app.Fragment.common_toolbar_title_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.common_toolbar_title_tv)!!
/**
 * common_toolbar_view, top_view and topView are typed as plain View, so without a cast a caller
 * gets only View methods such as visibility and layout params.
 */
val android.app.Activity.common_toolbar_view: android.view.View get() = findViewById<android.view.View>(R.id.common_toolbar_view)!!
val androidx.fragment.app.Fragment.common_toolbar_view: android.view.View get() = requireView().findViewById<android.view.View>(R.id.common_toolbar_view)!!
val android.app.Activity.top_view: android.view.View get() = findViewById<android.view.View>(R.id.top_view)!!
val androidx.fragment.app.Fragment.top_view: android.view.View get() = requireView().findViewById<android.view.View>(R.id.top_view)!!
/**
 * topView and top_view are separate ids, not two spellings of one. Each reads its own R.id entry,
 * so a layout carrying only one makes the other accessor throw.
 */
val android.app.Activity.topView: android.view.View get() = findViewById<android.view.View>(R.id.topView)!!
val androidx.fragment.app.Fragment.topView: android.view.View get() = requireView().findViewById<android.view.View>(R.id.topView)!!
/**
 * The camelCase set from here to commonToolbarTitleTv mirrors common_toolbar,
 * common_toolbar_left_tv, common_toolbar_right_tv and common_toolbar_title_tv but reads different
 * ids. Switching a caller from one spelling to the other changes which view it finds.
 */
val android.app.Activity.commonToolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.commonToolbar)!!
val androidx.fragment.app.Fragment.commonToolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.commonToolbar)!!
val android.app.Activity.commonToolbarLeftTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.commonToolbarLeftTv)!!
val androidx.fragment.app.Fragment.commonToolbarLeftTv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.commonToolbarLeftTv)!!
val android.app.Activity.commonToolbarRightTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.commonToolbarRightTv)!!
val androidx.fragment.app.Fragment.commonToolbarRightTv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.commonToolbarRightTv)!!
val android.app.Activity.commonToolbarTitleTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.commonToolbarTitleTv)!!
val androidx.fragment.app.Fragment.commonToolbarTitleTv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.commonToolbarTitleTv)!!
/**
 * toolbar is also declared, on the same id, in the activity_user_info_kt package. Either import
 * finds the same view, but importing both by simple name is ambiguous in Kotlin, so one must be
 * chosen or aliased.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
/**
 * A third set with the common_toolbar_no_scroll_ prefix covers left, right and title TextViews, a
 * Toolbar and a top View. Each uses an id distinct from both sets above, so names from different
 * sets never find each other's views.
 */
val android.app.Activity.common_toolbar_no_scroll_left_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.common_toolbar_no_scroll_left_tv)!!
val androidx.fragment.app.Fragment.common_toolbar_no_scroll_left_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.common_toolbar_no_scroll_left_tv)!!
val android.app.Activity.common_toolbar_no_scroll_right_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.common_toolbar_no_scroll_right_tv)!!
val androidx.fragment.app.Fragment.common_toolbar_no_scroll_right_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.common_toolbar_no_scroll_right_tv)!!
val android.app.Activity.common_toolbar_no_scroll_title_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.common_toolbar_no_scroll_title_tv)!!
val androidx.fragment.app.Fragment.common_toolbar_no_scroll_title_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.common_toolbar_no_scroll_title_tv)!!
/**
 * Typed as the androidx Toolbar, so a view of any Toolbar subclass with this id is returned
 * through the base type.
 */
val android.app.Activity.common_toolbar_no_scroll_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.common_toolbar_no_scroll_toolbar)!!
val androidx.fragment.app.Fragment.common_toolbar_no_scroll_toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.common_toolbar_no_scroll_toolbar)!!
val android.app.Activity.common_toolbar_no_scroll_top_view: android.view.View get() = findViewById<android.view.View>(R.id.common_toolbar_no_scroll_top_view)!!
val androidx.fragment.app.Fragment.common_toolbar_no_scroll_top_view: android.view.View get() = requireView().findViewById<android.view.View>(R.id.common_toolbar_no_scroll_top_view)!!
