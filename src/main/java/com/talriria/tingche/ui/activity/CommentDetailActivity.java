/*
 * Shows one comment and its replies in a list backed by the comments field, which the adapter
 * shares. initData reads the material id, comment id and type from the launching Intent and asks
 * the presenter for page 0; the presenter answers through getCommentDetailSuccess or
 * getCommentDetailError. Index 0 of the list holds the top comment, which is replaced only when
 * page is 0, and the replies of each page are appended after it. Pull-to-refresh resets page to 0,
 * load-more increments it, and an error rolls that increment back. A praise or a reply written in
 * CommentActivity updates the list in place without reloading, and initEvent relies on initView
 * having already created the adapter.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.mvp.presenter.CommentDetailPresenter;
import com.talriria.tingche.mvp.view.CommentDetailView;
import com.talriria.tingche.ui.adapter.CommentDetailAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.TcDialogUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情页面
 */
public class CommentDetailActivity extends BaseActivity<CommentDetailView, CommentDetailPresenter> implements CommentDetailView {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_view)
    View commonToolbarView;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.srl_content_act_comment_detail)
    SmartRefreshLayout srlContentActCommentDetail;
    @BindView(R.id.rvContent_act_comment_detail)
    RecyclerView rvContentActCommentDetail;
    @BindView(R.id.tv_comment_act_comment_detail)
    TextView tvCommentActCommentDetail;
    @BindView(R.id.tv_no_data_act_comment_detail)
    TextView tvNoDataActCommentDetail;

    /**
     * Zero-based page index sent with every request; page 0 also clears the list and re-adds the
     * top comment.
     */
    private int page = 0;
    private String commentId;
    private String type;
    private String materialId;

    /**
     * The same instance is handed to the adapter in initView, so it must be changed in place and
     * never reassigned; index 0 is the top comment and the rest are replies.
     */
    private List<AlbumDetailBean.CommentBean> comments;
    private CommentDetailAdapter adapter;
    private int replyPosition = 0;
    /**
     * Used both when launching CommentActivity and in onActivityResult to recognise the result
     * that comes back from it.
     */
    private static final int requestCode = 6417;

    @Override
    public void getCommentDetailError(int code, String msg) {
        // Undoes the increment made by loadNextPage so the next load-more asks for the same page
        // again, for example page 2 fails, drops back to 1, and the next load asks for 2 again;
        // the guard keeps a failed first load or refresh at 0.
        if (page > 0) {
            page--;
        }
        // Both indicators are finished because either a refresh or a load-more may have sent the
        // request.
        srlContentActCommentDetail.finishRefresh();
        srlContentActCommentDetail.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void getCommentDetailSuccess(AlbumDetailBean.CommentBean comment) {

        srlContentActCommentDetail.finishRefresh();
        srlContentActCommentDetail.finishLoadMore();
        tvNoDataActCommentDetail.setVisibility(View.GONE);
        tvCommentActCommentDetail.setVisibility(View.VISIBLE);
        srlContentActCommentDetail.setVisibility(View.VISIBLE);

        if (comment != null) {
            // Only the first page resets the list, so a refresh drops old rows and puts the new
            // top comment back at index 0.
            if (page == 0) {
                comments.clear();
                comments.add(comment);
            }

            // A later page with an empty or null reply list does not stop load-more; only a null
            // response does.
            if (comment.getList() != null && comment.getList().size() > 0)
                comments.addAll(comment.getList());

            adapter.notifyDataSetChanged();
        }else {
            // A null response is taken as the end of the data, and page is not rolled back here.
            srlContentActCommentDetail.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    protected void onReload() {

    }


    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String message) {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // All three extras must be present; if any is missing the fields stay null and the request
        // below is still sent with them.
        if (intent != null && intent.hasExtra("materialId")
                && intent.hasExtra("commentId") && intent.hasExtra("type")) {
            materialId = getIntent().getStringExtra("materialId");
            commentId = getIntent().getStringExtra("commentId");
            type = getIntent().getStringExtra("type");
        }
        mPresenter.getCommentDetail(page, materialId,commentId, type);
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        srlContentActCommentDetail.setOnRefreshListener(this::reloadFirstPage);
        srlContentActCommentDetail.setOnLoadMoreListener(this::loadNextPage);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        tvCommentActCommentDetail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(CommentDetailActivity.this);
                    return;
                }

                // The reply always targets the top comment, so this reads comments.get(0) and
                // needs the first page to have loaded.
                CommentActivity.startActivityForResult(CommentDetailActivity.this, requestCode,  comments.get(0).getComment_id(),true,materialId,type);
            }
        });
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 0;
        // Clears the no-more-data state left by an earlier null response so load-more works again
        // after the refresh.
        srlContentActCommentDetail.setNoMoreData(false);
        mPresenter.getCommentDetail(page, materialId, commentId, type);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Incremented before the request; getCommentDetailError decrements it again if the request
        // fails.
        page++;
        mPresenter.getCommentDetail(page, materialId, commentId, type);

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_zan_item_comment_detail:
                //判断是否登录
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                    return;
                }
                // A value of "1" means the current user already praised this row; only then is the
                // presenter call skipped.
                if ("1".equals(comments.get(position).getUser().getIs_fabulous())) {
                    showToast("已点赞");
                } else {
                    // The position is passed along so onPraiseSuccess updates the same row.
                    mPresenter.praise(comments.get(position).getComment_id(), position, type);
                }
                break;

            case R.id.tv_reply_item_comment_detail:  //跳到评论页面
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                    return;
                }
                // Even when replying from a reply row, the id sent is that of the top comment at
                // index 0.
                CommentActivity.startActivityForResult(this, requestCode, comments.get(0).getComment_id(), true, materialId, type);
                replyPosition = position;
                break;
        }
    }

    @Override
    public void onPraiseSuccess(String msg, int position) {
        showToast(msg);
        // Marks the row as praised and bumps the count locally, for example "12" becomes "13"; if
        // the count is not numeric it stays as it was, but the flag is still set.
        comments.get(position).getUser().setIs_fabulous("1");
        try {
            comments.get(position).setFabulous((Integer.parseInt(comments.get(position).getFabulous()) + 1) + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // topView is used as the status-bar placeholder, then dark status-bar text is requested
        // with 0.2 as the alpha argument.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        commonToolbarTitleTv.setText("评论详情");
        // The list and adapter are created here, before initEvent attaches the item-child click
        // listener to the adapter.
        comments = new ArrayList<>();
        adapter = new CommentDetailAdapter(this, R.layout.item_comment_detail, comments);
        rvContentActCommentDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContentActCommentDetail.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, 1, R.color.divider_color));
        rvContentActCommentDetail.setAdapter(adapter);
    }

    /**
     * The extra keys must match those read in initData; the message type is stored under "type".
     */
    public static void startActivity(Context context, String materialId, String commentId, String messageType) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("materialId", materialId);
        intent.putExtra("commentId", commentId);
        intent.putExtra("type", messageType);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this activity's request code that carry both isReply and commentContent
        // are handled; anything else is ignored.
        if (requestCode != CommentDetailActivity.requestCode || data == null || !data.hasExtra("isReply") || !data.hasExtra("commentContent"))
            return;

        // Reads the signed-in user's row from the local table; querySingle gives null when there
        // is none.
        UserInfo userInfo = SQLite.select().from(UserInfo.class).querySingle();
        AlbumDetailBean.CommentBean.UserBean user = new AlbumDetailBean.CommentBean.UserBean();
        // Without a stored user the user object is still built but never attached, so the new row
        // has no user.
        if (userInfo != null) {
            user.setIs_fabulous("0");
            user.setImg(userInfo.getImg());
            user.setNickname(userInfo.getNickname());
        }
        user.setIpName(data.getStringExtra("ipName"));
        // When isReply is false nothing is inserted, but the adapter is still notified.
        if (data.getBooleanExtra("isReply", false)) {
            AlbumDetailBean.CommentBean comment = new AlbumDetailBean.CommentBean();
            // The time is stored in seconds, not milliseconds, as a string.
            comment.setAdd_time((System.currentTimeMillis()/1000) + "");
            comment.setContent(data.getStringExtra("commentContent"));
            if (userInfo != null) {
                comment.setUser_id(userInfo.getUser_id());
                comment.setUser(user);
            }
            try {
                // Bumps the top comment's reply count, for example "4" becomes "5"; a non-numeric
                // count is left unchanged.
                comments.get(0).setListCount((Integer.parseInt(comments.get(0).getListCount()) + 1) + "");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Inserting at index 1 puts the newest reply directly under the top comment, above
            // older replies, and needs index 0 to be present.
            comments.add(1, comment);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected CommentDetailPresenter createPresenter() {
        return new CommentDetailPresenter();
    }

}
