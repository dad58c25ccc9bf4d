/*
 * Shows a vertical list of Case items in a RecyclerView with a grey divider, filled from outside.
 * The base fragment calls initView, which builds an adapter over an empty list, and the owner then
 * pushes data in through updateList. No presenter is created, and the reload, error, data and
 * event hooks are empty, so the list changes only when updateList is called. newInstance stores
 * the given position in the arguments Bundle under the key "position".
 */
package com.talriria.tingche.ui.fragment.main.homecase;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.ui.adapter.HomeCaseLatestAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HomeCaseLatestFragment extends BaseFragment {
    @BindView(R.id.rv_home_case_list)
    RecyclerView mRecyclerview;
    private HomeCaseLatestAdapter adapter;

    /**
     * Builds the adapter over an empty backing list so that it exists before any data arrives;
     * updateList depends on this having run.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerview.setLayoutManager(manager);
        RecycleViewDivider divider = new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL,1,R.color.tc_text_grey);
        mRecyclerview.addItemDecoration(divider);
        List<Case> list = new ArrayList<>();
        adapter = new HomeCaseLatestAdapter(getContext(), R.layout.vlayout_item_type_two, list);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    @Override
    protected void processError(String errorMsg) {

    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Uses a factory instead of a constructor so the position travels in the arguments Bundle,
     * which Android restores when it recreates the fragment.
     */
    public static BaseFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position",position);
        HomeCaseLatestFragment fragment = new HomeCaseLatestFragment();
        fragment.setArguments(args);
        return fragment;


    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so this fragment gets data only through updateList.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_case_list;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }


    /**
     * Hands the new list to the adapter. Call this only after initView, because adapter stays null
     * until initRecyclerView has run.
     */
    public void updateList(List<Case> dataList){
        adapter.update(dataList);
    }
}
