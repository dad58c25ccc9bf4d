/*
 * Binds HelpAndFeedBackActivity's toolbar views, question list and refresh layout to its fields.
 * Clicks on the contact-service and feedback views go to onViewClicked through debouncing
 * listeners. unbind nulls all eight fields, then detaches the two listeners, and throws if it is
 * called a second time.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 帮助与反馈
 */
public class HelpAndFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Target activity. It becomes null after unbind, which is how a repeated unbind is detected.
     */
    private HelpAndFeedBackActivity activity;

    /**
     * The two clickable views are kept so unbind can still remove their listeners after the
     * activity's fields have been cleared.
     */
    private View contactServiceView;
    private View adviceFeedbackView;

    @UiThread
    public HelpAndFeedBackActivity_ViewBinding(HelpAndFeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpAndFeedBackActivity_ViewBinding(final HelpAndFeedBackActivity activity, View source) {
        this.activity = activity;
        activity.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
        activity.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
        activity.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Looked up untyped and then cast, because this view is both a field and a click source. A
        // missing id, or a view that is not an AppCompatTextView, fails binding here.
        View view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'mTvContactService' and method 'onViewClicked'");
        activity.mTvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'mTvContactService'", AppCompatTextView.class);
        contactServiceView = view;
        // Each listener captures the activity, which is why unbind has to detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_advice_feedback, "field 'mTvAdviceFeedback' and method 'onViewClicked'");
        activity.mTvAdviceFeedback = Utils.castView(view, R.id.tv_advice_feedback, "field 'mTvAdviceFeedback'", AppCompatTextView.class);
        adviceFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mRvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'mRvQuestionList'", RecyclerView.class);
        activity.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpAndFeedBackActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mCommonToolbarLeftTv = null;
        target.mCommonToolbarTitleTv = null;
        target.mCommonToolbarRightTv = null;
        target.mToolbar = null;
        target.mTvContactService = null;
        target.mTvAdviceFeedback = null;
        target.mRvQuestionList = null;
        target.mRefreshlayout = null;

        // Removing the listeners drops the views' references to the activity, so after unbind
        // neither this binding nor these views keep the activity reachable.
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;
        adviceFeedbackView.setOnClickListener(null);
        adviceFeedbackView = null;

    }
}
