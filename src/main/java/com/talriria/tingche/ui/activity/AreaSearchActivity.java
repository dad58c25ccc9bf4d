/*
 * Filters a list of areas handed in by the caller and returns the one the user picks as an
 * activity result. initData copies the serialized areaList extra into allAreas, and initView
 * builds the list with an adapter that shares resultList. The search button trims the query and
 * hands allAreas plus the query to the presenter, which answers through showResultData. Tapping a
 * row returns that resultList entry under areaChoose with RESULT_OK and finishes. Because the
 * adapter holds resultList itself, results are copied into it in place rather than assigned as a
 * new list.
 */
package com.talriria.tingche.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.mvp.presenter.AreaSearchPresenter;
import com.talriria.tingche.mvp.view.AreaSearchView;
import com.talriria.tingche.ui.adapter.HotAreaAdapter;

import java.util.ArrayList;

public class AreaSearchActivity extends BaseActivity<AreaSearchView,AreaSearchPresenter> implements AreaSearchView{

    @BindView(R.id.tv_no_data_act_area_search)
    TextView tvNoDataActAreaSearch;
    @BindView(R.id.rv_content_act_area_search)
    RecyclerView rvContentActAreaSearch;
    @BindView(R.id.common_toolbar)
    ImageView commonToolbar;
    @BindView(R.id.common_toolbar_center_et)
    EditText commonToolbarCenterEt;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;

    /**
     * Full set of areas from the launching intent; searches always filter this list, not the
     * previous result.
     */
    private ArrayList<ChooseAreaBean.ListBean> allAreas;//全部区域
    /**
     * Same list instance the adapter displays, so positions from item clicks index straight into
     * it.
     */
    private ArrayList<ChooseAreaBean.ListBean> resultList;//查询的数据
    private HotAreaAdapter hotAreaAdapter;

    @Override
    protected AreaSearchPresenter createPresenter() {
        return new AreaSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_area_search;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        allAreas = new ArrayList<>();
        if (getIntent()!= null && getIntent().getExtras()!= null){
            ArrayList<ChooseAreaBean.ListBean> temp = (ArrayList<ChooseAreaBean.ListBean>)getIntent().getExtras().getSerializable("areaList");
            allAreas.addAll(temp);
        }
    }

    @Override
    protected void initEvent() {
        // The toolbar view here is an ImageView used as the back button.
        commonToolbar.setOnClickListener(v -> onBackClicked(v));
        commonToolbarRightTv.setOnClickListener(v -> onSearchClicked(v));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The base class's bar is initialised first; a second ImmersionBar then pads this screen's
        // top placeholder view and asks for dark status bar icons.
        mImmersionBar.init();
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view_act_area_search)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        // Recreates both the result list and the adapter, so running this again resets the list to
        // empty.
        resultList = new ArrayList<>();
        hotAreaAdapter = new HotAreaAdapter(this,resultList);
        hotAreaAdapter.setOnItemClickListener(position -> onAreaChosen(position));
        rvContentActAreaSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        // Guards against stacking another divider each time initView runs again, for example after
        // an empty search.
        if (rvContentActAreaSearch.getItemDecorationCount() == 0) {
            rvContentActAreaSearch.addItemDecoration(new RecycleViewDivider(this,RecyclerView.VERTICAL,1,R.color.divider_color));
        }
        rvContentActAreaSearch.setAdapter(hotAreaAdapter);
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String errorMsg) {

    }

    private void onBackClicked(View view){
        onBackPressed();
    }
    private void onSearchClicked(View view){
        String searchStr = commonToolbarCenterEt.getText().toString().trim();
        if (StringUtil.isEmpty(searchStr)){
            // An empty or whitespace-only query resets the list by rebuilding it through initView;
            // the visibility of the list and the no-data text stays as the last search left it.
            initView();
        }else {
            // Filtering happens in the presenter; its result arrives later through showResultData.
            mPresenter.searchData(allAreas,searchStr);
        }
    }
    private void onAreaChosen(int pos){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The selected bean is put into the result bundle as a Serializable under areaChoose.
        bundle.putSerializable("areaChoose", resultList.get(pos));
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Only a non-empty result replaces the rows. Null or empty just hides the list and shows the
     * no-data text, and the old rows stay in resultList. Example: a search with three hits
     * followed by one with none leaves three hidden rows.
     */
    @Override
    public void showResultData(ArrayList<ChooseAreaBean.ListBean> resultList) {
        if (resultList != null && resultList.size() > 0){
            this.resultList.clear();
            rvContentActAreaSearch.setVisibility(View.VISIBLE);
            tvNoDataActAreaSearch.setVisibility(View.GONE);

            this.resultList.addAll(resultList);
            hotAreaAdapter.notifyDataSetChanged();
        }else {
            rvContentActAreaSearch.setVisibility(View.GONE);
            tvNoDataActAreaSearch.setVisibility(View.VISIBLE);
        }
    }
}
