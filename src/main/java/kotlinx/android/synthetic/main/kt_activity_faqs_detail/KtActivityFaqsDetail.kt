// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/kt_activity_faqs_detail.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.kt_activity_faqs_detail

import com.talriria.tingche.R

/**
 * Like every getter here, this searches the view tree on each read and keeps nothing. The !!
 * throws NullPointerException when the id is not in the activity's content, so read it only after
 * the layout holding mIvCollect is set.
 */
val android.app.Activity.mIvCollect: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.mIvCollect)!!
/**
 * The Fragment form searches only under the fragment's root from requireView(). A view with this
 * id in the host activity's layout, outside the fragment, is not found, and the !! throws.
 */
val androidx.fragment.app.Fragment.mIvCollect: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.mIvCollect)!!
val android.app.Activity.mIvComment: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.mIvComment)!!
val androidx.fragment.app.Fragment.mIvComment: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.mIvComment)!!
/**
 * The declared type is what the result is cast to. If the view with R.id.mRlImage is of another
 * class, reading the property throws ClassCastException at the caller, not null.
 */
val android.app.Activity.mRlImage: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.mRlImage)!!
val androidx.fragment.app.Fragment.mRlImage: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.mRlImage)!!
val android.app.Activity.mTvAdopt: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvAdopt)!!
val androidx.fragment.app.Fragment.mTvAdopt: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvAdopt)!!
/**
 * The getter reads R.id.awatarIv, so only the layout id ties it to a view. Renaming the property
 * changes nothing about which view is found.
 */
val android.app.Activity.awatarIv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.awatarIv)!!
val androidx.fragment.app.Fragment.awatarIv: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.awatarIv)!!
val android.app.Activity.mBtnAnser: android.widget.Button get() = findViewById<android.widget.Button>(R.id.mBtnAnser)!!
val androidx.fragment.app.Fragment.mBtnAnser: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.mBtnAnser)!!
/**
 * Each read walks the tree again. Code that sets mCarFeatureTv several times in one bind pays one
 * search per read, so holding it in a local saves the repeated walks.
 */
val android.app.Activity.mCarFeatureTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mCarFeatureTv)!!
val androidx.fragment.app.Fragment.mCarFeatureTv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mCarFeatureTv)!!
val android.app.Activity.mFaultDescTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mFaultDescTv)!!
val androidx.fragment.app.Fragment.mFaultDescTv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mFaultDescTv)!!
val android.app.Activity.mFixHistoryTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mFixHistoryTv)!!
val androidx.fragment.app.Fragment.mFixHistoryTv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mFixHistoryTv)!!
val android.app.Activity.mFlBanner: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.mFlBanner)!!
val androidx.fragment.app.Fragment.mFlBanner: android.widget.FrameLayout get() = requireView().findViewById<android.widget.FrameLayout>(R.id.mFlBanner)!!
/**
 * The lookup goes through the activity's window content. A view with this id that shows in a
 * dialog or popup window is not under that content and is not found.
 */
val android.app.Activity.mIvMoreMaster: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.mIvMoreMaster)!!
val androidx.fragment.app.Fragment.mIvMoreMaster: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.mIvMoreMaster)!!
val android.app.Activity.mIvVideo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.mIvVideo)!!
val androidx.fragment.app.Fragment.mIvVideo: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.mIvVideo)!!
/**
 * The getter returns the RecyclerView as it is, with whatever adapter and layout manager callers
 * have already set. It does not configure it.
 */
val android.app.Activity.mMasterRv: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mMasterRv)!!
val androidx.fragment.app.Fragment.mMasterRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mMasterRv)!!
val android.app.Activity.mNestedScrollView: androidx.core.widget.NestedScrollView get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.mNestedScrollView)!!
val androidx.fragment.app.Fragment.mNestedScrollView: androidx.core.widget.NestedScrollView get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.mNestedScrollView)!!
/**
 * The userwork_list accessor package also declares mRefreshLayout with the same id. A file that
 * star-imports both packages gets an ambiguity error where it uses the name, so it must import one
 * explicitly.
 */
val android.app.Activity.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)!!
/**
 * When a network answer arrives after onDestroyView, reading this throws IllegalStateException
 * from requireView() rather than giving null. Such late callbacks must check that the view still
 * exists before reading it.
 */
val androidx.fragment.app.Fragment.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)!!
val android.app.Activity.mRlVideo: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.mRlVideo)!!
val androidx.fragment.app.Fragment.mRlVideo: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.mRlVideo)!!
/**
 * Each read returns the one RecyclerView in the tree with R.id.mRvAnswer. If two views in the tree
 * share that id, the first found by findViewById's search is returned.
 */
val android.app.Activity.mRvAnswer: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvAnswer)!!
val androidx.fragment.app.Fragment.mRvAnswer: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvAnswer)!!
val android.app.Activity.mScoreTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mScoreTv)!!
val androidx.fragment.app.Fragment.mScoreTv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mScoreTv)!!
val android.app.Activity.mTvAnswerNum: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvAnswerNum)!!
val androidx.fragment.app.Fragment.mTvAnswerNum: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvAnswerNum)!!
val android.app.Activity.mTvBrand: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvBrand)!!
val androidx.fragment.app.Fragment.mTvBrand: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvBrand)!!
val android.app.Activity.mTvCollect: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvCollect)!!
val androidx.fragment.app.Fragment.mTvCollect: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvCollect)!!
val android.app.Activity.mTvDelete: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvDelete)!!
val androidx.fragment.app.Fragment.mTvDelete: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvDelete)!!
/**
 * In the Activity form, reading this before the layout is inflated, for example in a field
 * initializer, fails with NullPointerException. The search then finds nothing, and the !! throws.
 */
val android.app.Activity.mTvIpAddress: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.mTvIpAddress)!!
val androidx.fragment.app.Fragment.mTvIpAddress: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.mTvIpAddress)!!
val android.app.Activity.nickNameTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.nickNameTv)!!
val androidx.fragment.app.Fragment.nickNameTv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.nickNameTv)!!
val android.app.Activity.picListRv: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.picListRv)!!
/**
 * The Fragment form resolves against the fragment's view each time. After the view is recreated, a
 * fresh read returns the new RecyclerView, but an instance stored earlier still points to the old
 * one.
 */
val androidx.fragment.app.Fragment.picListRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.picListRv)!!
