/*
 * Shows a paged follow list in a pull-to-refresh RecyclerView and lets the user follow or unfollow
 * from each row. The "from" argument set in newInstance is read in onLazyLoad to choose listType 1
 * or 2. Every list request and the adapter's type use listType. Requests for page 0 replace the
 * rows, higher pages append, and an error steps pageNum back. Follow and unfollow successes reload
 * from page 0, broadcast UPDATE_USER_INFO and set hasChanged, so the next successful load
 * broadcasts once more.
 */
package com.talriria.tingche.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.DialogHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.AttentionBean;
import com.talriria.tingche.kt.ui.activity.UserWorkActivity;
import com.talriria.tingche.mvp.presenter.AttentionPresenter;
import com.talriria.tingche.mvp.view.AttentionView;
import com.talriria.tingche.ui.adapter.AttentionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment<AttentionView, AttentionPresenter> implements AttentionView {

    @BindView(R.id.rv_content_frag_attention)
    RecyclerView rvContentFragAttention;

    @BindView(R.id.ll_no_data_frag_attention)
    LinearLayout llNoDataFragAttention;
    @BindView(R.id.srl_frag_attention)
    SmartRefreshLayout srlFragAttention;
    /**
     * Read from the "from" argument in onLazyLoad; only the value "attentionFragment" selects list
     * type 1.
     */
    private String fromSource;
    /**
     * Holds 1 or 2, chosen in onLazyLoad. Type 2 enables the direct follow path in
     * onItemChildClick.
     */
    private int listType = 1;

    private List<AttentionBean.ListBean> attentionList;
    private AttentionAdapter attentionAdapter;
    /**
     * Zero-based page index shared by load-more, refresh, error rollback and the success handler.
     */
    private int pageNum = 0;
    /**
     * Once set, the next successful list load sends UPDATE_USER_INFO and clears it.
     */
    private boolean hasChanged = false;

    public static AttentionFragment newInstance(String from) {
        AttentionFragment attentionFragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        // Stored as an argument so onLazyLoad can read it when the first load happens.
        bundle.putString("from", from);
        attentionFragment.setArguments(bundle);
        return attentionFragment;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected AttentionPresenter createPresenter() {
        return new AttentionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_attention;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        attentionAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);

        });
        srlFragAttention.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        //刷新
        srlFragAttention.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * 点击item子条目触发
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps for which ClickUtil.isFastClick() returns true are ignored.
        if(ClickUtil.isFastClick()){
            return;
        }
        // In list type 2, a row whose is_mutual is anything but "1", including null, is followed
        // directly. Every other case, e.g. type 1 or is_mutual "1", asks the user to confirm
        // unfollowing.
        if (listType == 2 && !"1".equals(attentionList.get(position).getIs_mutual())) {
            mPresenter.attention(attentionList.get(position).getUser_id());
        } else {
            showCancelDialog(attentionList.get(position));
        }

    }

    /**
     * 点击item触发
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击跳转到用户作品页
        AttentionBean.ListBean item = attentionAdapter.getItem(position);
        // getItem can return null for a position outside the data, so the user page opens only
        // when the item and its user id are both present.
        if(item!=null&& StringUtil.isNotEmpty(item.getUser_id())){
            String uid = item.getUser_id();
            Intent intent = new Intent(getContext(), UserWorkActivity.class);
            intent.putExtra("uid",uid);
            getContext().startActivity(intent);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request. If the request fails, getAttentionListError
        // undoes the increment.
        pageNum++;
        mPresenter.getAttentionList(listType, pageNum);

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 0;
        // Clears a no-more-data state so load-more works again after a refresh.
        srlFragAttention.setNoMoreData(false);
        mPresenter.getAttentionList(listType, pageNum);
    }

    @Override
    protected void initView() {
        attentionList = new ArrayList<>();
        // The adapter starts with the field's default type 1 because onLazyLoad sets listType
        // later. getAttentionListSuccess then passes the final value through setType.
        attentionAdapter = new AttentionAdapter(getContext(), R.layout.item_attention, attentionList, listType);
        rvContentFragAttention.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContentFragAttention.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        rvContentFragAttention.setAdapter(attentionAdapter);
    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (getArguments() != null) {
            // The default "" is returned when the "from" key is absent.
            fromSource = getArguments().getString("from", "");
        }
        if (fromSource.equals("attentionFragment")) {
            listType = 1;
        } else {
            listType = 2;

        }
        // The first request uses the current pageNum, which is 0 on a new fragment.
        mPresenter.getAttentionList(listType, pageNum);

    }

    @Override
    protected void onReload() {
        pageNum = 0;
        srlFragAttention.setNoMoreData(false);
        mPresenter.getAttentionList(listType, pageNum);
    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {
        showToast(msg);
    }

    public void updateData(int type) {
        // The type argument is used only for this request. listType stays as it is, so the success
        // handler still sets the adapter to listType. The request is skipped while mPresenter is
        // null.
        pageNum = 0;
        if (mPresenter != null) {
            mPresenter.getAttentionList(type, 0);
        }
    }

    @Override
    public void getAttentionListSuccess(AttentionBean attentionBean) {
        // Sets the flag inherited from BaseFragment to record that a list has arrived.
        dataLoaded = true;
        srlFragAttention.finishLoadMore();
        srlFragAttention.finishRefresh();
        srlFragAttention.setVisibility(View.VISIBLE);
        llNoDataFragAttention.setVisibility(View.GONE);
        // Sends UPDATE_USER_INFO again on the first load after a follow change, in addition to the
        // broadcast in the change handlers.
        if (hasChanged) {
            getContext().sendBroadcast(new Intent("UPDATE_USER_INFO"));
            hasChanged = false;
        }
        // A null bean, a null list and an empty list all take the empty branch.
        if (attentionBean != null && attentionBean.getList() != null && attentionBean.getList().size() > 0) {
            // Page 0 replaces the rows; later pages are appended after the existing ones.
            if (pageNum == 0) {
                attentionList.clear();
            }
            attentionList.addAll(attentionBean.getList());
            attentionAdapter.notifyDataSetChanged();
            // Applies the type chosen in onLazyLoad to the adapter after the data change.
            attentionAdapter.setType(listType);
        } else {
            // An empty page 0 shows the no-data view. An empty later page keeps the rows and marks
            // the end of data.
            if (pageNum == 0) {
                srlFragAttention.setVisibility(View.GONE);
                llNoDataFragAttention.setVisibility(View.VISIBLE);
            } else {
                srlFragAttention.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getAttentionListError(int code, String msg) {
        // Passing false reports a failed load to the refresh layout.
        srlFragAttention.finishLoadMore(false);
        srlFragAttention.finishRefresh(false);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again.
        // For example, a failure on page 3 leaves pageNum at 2.
        if (pageNum > 0) {
            pageNum--;
        }
        showToast(msg);
    }

    @Override
    public void onAttentionAuthorSuccess(String data) {
        // Reloads from page 0 with the end-of-data mark cleared, so the changed follow state shows
        // from the top. hasChanged adds a second UPDATE_USER_INFO broadcast when that reload
        // succeeds.
        pageNum = 0;
        hasChanged = true;
        srlFragAttention.setNoMoreData(false);
        mPresenter.getAttentionList(listType, pageNum);
        getContext().sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }

    @Override
    public void onCancelAttentionSuccess(String data) {
        // Same steps as onAttentionAuthorSuccess, run after an unfollow.
        pageNum = 0;
        hasChanged = true;
        srlFragAttention.setNoMoreData(false);
        mPresenter.getAttentionList(listType, pageNum);
        getContext().sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }

    /**
     * 弹窗取消关注
     */
    private void showCancelDialog(AttentionBean.ListBean bean) {
        DialogHelper dialogHelper = DialogHelper.getInstance(getContext())
                .showDialog(R.layout.dialog_no_attention, 1.0F, Gravity.CENTER);
        // Cancel only closes the dialog. Confirm sends the unfollow request for this row's user id
        // and then closes it.
        dialogHelper.setOnClickListener(R.id.tv_cancel_dialog_no_attention, (view) -> closeDialog(dialogHelper,view))
                .setOnClickListener(R.id.tv_sure_no_attention, (view) -> onCancelAttentionClick(bean,dialogHelper,view));
    }

    private static void closeDialog(DialogHelper dialogHelper, View view) {
        dialogHelper.dismissDialog();
    }

    private void onCancelAttentionClick(AttentionBean.ListBean bean, DialogHelper dialogHelper, View view) {
        // The request is sent before the dialog is dismissed. The list reload happens later, in
        // onCancelAttentionSuccess.
        mPresenter.cancelAttention(bean.getUser_id());
        dialogHelper.dismissDialog();
    }

}
