// Stands in for the accessors the Kotlin Android Extensions plugin generated from layout/kt_activity_faqs_answer.xml; the plugin cannot run in this build.
package kotlinx.android.synthetic.main.kt_activity_faqs_answer

import com.talriria.tingche.R

/**
 * Each read calls Activity.findViewById again and searches the activity's current content tree,
 * with no caching. The !! turns an id that is not there (before setContentView, or with another
 * layout) into a NullPointerException instead of a null.
 */
val android.app.Activity.mEtAnswerContent: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.mEtAnswerContent)!!
/**
 * requireView() throws IllegalStateException before the fragment's view exists or after it is
 * destroyed. The search covers only the fragment's own view tree.
 */
val androidx.fragment.app.Fragment.mEtAnswerContent: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.mEtAnswerContent)!!
val android.app.Activity.mLlImg: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.mLlImg)!!
val androidx.fragment.app.Fragment.mLlImg: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.mLlImg)!!
val android.app.Activity.mIvCommentPic: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.mIvCommentPic)!!
val androidx.fragment.app.Fragment.mIvCommentPic: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.mIvCommentPic)!!
