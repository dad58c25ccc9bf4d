/*
 * Connects FaqsDetailActivity to its layout. The constructor looks up each required view in the
 * source view and stores it in the activity's matching field. For the five clickable views it also
 * attaches a debouncing click listener that forwards to onViewClicked, and it keeps those views so
 * unbind can detach their listeners. unbind then clears every field it set and drops the activity
 * reference, and a second call fails.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.CircleImageView;
import com.talriria.tingche.widget.ExpandTextView;
import com.talriria.tingche.widget.FaqAnswerDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaqsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here. unbind sets this to null, which marks the bindings as
     * cleared.
     */
    private FaqsDetailActivity target;

    /**
     * Clickable views are kept only so unbind can remove the listeners attached here.
     */
    private View viewIvSearchClear;
    private View viewTvShare;
    private View viewTvAnswer;
    private View viewTvBack;
    private View viewTvFaqSearch;

    @UiThread
    public FaqsDetailActivity_ViewBinding(FaqsDetailActivity target) {
        // Without an explicit source, views are looked up from the activity window's decor view,
        // so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaqsDetailActivity_ViewBinding(final FaqsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, with a description naming the field and
        // method that needed it. castView then checks that the view has the field's type.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        viewTvBack = view;
        // DebouncingOnClickListener passes clicks to doClick, which sends every bound clickable
        // view to the single onViewClicked switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_faq_search, "field 'mTvFaqSearch' and method 'onViewClicked'");
        target.mTvFaqSearch = Utils.castView(view, R.id.tv_faq_search, "field 'mTvFaqSearch'", AppCompatTextView.class);
        viewTvFaqSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'mIvSearchClear' and method 'onViewClicked'");
        target.mIvSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
        viewIvSearchClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", AppCompatTextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling are found and type-checked in one call.
        target.mTvFaqsTitle = Utils.findRequiredViewAsType(source, R.id.tv_faqs_title, "field 'mTvFaqsTitle'", AppCompatTextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_answer, "field 'mTvAnswer' and method 'onViewClicked'");
        target.mTvAnswer = Utils.castView(view, R.id.tv_answer, "field 'mTvAnswer'", AppCompatTextView.class);
        viewTvAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
        target.mFaqAnswerDetailView = Utils.findRequiredViewAsType(source, R.id.faq_answer_detail_view, "field 'mFaqAnswerDetailView'", FaqAnswerDetailView.class);
        target.mIvProfilePhoto = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'mIvProfilePhoto'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", AppCompatTextView.class);
        target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'mTvAddTime'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaqsDetailActivity target = this.target;
        // target doubles as the bound flag, so null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBack = null;
        target.mTvFaqSearch = null;
        target.mIvSearchClear = null;
        target.mTvShare = null;
        target.mTvFaqsTitle = null;
        target.mTvContent = null;
        target.mTvAnswer = null;
        target.mLineView = null;
        target.mRecyclerview = null;
        target.mRefreshlayout = null;
        target.mFaqAnswerDetailView = null;
        target.mIvProfilePhoto = null;
        target.mTvName = null;
        target.mTvAddTime = null;

        // Listeners are removed so the views no longer reference the activity through them.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvFaqSearch.setOnClickListener(null);
        viewTvFaqSearch = null;
        viewIvSearchClear.setOnClickListener(null);
        viewIvSearchClear = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvAnswer.setOnClickListener(null);
        viewTvAnswer = null;
    }
}
