/*
 * Lets the user change their phone number by calling the presenter to request a verification code
 * and then to submit the new number and code. Typing in the two fields sets hasPhone and hasCode,
 * and the submit button is enabled only while both are true. A successful code request starts
 * CodeTimerService. Its IN_RUNNING and END_RUNNING broadcasts then drive the countdown label on
 * the send button, through a receiver registered on the first onResume. A successful change shows
 * a toast and closes the screen.
 */
package com.talriria.tingche.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.http.bean.VerificationCodeBean
import com.talriria.tingche.mvp.presenter.ChangePhoneNumPresenter
import com.talriria.tingche.mvp.view.mine.ChangePhoneNumView
import com.talriria.tingche.service.CodeTimerService
import com.talriria.tingche.widget.AbsTextWatcher

class ChangePhoneNumAct : BaseActivity<ChangePhoneNumView, ChangePhoneNumPresenter>(),
    ChangePhoneNumView {
    /**
     * Assigned in initView and started only after a successful code request; reading it before
     * initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var countDownIntent: Intent
    var hasCode: Boolean = false
    var hasPhone: Boolean = false
    /**
     * Lets onResume register the broadcast receiver once per activity instance rather than on
     * every resume.
     */
    private var receiverRegistered = false


    override fun createPresenter(): ChangePhoneNumPresenter {
        return ChangePhoneNumPresenter()
    }

    override fun getLayoutId(): Int = R.layout.activity_change_phone_num
    override fun getTitleLayoutId(): Int = R.layout.common_toolbar_no_scroll_white

    override fun initData() {

    }

    override fun initEvent() {
        findViewById<TextView>(R.id.mTvSendCode).setOnClickListener { onSendCodeClick(it) }
        findViewById<Button>(R.id.mBtnSubmit).setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(view: View?) {
        val tel = findViewById<EditText>(R.id.mEtPhone).text.toString().trim()
        val code = findViewById<EditText>(R.id.mEtCode).text.toString().trim()

        // The watchers test the raw text, so a field holding only spaces enables submit and then
        // reaches the presenter as an empty string after trim.
        mPresenter.changeInfo(tel, code)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.titleBar(R.id.common_toolbar).statusBarDarkFont(true, 0.2f)
            .init()

    }

    override fun isShowLoading(): Boolean {
        return false
    }


    override fun initView() {
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationIcon(R.drawable.iv_back)
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationOnClickListener { onBackClick(it) }
        findViewById<TextView>(R.id.common_toolbar_title_tv).text = "修改手机号码"

        countDownIntent = Intent(this, CodeTimerService::class.java)

        findViewById<EditText>(R.id.mEtCode).addTextChangedListener(object :AbsTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                hasCode=s.isNotEmpty()
                // Each watcher recomputes the button state from both flags, so clearing either
                // field disables submit again.
                findViewById<Button>(R.id.mBtnSubmit).isEnabled = hasPhone&&hasCode
            }
        })
        findViewById<EditText>(R.id.mEtPhone).addTextChangedListener(object : AbsTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                hasPhone=s.isNotEmpty()
                findViewById<Button>(R.id.mBtnSubmit).isEnabled=hasPhone&&hasCode
            }

        })
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onSendCodeClick(view: View?) {
        if (hasPhone) {
            val phone = findViewById<EditText>(R.id.mEtPhone).text.toString().trim()
            // Disabled before the request so that repeated taps send nothing more;
            // getVerificationCodeError or an END_RUNNING broadcast enables it again.
            findViewById<TextView>(R.id.mTvSendCode).isEnabled=false
            mPresenter.getVerificationCode(phone, "0")
        } else {
            showToast("请输入手机号")
        }
    }

    override fun changeInfoSuccess() {
        showToast("修改成功")
        finish()
    }

    override fun changeInfoFailed(code: Int, message: String?) {
        showToast(message)
    }

    override fun getVerificationCodeSuccess(data: VerificationCodeBean?) {
        showToast("获取验证码成功！")
        // The countdown starts only on success; on failure getVerificationCodeError restores the
        // button instead.
        startService(countDownIntent)
    }

    override fun processError(errorMsg: String?) {

    }

    override fun onReload() {

    }

    override fun getVerificationCodeError(code: Int, msg: String?) {
        showToast(msg)
        findViewById<TextView>(R.id.mTvSendCode).text = "重新发送"
        findViewById<TextView>(R.id.mTvSendCode).isEnabled=true
    }
    override fun onBroadcastReceive(context: Context?, intent: Intent) {
        super.onBroadcastReceive(context, intent)
        when (intent.action) {
            "IN_RUNNING" -> {
                findViewById<TextView>(R.id.mTvSendCode).isEnabled=false
                // A missing time extra shows as 已发送(null), because %s renders null as the text
                // null.
                findViewById<TextView>(R.id.mTvSendCode).text = String.format("已发送(%s)", intent.getStringExtra("time"))
            }
            "END_RUNNING" -> {
                findViewById<TextView>(R.id.mTvSendCode).isEnabled=true
                findViewById<TextView>(R.id.mTvSendCode).text = "重新发送"
            }
        }
    }
    override fun onResume() {
        super.onResume()
        if (!receiverRegistered) {
            registerBroadcastReceiver("IN_RUNNING", "END_RUNNING")
            receiverRegistered = true
        }
    }

}
