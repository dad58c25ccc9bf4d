/*
 * Shows a selectable list of answer rows in a RecyclerView inside a pull-to-refresh layout and
 * passes the adapter's selection events on to an outside listener. initView creates the backing
 * list and the adapter over it. initData fills that list with ten rows built in code and notifies
 * the adapter. initEvent wires the adapter's selection callbacks to itemChooseListener. Callers
 * switch edit mode and select-all through setEdit and setSelectedAll, which go straight to the
 * adapter, and register for selection results with setOnAnswerItemChooseListener.
 */
package com.talriria.tingche.ui.fragment;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.AnswerBean;
import com.talriria.tingche.mvp.presenter.AnswerPresenter;
import com.talriria.tingche.mvp.view.AnswerView;
import com.talriria.tingche.ui.adapter.AnswerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class AnswerFragment extends BaseFragment<AnswerView, AnswerPresenter> implements AnswerView {

    @BindView(R.id.rv_content_frag_answer)
    RecyclerView rvContentFragAnswer;
    @BindView(R.id.btn_view_other_frag_answer)
    Button btnViewOtherFragAnswer;
    @BindView(R.id.ll_no_data_frag_answer)
    LinearLayout llNoDataFragAnswer;
    @BindView(R.id.srl_frag_answer)
    SmartRefreshLayout srlFragAnswer;

    private AnswerAdapter answerAdapter;
    /**
     * Backing list handed to the adapter in initView. initData appends to it, and its size is
     * reported as totalCount in every selection callback.
     */
    private ArrayList<AnswerBean> answerBeans;

    public static AnswerFragment newInstance() {
        return new AnswerFragment();
    }

    /**
     * Receives selection results. onAnswerItemChooseListener carries the isAll flag, the selected
     * count, the current row count and the adapter's result strings. onNoSelectedListener fires
     * when the adapter reports that nothing is selected.
     */
    public interface OnAnswerItemChooseListener {
        void onAnswerItemChooseListener(boolean isAll, int count, int totalCount, ArrayList<String> idResult);
        void onNoSelectedListener();
    }

    /**
     * Null until setOnAnswerItemChooseListener is called. Each adapter callback checks for null,
     * so selections made before registration are dropped.
     */
    private OnAnswerItemChooseListener itemChooseListener;

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected AnswerPresenter createPresenter() {
        return new AnswerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_answer;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // Relies on initView having created answerBeans and answerAdapter first. Ten rows are
        // appended with i from 0 to 9, so comment counts run from 123 to 132 and each title and
        // content text ends in its index.
        for (int i = 0; i < 10; i++) {
            AnswerBean answerBean = new AnswerBean();
            answerBean.setCommentNum(123 + i);
            answerBean.setContent("的说法比较好" + i);
            answerBean.setTime("2018-01-10");
            answerBean.setTitle("史蒂芬霍金" + i);
            answerBeans.add(answerBean);
        }
        // A single notify after the loop redraws all ten appended rows at once.
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        answerAdapter.setOnItemSelectedListener(new AnswerAdapter.OnItemSelectedListener() {
            @Override
            public void onMultipleSelectedListener(int selectedCount, ArrayList<String> result) {
                if(itemChooseListener!=null){
                    // Multiple selection passes isAll false, then the adapter's selected count, then
                    // the current row count.
                    itemChooseListener.onAnswerItemChooseListener(false,selectedCount,answerBeans.size(),result);
                }
            }
            @Override
            public void onNoSelectedListener() {
                if(itemChooseListener!=null){
                    itemChooseListener.onNoSelectedListener();
                }
            }
            @Override
            public void onSingleSelectedListener(ArrayList<String> result) {
                if(itemChooseListener!=null){
                    // Single selection passes true as the first argument and a fixed count of 1,
                    // with the same row count as multiple selection, e.g. 10 after initData.
                    itemChooseListener.onAnswerItemChooseListener(true,1,answerBeans.size(),result);
                }
            }
        });
        //加载更多
        srlFragAnswer.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        //刷新
        srlFragAnswer.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private static void onLoadMore(RefreshLayout refreshLayout) {

    }

    private static void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void initView() {
        answerBeans = new ArrayList<>();
        // A vertical list with a divider of width 1 in tc_text_grey between rows.
        rvContentFragAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContentFragAnswer.addItemDecoration(new RecycleViewDivider(getContext(),LinearLayoutManager.VERTICAL,1,R.color.tc_text_grey));
        // answerBeans must already exist here because it is handed to the adapter. initData later
        // adds rows to it and notifies the adapter.
        answerAdapter = new AnswerAdapter(getContext(),R.layout.item_frag_answer,answerBeans);
        rvContentFragAnswer.setAdapter(answerAdapter);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {

    }

    /**
     * 点击全选操作
     */
    public void setSelectedAll(boolean allSelected){
        // Only forwards the flag to the adapter, so it needs initView to have run and
        // answerAdapter to be non-null.
        answerAdapter.setSelectedAll(allSelected);
    }

    /**
     * 编辑模式
     */
    public void setEdit(boolean isEdit) {
        // Like setSelectedAll, this only forwards to the adapter and needs initView to have run
        // first.
        answerAdapter.setEdit(isEdit);
    }

    public void delAll() {

    }

    public void setOnAnswerItemChooseListener(OnAnswerItemChooseListener listener){
        // Replaces any earlier listener. Passing null silences all selection callbacks, since each
        // one checks for null.
        this.itemChooseListener = listener;
    }
}
