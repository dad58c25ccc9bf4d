/*
 * Links MyIntegralActivity's annotated fields to views under the given root, wires each clickable
 * view to onViewClicked, and undoes both in unbind. The constructor must run after the activity's
 * layout is set, because every lookup is required and fails on a missing id or a wrong view type.
 * Clickable views are also kept in fields of their own so that unbind can remove their listeners.
 * unbind clears the target first, so a second call throws.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind relies on its null state to detect a
	 * repeated call.
	 */
	private MyIntegralActivity target;

	/**
	 * Holds each view given a click listener, including btn_go_anser, which has no field in the
	 * activity, so that unbind can detach it.
	 */
	private View viewIntegralDetailButton;
	private View viewIntegralMarket;
	private View viewIntegralDetailText;
	private View viewCompleteData;
	private View viewShareKnowlodge;
	private View viewSignIn;
	private View viewInviteFriends;
	private View viewGoAnser;

	@UiThread
	public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
		// The decor view is the window root, so the lookups search the whole window, toolbar
		// included.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is not found or the view is not a TextView. The
		// quoted field name appears only in that error.
		target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
		target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
		target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mTvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'mTvIntegralNum'", TextView.class);
		// Clickable fields use findRequiredView and castView as separate steps. This keeps the raw
		// View for listener removal and lets the error text name both the field and the method.
		view = Utils.findRequiredView(source, R.id.btn_integral_detail, "field 'mBtnIntegralDetail' and method 'onViewClicked'");
		target.mBtnIntegralDetail = Utils.castView(view, R.id.btn_integral_detail, "field 'mBtnIntegralDetail'", AppCompatButton.class);
		viewIntegralDetailButton = view;
		// DebouncingOnClickListener drops a click that arrives before the previous one has been
		// handled. Otherwise it passes the view to onViewClicked, which switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_integral_market, "field 'mBtnIntegralMarket' and method 'onViewClicked'");
		target.mBtnIntegralMarket = Utils.castView(view, R.id.btn_integral_market, "field 'mBtnIntegralMarket'", AppCompatButton.class);
		viewIntegralMarket = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_integral_detail, "field 'mTvIntegralDetail' and method 'onViewClicked'");
		target.mTvIntegralDetail = Utils.castView(view, R.id.tv_integral_detail, "field 'mTvIntegralDetail'", AppCompatTextView.class);
		viewIntegralDetailText = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Display-only views get no listener and are not stored separately.
		target.mTvBeat = Utils.findRequiredViewAsType(source, R.id.tv_beat, "field 'mTvBeat'", TextView.class);
		target.mTvCompleteDataScore = Utils.findRequiredViewAsType(source, R.id.tv_complete_data_score, "field 'mTvCompleteDataScore'", TextView.class);
		target.mTvSignInScore = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_score, "field 'mTvSignInScore'", TextView.class);
		target.mTvShareKnowlodgeScore = Utils.findRequiredViewAsType(source, R.id.tv_share_knowlodge_score, "field 'mTvShareKnowlodgeScore'", TextView.class);
		target.mTvInviteFriendScore = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_score, "field 'mTvInviteFriendScore'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_complete_data, "field 'mBtnCompleteData' and method 'onViewClicked'");
		target.mBtnCompleteData = Utils.castView(view, R.id.btn_complete_data, "field 'mBtnCompleteData'", AppCompatButton.class);
		viewCompleteData = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_share_knowlodge, "field 'mBtnShareKnowlodge' and method 'onViewClicked'");
		target.mBtnShareKnowlodge = Utils.castView(view, R.id.btn_share_knowlodge, "field 'mBtnShareKnowlodge'", AppCompatButton.class);
		viewShareKnowlodge = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnSignIn' and method 'onViewClicked'");
		target.mBtnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'mBtnSignIn'", AppCompatButton.class);
		viewSignIn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_invite_friends, "field 'mBtnInviteFriend' and method 'onViewClicked'");
		target.mBtnInviteFriend = Utils.castView(view, R.id.btn_invite_friends, "field 'mBtnInviteFriend'", AppCompatButton.class);
		viewInviteFriends = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// btn_go_anser is looked up only for its click; no activity field receives it.
		view = Utils.findRequiredView(source, R.id.btn_go_anser, "method 'onViewClicked'");
		viewGoAnser = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MyIntegralActivity target = this.target;
		// Clearing target before anything else makes a second unbind fail at once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every bound field so the activity holds no view references after unbinding; later
		// reads of these fields return null.
		target.mCommonToolbarLeftTv = null;
		target.mCommonToolbarTitleTv = null;
		target.mCommonToolbarRightTv = null;
		target.mToolbar = null;
		target.mTvIntegralNum = null;
		target.mBtnIntegralDetail = null;
		target.mBtnIntegralMarket = null;
		target.mTvIntegralDetail = null;
		target.mTvBeat = null;
		target.mTvCompleteDataScore = null;
		target.mTvSignInScore = null;
		target.mTvShareKnowlodgeScore = null;
		target.mTvInviteFriendScore = null;
		target.mBtnCompleteData = null;
		target.mBtnShareKnowlodge = null;
		target.mBtnSignIn = null;
		target.mBtnInviteFriend = null;

		// Removing the listeners stops late clicks from calling onViewClicked on an unbound
		// activity; the stored views are then dropped.
		viewIntegralDetailButton.setOnClickListener(null);
		viewIntegralDetailButton = null;
		viewIntegralMarket.setOnClickListener(null);
		viewIntegralMarket = null;
		viewIntegralDetailText.setOnClickListener(null);
		viewIntegralDetailText = null;
		viewCompleteData.setOnClickListener(null);
		viewCompleteData = null;
		viewShareKnowlodge.setOnClickListener(null);
		viewShareKnowlodge = null;
		viewSignIn.setOnClickListener(null);
		viewSignIn = null;
		viewInviteFriends.setOnClickListener(null);
		viewInviteFriends = null;
		viewGoAnser.setOnClickListener(null);
		viewGoAnser = null;
	}
}
