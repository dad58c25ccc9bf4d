/*
 * Walks the user through a three-screen password reset: enter a phone number, enter the SMS code,
 * then enter the new password twice. The int field step (1 to 3) records the current screen.
 * advanceStep moves it forward when the next button is tapped, and onBackPressed moves it back;
 * each move changes which input groups are visible and which step label is selected. Text watchers
 * on the four inputs decide whether the next button is enabled. The presenter sends the code
 * request and the final update, and its callbacks start a one-second countdown on the get-code
 * label through the inherited handler.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.mvp.presenter.ForgetPwdPresenter;
import com.talriria.tingche.mvp.view.ForgetPwdView;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView {
	/**
	 * Passed when the area picker is launched; onActivityResult reads the chosen area from the
	 * returned extras.
	 */
	private static final int REQUEST_CODE_CHOOSE_AREA = 6417;
	@BindView(R.id.top_view)
	View topView;
	@BindView(R.id.common_toolbar_left_tv)
	TextView commonToolbarLeftTv;
	@BindView(R.id.common_toolbar_title_tv)
	TextView commonToolbarTitleTv;
	@BindView(R.id.common_toolbar_right_tv)
	TextView commonToolbarRightTv;
	@BindView(R.id.common_toolbar)
	Toolbar commonToolbar;
	@BindView(R.id.tv_phone_act_forget_pwd)
	TextView mTvPhoneActForgetPwd;
	@BindView(R.id.tv_code_act_forget_pwd)
	TextView mTvCodeActForgetPwd;
	@BindView(R.id.tv_phone_input_act_forget_pwd)
	TextView tvPhoneInputActForgetPwd;
	@BindView(R.id.tv_pwd_act_forget_pwd)
	TextView mTvPwdActForgetPwd;
	@BindView(R.id.tv_phone_activity_forget_pwd)
	TextView mTvPhoneActivityForgetPwd;//手机号前缀
	@BindView(R.id.et_phone_act_forget_pwd)
	EditText mEtPhoneActForgetPwd;
	@BindView(R.id.ll_phone_act_forget_pwd)
	LinearLayout mLlPhoneActForgetPwd;
	@BindView(R.id.et_code_act_forget_pwd)
	EditText mEtCodeActForgetPwd;
	@BindView(R.id.tv_get_code_act_forget_pwd)
	TextView mTvGetCodeActForgetPwd;
	@BindView(R.id.ll_code_act_forget_pwd)
	LinearLayout mLlCodeActForgetPwd;
	@BindView(R.id.et_pwd_act_forget_pwd)
	EditText mEtPwdActForgetPwd;
	@BindView(R.id.et_pwd_again_act_forget_pwd)
	EditText mEtPwdAgainActForgetPwd;
	@BindView(R.id.tv_remind_act_forget_pwd)
	TextView tvRemindActForgetPwd;
	@BindView(R.id.btn_next_act_forget_pwd)
	Button mBtnNextActForgetPwd;
	/**
	 * Current screen: 1 phone entry, 2 code entry, 3 new password. Only advanceStep and
	 * onBackPressed change it.
	 */
	private int step = 1;
	/**
	 * Sent with the SMS code request. initView and the back step from step 2 reset it to "1"
	 * together with the shown prefix "86", and onActivityResult replaces it with the picked area's
	 * prefix id.
	 */
	private String areaCode = "1";//区号

	/**
	 * The handler message's what value; the countdown posts it to itself and onHandlerMessage
	 * matches on it.
	 */
	private static final int MSG_COUNTDOWN = 1;
	/**
	 * Held per instance, so a new activity always starts from 60. It goes back to 60 when a
	 * countdown reaches zero.
	 */
	private int countdownSeconds = 60;//短信发送成功后倒计时时间(s)

	@Override
	protected void onReload() {

	}

	@Override
	protected void processError(String msg) {

	}

	@Override
	protected boolean isShowLoading() {
		return false;
	}

	@Override
	protected void initEvent() {
		commonToolbar.setNavigationIcon(R.drawable.iv_back);
		commonToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
		mEtPhoneActForgetPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Enables next once the phone field holds more than 5 characters, so "123456"
				// enables it and "12345" does not. The text is not trimmed, so spaces count.
				if (charSequence.length() > 5) {
					mBtnNextActForgetPwd.setEnabled(true);
					mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_orange_border_dp5);

				} else {
					mBtnNextActForgetPwd.setEnabled(false);
					mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_login_btn_bg);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		mEtCodeActForgetPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Enabled as soon as the code has any non-blank character; its length is not
				// checked here.
				if (StringUtil.isNotEmpty(charSequence.toString().trim())) {
					mBtnNextActForgetPwd.setEnabled(true);
					mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_orange_border_dp5);
				} else {
					mBtnNextActForgetPwd.setEnabled(false);
					mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_login_btn_bg);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		mEtPwdActForgetPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Enabled only when the trimmed password is 6 to 18 characters and equals the
				// trimmed confirm field. For example, "abc123" in both fields enables it, while
				// "abc12" in both does not. The confirm watcher below mirrors this check, so
				// whichever field was edited last decides the button state.
				boolean nextEnable = 	charSequence.toString().trim().length() >= 6 && charSequence.toString().trim().length() <= 18 && charSequence.toString().trim().equals(mEtPwdAgainActForgetPwd.getText().toString().trim());
				if (nextEnable) {
					mBtnNextActForgetPwd.setEnabled(true);
					mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_orange_border_dp5);

				} else {
					mBtnNextActForgetPwd.setEnabled(false);
					mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_login_btn_bg);
				}

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		mEtPwdAgainActForgetPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Same rule as the first password watcher, compared against the first password
				// field.
				boolean nextEnable = 	charSequence.toString().trim().length() >= 6 && charSequence.toString().trim().length() <= 18 && charSequence.toString().trim().equals(mEtPwdActForgetPwd.getText().toString().trim());
				if (nextEnable) {
					mBtnNextActForgetPwd.setEnabled(true);
					mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_orange_border_dp5);

				} else {
					mBtnNextActForgetPwd.setEnabled(false);
					mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_login_btn_bg);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		mTvPhoneActivityForgetPwd.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onViewClick(View view) {
				//切换地区左侧手机前缀
				startActivityForResult(ChooseAreaActivity.class, REQUEST_CODE_CHOOSE_AREA);
			}
		});
		mBtnNextActForgetPwd.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onViewClick(View view) {
				mEtPhoneActForgetPwd.getText().toString().trim();
				// Each tap moves one step forward; at step 3 it submits the reset.
				advanceStep();
			}
		});
		mTvGetCodeActForgetPwd.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onViewClick(View view) {
				// Disabled before the request so repeated taps cannot ask for more codes. It is
				// re-enabled only by getVerificationCodeError or when the countdown reaches zero.
				mTvGetCodeActForgetPwd.setEnabled(false);
				// Sends areaCode with the trimmed phone text; the result comes back in
				// getVerificationCodeSuccess or getVerificationCodeError.
				mPresenter.getSMSCode(areaCode, mEtPhoneActForgetPwd.getText().toString().trim());
			}
		});
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		// Registers topView with the inherited ImmersionBar instance as the status-bar view. A
		// second ImmersionBar setup then turns on dark status-bar text and keyboard handling.
		mImmersionBar.statusBarView(topView).init();
		ImmersionBar.with(this).
				statusBarDarkFont(true, 0.2f).
				keyboardEnable(true).
				init();
	}

	/**
	 * 步进
	 */
	private void advanceStep() {
		// Each case moves forward one step only. The button is disabled when entering steps 2 and
		// 3, so the new screen's watcher has to enable it again.
		switch (step) {
			case 1:
				//进入验证码步骤
				String phoneNumber = mEtPhoneActForgetPwd.getText().toString().trim();
				step = 2;
				mTvPhoneActForgetPwd.setSelected(false);
				//下一步按钮状态改变
				mBtnNextActForgetPwd.setEnabled(false);//按钮失效
				mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_login_btn_bg);//按钮失效
				try {
					// Keeps the first 2 and last 4 characters, so "13812345678" is shown as
					// "13****5678". Input shorter than 4 characters makes substring throw.
					tvPhoneInputActForgetPwd.setText(phoneNumber.substring(0, 2) + "****" + phoneNumber.substring(phoneNumber.length() - 4));
				} catch (Exception e) {//号码位数过短时改为少截取几位
					tvPhoneInputActForgetPwd.setText(phoneNumber.replace(phoneNumber.substring(2, phoneNumber.length() - 2), "****"));
					e.printStackTrace();
				}

				// Shows the code group and hides the phone and password inputs.
				mTvCodeActForgetPwd.setSelected(true);
				mLlCodeActForgetPwd.setVisibility(View.VISIBLE);
				mLlPhoneActForgetPwd.setVisibility(View.GONE);
				mEtPwdActForgetPwd.setVisibility(View.GONE);
				mEtPwdAgainActForgetPwd.setVisibility(View.GONE);
				tvRemindActForgetPwd.setVisibility(View.GONE);
				break;
			case 2:
				//下一步
				step = 3;
				mTvCodeActForgetPwd.setSelected(false);
				mTvPwdActForgetPwd.setSelected(true);
				//下一步按钮状态改变
				mBtnNextActForgetPwd.setEnabled(false);//按钮失效
				mBtnNextActForgetPwd.setBackgroundResource(R.drawable.shape_login_btn_bg);//按钮失效

				mLlCodeActForgetPwd.setVisibility(View.GONE);
				mLlPhoneActForgetPwd.setVisibility(View.GONE);
				mEtPwdActForgetPwd.setVisibility(View.VISIBLE);
				mEtPwdAgainActForgetPwd.setVisibility(View.VISIBLE);
				tvRemindActForgetPwd.setVisibility(View.VISIBLE);
				break;
			case 3:
				//完成
				String verifyCode = mEtCodeActForgetPwd.getText().toString().trim();
				String newPwd = mEtPwdActForgetPwd.getText().toString().trim();
				String confirmPwd = mEtPwdAgainActForgetPwd.getText().toString().trim();
				String phoneNumber2 = mEtPhoneActForgetPwd.getText().toString().trim();
				// The result arrives in getUpdatePwdSuccess or getUpdatePwdError, and step stays 3
				// either way.
				mPresenter.updatePwd(verifyCode, newPwd, confirmPwd, phoneNumber2);
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_forget_pwd;
	}

	@Override
	protected int getTitleLayoutId() {
		return R.layout.common_toolbar_no_scroll_white;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		// Puts the screen in its step-1 state with an empty phone field, the same reset
		// onBackPressed does when leaving step 2.
		commonToolbarTitleTv.setText("忘记密码");
		mLlPhoneActForgetPwd.setVisibility(View.VISIBLE);
		mLlCodeActForgetPwd.setVisibility(View.GONE);
		mEtPwdActForgetPwd.setVisibility(View.GONE);
		mEtPwdAgainActForgetPwd.setVisibility(View.GONE);
		tvRemindActForgetPwd.setVisibility(View.GONE);
		mEtPhoneActForgetPwd.setText("");

		mTvPhoneActForgetPwd.setSelected(true);
		mTvCodeActForgetPwd.setSelected(false);
		//下一步按钮状态改变
		mBtnNextActForgetPwd.setEnabled(false);//按钮失效

		//重新设置key和地区
		areaCode = "1";
		mTvPhoneActivityForgetPwd.setText("86");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case RESULT_OK:
				if (data.getExtras() != null) {
					// The picker returns its choice as a Serializable extra under "areaChoose".
					// Its number_tel is shown as the prefix and its prefix_id becomes areaCode.
					ChooseAreaBean.ListBean listBean = (ChooseAreaBean.ListBean) data.getExtras().getSerializable("areaChoose");
					if (listBean != null) {
						mTvPhoneActivityForgetPwd.setText(listBean.getNumber_tel());
						areaCode = listBean.getPrefix_id() + "";
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		//按步骤逐级返回
		switch (step) {
			case 1:
				// Only step 1 leaves the activity.
				super.onBackPressed();
				break;
			case 2:
				// Going back from code entry clears the phone field and resets the area, so step 1
				// starts fresh.
				step = 1;
				mLlPhoneActForgetPwd.setVisibility(View.VISIBLE);
				mLlCodeActForgetPwd.setVisibility(View.GONE);
				mEtPwdActForgetPwd.setVisibility(View.GONE);
				mEtPwdAgainActForgetPwd.setVisibility(View.GONE);
				tvRemindActForgetPwd.setVisibility(View.GONE);
				mEtPhoneActForgetPwd.setText("");
				mTvPhoneActForgetPwd.setSelected(true);
				mTvCodeActForgetPwd.setSelected(false);
				//重新设置key和地区
				areaCode = "1";
				mTvPhoneActivityForgetPwd.setText("86");
				break;
			case 3:
				// Going back from password entry clears the typed code but keeps the phone number,
				// so the masked number in step 2 still matches.
				step = 2;
				mLlPhoneActForgetPwd.setVisibility(View.GONE);
				mLlCodeActForgetPwd.setVisibility(View.VISIBLE);
				mEtCodeActForgetPwd.setText("");
				mTvCodeActForgetPwd.setSelected(true);
				mTvPwdActForgetPwd.setSelected(false);
				mEtPwdActForgetPwd.setVisibility(View.GONE);
				mEtPwdAgainActForgetPwd.setVisibility(View.GONE);
				tvRemindActForgetPwd.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void getUpdatePwdSuccess(String message) {
		showToast(message);
		// Closes the screen after a successful reset.
		finish();
	}

	@Override
	public void getUpdatePwdError(int code, String message) {
		// On failure the user stays on step 3 with every input kept.
		showToast(message);
	}

	@Override
	public void getVerificationCodeSuccess(VerificationCodeBean bean) {
		showToast("验证码获取成功");
		if (handlerHelper != null) {
			// Starts the countdown; onHandlerMessage then reposts the message every second.
			handlerHelper.sendEmptyMessage(MSG_COUNTDOWN);
		}
	}

	@Override
	public void getVerificationCodeError(int code, String message) {
		// Lets the user ask for a new code straight away.
		mTvGetCodeActForgetPwd.setText("重新发送");
		mTvGetCodeActForgetPwd.setEnabled(true);
		showToast(message);
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onHandlerMessage(final Message msg, Context context) {
		super.onHandlerMessage(msg, context);
		switch (msg.what) {
			case MSG_COUNTDOWN:
				// Post-decrement shows the value before lowering it. The first message shows
				// "已发送(60)" and leaves 59. After "已发送(1)" the value is 0, so the next message,
				// about 60 seconds after the start, resets and re-enables the label.
				if (countdownSeconds > 0) {
					mTvGetCodeActForgetPwd.setText("已发送(" + (countdownSeconds--) + ")");
					handlerHelper.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
				} else {
					countdownSeconds = 60;
					mTvGetCodeActForgetPwd.setText("重新发送");
					mTvGetCodeActForgetPwd.setEnabled(true);
					// Drops any queued handler messages so no leftover MSG_COUNTDOWN changes the
					// label again.
					handlerHelper.removeCallbacksAndMessages(null);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected ForgetPwdPresenter createPresenter() {
		return new ForgetPwdPresenter();
	}

	// 工具栏返回按钮与系统返回键行为一致
	private void onNavigationClick(View view) {
		onBackPressed();
	}
}
