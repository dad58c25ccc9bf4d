/*
 * Displays a list of image paths as swipeable full-screen pages and, when asked to, lets the user
 * delete pages and hands the remaining list back to the caller. initView decodes the JSON list
 * from the "selectedImg" extra, opens the pager at "currentPosition" and shows the toolbar counter
 * as "position/total". The page listener and the delete button keep that counter in step. The
 * delete icon is shown only when "need_delete" is true. Leaving by back and deleting the last
 * image both return RESULT_OK with the remaining list re-encoded as JSON under "resultPath".
 */
package com.talriria.tingche.kt.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.kt.ui.adapter.LargeImagePagerAdapter

class LargeImageActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {
    /**
     * Image paths shown by the pager. The adapter is built from this list and is notified after
     * each removal.
     */
    private lateinit var mutableList: MutableList<String>
    private var needDelete = false
    private lateinit var largeImagePagerAdapter: LargeImagePagerAdapter
    override fun getLayoutId(): Int {
        return R.layout.act_large_image
    }

    override fun getTitleLayoutId(): Int {
        return R.layout.common_toolbar_no_scroll_white
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun initData() {
    }

    override fun initEvent() {
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationIcon(R.drawable.iv_back)
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(v: View?) {
                onBackPressed()
            }

        })

        findViewById<ImageView>(R.id.common_toolbar_right_iv).setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(v: View?) {
                // The pager index and the list index are the same, so this removes the page
                // currently on screen.
                val current = findViewById<ViewPager>(R.id.viewPagerActLargeImage).currentItem
                mutableList.removeAt(current)
                largeImagePagerAdapter.notifyDataSetChanged()
                // When nothing is left, the empty list is returned as "[]" and the screen closes,
                // since no page remains to show.
                if (mutableList.size == 0) {
                    val intent = Intent()
                    intent.putExtra("resultPath", Gson().toJson(mutableList))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                // Keeps the counter in range after a removal. Deleting the last of 3 pages (index
                // 2) leaves 2, and min(2, 1) + 1 gives "2/2"; deleting index 0 of 3 gives "1/2".
                // This line also runs after finish on an empty list, where it yields "0/0".
                findViewById<TextView>(R.id.common_toolbar_title_tv).text = String.format("%d/%d", minOf(current, mutableList.size - 1) + 1, mutableList.size)

            }

        })

        findViewById<ViewPager>(R.id.viewPagerActLargeImage).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // position is zero-based, so the first page reads "1/total".
                findViewById<TextView>(R.id.common_toolbar_title_tv).text = String.format("%d/%d", position + 1, mutableList.size)

            }

        })

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarView(findViewById<View>(R.id.top_view)).init()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init()

    }

    override fun processError(errorMsg: String?) {
    }

    override fun onReload() {
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    override fun initView() {
        var currentPosition = 0
        // All three values are read only when both "selectedImg" and "currentPosition" are
        // present.
        if (intent != null && intent.hasExtra("selectedImg") && intent.hasExtra("currentPosition")) {
            val selectedImg = intent.getStringExtra("selectedImg")
            currentPosition = intent.getIntExtra("currentPosition", 0)
            needDelete = intent.getBooleanExtra("need_delete", false)
            mutableList = Gson().fromJson(selectedImg, object : TypeToken<MutableList<String?>?>() {}.type)
        }
        // INVISIBLE rather than GONE keeps the icon's space in the toolbar.
        findViewById<ImageView>(R.id.common_toolbar_right_iv).visibility = if (needDelete) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.common_toolbar_title_tv).text = String.format("%d/%d", currentPosition + 1, mutableList.size)
        findViewById<ImageView>(R.id.common_toolbar_right_iv).setImageResource(R.drawable.iv_my_creation_del_normal)
        largeImagePagerAdapter = LargeImagePagerAdapter(this, mutableList)
        findViewById<ViewPager>(R.id.viewPagerActLargeImage).adapter = largeImagePagerAdapter
        findViewById<ViewPager>(R.id.viewPagerActLargeImage).currentItem = currentPosition

    }

    /**
     * Returns the current list, including any deletions, before the default back handling closes
     * the screen. The toolbar navigation button also comes through here.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("resultPath", Gson().toJson(mutableList))
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()

    }
}
