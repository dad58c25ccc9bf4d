/*
 * Lets the user pick a country or region and returns it to the caller as a serialized entry under
 * areaChoose with RESULT_OK. initData asks ChooseAreaPresenter for the list.
 * getMobilePrefixSuccess stores it in allAreaList, normalises each entry's index letter, copies
 * entries in common use into commonAreaList, sorts the full list and refreshes ChooseAreaAdapter.
 * A pick can come from either list in the adapter, or from AreaSearchActivity, whose result is
 * passed straight through by onActivityResult. The letter bar scrolls the list to the matching
 * section.
 */
package com.talriria.tingche.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.mvp.presenter.ChooseAreaPresenter;
import com.talriria.tingche.mvp.view.ChooseAreaView;
import com.talriria.tingche.ui.adapter.ChooseAreaAdapter;
import com.talriria.tingche.utils.SpellCommparator;
import com.talriria.tingche.widget.LetterListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 选择国家和地区.
 */
public class ChooseAreaActivity extends BaseActivity<ChooseAreaView, ChooseAreaPresenter> implements ChooseAreaView {
    /**
     * Tags the request to AreaSearchActivity so onActivityResult can tell its answer apart from
     * others.
     */
    private static final int REQUEST_CODE_SEARCH = 6431;

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.rvContent_act_choose_area)
    RecyclerView rvContentActChooseArea;
    @BindView(R.id.tvOverLay_act_choose_area)
    TextView tvOverLayActChooseArea;
    @BindView(R.id.mlvContent_act_choose_area)
    LetterListView mlvContentActChooseArea;

    /**
     * Every entry received, sorted after loading; positions reported by
     * onChooseAreaAdapterListener index into it.
     */
    private ArrayList<ChooseAreaBean.ListBean> allAreaList;
    /**
     * Entries whose is_used is 1, kept in the order the server sent them; positions reported by
     * innerHotAreaAdapterListener index into it.
     */
    private ArrayList<ChooseAreaBean.ListBean> commonAreaList;
    private ChooseAreaAdapter areaAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_choose_area;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected ChooseAreaPresenter createPresenter() {
        return new ChooseAreaPresenter();
    }

    /**
     * Does nothing, so errors passed here show no message.
     */
    @Override
    protected void processError(String errorMessage) {

    }

    @Override
    protected void initData() {
        mPresenter.getMobilePrefix();
    }

    @Override
    protected void initEvent() {

        // initView installs a back listener too; both call onBackPressed, so it does not matter
        // which one is set last.
        commonToolbar.setNavigationOnClickListener(view -> {
            onToolbarBackClick(view);
        });

        //小字母index
        mlvContentActChooseArea.setOnTouchingLetterChangedListener((s) -> {
            scrollToLetter(s);
        });
        //地区数据的点击事件
        areaAdapter.setOnChooseAreaAdapterListener(new ChooseAreaAdapter.OnChooseAreaAdapterListener() {
            @Override
            public void onChooseAreaAdapterListener(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole entry goes into the bundle, so the caller receives every field of the
                // chosen area.
                bundle.putSerializable("areaChoose", allAreaList.get(position));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void innerHotAreaAdapterListener(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("areaChoose", commonAreaList.get(position));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        commonToolbarRightIv.setOnClickListener(view -> {
            openAreaSearch(view);
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this).
                statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(view -> {
            onBackButtonClick(view);
        });
        commonToolbarTitleTv.setText("选择国家和地区");
        commonToolbarRightIv.setImageResource(R.drawable.iv_search);
        commonToolbarRightIv.setVisibility(View.VISIBLE);

        commonAreaList = new ArrayList<>();
        allAreaList = new ArrayList<>();
        mlvContentActChooseArea.setTextView(tvOverLayActChooseArea);
        areaAdapter = new ChooseAreaAdapter(ChooseAreaActivity.this, commonAreaList, allAreaList);
        // New RelativeLayout params replace the ones from the layout file, keeping wrap-content
        // size and adding a right margin of 35dp converted to pixels for this screen's density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ScreenHelper.dp2px(ChooseAreaActivity.this, 35);
        rvContentActChooseArea.setLayoutParams(params);
        rvContentActChooseArea.setLayoutManager(new LinearLayoutManager(ChooseAreaActivity.this, LinearLayoutManager.VERTICAL, false));
        rvContentActChooseArea.setAdapter(areaAdapter);

    }


    /**
     * toolbar返回
     *
     * @param view
     */
    private void onToolbarBackClick(View view) {
        onBackPressed();
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onReload() {

    }

    private void indexAndSortAreas(ArrayList<ChooseAreaBean.ListBean> areaList) {
        for (ChooseAreaBean.ListBean bean : areaList) {
            // Only a single letter survives: "b" becomes "B", while a digit, a symbol or a longer
            // string such as "AB" is grouped under "#".
            String firstAreaChar = bean.getLetter().toUpperCase();
            if (firstAreaChar.matches("[A-Z]")) {
                bean.setLetter(firstAreaChar.toUpperCase());
            } else {
                bean.setLetter("#");
            }
            // Common entries are collected before the sort below, so commonAreaList keeps the
            // incoming order while allAreaList is reordered.
            if(bean.getIs_used()==1){
                commonAreaList.add(bean);
            }
        }

        // 根据a-z排序
        Collections.sort(areaList, new SpellCommparator());
    }

    @Override
    public void getMobilePrefixSuccess(ChooseAreaBean data) {
        // Nothing changes on a null or empty response, and the adapter is refreshed only after
        // both lists are complete.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            allAreaList.addAll(data.getList());
            indexAndSortAreas(allAreaList);
            areaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMobilePrefixError(int error, String errorMessage) {

    }

    private void scrollToLetter(final String s) {
        // The "常用" label jumps to row 0 instead of looking up a letter section.
        if (s.equals("常用")) {
            rvContentActChooseArea.scrollToPosition(0);
        } else {
            // Only the first character of the touched label is looked up. -1 means no section
            // starts with it and the list stays put; otherwise it scrolls one row past the
            // returned position, so 5 scrolls to row 6.
            int position = areaAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                rvContentActChooseArea.scrollToPosition(position+1);
            }
        }
    }

    private void openAreaSearch(View view) {
        Bundle bundle = new Bundle();
        // The search screen receives the full loaded list serialized under areaList; before the
        // load finishes that list is empty.
        bundle.putSerializable("areaList", allAreaList);
        startActivityForResult(new Intent(this, AreaSearchActivity.class).putExtras(bundle), REQUEST_CODE_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area picked in the search is handed on as this screen's own result.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

}
