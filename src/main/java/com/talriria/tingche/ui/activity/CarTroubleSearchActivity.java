/*
 * Runs the trouble-code search screen. The search button's click, bound through @OnClick, checks
 * that the query is non-empty and the network is up, logs an analytics event and asks the
 * presenter to search. The presenter answers through onCarTroubleSearchSuccess or
 * onCarTroubleSearchFailed, which switch between the content area and the empty placeholder.
 * Results fill a horizontal list whose rows carry a select flag. The first row is flagged after a
 * search, and a clicked row takes the flag from all others. The flagged row's fields are copied
 * into the five detail text views by showTroubleDetail.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.CarTroubleBean;
import com.talriria.tingche.mvp.presenter.databank.CarTroubleSearchPresenter;
import com.talriria.tingche.mvp.view.faqs.CarTroubleSearchView;
import com.talriria.tingche.ui.adapter.CarTroubleResultAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CarTroubleSearchActivity extends BaseActivity<CarTroubleSearchView, CarTroubleSearchPresenter>
    implements CarTroubleSearchView {

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_car_trouble_search)
    AppCompatEditText mEtCarTroubleSearch;
    @BindView(R.id.btn_search)
    AppCompatButton mBtnSearch;
    @BindView(R.id.rv_car)
    RecyclerView mRvCar;
    @BindView(R.id.ll_content)
    LinearLayoutCompat mLlContent;
    @BindView(R.id.tv_empty_str)
    AppCompatTextView mTvEmptyStr;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.tv_belong)
    AppCompatTextView mTvBelong;
    @BindView(R.id.tv_definition)
    AppCompatTextView mTvDefinition;
    @BindView(R.id.tv_background)
    AppCompatTextView mTvBackground;
    @BindView(R.id.tv_reason)
    AppCompatTextView mTvReason;
    @BindView(R.id.tv_soulution)
    AppCompatTextView mTvSoulution;


    /**
     * Created in initEvent over an empty list, then filled by updateList on each successful
     * search; the click handler reads its items back from it.
     */
    private CarTroubleResultAdapter resultAdapter;

    @Override
    protected void onReload() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.common_toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * The screen opens with the content area hidden and the empty placeholder shown, and stays
     * that way until a search returns at least one item.
     */
    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("故障码查询");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(view -> goBack(view));
        mLlContent.setVisibility(View.GONE);
        mFlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // Results scroll sideways as a row of titles, and the selected one's details sit in
        // separate views below, so nested scrolling is turned off for this list.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvCar.setLayoutManager(layoutManager);
        mRvCar.setNestedScrollingEnabled(false);

        final List<CarTroubleBean.ListBean> list = new ArrayList<>();
        resultAdapter = new CarTroubleResultAdapter(this, R.layout.item_car_trouble_title, list);
        mRvCar.setAdapter(resultAdapter);

        resultAdapter.setOnItemClickListener((adapter, view, position) -> onResultItemClick(adapter, view, position));
    }

    /**
     * Clears the flag on every row before setting it on the clicked one, so only that row stays
     * flagged. The whole set is refreshed because the previously flagged row can be at any
     * position.
     */
    private void onResultItemClick(BaseQuickAdapter adapter, View view, int position) {
        final CarTroubleBean.ListBean item = resultAdapter.getItem(position);
        final List<CarTroubleBean.ListBean> data = resultAdapter.getData();
        for (CarTroubleBean.ListBean datum : data) {
            datum.setSelect(false);
        }
        item.setSelect(true);
        resultAdapter.notifyDataSetChanged();
        showTroubleDetail(item);
    }

    /**
     * Each field falls back to an empty string when StringUtil.isEmpty reports it empty, so every
     * detail view is overwritten on each call and none keeps text from the item shown before.
     */
    private void showTroubleDetail(CarTroubleBean.ListBean listBean) {

        final String range = listBean.getRange();
        final String chinesedefine = listBean.getChinesedefine();
        final String background = listBean.getBackground();
        final String causesandeffects = listBean.getCausesandeffects();
        final String proposedsolution = listBean.getProposedsolution();

        mTvBelong.setText(StringUtil.isEmpty(range) ? "" : range);
        mTvDefinition.setText(StringUtil.isEmpty(chinesedefine) ? "" : chinesedefine);
        mTvBackground.setText(StringUtil.isEmpty(background) ? "" : background);
        mTvReason.setText(StringUtil.isEmpty(causesandeffects) ? "" : causesandeffects);
        mTvSoulution.setText(StringUtil.isEmpty(proposedsolution) ? "" : proposedsolution);

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {

    }

    /**
     * The id check means only the search button starts a search, even though the handler takes any
     * view.
     */
    @OnClick(R.id.btn_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_search) {
            searchCarTrouble();
        }
    }

    /**
     * An empty query shows a toast and sends nothing. With no network a toast shows and neither
     * the analytics event nor the request is sent. The event is logged only just before a real
     * request.
     */
    private void searchCarTrouble() {
        final String searchStr = mEtCarTroubleSearch.getText().toString();
        if (StringUtil.isEmpty(searchStr)) {
            showToast("搜索内容不能为空");
            return;
        }
        if (NetWorkUtil.isNetworkConnected()) {
            //事件统计
            MobclickAgent.onEvent(this, "cl_car_trouble_search");
            mPresenter.requestCarTroubleSearch(searchStr);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_trouble_search;
    }

    @Override
    protected CarTroubleSearchPresenter createPresenter() {
        return new CarTroubleSearchPresenter();
    }

    private void goBack(View view) {
        this.finish();
    }


    /**
     * A null or empty list shows the placeholder with a no-results message. Otherwise the first
     * item is flagged before updateList, so it is already highlighted when the adapter redraws,
     * and its details fill the views below.
     */
    @Override
    public void onCarTroubleSearchSuccess(CarTroubleBean carTroubleBean) {
        final List<CarTroubleBean.ListBean> list = carTroubleBean.getList();
        if (list != null && list.size() > 0) {
            list.get(0).setSelect(true);
            resultAdapter.updateList(list);

            showTroubleDetail(list.get(0));

            mFlEmpty.setVisibility(View.GONE);
            mLlContent.setVisibility(View.VISIBLE);
        } else {
            mFlEmpty.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);
            mTvEmptyStr.setText("找不到您要得内容");
        }
    }

    /**
     * Shows the server message, hides the content area and puts failure text in the placeholder.
     * The adapter keeps its previous items; they are only hidden.
     */
    @Override
    public void onCarTroubleSearchFailed(int code, String msg) {
        showToast(msg);
        mFlEmpty.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.GONE);
        mTvEmptyStr.setText("搜索失败");
    }

}
