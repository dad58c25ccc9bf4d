/*
 * Payment screen for a device-change service. It shows the amount and tip text from the app config
 * and lets the user pick Alipay or Weixin. It then asks the presenter for an order with the pay
 * type and the user id taken from the intent. While the screen lives, that id is also kept in
 * shared preferences under user_id. A success callback closes the screen, and a failure shows a
 * toast.
 */
package com.talriria.tingche.kt.ui.activity

import android.widget.TextView
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.SharedHelper
import com.talriria.tingche.http.Api
import com.talriria.tingche.kt.common.visible
import com.talriria.tingche.kt.mvp.presenter.ChangeDevicePresenter
import com.talriria.tingche.kt.mvp.view.ChangeDeviceView

class ChangeDeviceActivity : BaseActivity<ChangeDeviceView, ChangeDevicePresenter>(), ChangeDeviceView {
    private var statusText: String? = ""
    /**
     * Null when the intent lacks EXTRA_USER_ID; submitPay then does nothing.
     */
    private var userId: String? = null

    override fun getTitleLayoutId(): Int {
        return R.layout.common_toolbar_no_scroll_white
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_confirm_pay
    }

    override fun createPresenter(): ChangeDevicePresenter {
        return ChangeDevicePresenter()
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
        // The amount and tip are read once from the shared app config when the view is built; e.g.
        // exchange_money 30 shows ¥30.
        findViewById<AppCompatTextView>(R.id.mAmountTv).text = "¥" + Api.getInstance().appConfig.exchange_money
        findViewById<AppCompatTextView>(R.id.mTipTv).text = Api.getInstance().appConfig.exchange_copywriting
        userId = intent.getStringExtra("EXTRA_USER_ID")
        // Persisted under user_id for the life of this screen; onDestroy overwrites it with an
        // empty string.
        SharedHelper.putString(this, "user_id", userId)
    }

    override fun initEvent() {
        // Weixin is preselected, and updatePayTypeSelection always sets exactly one flag true, so
        // one option is selected at all times.
        findViewById<TextView>(R.id.mWeixinTypeTv).isSelected = true
        findViewById<TextView>(R.id.mAlipayTypeTv).setOnClickListener { selectAlipay() }
        findViewById<TextView>(R.id.mWeixinTypeTv).setOnClickListener { selectWeixin() }
        findViewById<TextView>(R.id.mPayBtn).setOnClickListener { submitPay() }
    }

    private fun selectAlipay() {
        updatePayTypeSelection(true, false)
    }

    private fun selectWeixin() {
        updatePayTypeSelection(false, true)
    }

    private fun submitPay() {
        // Alipay selected gives 2, otherwise 1; e.g. on an untouched screen Weixin stays selected,
        // so payType is 1.
        val payType = (if (findViewById<TextView>(R.id.mAlipayTypeTv).isSelected) 2 else 1)
        userId?.let { mPresenter.requestOrder(payType, it) }
    }

    /**
     * Closes the screen once the change succeeds.
     */
    override fun onChangeUUIDResult(result: Any) {
        finish()
    }

    override fun onChangeUUIDFailure(code: Int, msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }


    override fun onReload() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Blanks the stored user_id so the value does not outlive this screen.
        SharedHelper.putString(this, "user_id", "")
    }

    private fun initToolbar() {
        findViewById<TextView>(R.id.common_toolbar_title_tv).text = "更换设备增值服务"
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationIcon(R.drawable.iv_back)
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationOnClickListener { onBackClick() }
        findViewById<ImageView>(R.id.common_toolbar_right_iv).visible(false)
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * Both flags are set together, which keeps the two options mutually exclusive.
     */
    private fun updatePayTypeSelection(isAlipay: Boolean, isWeixinPay: Boolean) {
        findViewById<TextView>(R.id.mAlipayTypeTv).isSelected = isAlipay
        findViewById<TextView>(R.id.mWeixinTypeTv).isSelected = isWeixinPay
    }

    override fun processError(errorMsg: String?) {

    }

}
