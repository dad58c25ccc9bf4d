/*
 * Shows the user's wallet cards in a list that can only be refreshed as a whole; load more is
 * turned off. Each load, reload or pull-to-refresh asks the presenter for the complete card list,
 * and the success callback replaces every row. Tapping a card, unless it follows another tap too
 * quickly, opens VipExchangeActivity with that card's number and password. ButterKnife binds the
 * views in onCreateView and unbinds them in onDestroyView.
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
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.WalletCardListBean;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCard;
import com.talriria.tingche.mvp.presenter.CardListPresenter;
import com.talriria.tingche.mvp.view.mine.CardListView;
import com.talriria.tingche.ui.activity.VipExchangeActivity;
import com.talriria.tingche.ui.adapter.CardAdapter;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CardListFragment extends BaseFragment<CardListView,CardListPresenter> implements CardListView {
    @BindView(R.id.rv_card)
    RecyclerView mRvCard;
    Unbinder unbinder;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    /**
     * Backing list given to the adapter. onCardItemClick reads card data from this list by row
     * index, so it has to hold the same rows the adapter displays.
     */
    List<WalletCard> cards;

    private CardAdapter adapter;

    @Override
    protected CardListPresenter createPresenter() {
        return new CardListPresenter();
    }

    public static BaseFragment newInstance(){
        CardListFragment fragment =new CardListFragment();
        return  fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_card;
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
     * Starts the loading animation and requests the full card list; there is no page or state
     * argument.
     */
    private void requestCardList() {
        showOrHiddenLoadingAnim();
        mPresenter.getWalletCardList();
    }

    @Override
    protected void onReload() {
        requestCardList();
    }

    @Override
    protected void initData() {

    }

    private void onCardItemClick(BaseQuickAdapter adapter, View view, int index) {
        // A tap that ClickUtil reports as too soon after the last one is dropped, so the exchange
        // screen is not opened twice.
        if (ClickUtil.isFastClick()){
            return;
        }
        VipExchangeActivity.startActivity(getActivity(),cards.get(index).getCard_number(),cards.get(index).getPassword());
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener((adapter, view, index) -> onCardItemClick(adapter, view, index));
        // Only pull-to-refresh is active; over-scroll dragging stays on even though load more is
        // off.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setEnableOverScrollDrag(true);//是否启用越界拖动
        mRefreshlayout.setOnRefreshListener(refreshLayout -> onRefreshCards(refreshLayout));
    }

    @Override
    protected void initView() {
        mRvCard.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvCard.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.white));
        cards=new ArrayList<>();
        adapter = new CardAdapter(getContext(),R.layout.item_frag_card,cards);
        MediaEmptyView mediaEmptyView = new MediaEmptyView(getContext(),true);
        mediaEmptyView.settext("暂无数据");
        adapter.setEmptyView(mediaEmptyView);
        mRvCard.setAdapter(adapter);
    }
    @Override
    protected boolean showLoading() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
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
        requestCardList();
    }

    @Override
    protected void processError(String msg) {

    }

    private void onRefreshCards(RefreshLayout refreshLayout) {
        // A pull-to-refresh sends the same request as the first load, without starting the loading
        // animation.
        mPresenter.getWalletCardList();
    }

    @Override
    public void onWalletCardListFailed(int code, String msg) {
        hiddenLoadingAnim();
        // The refresh ends as failed and only a toast is shown, so the rows already displayed
        // stay.
        mRefreshlayout.finishRefresh(false);
        showToast(msg);
    }

    @Override
    public void onWalletCardListSuccess(WalletCardListBean walletCardListBean) {
        hiddenLoadingAnim();
        mRefreshlayout.finishRefresh();
        List<WalletCard> listdata=walletCardListBean.getCardList();
        if (listdata!=null){
            adapter.updateList(listdata);
        }
        else {
            ArrayList<WalletCard> listNet = new ArrayList<>();
            adapter.updateList(listNet);
        }
    }
}
