/*
 * Lets the user pick one classification from a list fetched through ChooseClassifyPresenter and
 * returns it to the caller as JSON. initView creates an empty list and an adapter over that same
 * list, initData asks the presenter for data, and getClassifyDataSuccess fills the shared list.
 * Tapping a row stores the choice in selectedClassify; the toolbar's right-hand button then either
 * warns that nothing is chosen or returns the choice under the "result" extra with RESULT_OK.
 */
package com.talriria.tingche.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.ClassifyBean;
import com.talriria.tingche.mvp.presenter.ChooseClassifyPresenter;
import com.talriria.tingche.mvp.view.ChooseClassifyView;
import com.talriria.tingche.ui.adapter.ChooseClassifyAdapter;

import java.util.ArrayList;

public class ChooseClassifyActivity extends BaseActivity<ChooseClassifyView, ChooseClassifyPresenter>
        implements ChooseClassifyView {
    @BindView(R.id.rv_act_choose_classify)
    RecyclerView mRvActChooseClassify;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView mCommonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.common_toolbar_view)
    View mCommonToolbarView;

    private ArrayList<ClassifyBean.ListBean> classifyList;
    private ChooseClassifyAdapter classifyAdapter;

    /**
     * Null until the user taps a row, which is what the confirm button checks.
     */
    private ClassifyBean.ListBean selectedClassify;

    @Override
    protected ChooseClassifyPresenter createPresenter() {
        return new ChooseClassifyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_choose_classify;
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
    protected void processError(String errorMsg) {

    }

    @Override
    protected void initData() {
        // The first load and a reload send the same request; the answer arrives in
        // getClassifyDataSuccess or getClassifyDataError.
        mPresenter.getClassifyData();
    }

    @Override
    protected void onReload() {
        mPresenter.getClassifyData();
    }

    @Override
    protected void initEvent() {
        mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
        mCommonToolbar.setNavigationOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Confirming before any row is tapped keeps the screen open and only shows a
                // prompt.
                if (selectedClassify == null) {
                    showToast("请先选择分类！");
                } else {
                    Intent intent = new Intent();
                    // The caller gets the chosen bean as a Gson JSON string; for example, after a
                    // tap at position 2 this is classifyList.get(2) in JSON form.
                    intent.putExtra("result", new Gson().toJson(selectedClassify));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Uses classifyAdapter, so initView must already have created it or this line throws a
        // NullPointerException.
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap that comes too soon after the previous one is ignored, so neither the
            // highlight nor the selection changes.
            if (ClickUtil.isFastClick()) {
                return;
            }
            classifyAdapter.setSelectedPosition(position);
            // The adapter was built over classifyList, so an adapter position is also an index
            // into this list.
            selectedClassify = classifyList.get(position);
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // statusBarView is given mTopView so that view takes up the status bar area above the
        // toolbar.
        mImmersionBar.statusBarView(mTopView).init();

        // A second builder on this activity sets dark status bar text and keyboardEnable, so the
        // layout adjusts when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("选择分类");
        mCommonToolbarRightTv.setText("确定");
        mCommonToolbarRightTv.setTextColor(getResources().getColor(R.color.text_orange));
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);
        classifyList = new ArrayList<>();
        classifyAdapter = new ChooseClassifyAdapter(this, R.layout.item_choose_classify, classifyList);
        mRvActChooseClassify.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvActChooseClassify.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, 1, R.color.divider_color));
        mRvActChooseClassify.setAdapter(classifyAdapter);
    }

    @Override
    public void getClassifyDataSuccess(ClassifyBean data) {
        hiddenLoadingAnim();
        // A null response, a null list or an empty list leaves the current rows as they are; the
        // loading animation is still hidden first.
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            return;
        }
        // New entries go after any rows already in the list, and then the whole adapter is
        // redrawn.
        classifyList.addAll(data.getList());
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getClassifyDataError(int errorCode, String msg) {
        showErrorMsg(msg);
    }
}
