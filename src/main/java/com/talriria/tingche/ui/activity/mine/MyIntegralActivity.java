/*
 * Shows the logged-in user's points page: the total, today's gain, a ranking, and four tasks
 * (complete profile, sign in, share, invite), each with its reward and a go/done button. initData
 * checks login and then asks IntegralIndexPresenter for the index. The presenter answers through
 * onIntegralIndexSuccess, which fills the views, or onIntegralIndexFailed, which shows the error
 * state. The "REFRESH_INTEGRAL" and "action_login" broadcasts registered in initView trigger a new
 * request, and onReload retries the same path. Taps on the page route through onViewClicked to the
 * detail page, the mall, the profile, the home tab, the sign-in page or a share sheet.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.database.bean.ShareConfig;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.IntegralIndexBean;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.mvp.presenter.mine.IntegralIndexPresenter;
import com.talriria.tingche.mvp.view.mine.IntegralIndexView;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.PersonalInfoActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.utils.TcDialogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyIntegralActivity extends BaseActivity<IntegralIndexView, IntegralIndexPresenter>
	implements IntegralIndexView
{
	
	@BindView(R.id.tv_integral_num)
	TextView		mTvIntegralNum;
	@BindView(R.id.btn_integral_detail)
	AppCompatButton	mBtnIntegralDetail;
	@BindView(R.id.btn_integral_market)
	AppCompatButton	mBtnIntegralMarket;
	@BindView(R.id.tv_integral_detail)
	AppCompatTextView	mTvIntegralDetail;
	@BindView(R.id.tv_beat)
	TextView		mTvBeat;
	@BindView(R.id.tv_complete_data_score)
	TextView		mTvCompleteDataScore;
	@BindView(R.id.tv_sign_in_score)
	TextView		mTvSignInScore;
	@BindView(R.id.tv_share_knowlodge_score)
	TextView		mTvShareKnowlodgeScore;
	@BindView(R.id.tv_invite_friend_score)
	TextView		mTvInviteFriendScore;
	@BindView(R.id.btn_complete_data)
	AppCompatButton	mBtnCompleteData;
	@BindView(R.id.btn_share_knowlodge)
	AppCompatButton	mBtnShareKnowlodge;
	@BindView(R.id.btn_sign_in)
	AppCompatButton	mBtnSignIn;
	@BindView(R.id.btn_invite_friends)
	AppCompatButton	mBtnInviteFriend;

	//标题栏控件
	@BindView(R.id.common_toolbar_left_tv)
	TextView		mCommonToolbarLeftTv;
	@BindView(R.id.common_toolbar_title_tv)
	TextView		mCommonToolbarTitleTv;
	@BindView(R.id.common_toolbar_right_tv)
	TextView		mCommonToolbarRightTv;
	@BindView(R.id.toolbar)
	Toolbar			mToolbar;

	/**
	 * Starts this screen and stores fromJpush as the "jpush" extra. initView reads it back, and
	 * onDestroy uses it to decide whether closing must reopen MainActivity.
	 */
	public static void launch(Context context, boolean fromJpush)
	{
		Intent intent = new Intent(context, MyIntegralActivity.class);
		intent.putExtra("jpush", fromJpush);
		context.startActivity(intent);
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_myintegral;
	}

	@Override
	protected void initData()
	{
		showOrHiddenLoadingAnim();
		// When no user is logged in, only the login dialog is shown and no request is made. A
		// later "action_login" broadcast or onReload calls this method again.
		if(!AppUtil.isLogin())
		{
			TcDialogUtil.showLoginDialog(mActivity);
			return;
		}
		mPresenter.requestIntegralIndex();
	}
	
	@Override
	protected void initEvent()
	{
		// The right toolbar label opens the points explanation page in H5Activity through a
		// NoDoubleClickListener.
		mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener()
		{
			@Override
			public void onViewClick(View v)
			{
				H5Activity.launch(mActivity, "积分说明", "https://share.radio-app.example/integralExplanation", false,
					"", "", true);
			}
		});
	}
	
	@Override
	protected void onBroadcastReceive(Context context, Intent intent)
	{
		super.onBroadcastReceive(context, intent);
		// "REFRESH_INTEGRAL" only re-requests the index, while "action_login" goes through
		// initData so that the login check runs first.
		if ("REFRESH_INTEGRAL".equals(intent.getAction()))
		{
			mPresenter.requestIntegralIndex();
		}
		else if("action_login".equals(intent.getAction()))
		{
			initData();
		}
	}

	@Override
	protected void initView()
	{
		mCommonToolbarTitleTv.setText("我的积分");
		mToolbar.setNavigationIcon(R.drawable.iv_back);
		mToolbar.setNavigationOnClickListener(v -> closeScreen(v));
		mCommonToolbarRightTv.setText("积分说明");
		mCommonToolbarRightTv.setVisibility(View.VISIBLE);

		Intent intent = getIntent();
		if(intent != null)
		{
			// The default is true when the extra is missing, so a launch that bypasses launch() is
			// treated as coming from a push.
			fromJpush = intent.getBooleanExtra("jpush", true);
		}
		
		// Registers both actions handled in onBroadcastReceive; without this call, neither
		// broadcast would reach this page.
		registerBroadcastReceiver("REFRESH_INTEGRAL", "action_login");
	}

	/**
	 * Set in initView from the launch intent and read only by onDestroy.
	 */
	private boolean fromJpush;

	@Override
	protected void onDestroy()
	{
		// MainActivity is started only when this activity is really finishing (not being
		// recreated), was opened from a push, and no MainActivity is alive. Closing the page then
		// leaves MainActivity on screen.
		if(isFinishing() && fromJpush && !ActivityController.getInstance().hasActivity(MainActivity.class))
		{
			MainActivity.launch(this);
		}
		super.onDestroy();
	}
	
	@OnClick({R.id.btn_integral_detail, R.id.btn_integral_market,
		R.id.tv_integral_detail, R.id.btn_complete_data,
		R.id.btn_share_knowlodge, R.id.btn_sign_in, R.id.btn_invite_friends,R.id.btn_go_anser})
	public void onViewClicked(View view)
	{
		// Ids bound in @OnClick that have no case here, like tv_integral_detail, reach default and
		// do nothing.
		switch (view.getId())
		{
			//积分明细
			case R.id.btn_integral_detail:
			{
				startActivity(IntegralDetailActivity.class);
				break;
			}
			//积分商城
			case R.id.btn_integral_market:
			{
				// The mall and sign-in URLs both carry the user id, so while logged out these
				// clicks do nothing.
				if(AppUtil.isLogin())
				{
					H5Activity.launch(this, "积分商城", "https://share.radio-app.example/jfen2?user_id=" + AppUtil.getUserInfo().getUser_id(), false, "", "", true);
				}
				break;
			}
			//完善资料
			case R.id.btn_complete_data:
			{
				startActivity(PersonalInfoActivity.class);
				break;
			}
			//分享知识
			case R.id.btn_share_knowlodge:
			{
				// Opens MainActivity with "switch_tab" set to "home" so that it shows the home
				// tab.
				startActivity(new Intent(this, MainActivity.class).putExtra("switch_tab", "home"));
				break;
			}
			//每日签到
			case R.id.btn_sign_in:
			{
				if(AppUtil.isLogin())
				{
					H5Activity.launch(this, "每日签到", "https://wx.radio-app.example/sign/userId/"
						+ AppUtil.getUserInfo().getUser_id(), false, "", "", true);
				}
				break;
			}
			//邀请好友
			case R.id.btn_invite_friends:
			{
				// The analytics event is recorded before the login check, so clicks by logged-out
				// users are counted too.
				MobclickAgent.onEvent(TcApplication.getContxt(), "cl_mine_invite_friend");
				if(!AppUtil.isLogin()) {
					return;
				}
				//分享注册
				String userId=AppUtil.getUserInfo().getUser_id();
				// The share link is the share-register base from Api plus "?user_id=" and the
				// user's id. The title and content come from the app config's share section, and a
				// missing config ends the click without feedback.
				String url=Api.getInstance().getShareRegister()+"?user_id="+userId;
				AppConfig appConfig = AppExtKt.getAppConfig();
				if (appConfig == null || appConfig.getShare() == null) {
					return;
				}
				ShareConfig share = appConfig.getShare();
				UMShareListener shareListener=new UMShareListener()
				{
					/**
					 * 分享开始的回调
					 *
					 * @param platform 平台类型
					 */
					@Override
					public void onStart(SHARE_MEDIA platform)
					{
					}

					/**
					 * 分享成功的回调
					 *
					 * @param platform 平台类型
					 */
					@Override
					public void onResult(SHARE_MEDIA platform)
					{
						// Only a QQ success shows a toast. Success, error and cancel all hide the
						// keyboard, and success also logs "cl_success_share".
						if (SHARE_MEDIA.QQ == platform)
						{
							showToast("分享成功");
						}
						hideKeyboard();
						MobclickAgent.onEvent(MyIntegralActivity.this,"cl_success_share");
					}

					/**
					 * 分享失败的回调
					 *
					 * @param platform 平台类型
					 * @param t 错误原因
					 */
					@Override
					public void onError(SHARE_MEDIA platform, Throwable t)
					{
						showToast("分享失败");
						hideKeyboard();
					}

					/**
					 * 分享取消的回调
					 *
					 * @param platform 平台类型
					 */
					@Override
					public void onCancel(SHARE_MEDIA platform)
					{
						showToast("分享取消");
						// On cancel, the keyboard is hidden after a 50 ms delay through
						// handlerHelper rather than at once.
						handlerHelper.postDelayed(()->hideKeyboard(),50L);
					}
					private void hideKeyboard()
					{
						KeyboardUtils.hideKeyboard(mActivity);
					}
				};
				
				ShareUtils.uShare(this, url, share.getTitle(), share.getContent(), null, shareListener);
				break;
			}
			case R.id.btn_go_anser:
			{
				sendBroadcast(new Intent("SWITCH_FAQ"));
				startActivity(MainActivity.class);
				finish();
			}
				
			default:
				break;
		}
	}
	
	private void closeScreen(View v)
	{
		finish();
	}
	
	@Override
	protected boolean isShowLoading()
	{
		return true;
	}
	
	@Override
	public void onIntegralIndexSuccess(IntegralIndexBean integralBean)
	{
		hiddenLoadingAnim();
		String integral = integralBean.getIntegral();
		String is_beat = integralBean.getIs_beat();
		String daily_integral = integralBean.getGain_integral();
		
		String is_data = integralBean.getIs_data(); //是否完善资料 0未进行
		String is_sign = integralBean.getIs_sign(); //是否签到 0未签到
		String is_share = integralBean.getIs_share(); //分享次数 小于3时可继续分享
		String is_invite = integralBean.getIs_invite(); //是否邀请好友 0未邀请
		//完善资料积分   签到积分 	分享积分  邀请积分
		String data_number = integralBean.getData_number(),
			sign_number = integralBean.getSign_number(),
			share_number = integralBean.getShare_number(),
			invite_number = integralBean.getInvite_number();
		
		//完成资料
		if("0".equals(is_data))
		{
			mBtnCompleteData.setEnabled(true);
			mBtnCompleteData.setText("去完成");
		}
		else
		{
			mBtnCompleteData.setEnabled(false);
			mBtnCompleteData.setText("已完成");
		}
		//签到
		if("0".equals(is_sign))
		{
			mBtnSignIn.setEnabled(true);
			mBtnSignIn.setText("去完成");
		}
		else
		{
			mBtnSignIn.setEnabled(false);
			mBtnSignIn.setText("已完成");
		}
		
		//分享
		try
		{
			// is_share is a share count. For example, "2" keeps the button enabled, while "3" or
			// more disables it. A null or non-numeric value throws inside parseInt, shows a toast,
			// and leaves the button as it was.
			int intShare = Integer.parseInt(is_share);
			if (intShare <3)
			{
				mBtnShareKnowlodge.setEnabled(true);
				mBtnShareKnowlodge.setText("去完成");
			}
			else
			{
				mBtnShareKnowlodge.setEnabled(false);
				mBtnShareKnowlodge.setText("已完成");
			}
		}
		catch (Exception e)
		{
			showToast("NumberFormat Exception");
		}
		
		//邀请好友
		if("0".equals(is_invite))
		{
			mBtnInviteFriend.setEnabled(true);
			mBtnInviteFriend.setText("去完成");
		}
		else
		{
			mBtnInviteFriend.setEnabled(false);
			mBtnInviteFriend.setText("已完成");
		}

		// Only the total is checked for empty; the other values are concatenated as they arrive.
		// For example, is_beat "85" gives 打败了85%的听车用户 and data_number "10" gives +10积分.
		mTvIntegralNum.setText(StringUtil.isEmpty(integral) ? "" : integral);
		mTvBeat.setText("打败了" + is_beat + "%" + "的听车用户");
		mTvIntegralDetail.setText("今日已获取" + daily_integral + "积分");
		
		mTvCompleteDataScore.setText("+" + data_number + "积分");
		mTvSignInScore.setText("+" + sign_number + "积分");
		mTvShareKnowlodgeScore.setText("+" + share_number + "积分");
		mTvInviteFriendScore.setText("+" + invite_number + "积分");
	}

	@Override
	public void onIntegralIndexFailed(int code,String msg)
	{
		// Failure shows the loading error state with the server message rather than a toast.
		showLoadingError(msg);
	}
	
	@Override
	protected void processError(String msg)
	{
		showToast(msg);
	}
	
	@Override
	protected void initImmersionBar()
	{
		super.initImmersionBar();
		// Places the toolbar below the status bar and requests dark status-bar text.
		mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f).init();
	}
	
	@Override
	protected void onReload()
	{
		initData();
	}
	
	@Override
	protected int getTitleLayoutId()
	{
		return R.layout.common_toolbar_no_scroll;
	}
	
	@Override
	protected IntegralIndexPresenter createPresenter()
	{
		return new IntegralIndexPresenter();
	}
}
