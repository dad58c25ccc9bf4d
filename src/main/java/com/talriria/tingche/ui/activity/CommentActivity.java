/*
 * Lets the user write a comment, or a reply to a comment, and returns it to the screen that opened
 * it. The caller starts it with startActivityForResult, and initView reads the extras, sets the
 * title and hint, and wires a live character counter and the submit button. Submitting passes
 * type, the text, albumId and commentId to the presenter. On success, onCommentSuccess returns the
 * text plus the new comment's id and ipName as RESULT_OK and closes the screen; processError does
 * nothing, so a failed submit leaves the screen open.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.CommentBean;
import com.talriria.tingche.mvp.presenter.CommentPresenter;
import com.talriria.tingche.mvp.view.CommentView;

/**
 * <p>
 * 描述：评论
 * </p>
 */
public class CommentActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView {

    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_view)
    View commonToolbarView;
    @BindView(R.id.et_comment_act_comment)
    EditText etCommentActComment;
    @BindView(R.id.tv_num_act_comment)
    TextView tvNumActComment;
    @BindView(R.id.btn_commit_act_comment)
    Button btnCommitActComment;
    @BindView(R.id.top_view)
    View topView;

    /**
     * isReply and commentId keep their defaults unless both extras are present.
     */
    private boolean isReply = false; //是否是回复
    private String commentId = "";
    /**
     * Kept in a field so that onCommentSuccess can return the submitted text.
     */
    private String commentText;
    private String albumId = "";
    private String type = "1";

    public CommentActivity() {
    }

    /**
     * context must be an Activity, or the cast fails. This helper always puts all four extras, so
     * even null arguments replace the field defaults in initView. The request code comes back with
     * the result in the caller's onActivityResult.
     */
    public static void startActivityForResult(Context context, int requestCode, String commentId, boolean isReply, String albumId, String type) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("albumId", albumId);
        intent.putExtra("isReply", isReply);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 修改为深色，默认为亮色
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();  // 更新状态栏颜色
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    protected void initView() {
        // isReply and commentId are read only together, when both extras exist.
        if (getIntent() != null && getIntent().hasExtra("isReply") && getIntent().hasExtra("commentId")) {
            isReply = getIntent().getBooleanExtra("isReply", false);
            commentId = getIntent().getStringExtra("commentId");
        }
        if (getIntent() != null && getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent() != null && getIntent().hasExtra("albumId")) {
            albumId = getIntent().getStringExtra("albumId");
        }

        if (!isReply) {
            commonToolbarTitleTv.setText("评论");
            etCommentActComment.setHint("优质的评论内容更容易获取点赞");
        } else {
            commonToolbarTitleTv.setText("回复评论");
            etCommentActComment.setHint("回复 :");
        }


        etCommentActComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates only up to 300 characters. Above 300 it keeps the last
                // count, e.g. "300/300", and the toast repeats on every further change.
                if (s.length() <= 300) {
                    tvNumActComment.setText(s.length() + "/300");
                } else if (s.length() > 300) {
                    showToast("请输入0~300字的评论");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 发表
         */
        btnCommitActComment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The only check before submitting: text that is empty after trimming is ignored
                // without a message, and the length is not checked here.
                commentText = etCommentActComment.getText().toString().trim();
                if (StringUtil.isEmpty(commentText)) {
                    return;
                }
                mPresenter.submitComment(type, commentText, albumId, commentId);
            }
        });

    }

    @Override
    public void onCommentSuccess(String msg, CommentBean commentBean) {
        showToast(msg);
        Intent intent = new Intent();
        intent.putExtra("commentContent", commentText);
        intent.putExtra("commentId", commentBean.getList().getId());
        intent.putExtra("isReply", isReply);
        intent.putExtra("ipName", commentBean.getList().getIpName());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * onBackPressed finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Empty: a submit error shows nothing and the screen stays open.
     */
    @Override
    protected void processError(String message) {
    }
}
