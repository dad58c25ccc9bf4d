/*
 * Shows one question with its details and a paged list of answers. Data is fetched through the
 * presenter and comes back via onFaqDetailSuccess or onFaqDetailFailed with a request type: 1 for
 * the first load, 2 for pull-to-refresh and 3 for load-more. initView reads the question id and
 * builds the list with a search header, and initEvent connects refresh and paging to the
 * presenter. pageIndex is the page counter that all three request paths move. A broadcast sent
 * after an answer is published triggers a refresh, and the toolbar clicks handle back, search,
 * share and writing an answer.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.FaqDetailBean;
import com.talriria.tingche.kt.ui.activity.UserWorkActivity;
import com.talriria.tingche.mvp.presenter.FaqsDetailPresenter;
import com.talriria.tingche.mvp.view.FaqsDetailView;
import com.talriria.tingche.ui.adapter.FaqDetailListAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.widget.CircleImageView;
import com.talriria.tingche.widget.ExpandTextView;
import com.talriria.tingche.widget.FaqAnswerDetailView;
import com.talriria.tingche.widget.SearchHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 问答详情Activity
 */
public class FaqsDetailActivity extends BaseActivity<FaqsDetailView, FaqsDetailPresenter>
        implements FaqsDetailView {

    @BindView(R.id.tv_content)
    ExpandTextView mTvContent;
    @BindView(R.id.line_view)
    View mLineView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.tv_faqs_title)
    AppCompatTextView mTvFaqsTitle;
    @BindView(R.id.faq_answer_detail_view)
    FaqAnswerDetailView mFaqAnswerDetailView;
    @BindView(R.id.iv_profile_photo)
    CircleImageView mIvProfilePhoto;
    @BindView(R.id.tv_name)
    AppCompatTextView mTvName;
    @BindView(R.id.tv_add_time)
    AppCompatTextView mTvAddTime;
    @BindView(R.id.tv_answer)
    AppCompatTextView mTvAnswer;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_faq_search)
    AppCompatTextView mTvFaqSearch;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;
    @BindView(R.id.tv_share)
    AppCompatTextView mTvShare;

    private int pageSize = 8;
    /**
     * Zero-based page of answers last requested. The first load and refresh reset it to 0, each
     * load-more advances it before requesting, and a failed load-more steps it back.
     */
    private int pageIndex = 0; //第几页
    /**
     * Question id read from the "id" extra in initView. It is sent with every detail request and
     * also used in the share link and the answer screen.
     */
    private String faqId;
    /**
     * Title and content come from the latest successful response. They stay null until one
     * arrives, so sharing or answering before that passes null.
     */
    private String faqTitle;
    private String faqContent;
    private FaqDetailListAdapter faqAdapter; //回答List的adapter
    /**
     * List header view whose text shows the answer count.
     */
    private SearchHeader searchHeader;

    /**
     * Opens this screen for a question. The id goes under the "id" extra that initView reads back.
     */
    public static void startTargetActivity(Context context, String id) {
        Intent intent = new Intent(context, FaqsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 加载问答详情的网络数据
     */
    private void requestFaqDetail() {
        // Serves the first load and the reload after an error. Paging is reset so this always asks
        // for page 0 with request type 1. Without a connection no request is made and the error
        // page is shown instead.
        showOrHiddenLoadingAnim();
        pageIndex = 0;
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getFaqDetail(faqId, pageIndex, 1);
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    /**
     * 打开用户的问答界面
     */
    private void openUserWork(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position indexes the adapter's data list directly to find the answer's
        // author, whose id is passed on as "uid".
        List<FaqDetailBean.ListBeanX> listBeanXList = faqAdapter.getData();
        String user_id = listBeanXList.get(position).getUser_id();

        Intent intent = new Intent(this, UserWorkActivity.class);
        intent.putExtra("uid", user_id);
        startActivity(intent);
    }

    @Override
    protected void initEvent() {
        // Both directions share pageIndex. Load-more advances it first, so after page 0 the next
        // request asks for page 1, while refresh restarts from 0.
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                mPresenter.getFaqDetail(faqId, pageIndex, 3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getFaqDetail(faqId, pageIndex, 2);
            }
        });

        // faqAdapter is created in initView, so that must have run before this listener is
        // attached.
        faqAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            openUserWork(adapter, view, position);
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(mActivity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        // The id set by startTargetActivity is read here. The screen then registers for the
        // publish-answer broadcast, which onBroadcastReceive turns into a refresh.
        faqId = getIntent().getStringExtra("id");
        // 注册广播
        registerBroadcastReceiver("FAQ_PUBLISH_ANSWER_SUCCESS");

        List<FaqDetailBean.ListBeanX> list = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false); // 禁止嵌套滑动
        mRecyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        // The adapter starts empty. The search header is added before setAdapter and stays above
        // the answers, showing the count set on each success.
        faqAdapter = new FaqDetailListAdapter(list);
        searchHeader = new SearchHeader(this);
        faqAdapter.addHeaderView(searchHeader);
        mRecyclerview.setAdapter(faqAdapter);
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {
        // A reload from the error page re-runs the first load through initData.
        initData();
    }

    @Override
    protected FaqsDetailPresenter createPresenter() {
        return new FaqsDetailPresenter();
    }

    @Override
    protected void initData() {
        // 加载问答详情的网络数据
        requestFaqDetail();
    }

    @Override
    protected void processError(String errorMsg) {
        // do nothing
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faqs_detail;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    public void onFaqDetailFailed(int errorCode, String inMsg, int requestType) {
        // First-load failures show the error page. Refresh and load-more failures toast, then
        // finish with false so the indicator stops; a failed load-more also steps the page back.
        hiddenLoadingAnim();
        if (requestType == 1) {
            showLoadingError(inMsg);
        } else if (requestType == 2) {
            showToast(inMsg);
            mRefreshlayout.finishRefresh(false);
        } else if (requestType == 3) {
            pageIndex--;
            showToast(inMsg);
            mRefreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void onFaqDetailSuccess(FaqDetailBean dataBean, int requestType) {
        hiddenLoadingAnim();

        // Every response, load-more pages included, rewrites the question header from
        // dataBean.getHeader(), so each response must carry a header.
        FaqDetailBean.HeaderBean header = dataBean.getHeader();
        List<FaqDetailBean.ListBeanX> list = dataBean.getList();
        faqTitle = header.getTitle();
        faqContent = header.getContent();
        mTvFaqsTitle.setText(StringUtil.isEmpty(faqTitle) ? "" : faqTitle);
        setContentText(faqContent);

        String count = header.getCount();
        // A count of "5" shows as "5个回答", and an empty count leaves the header text blank.
        searchHeader.updateText(StringUtil.isEmpty(count) ? "" : (count + "个回答"));

        String nickname = header.getNickname();
        mTvName.setText(StringUtil.isEmpty(nickname) ? "" : nickname);

        String user_img = header.getUser_img();
        ImageLoader.loadHeadPic(mActivity, user_img, mIvProfilePhoto);

        String addTime = header.getAdd_time();
        String formatTime = TimeUtils.formatPhpDateHidden(addTime, null);
        // The "编辑于 " prefix is added to whatever the formatter returns.
        mTvAddTime.setText("编辑于 " + formatTime);

        // The first load and refresh replace the list. A null list leaves the current answers in
        // place, and a refresh still finishes as successful.
        if (requestType == 1) { // 正常加载
            if (list != null) {
                faqAdapter.updateList(list);
            }
        } else if (requestType == 2) { // 下拉刷新
            if (list != null) faqAdapter.updateList(list);
            mRefreshlayout.finishRefresh(true);
        } else if (requestType == 3) { // 上拉加载
            // Load-more appends only a non-empty page. An empty or null page ends paging with the
            // no-more-data state, and pageIndex keeps its advanced value.
            if (list != null && list.size() > 0) {
                faqAdapter.updateMore(list);
                mRefreshlayout.finishLoadMore(true);
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 显示问题简介内容
     */
    private void setContentText(String text) {
        // Content width is the screen width less 32dp; for example, 1080px at density 3 gives 1080
        // - 96 = 984px. That width and the three-line limit are given to the view before the text
        // is set.
        int screenWidth = ScreenHelper.getScreenWidth(this);
        int i = ScreenHelper.dp2px(this, 32f);
        mTvContent.initWidth(screenWidth - i);
        mTvContent.setMaxLines(3); // 设定最多行数
        mTvContent.setCloseText(StringUtil.isEmpty(text) ? "" : text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to the share SDK so it can finish shares started in shareFaq and
        // call their listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        String action = intent.getAction();
        if ("FAQ_PUBLISH_ANSWER_SUCCESS".equals(action)) {
            // autoRefresh runs the onRefresh listener from initEvent, which reloads page 0 with
            // request type 2.
            mRefreshlayout.autoRefresh();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_faq_search, R.id.iv_search_clear, R.id.tv_share,
            R.id.tv_answer})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_back: //返回
                finish();
                break;
            case R.id.tv_faq_search: //搜索
                startActivity(FaqSearchActivity.class);
                break;
            case R.id.iv_search_clear: //清空
                showToast("清空");
                break;
            case R.id.tv_share: //分享
                shareFaq();
                break;
            case R.id.tv_answer: //写回答
                // Writing an answer needs a logged-in user, and otherwise the login screen opens
                // instead. The question id and title are passed to the answer screen.
                if (AppUtil.isLogin()) {
                    FaqAnswerActivity.startTargetActivity(view.getContext(), faqId, faqTitle);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    private void shareFaq() {
        // The share link is the share base from Api with the question id as a query parameter. The
        // title and description come from the last loaded question.
        String link = Api.getInstance().getFaqShare() + "?question_id=" + faqId;
        ShareUtils.uShare(mActivity, link, faqTitle, faqContent, null, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.d("share_media", share_media.getName());
                showToast("分享成功");
                // A successful share also broadcasts "ADD_INTEGRAL" and records an analytics
                // event.
                sendBroadcast(new Intent("ADD_INTEGRAL"));
                // 分享问题成功
                MobclickAgent.onEvent(FaqsDetailActivity.this, "cl_success_share");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("分享失败:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("取消了分享");
                // After a cancelled share, hiding the keyboard is delayed by 50 ms on the
                // activity's handler.
                handlerHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideKeyboard(mActivity);
                    }
                }, 50);
            }
        });
    }
}
