/*
 * Shows a help screen with a pageable list of common questions and two actions: contacting
 * customer service and opening feedback. Each load calls the presenter's
 * getCommonQuestionList(page, status). The result arrives in showHelpQuestionList or
 * showHelpQuestionListFailed together with a status, and that status decides whether the adapter
 * list is replaced or extended and which refresh-layout animation is finished. The adapter created
 * in initView must exist before a result arrives. Every successful response also updates the
 * stored service number used by the contact action.
 */
package com.talriria.tingche.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.HelpQuestionBean;
import com.talriria.tingche.kt.ui.activity.FeedBackListActivity;
import com.talriria.tingche.mvp.presenter.mine.HelpAndFeedBackPresenter;
import com.talriria.tingche.mvp.view.mine.HelpAndFeedBackView;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.ui.adapter.CommonQuestionAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助与反馈
 */
public class HelpAndFeedBackActivity extends BaseActivity<HelpAndFeedBackView, HelpAndFeedBackPresenter> implements HelpAndFeedBackView {

    /**
     * These fields are set by HelpAndFeedBackActivity_ViewBinding and cleared to null by its
     * unbind, so they can be used only between the two.
     */
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_contact_service)
    AppCompatTextView mTvContactService;
    @BindView(R.id.tv_advice_feedback)
    AppCompatTextView mTvAdviceFeedback;
    @BindView(R.id.rv_question_list)
    RecyclerView mRvQuestionList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    /**
     * Empty list handed to the adapter at construction. Later content goes through the adapter's
     * updateList and updateMore, not through this field.
     */
    private List<HelpQuestionBean.QuestionBean> questionList;
    private CommonQuestionAdapter questionAdapter;
    /**
     * Zero-based number of the last requested page. Load more advances it before the request, and
     * a failed load more steps it back. A refresh resets it only when it succeeds.
     */
    private int pageIndex;
    /**
     * Service number from the latest successful response of any status. It stays null until such a
     * response arrives.
     */
    private String serviceTel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_and_feed_back;
    }

    @Override
    protected HelpAndFeedBackPresenter createPresenter() {
        return new HelpAndFeedBackPresenter();
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("帮助与反馈");
        mCommonToolbarRightTv.setVisibility(View.INVISIBLE);
        mCommonToolbarRightTv.setTextColor(getResources().getColor(R.color.text_orange));
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClicked);
        mRvQuestionList.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        mRvQuestionList.addItemDecoration(new RecycleViewDivider(mActivity, RecyclerView.VERTICAL, 1, R.color.tc_text_grey));
        questionList = new ArrayList<>();
        questionAdapter = new CommonQuestionAdapter(this, R.layout.item_common_question, questionList);
        mRvQuestionList.setAdapter(questionAdapter);
    }

    @Override
    protected void initData() {
        // onReload also runs this method, so a retry starts again at page 0 with status 1 and the
        // loading animation.
        showOrHiddenLoadingAnim();
        pageIndex = 0;
        mPresenter.getCommonQuestionList(pageIndex, 1);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initEvent() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so it asks for the next page. For example, after
                // page 0 this requests page 1, and if that fails the index goes back to 0.
                pageIndex++;
                mPresenter.getCommonQuestionList(pageIndex, 3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh requests page 0, and status 2 makes the result replace the list
                // instead of appending to it.
                mPresenter.getCommonQuestionList(0, 2);
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    //重新加载
    @Override
    protected void onReload() {
        initData();
    }

    @Override
    protected void processError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_contact_service,
            R.id.tv_advice_feedback})
    public void onViewClicked(View view) {
        // Returns early when ClickUtil reports a fast repeat. This check comes on top of the
        // debouncing done by the binding's listener.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_contact_service:
                // serviceTel is still null before any successful load, so a call is tried only
                // after a response has supplied a number that StringUtil.isNotEmpty accepts.
                if (StringUtil.isNotEmpty(serviceTel)){
                    call(serviceTel);
                }
                break;
            case R.id.tv_advice_feedback:
                // Feedback needs a logged-in user. Otherwise the login screen opens and the
                // feedback list does not.
                if (AppUtil.isLogin()) {
                    startActivity(FeedBackListActivity.class);
                } else {
                    LoginActivity.launch(mActivity, false);
                }
                break;
        }
    }

    // loadStatus: 1 = initial load, 2 = refresh, 3 = load more
    @Override
    public void showHelpQuestionList(HelpQuestionBean data, int loadStatus) {
        hiddenLoadingAnim();
        serviceTel = data.getKefu_tel();
        List<HelpQuestionBean.QuestionBean> list = data.getList();
        if (loadStatus == 1) {
            if (list != null) {
                questionAdapter.updateList(list);
            }
        } else if (loadStatus == 2) {
            if (list != null) {
                questionAdapter.updateList(list);
                // The index is reset only when the refresh returned a list. With a null list the
                // old index stays, but the refresh animation still ends.
                pageIndex = 0;
            }
            mRefreshlayout.finishRefresh();
        } else if (loadStatus == 3) {
            // A null or empty page ends load more in the no-more-data state, and pageIndex keeps
            // its advanced value.
            if (list != null && list.size() > 0) {
                questionAdapter.updateMore(list);
                mRefreshlayout.finishLoadMore();
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showHelpQuestionListFailed(int logCode, String logMsg, int loadStatus) {
        hiddenLoadingAnim();
        // Only the initial load turns a failure into the loading-error view. A failed refresh or
        // load more keeps the current list, shows a toast and finishes its animation as failed.
        if (loadStatus == 1) {
            showLoadingError(logMsg);
        } else if (loadStatus == 2) {
            showToast(logMsg);
            mRefreshlayout.finishRefresh(false);
        } else if (loadStatus == 3) {
            showToast(logMsg);
            mRefreshlayout.finishLoadMore(false);
        }
        if (loadStatus == 3) {
            // Steps back the page advanced in onLoadMore without going below zero. From 3 it
            // becomes 2; from 1 the test 0 > 0 fails and it becomes 0.
            pageIndex = pageIndex - 1 > 0 ? --pageIndex : 0;
        }

    }

    private void call(String phone) {
        // CALL_PHONE is requested first because ACTION_CALL places the call directly and needs
        // that permission. If it is denied, only a toast is shown.
        PermissionHelper permissionHelper=new PermissionHelper(this);
        permissionHelper.setPermissons(Manifest.permission.CALL_PHONE)
                .onPermissonsAction(new PermissionHelper.PermissonAction() {
                    @Override
                    public void onAllGranted() {
                        Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
                        startActivity(intent);
                    }

                    @Override
                    public void denied(List<String> deniedList) {
                        ToastHelper.getInstance().show("权限被拒绝");
                    }
                }).requestPermission();
    }
}
