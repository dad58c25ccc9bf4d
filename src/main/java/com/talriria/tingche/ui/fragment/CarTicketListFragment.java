/*
 * Shows the user's car ticket trading records as a paged list with pull-to-refresh and load-more.
 * Every request goes through the presenter with the current page and a state code: 1 for the first
 * load or a reload, 2 for a refresh and 3 for a load more. The success and failure callbacks
 * branch on that same code to decide whether to replace rows, append them, or undo the page step.
 * The pageIndex field is the state shared by these paths. Tapping a row serializes it to JSON and
 * opens the transaction detail screen with that string.
 */
package com.talriria.tingche.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.TradingRecordTicketBean;
import com.talriria.tingche.mvp.presenter.mine.TradingRecordTicketPresenter;
import com.talriria.tingche.mvp.view.mine.TradingRecordTicketView;
import com.talriria.tingche.ui.activity.mine.TransactionDetailActivity;
import com.talriria.tingche.ui.adapter.CarTicketTradeHistoryAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CarTicketListFragment  extends BaseFragment<TradingRecordTicketView, TradingRecordTicketPresenter> implements TradingRecordTicketView{

    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbinder.unbind() in
     * onDestroyView.
     */
    @BindView(R.id.rv_car_ticket_trade_history)
    RecyclerView mRvCarTicketTradeHistory;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    /**
     * Holds the bindings created in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;


    private CarTicketTradeHistoryAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; rows change only through adapter.updateList
     * and adapter.updateMore.
     */
    private List<TradingRecordTicketBean.ListBean> ticketList;
    /**
     * Zero-based page to request next. For example, the first load asks for page 0 and two
     * load-mores ask for pages 1 and 2. If the request for page 2 fails, the value goes back to 1,
     * so the next load more asks for page 2 again.
     */
    private int pageIndex = 0;

    @Override
    protected TradingRecordTicketPresenter createPresenter() {
        return new TradingRecordTicketPresenter();
    }

    public static BaseFragment newInstance(){
        CarTicketListFragment fragment =new CarTicketListFragment();
        return  fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_carticket_trade_history;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Used by both lazy load and reload. It does not reset pageIndex, so a reload asks for
     * whichever page is current. Without a network connection it shows the error page with the
     * net_error text and sends no request.
     */
    private void requestTicketList() {
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()){
            mPresenter.getTradingRecordTicket(pageIndex, 1);
        }
        else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void onReload() {
        requestTicketList();
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the row through this.adapter because the parameter of the same name shadows the field.
     * The whole bean goes to TransactionDetailActivity as one Gson JSON string.
     */
    private void onTicketItemClick(BaseQuickAdapter adapter, View view, int index) {
        TradingRecordTicketBean.ListBean listBean = this.adapter.getItem(index);
        Gson gson = new Gson();
        String s = gson.toJson(listBean);
        TransactionDetailActivity.startTargetActivity(getContext(), s);
    }

    @Override
    protected void initEvent() {
        // Needs the adapter that initView creates; if initView has not run yet, this line throws a
        // NullPointerException.
        adapter.setOnItemClickListener((adapter, view, index) -> onTicketItemClick(adapter, view, index));
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the state-3 failure branch has to
                // step it back.
                pageIndex=pageIndex+1;
                mPresenter.getTradingRecordTicket(pageIndex, 3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex=0;
                // Clears the flag that finishLoadMoreWithNoMoreData sets, so load more works again
                // after a refresh.
                mRefreshlayout.setNoMoreData(false);
                mPresenter.getTradingRecordTicket(pageIndex, 2);
            }
        });

    }

    @Override
    protected void initView() {
        // Vertical list with a 1-unit grey divider. When ticketList is empty, the adapter shows
        // the empty view with the no-records text.
        mRvCarTicketTradeHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvCarTicketTradeHistory.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        ticketList=new ArrayList<>();
        adapter = new CarTicketTradeHistoryAdapter(getContext(),R.layout.item_car_ticket_trade_history,ticketList);
        MediaEmptyView mediaEmptyView = new MediaEmptyView(getContext(),true);
        mediaEmptyView.settext("暂无车票交易记录");
        adapter.setEmptyView(mediaEmptyView);
        mRvCarTicketTradeHistory.setAdapter(adapter);
    }
    @Override
    protected boolean showLoading() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the inflated root view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first request is sent here, on lazy load, and not from initData.
        requestTicketList();
    }

    @Override
    protected void processError(String msg) {

    }


    /**
     * First load and refresh failures replace the screen with the error page. A failed load more
     * only shows a toast, so the rows already shown stay. Any other refresh state only hides the
     * loading animation.
     */
    @Override
    public void onTradingRecordTicketFailed(int code, String msg, int refreshState) {
        hiddenLoadingAnim();
        switch (refreshState){
            case 1:
                showLoadingError(msg);
                break;
            case 2:
                mRefreshlayout.finishRefresh(false);
                showLoadingError(msg);
                break;
            case 3:
                mRefreshlayout.finishLoadMore(false);
                // Undoes the increment made in onLoadMore, so a retry asks for the same page.
                pageIndex=pageIndex-1;
                showToast(msg);
                break;
        }
    }

    @Override
    public void onTradingRecordTicketSuccess(TradingRecordTicketBean tradingRecordTicketBean, int states) {
        hiddenLoadingAnim();
        List<TradingRecordTicketBean.ListBean> list=tradingRecordTicketBean.getList();
        switch (states){
            case 1:
                // A null list on the first load leaves the current rows as they are.
                if(list!=null){
                    adapter.updateList(list);
                }
                break;
            case 2:
                mRefreshlayout.finishRefresh(true);
                if(list!=null){
                    adapter.updateList(list);
                }
                break;
            case 3:
                // A null or empty page marks the end of the data. pageIndex keeps its advanced
                // value, but no further load more can happen until onRefresh resets it to 0 and
                // clears the flag.
                if(list!=null&&list.size()>0){
                    mRefreshlayout.finishLoadMore(true);
                    adapter.updateMore(list);
                }
                else {
                    mRefreshlayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }
}
