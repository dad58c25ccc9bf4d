/*
 * Binds and releases the ten @BindView fields of CommentActivity. Each view is looked up by id
 * under a root view, which is the window's decor view when only the activity is given. unbind
 * nulls every field and the target, and may run only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class CommentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private CommentActivity target;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id, or a view of the wrong type, makes construction
     * fail, so the inflated views must supply all ten ids. topView and commonToolbarView are
     * looked up as plain Views.
     */
    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        target.etCommentActComment = Utils.findRequiredViewAsType(source, R.id.et_comment_act_comment, "field 'etCommentActComment'", EditText.class);
        target.tvNumActComment = Utils.findRequiredViewAsType(source, R.id.tv_num_act_comment, "field 'tvNumActComment'", TextView.class);
        target.btnCommitActComment = Utils.findRequiredViewAsType(source, R.id.btn_commit_act_comment, "field 'btnCommitActComment'", Button.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
        target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.commonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'commonToolbarView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // Guards against a second unbind. The target is cleared on the next line, so a repeat call
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCommentActComment = null;
        target.tvNumActComment = null;
        target.btnCommitActComment = null;
        target.topView = null;
        target.commonToolbarLeftTv = null;
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbarRightIv = null;
        target.commonToolbar = null;
        target.commonToolbarView = null;
    }
}
