/*
 * Shows a list of collected answers with dividers. initData fills it with ten beans built in
 * place, and the adapter's selection callbacks are passed on to a listener set by the host.
 * beanList and the adapter are created in initView, and initData and initEvent both use them, so
 * initView must run before either. The host drives edit mode and select-all through setEdit and
 * setSelectedAll, which go straight to the adapter. The source string from the arguments is stored
 * but changes nothing yet.
 */
package com.talriria.tingche.ui.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.CollectionAnswerBean;
import com.talriria.tingche.mvp.presenter.CollectionAnswerPresenter;
import com.talriria.tingche.mvp.view.CollectionAnswerView;
import com.talriria.tingche.ui.adapter.CollectionAnswerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class CollectionAnswerFragment extends BaseFragment<CollectionAnswerView, CollectionAnswerPresenter> implements CollectionAnswerView {


    @BindView(R.id.rv_content_frag_collection_answer)
    RecyclerView rvContentFragCollectionAnswer;
    @BindView(R.id.btn_view_other_frag_collection_answer)
    Button btnViewOtherFragCollectionAnswer;
    @BindView(R.id.ll_no_data_frag_collection_answer)
    LinearLayout llNoDataFragCollectionAnswer;
    @BindView(R.id.srl_frag_collection_answer)
    SmartRefreshLayout srlFragCollectionAnswer;

    private CollectionAnswerAdapter adapter;
    /**
     * The list handed to the adapter in initView; initData adds to it and selection callbacks
     * report its size as the total.
     */
    private ArrayList<CollectionAnswerBean> beanList;
    private String source;
    private OnAnswerItemChooseListener chooseListener;

    public static CollectionAnswerFragment newInstance(String from){
        CollectionAnswerFragment frag = new CollectionAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from",from);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_collection_answer;
    }

    @Override
    protected void initData() {
        if (getArguments()!=null){
            // If the arguments carry no "from" key, source becomes an empty string.
            source = getArguments().getString("from","");
        }
        if (!source.equals("CollectionActivity")){
            if (source.equals("BuyHistoryActivity")){
            }
        }

        // Ten beans with comment counts 123 to 132; indexes 0–2, 3–5 and 6–8 get one relative
        // collection-time label per group, and index 9 gets a fixed date, so i = 4 gets the second
        // label.
        for (int i = 0; i < 10; i++) {
            CollectionAnswerBean bean = new CollectionAnswerBean();
            bean.setCommentNum(123+i);
            bean.setContent("的说法比较好"+i);
            bean.setTime("2018-01-10");
            bean.setTitle("史蒂芬霍金"+i);
            if (i<=2){
                bean.setCollectionTime("今天");
            }else if (i<=5){
                bean.setCollectionTime("昨天");
            }else if (i<=8){
                bean.setCollectionTime("前天");
            }else {
                bean.setCollectionTime("2018-05-02");
            }
            beanList.add(bean);
        }

        // The beans were added to beanList, the list passed to the adapter constructor, so the
        // adapter is told to redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemSelectedListener(new CollectionAnswerAdapter.OnItemSelectedListener() {
            @Override
            public void onMultipleSelectedListener(int count, ArrayList<String> ids) {
                // The listener is optional; with none set, selection changes are dropped.
                if (chooseListener != null) {
                    // totalCount is always the full list size. In multi-select, selectedCount is
                    // the count passed in by the adapter.
                    chooseListener.onAnswerItemChooseListener(false, count, beanList.size(), ids);
                }
            }

            @Override
            public void onSingleSelectedListener(ArrayList<String> ids) {
                if (chooseListener != null) {
                    // A single selection always reports 1 as the selected count.
                    chooseListener.onAnswerItemChooseListener(true, 1, beanList.size(), ids);
                }
            }

            @Override
            public void onNoSelectedListener() {
                // Passes on the adapter's report that nothing is selected.
                if (chooseListener != null) {
                    chooseListener.onNoSelectedListener();
                }
            }
        });
        srlFragCollectionAnswer.setOnLoadMoreListener(CollectionAnswerFragment::loadMore);
        srlFragCollectionAnswer.setOnRefreshListener(CollectionAnswerFragment::refresh);
    }

    private static void refresh(RefreshLayout refreshLayout) {
    }

    private static void loadMore(RefreshLayout refreshLayout) {
    }



    @Override
    protected void initView() {
        beanList = new ArrayList<>();

        rvContentFragCollectionAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 1-pixel vertical-list divider in the grey text colour between items.
        rvContentFragCollectionAnswer.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        adapter = new CollectionAnswerAdapter(getContext(), R.layout.item_frag_collection_answer, beanList);
        rvContentFragCollectionAnswer.setAdapter(adapter);
    }

    @Override
    protected CollectionAnswerPresenter createPresenter() {
        return new CollectionAnswerPresenter();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected boolean showLoading() {
        // This fragment turns off the base class's loading display.
        return false;
    }

    @Override
    protected void processError(String msg) {

    }

    /**
     * Needs initView to have run first, since the adapter is created there.
     */
    public void setEdit(boolean isEdit){
        adapter.setEdit(isEdit);
    }

    public void delAll (){

    }


    public void setOnAnswerItemChooseListener(OnAnswerItemChooseListener listener) {
        // The callbacks read this field each time they fire, so the listener may be set before or
        // after initEvent.
        chooseListener = listener;
    }

    /**
     * Like setEdit, this needs the adapter from initView.
     */
    public void setSelectedAll(boolean isSelectedAll) {
        adapter.setSelectedAll(isSelectedAll);
    }

    /**
     * selectedCount is 1 for single selection and the adapter's count for multi-select.
     */
    public interface OnAnswerItemChooseListener {
        /**
         * 问答页面某项被选中的监听
         *
         * @param isSingle      是否为单选
         * @param totalCount    所有项的数量
         */
        void onAnswerItemChooseListener(boolean isSingle, int selectedCount, int totalCount, ArrayList<String> ids);

        /**
         * 未选中任何项
         */
        void onNoSelectedListener();
    }
}
