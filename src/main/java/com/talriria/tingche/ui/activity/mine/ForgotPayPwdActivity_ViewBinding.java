/*
 * Connects the forgot-payment-password layout to ForgotPayPwdActivity. The constructor looks up
 * each view by id under a root view and stores it in the activity's matching field. For clickable
 * views it also keeps the view in a private field and attaches a debouncing listener that forwards
 * the click to onViewClick. unbind undoes this in two passes: it first sets every bound activity
 * field to null, then detaches each stored listener and drops the stored view. Construction
 * happens on the UI thread after the layout exists, and unbind may run only once.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

/**
 * Binds ForgotPayPwdActivity's views to its fields and routes nine clickable views to
 * onViewClick. Every lookup is required, so the layout must contain each id used here, with a
 * matching view type.
 */
public class ForgotPayPwdActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, which uses null here to
     * mark that the bindings were already cleared.
     */
    private ForgotPayPwdActivity activity;

    /**
     * Clickable views are kept apart from the activity's fields because unbind nulls those fields
     * before it detaches listeners, so these are the references it still has to each view.
     */
    private View areaCodeView;
    private View getCodeView;
    private View selectQuestionView;
    private View verifyPhoneNextView;
    private View verifyIdentityNextView;
    private View verifyQuestionNextView;
    private View resetPwdNextView;
    private View resetPwdEyeView;
    private View resetPwdAgainEyeView;

    @UiThread
    public ForgotPayPwdActivity_ViewBinding(ForgotPayPwdActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window's view tree rather than under a single inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPayPwdActivity_ViewBinding(final ForgotPayPwdActivity activity, View source) {
        // Stored first so unbind can find the target later. If any lookup below throws, the
        // constructor fails and no Unbinder is returned at all.
        this.activity = activity;
        // A required lookup throws IllegalStateException naming the field when the id is absent.
        // The typed variant also throws when the view has another class, so a layout change fails
        // at bind time instead of as a later null or cast error.
        activity.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        activity.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
        activity.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
        activity.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mTvVerifyPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone_num, "field 'mTvVerifyPhoneNum'", AppCompatTextView.class);
        activity.mTvAuthenticationInformation = Utils.findRequiredViewAsType(source, R.id.tv_authentication_information, "field 'mTvAuthenticationInformation'", AppCompatTextView.class);
        activity.mTvSecurityQuestion = Utils.findRequiredViewAsType(source, R.id.tv_security_question, "field 'mTvSecurityQuestion'", AppCompatTextView.class);
        activity.mTvResetPwd = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd, "field 'mTvResetPwd'", AppCompatTextView.class);
        // Clickable views are found untyped first, cast separately and then given a listener,
        // because the same view is both a field and a click source. The description names both
        // uses so a missing id reports the field and the method.
        View view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'mTvAreaCode' and method 'onViewClick'");
        activity.mTvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
        // Kept so unbind can remove this view's listener after the activity's fields are already
        // null.
        areaCodeView = view;
        // DebouncingOnClickListener passes a click to doClick and ignores further clicks until its
        // posted reset runs, so a quick double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same method with the clicked view, so onViewClick
                // must tell them apart by id.
                activity.onViewClick(v);
            }
        });
        activity.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", AppCompatEditText.class);
        activity.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", AppCompatEditText.class);
        // Same three steps as the area-code view: an untyped lookup, a checked cast into the
        // field, then a listener that forwards the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClick'");
        activity.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });

        // The LinearLayoutCompat containers bound here and below get no listener. This binding
        // only supplies the handles, and nothing in it changes their visibility.
        activity.mLlVerifyPhoneNum = Utils.findRequiredViewAsType(source, R.id.ll_verify_phone_num, "field 'mLlVerifyPhoneNum'", LinearLayoutCompat.class);
        activity.mEtVerifyIdentityName = Utils.findRequiredViewAsType(source, R.id.et_verify_identity_name, "field 'mEtVerifyIdentityName'", AppCompatEditText.class);
        activity.mEtVerifyIdentityIdNum = Utils.findRequiredViewAsType(source, R.id.et_verify_identity_id_num, "field 'mEtVerifyIdentityIdNum'", AppCompatEditText.class);
        activity.mLlVerifyIdentityInformation = Utils.findRequiredViewAsType(source, R.id.ll_verify_identity_information, "field 'mLlVerifyIdentityInformation'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.tv_select_security_question, "field 'mTvSelectSecurityQuestion' and method 'onViewClick'");
        activity.mTvSelectSecurityQuestion = Utils.castView(view, R.id.tv_select_security_question, "field 'mTvSelectSecurityQuestion'", TextView.class);
        selectQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
        activity.mEtAnswerToSecretQuestion = Utils.findRequiredViewAsType(source, R.id.et_answer_to_secret_question, "field 'mEtAnswerToSecretQuestion'", AppCompatEditText.class);
        activity.mLlSecurityQuestion = Utils.findRequiredViewAsType(source, R.id.ll_security_question, "field 'mLlSecurityQuestion'", LinearLayoutCompat.class);
        activity.mEtResetNewPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_new_pwd, "field 'mEtResetNewPwd'", AppCompatEditText.class);
        activity.mEtResetNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_reset_new_pwd_again, "field 'mEtResetNewPwdAgain'", AppCompatEditText.class);
        activity.mLlSetPwd = Utils.findRequiredViewAsType(source, R.id.ll_set_pwd, "field 'mLlSetPwd'", LinearLayoutCompat.class);
        // Cast to AppCompatButton, so a plain Button or any other class under this id in the
        // layout fails at bind time.
        view = Utils.findRequiredView(source, R.id.btn_verify_phone_next, "field 'mBtnVerifyPhoneNext' and method 'onViewClick'");
        activity.mBtnVerifyPhoneNext = Utils.castView(view, R.id.btn_verify_phone_next, "field 'mBtnVerifyPhoneNext'", AppCompatButton.class);
        verifyPhoneNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_verify_identity_next, "field 'mBtnVerifyIdentityNext' and method 'onViewClick'");
        activity.mBtnVerifyIdentityNext = Utils.castView(view, R.id.btn_verify_identity_next, "field 'mBtnVerifyIdentityNext'", AppCompatButton.class);
        verifyIdentityNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_verify_question_next, "field 'mBtnVerifyQuestionNext' and method 'onViewClick'");
        activity.mBtnVerifyQuestionNext = Utils.castView(view, R.id.btn_verify_question_next, "field 'mBtnVerifyQuestionNext'", AppCompatButton.class);
        verifyQuestionNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_reset_pwd_next, "field 'mBtnResetPwdNext' and method 'onViewClick'");
        activity.mBtnResetPwdNext = Utils.castView(view, R.id.btn_reset_pwd_next, "field 'mBtnResetPwdNext'", AppCompatButton.class);
        resetPwdNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });

        // The two eyes toggle their password fields through onViewClick as well.
        view = Utils.findRequiredView(source, R.id.iv_reset_pwd, "field 'mIvResetPwd' and method 'onViewClick'");
        activity.mIvResetPwd = Utils.castView(view, R.id.iv_reset_pwd, "field 'mIvResetPwd'", AppCompatImageView.class);
        resetPwdEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_reset_pwd_again, "field 'mIvResetPwdAgain' and method 'onViewClick'");
        activity.mIvResetPwdAgain = Utils.castView(view, R.id.iv_reset_pwd_again, "field 'mIvResetPwdAgain'", AppCompatImageView.class);
        resetPwdAgainEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
    }


    /**
     * Runs at most once. Afterwards the activity's bound fields are null and none of the nine
     * stored views calls back into it.
     */
    @Override
    @CallSuper
    public void unbind() {
        ForgotPayPwdActivity target = this.activity;
        // A second call finds the target already null and fails here, before it could reach the
        // listener views that the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling every field set in the constructor drops the activity's references into the view
        // tree. Activity code that reads these fields after unbind gets null.
        target.mTopView = null;
        target.mCommonToolbarLeftTv = null;
        target.mCommonToolbarTitleTv = null;
        target.mCommonToolbarRightTv = null;
        target.mToolbar = null;
        target.mTvVerifyPhoneNum = null;
        target.mTvAuthenticationInformation = null;
        target.mTvSecurityQuestion = null;
        target.mTvResetPwd = null;
        target.mTvAreaCode = null;
        target.mEtPhoneNum = null;
        target.mEtVerificationCode = null;
        target.mTvGetCode = null;
        target.mLlVerifyPhoneNum = null;
        target.mEtVerifyIdentityName = null;
        target.mEtVerifyIdentityIdNum = null;
        target.mLlVerifyIdentityInformation = null;
        target.mTvSelectSecurityQuestion = null;
        target.mEtAnswerToSecretQuestion = null;
        target.mLlSecurityQuestion = null;
        target.mEtResetNewPwd = null;
        target.mEtResetNewPwdAgain = null;
        target.mLlSetPwd = null;
        target.mBtnVerifyPhoneNext = null;
        target.mBtnVerifyIdentityNext = null;
        target.mBtnVerifyQuestionNext = null;
        target.mBtnResetPwdNext = null;
        target.mIvResetPwd = null;
        target.mIvResetPwdAgain = null;

        // Each anonymous listener captures the activity, so removing it breaks the reference from
        // the view back to the activity. The field is cleared next so this binding holds no views
        // either.
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        selectQuestionView.setOnClickListener(null);
        selectQuestionView = null;
        verifyPhoneNextView.setOnClickListener(null);
        verifyPhoneNextView = null;
        verifyIdentityNextView.setOnClickListener(null);
        verifyIdentityNextView = null;
        verifyQuestionNextView.setOnClickListener(null);
        verifyQuestionNextView = null;
        resetPwdNextView.setOnClickListener(null);
        resetPwdNextView = null;
        resetPwdEyeView.setOnClickListener(null);
        resetPwdEyeView = null;
        resetPwdAgainEyeView.setOnClickListener(null);
        resetPwdAgainEyeView = null;

    }
}
