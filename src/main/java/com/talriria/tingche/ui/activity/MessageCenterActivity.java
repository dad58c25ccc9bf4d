/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. Every request goes
 * through the presenter's getMessageList(page, clickType). The same clickType comes back in
 * showMessageList or showMessageListFailed and decides how the result is applied: 1 for the first
 * load or a reload, 2 for a refresh, 3 for load-more. pageIndex is the shared state: load-more
 * advances it before asking, a successful refresh resets it to 0, and a failed load-more steps it
 * back. Tapping a message opens a screen chosen by its type.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.MessageListBean;
import com.talriria.tingche.http.bean.v1.basictypebean.MessageBean;
import com.talriria.tingche.mvp.presenter.mine.MessageCenterPresenter;
import com.talriria.tingche.mvp.view.mine.MessageCenterView;
import com.talriria.tingche.ui.activity.mine.CardVoucherPackageActivity;
import com.talriria.tingche.ui.adapter.MessageAdapter;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 */
public class MessageCenterActivity extends BaseActivity<MessageCenterView, MessageCenterPresenter> implements MessageCenterView {
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private MessageAdapter messageAdapter;
    /**
     * The same list instance is handed to the adapter in initView.
     */
    private List<MessageBean> messageList;
    //消息列表页码
    private int pageIndex;

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        //标题设置
        mCommonToolbarTitleTv.setText("消息中心");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        mRvMessage.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        mRvMessage.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(mActivity, R.layout.item_message, messageList);
        mRvMessage.setAdapter(messageAdapter);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initEvent() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is advanced before the request so that the next page is asked for;
                // showMessageListFailed undoes this on failure.
                pageIndex++;
                mPresenter.getMessageList(pageIndex,3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always asks for page 0 but leaves pageIndex alone until the result
                // arrives.
                mPresenter.getMessageList(0,2);
            }
        });
        messageAdapter.setOnItemClickListener(this::onMessageItemClick);
    }

    private void onMessageItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Types are compared as strings with the literal first, so a null type falls through. Any
        // type other than "3", "5" or "6" ignores the tap.
        String type = messageAdapter.getItem(i).getType();
        if("3".equals(type)){
            //成功制作的作品
            startActivity(MyCreationActivity.class);
        }else if("5".equals(type)){
            // Records an analytics event, with "type" set to this screen, before opening the VIP
            // purchase page.
            Map<String,String> map = new HashMap<>();
            map.put("type", "消息中心");
            MobclickAgent.onEvent(mActivity,"cl_buy_vip_from",map);
            startActivity(PayVipActivity.class);
        }else if("6".equals(type)){
            //卡券包
            startActivity(CardVoucherPackageActivity.class);
        }
    }

    @Override
    protected void initData() {
        // The first load always starts from page 0 as clickType 1.
        pageIndex=0;
        mPresenter.getMessageList(pageIndex,1);
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    protected void onReload() {
        //loading框触发数据更新
        showOrHiddenLoadingAnim();
        // Retries whatever page pageIndex currently holds, again as clickType 1.
        mPresenter.getMessageList(pageIndex,1);
    }

    @Override
    protected MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    public void showMessageList(MessageListBean messageListBean,int clickType) {
        hiddenLoadingAnim();
        // This broadcast is sent on every successful response, whatever the clickType.
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
        List<MessageBean> list = messageListBean.getList();
        if(clickType == 1){
            // On the first load, a null or empty list installs an empty view saying there are no
            // messages, in place of updating the adapter.
            if(list!=null && list.size()>0){
                messageAdapter.updateList(list);
            }else{
                MediaEmptyView mediaEmptyView = new MediaEmptyView(mActivity,true);
                mediaEmptyView.settext("暂无消息");
                messageAdapter.setEmptyView(mediaEmptyView);
            }
        }else if(clickType == 2){
            // pageIndex is reset only when a list came back, but the refresh animation is finished
            // in both cases.
            if(list!=null) {
                messageAdapter.updateList(list);
                pageIndex = 0;
            }
            mRefreshlayout.finishRefresh(true);
        }else if(clickType == 3){
            // A non-empty page is passed to updateMore. An empty page switches the footer to its
            // no-more-data state.
            if(list!=null && list.size()>0){
                messageAdapter.updateMore(list);
                mRefreshlayout.finishLoadMore(true);
            }else{
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showMessageListFailed(int code, String error,int clickType) {
        hiddenLoadingAnim();
        // A first-load failure goes to the loading layout's error display; refresh and load-more
        // failures show a toast and stop their animation as failed.
        if(clickType == 1){
            showLoadingError(error);
        }else if(clickType == 2){
            showToast(error);
            mRefreshlayout.finishRefresh(false);
        }else if(clickType == 3){
            showToast(error);
            mRefreshlayout.finishLoadMore(false);
        }
        // Undoes the step from onLoadMore, never going below 0. If load more from page 2 to 3
        // fails, the index goes back to 2.
        if(clickType == 3){
            pageIndex = pageIndex-1;
            pageIndex = pageIndex>0? pageIndex:0;
        }
    }

    @Override
    protected void processError(String error) {
        showToast(error);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the status bar over the common toolbar and asks for dark status-bar text, passing
        // 0.2f as the library's second argument.
        mImmersionBar.titleBar(R.id.common_toolbar).statusBarDarkFont(true,0.2f).init();
    }
}
