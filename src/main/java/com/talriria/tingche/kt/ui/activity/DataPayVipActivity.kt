/*
 * Payment screen priced by the free-visit limit config. It shows that config's android_money and
 * msg, and lets the user choose Alipay or Weixin. For a logged-in user it asks the presenter for
 * an order with the pay type, the user id and the same amount. On success it sends two broadcasts
 * and closes; on failure it shows a toast with the message.
 */
package com.talriria.tingche.kt.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.kt.common.visible
import com.talriria.tingche.kt.mvp.presenter.DataTemporaryVipPresenter
import com.talriria.tingche.kt.mvp.view.DataTemporaryView
import com.talriria.tingche.utils.AppUtil

class DataPayVipActivity : BaseActivity<DataTemporaryView, DataTemporaryVipPresenter>(), DataTemporaryView {
    private var statusText: String? = ""
    private fun selectAlipay() {
        updatePayTypeSelection(true, false)
    }

    private fun selectWeixin() {
        updatePayTypeSelection(false, true)
    }

    private fun submitPay() {
        // When the user is not logged in, the tap does nothing and shows no prompt.
        if (AppUtil.isLogin()) {
            val userId = AppUtil.getUserInfo().user_id
            // Alipay selected gives 2, otherwise 1, the same mapping as ChangeDeviceActivity.
            val payType = (if (findViewById<TextView>(R.id.mAlipayTypeTv).isSelected) 2 else 1)
            // The amount is read again at tap time from the same config the label used, so both
            // match unless the config changes in between; e.g. a label of ¥9.9 sends 9.9.
            val money = AppUtil.getFreeVisitLimit().android_money
            mPresenter.requestOrder(payType, userId, money)
        }
    }

    override fun getTitleLayoutId(): Int {
        return R.layout.common_toolbar_no_scroll_white
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_data_vip_pay
    }

    override fun createPresenter(): DataTemporaryVipPresenter {
        return DataTemporaryVipPresenter()
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.titleBar(findViewById<Toolbar>(R.id.common_toolbar)).statusBarDarkFont(true, 0.2f).init()
    }

    override fun initData() {
    }

    override fun initView() {
        initToolbar()
    }

    override fun initEvent() {
        // Weixin is preselected, so without a tap on Alipay the order uses pay type 1.
        findViewById<TextView>(R.id.mWeixinTypeTv).isSelected = true
        findViewById<TextView>(R.id.mAlipayTypeTv).setOnClickListener { selectAlipay() }
        findViewById<TextView>(R.id.mWeixinTypeTv).setOnClickListener { selectWeixin() }
        findViewById<TextView>(R.id.mPayBtn).setOnClickListener { submitPay() }
    }

    override fun payDataTemporaryVipSuccess() {
        // Both broadcasts go out before finish(), and each intent carries only an action string.
        sendBroadcast(Intent("UPDATE_USER_INFO"))
        sendBroadcast(Intent("DATA_PAY_VIP_TEMP"))
        finish()
    }

    override fun payDataTemporaryVipFailed(msg: String?) {
        // A null message is dropped without a toast.
        msg?.let { showToast(it) }
    }

    override fun onReload() {
    }

    private fun initToolbar() {
        // The config is read once here for the labels; submitPay reads it again.
        val freeVisitLimit = AppUtil.getFreeVisitLimit()
        findViewById<AppCompatTextView>(R.id.mAmountTv).text = "¥" + freeVisitLimit.android_money
        findViewById<AppCompatTextView>(R.id.mTipTv).text = freeVisitLimit.msg
        findViewById<TextView>(R.id.common_toolbar_title_tv).text = "立即解限"
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationIcon(R.drawable.iv_back)
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationOnClickListener { onBackClick() }
        findViewById<ImageView>(R.id.common_toolbar_right_iv).visible(false)
    }

    private fun onBackClick() {
        finish()
    }

    private fun updatePayTypeSelection(isAlipay: Boolean, isWeixinPay: Boolean) {
        findViewById<TextView>(R.id.mAlipayTypeTv).isSelected = isAlipay
        findViewById<TextView>(R.id.mWeixinTypeTv).isSelected = isWeixinPay
    }

    override fun processError(errorMsg: String?) {

    }

}
