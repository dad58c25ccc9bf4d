/*
 * Lists question-and-answer items page by page in a pull-to-refresh RecyclerView. Tapping a row
 * opens a detail screen, and a long press offers deletion. pageNum is shared state: the first load
 * in onLazyLoad, refresh, reload, delete success and updateDataOnline request page 0, and
 * load-more increments it before requesting. onAskDataSuccess reads pageNum to choose between
 * replacing and appending rows, or between the empty view and a no-more-data state. Deletion goes
 * through a confirmation dialog to the presenter, and its success callback reloads from page 0.
 */
package com.talriria.tingche.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.kt.bean.FaqHomePageList;
import com.talriria.tingche.kt.bean.FaqItemBean;
import com.talriria.tingche.kt.ui.activity.KtAskPublishActivity;
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity;
import com.talriria.tingche.kt.ui.adapter.FaqLatestListAdapter;
import com.talriria.tingche.mvp.presenter.AskPresenter;
import com.talriria.tingche.mvp.view.AskView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class AskFragment extends BaseFragment<AskView, AskPresenter> implements AskView {
    @BindView(R.id.rv_content_frag_ask)
    RecyclerView rvContentFragAsk;
    @BindView(R.id.btn_view_other_frag_ask)
    Button btnViewOtherFragAsk;
    @BindView(R.id.ll_no_data_frag_ask)
    LinearLayout llNoDataFragAsk;
    @BindView(R.id.srl_frag_ask)
    SmartRefreshLayout srlFragAsk;

    private FaqLatestListAdapter faqAdapter;
    private ArrayList<FaqItemBean> faqList;
    /**
     * Zero-based index of the last page requested. onAskDataSuccess reads it to tell the first
     * page from later ones.
     */
    private int pageNum = 0;

    /**
     * Kept in a field so the dialog's own click listeners can dismiss it.
     */
    private AlertDialog dialog;

    public static AskFragment newInstance() {
        return new AskFragment();
    }

    public ArrayList<FaqItemBean> getData() {
        // Before initView runs, this returns a new empty list. Afterwards it returns faqList
        // itself rather than a copy.
        if(faqList==null){
            return new ArrayList<>();
        }else {
            return faqList;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_ask;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected AskPresenter createPresenter() {
        return new AskPresenter();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        faqAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        faqAdapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        //加载更多
        srlFragAsk.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        //刷新
        srlFragAsk.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        btnViewOtherFragAsk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                startActivity(KtAskPublishActivity.class);
            }
        });
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press asks for confirmation before deleting the item at that position. Returning
        // true marks the press as handled.
        showDeleteDialog(faqList.get(position).getQuestion_id());
        return true;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 跳转详情页
        Intent intent = new Intent(getActivity(), KtFaqsDetailActivity.class);
        // The detail screen receives the question id under the extra key "id".
        intent.putExtra("id", faqList.get(position).getQuestion_id());
        startActivity(intent);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, so onAskDataSuccess sees the new page. For
        // example, once page 0 is shown, a load-more requests page 1 and its rows are appended.
        pageNum++;
        mPresenter.getAskData(pageNum);

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 0;
        // Clears a no-more-data state left by an earlier empty page, so load-more works again
        // after a refresh.
        srlFragAsk.setNoMoreData(false);
        mPresenter.getAskData(pageNum);
    }

    @Override
    protected void initView() {
        rvContentFragAsk.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContentFragAsk.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, ScreenUtils.dp2px(getActivity(), 10), R.color.cutting_line));
        faqList = new ArrayList<>();
        faqAdapter = new FaqLatestListAdapter(R.layout.item_faqs_latest_kt, faqList, true);
        rvContentFragAsk.setAdapter(faqAdapter);
    }

    @Override
    protected void onReload() {
        pageNum = 0;
        mPresenter.getAskData(pageNum);
    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        mPresenter.getAskData(pageNum);
    }

    @Override
    public void onAskDataSuccess(FaqHomePageList list) {
        // Both finish calls are made because a response may answer either a refresh or a
        // load-more.
        srlFragAsk.finishRefresh();
        srlFragAsk.finishLoadMore();
        // The list is shown by default and is hidden below only when page 0 comes back empty.
        llNoDataFragAsk.setVisibility(View.GONE);
        srlFragAsk.setVisibility(View.VISIBLE);
        if (list != null && list.getList().size() > 0) {
            // Only page 0 replaces the rows; later pages append. For example, 10 items from page 1
            // on top of 10 existing rows gives 20 rows.
            if (pageNum == 0) {
                faqList.clear();
            }
            faqList.addAll(list.getList());
            faqAdapter.notifyDataSetChanged();
        } else {
            // An empty page 0 swaps in the no-data view. An empty later page keeps the rows and
            // marks the end of data.
            if (pageNum == 0) {
                llNoDataFragAsk.setVisibility(View.VISIBLE);
                srlFragAsk.setVisibility(View.GONE);
            } else {
                srlFragAsk.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 删除成功
     */
    @Override
    public void onDelAskSuccess(Object data) {
        showToast("删除成功");
        // Reloads from page 0 so the deleted item disappears and the remaining items are fetched
        // again in order.
        pageNum=0;
        mPresenter.getAskData(pageNum);
    }

    /**
     * 删除失败
     */
    @Override
    public void onDelAskFailed(int code, String msg) {
        showToast("删除失败！请重试");
    }


    /**
     * 删除弹窗
     */
    private void showDeleteDialog(String questionId) {
        dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.dialog_exit_login)
                .setText(R.id.tv_content_dialog_exit_login, "是否删除该条问答？")
                .setTextColor(R.id.tv_cancel_dialog_exit_login, getActivity().getResources().getColor(R.color.text_orange))
                .setWidthAndHeightPercent(0.8f, 0)
                .show();
        dialog.setOnClickListener(R.id.tv_sure_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                //删除操作
                dialog.dismiss();
                // The presenter takes a list of ids, here holding only the one long-pressed
                // question.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(questionId);
                mPresenter.delAsk(ids);
            }
        }).setOnClickListener(R.id.tv_cancel_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void updateDataOnline(){
        pageNum =0;
        // faqAdapter is set only in initView, so before the view is built this call just resets
        // pageNum and skips the request.
        if(faqAdapter!=null){
            mPresenter.getAskData(pageNum);
        }
    }
}
