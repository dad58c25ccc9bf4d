/*
 * Runs a two-tab screen: a TabLayout is linked to a ViewPager that holds a case fragment and a
 * question fragment, and the tab shown first is chosen by the "pos" intent extra. On the question
 * tab, the toolbar's right button switches an edit mode in which a bottom bar offers select-all
 * and delete. isEditMode and isAllSelected are read and flipped by toggleEditMode and
 * toggleSelectAll, and the callers set them just before each call to force a given result. Delete
 * passes the collected question ids to the presenter. Its success, failure or error callback then
 * resets the screen, and a broadcast after a new question is published reloads the question list.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.TabLayoutHelper;
import com.talriria.tingche.kt.bean.FaqItemBean;
import com.talriria.tingche.mvp.presenter.CreationPresenter;
import com.talriria.tingche.mvp.view.CreationView;
import com.talriria.tingche.ui.adapter.MyCreationPagerAdapter;
import com.talriria.tingche.ui.fragment.AskFragment;
import com.talriria.tingche.ui.fragment.CaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCreationActivity extends BaseActivity<CreationView, CreationPresenter> implements CreationView {

    /**
     * 通用的toolbar，用公共布局文件的id加载，如果没使用公共布局文件，替换成自定义的ToolbarId即可
     */
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.tab_title_act_my_creation)
    TabLayout tabTitleActMyCreation;
    @BindView(R.id.viewpager_act_my_creation)
    ViewPager viewpagerActMyCreation;
    @BindView(R.id.tv_select_all_act_my_creation)
    TextView tvSelectAllActMyCreation;
    @BindView(R.id.tv_del_act_my_creation)
    TextView tvDelActMyCreation;
    @BindView(R.id.ll_bottom_act_my_creation)
    LinearLayout llBottomActMyCreation;

    // 全选标志
    private boolean isAllSelected = false;
    // 案例和问答的Fragment
    private CaseFragment caseFragment;
    /**
     * Kept as a field because select-all reads its data, and both the delete result and the
     * broadcast ask it to reload.
     */
    private AskFragment askFragment;
    // 选中的提问id集合
    private ArrayList<String> selectedAskIds;
    // 标题
    private String[] pageTitles = {"案例", "问答"};
    // 管理Fragment的集合
    private List<BaseFragment> pagerFragments = new ArrayList<>();
    // 为true时下次切换进入编辑状态
    private boolean isEditMode = true;

    /**
     * 跳转到当前页面
     */
    public static void startActivity(Context context) {
        // No "pos" extra is added, so initView falls back to 0 and opens on the case tab with the
        // edit button hidden.
        Intent mIntent = new Intent(context, MyCreationActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_creation;
    }

    @Override
    protected void initData() {
    }

    /**
     * 使用公共标题布局
     */
    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    /**
     * 初始化相关事件
     */
    @Override
    protected void initEvent() {
        mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
        // In edit mode the back icon is removed and the left text "取消" takes its place, so only
        // one of the two handlers can be reached at a time.
        mCommonToolbar.setNavigationOnClickListener(this::onBackClicked);
        // 监听编辑事件
        mCommonToolbarRightTv.setOnClickListener(this::onEditClicked);
        // 监听全选事件
        tvSelectAllActMyCreation.setOnClickListener(this::onSelectAllClicked);
        // 监听取消编辑状态
        mCommonToolbarLeftTv.setOnClickListener(this::onCancelClicked);
        // TabLayout选中监听
        tabTitleActMyCreation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换标签后进行非编辑状态处理
                isEditMode = false;
                isAllSelected = false;
                toggleEditMode();
                resetSelectionState();
                // The edit button is shown only for position 1, the question tab.
                mCommonToolbarRightTv.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 监听删除事件
        tvDelActMyCreation.setOnClickListener(this::onDeleteClicked);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar makes room for the status bar above the toolbar. The second builder asks for
        // dark status-bar text.
        mImmersionBar.titleBar(R.id.common_toolbar).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("我的创作");
        // The Edit button shows only on the question tab. The pager is not set up yet, so the
        // starting tab is read from the "pos" extra.
        mCommonToolbarRightTv.setText("编辑");
        // 默认选中的标签为0，表示默认显示案例Fragment
        if(getIntent().getIntExtra("pos",0) == 1){
            mCommonToolbarRightTv.setVisibility(View.VISIBLE);
        }else{
            mCommonToolbarRightTv.setVisibility(View.GONE);
        }

        // TabLayout部分
        // 添加标签
        tabTitleActMyCreation.addTab(tabTitleActMyCreation.newTab().setText("案例"));
        tabTitleActMyCreation.addTab(tabTitleActMyCreation.newTab().setText("问答"));
        // 创建选项卡对应的Fragment
        caseFragment = CaseFragment.newInstance();
        askFragment = AskFragment.newInstance();
        pagerFragments.add(caseFragment);
        pagerFragments.add(askFragment);
        // ViewPager部分
        // 创建适配器，并设置适配器
        MyCreationPagerAdapter adapter = new MyCreationPagerAdapter(this, getSupportFragmentManager(), pagerFragments, pageTitles, null);
        // 设置预加载的数量
        viewpagerActMyCreation.setOffscreenPageLimit(2);
        // A limit of 2 covers every other page of this two-page pager, so neither fragment is
        // destroyed when the user switches tabs.
        viewpagerActMyCreation.setAdapter(adapter);
        // ViewPager与TabLayout的联动
        tabTitleActMyCreation.setupWithViewPager(viewpagerActMyCreation);
        // 选项卡固定排列
        tabTitleActMyCreation.setTabMode(TabLayout.MODE_FIXED);
        // 调整指示器宽度
        int leftDp = 50;
        int rightDp = 50;
        TabLayoutHelper.setUpIndicatorWidth(this, tabTitleActMyCreation, leftDp, rightDp);

        // pos is read again here, after the adapter and tab link exist, so the matching tab and
        // page can be selected.
        int pos=getIntent().getIntExtra("pos",0);
        tabTitleActMyCreation.getTabAt(pos).select();//设置第几个选中
        viewpagerActMyCreation.setCurrentItem(pos);
        // The action string must equal the one tested in onBroadcastReceive.
        registerBroadcastReceiver("PUBLISH_ASK_SUCCESS");
    }


    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        // 发布提问 成功
        if ("PUBLISH_ASK_SUCCESS".equals(intent.getAction())) {
            // The reload is skipped when the fragment has not been created yet or is not attached
            // to this activity.
            if (null != askFragment && askFragment.isAdded()) {
                askFragment.updateDataOnline();
            }
        }
    }
    @Override
    protected void processError(String msg) {
        // Any error from the presenter forces the screen out of edit mode.
        isEditMode = false;
        toggleEditMode();
        showToast(msg);
    }

    @Override
    public void onDelAskSuccess(Object baseHttpResult) {
        showToast("删除成功");
        isEditMode = false;
        toggleEditMode();
        resetSelectionState();
        // The question list is fetched again so the deleted items disappear from it.
        askFragment.updateDataOnline();
    }

    @Override
    public void onDelAskFailed(int mErrorCode, String errorMsg) {
        // Only a toast is shown, so edit mode and the current selection stay as they were and the
        // user can retry.
        showToast("删除失败！请重试");
    }

    @Override
    protected CreationPresenter createPresenter() {
        return new CreationPresenter();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {
        showOrHiddenLoadingAnim();
    }

    // 监听返回事件
    private void onBackClicked(View view) {
        onBackPressed();
    }

    // 监听删除事件
    private void onDeleteClicked(View view) {
        // The delete button is marked selected only while ids are selected. The second check also
        // skips the request when the list was never filled or is empty.
        if (tvDelActMyCreation.isSelected()){
            if (null != selectedAskIds && selectedAskIds.size() > 0){
                mPresenter.delAsk(selectedAskIds);
            }
        }
    }

    // 监听全选事件
    private void onSelectAllClicked(View view) {
        toggleSelectAll();
    }

    // 监听取消编辑状态的事件
    private void onCancelClicked(View view) {
        // Setting both flags forces the result: toggleEditMode takes its exit branch, and
        // toggleSelectAll takes its clearing branch.
        isEditMode = false;
        isAllSelected = true;
        toggleEditMode();
        // toggleSelectAll()内部取反，所以这里写为true
        toggleSelectAll();
        resetSelectionState();
    }

    // 监听编辑事件
    private void onEditClicked(View view) {
        // isEditMode is not set here, so the same button both opens and closes edit mode. From the
        // start value true, the first tap enters edit mode and sets the flag to false, and the
        // next tap leaves it.
        isAllSelected = true;
        toggleEditMode();
        // toggleSelectAll()内部取反，所以这里写为true
        toggleSelectAll();
        resetSelectionState();

    }

    // 如果全选就取消选择，否则就选择
    private void toggleSelectAll() {
        // While everything is selected, the selection is cleared. selectedAskIds keeps its old
        // list, but delete stays blocked because the delete button is no longer selected.
        if (isAllSelected) {
            tvSelectAllActMyCreation.setSelected(false);
            isAllSelected = false;
            resetSelectionState();
        } else {
            // 判断当前的问答列表是否有数据并设置相应的图标
            if (askFragment.getData() != null && askFragment.getData().size() > 0){
                tvSelectAllActMyCreation.setSelected(true);
                showToast("多选状态");
                tvDelActMyCreation.setSelected(true);
                tvDelActMyCreation.setEnabled(true);
                isAllSelected = true;
                // onDeleteClicked deletes these ids.
                selectedAskIds = new ArrayList<>();
                for (FaqItemBean item : askFragment.getData()) {
                    selectedAskIds.add(item.getQuestion_id());
                }
            }
        }
    }

    // 显示/隐藏 编辑，当isEditMode为true时，要进入编辑状态，否则结束编辑状态
    private void toggleEditMode() {
        // Both bottom buttons are always made visible. Whether the user can see them depends only
        // on the bottom bar's visibility.
        tvSelectAllActMyCreation.setVisibility(View.VISIBLE);
        tvDelActMyCreation.setVisibility(View.VISIBLE);
        if (isEditMode) {
            llBottomActMyCreation.setVisibility(View.VISIBLE);
            // 右上角按钮，编辑变完成，灰色变橙色
            mCommonToolbar.setNavigationIcon(null);
            mCommonToolbarRightTv.setText("完成");
            // 操作后显示取消
            mCommonToolbarLeftTv.setVisibility(View.VISIBLE);
            mCommonToolbarLeftTv.setText("取消");
            // 橙色文字
            mCommonToolbarLeftTv.setTextColor(Color.parseColor("#ff6600"));
            mCommonToolbarRightTv.setTextColor(Color.parseColor("#ff6600"));
            // The flag is flipped after each branch. After entering edit mode, the next call
            // without a forced value will leave it.
            isEditMode = false;
        } else {
            llBottomActMyCreation.setVisibility(View.GONE);
            mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
            mCommonToolbarRightTv.setText("编辑");
            // 操作后隐藏取消
            mCommonToolbarLeftTv.setVisibility(View.GONE);
            mCommonToolbarRightTv.setTextColor(Color.parseColor("#333333"));
            isEditMode = true;
        }
    }

    // 根据选择状态更新UI和变量
    private void updateSelectionState(int position, boolean isSingleSelected, int itemSelectedCount, int itemAllCount, ArrayList<String> ids) {
        // The caller's id list replaces the current selection as it is, without a copy, so delete
        // sends exactly these ids.
        selectedAskIds = ids;
        if (isSingleSelected) {
            showToast("单选状态");
            // 选择项为问答时
            if (tabTitleActMyCreation.getSelectedTabPosition() == 1){
                tvSelectAllActMyCreation.setSelected(false);
                tvDelActMyCreation.setSelected(true);
                tvDelActMyCreation.setEnabled(true);
            }
        } else {
            showToast("多选状态");
            tvSelectAllActMyCreation.setSelected(false);
            tvDelActMyCreation.setSelected(true);
            tvDelActMyCreation.setEnabled(true);
        }
        // Select-all reflects whether the counts match. For example, 3 of 3 selected sets it and
        // isAllSelected to true, and 2 of 3 clears both.
        if (itemSelectedCount == itemAllCount) {
            tvSelectAllActMyCreation.setSelected(true);
            isAllSelected = true;
        } else {
            tvSelectAllActMyCreation.setSelected(false);
            isAllSelected = false;
        }
        // 没有选择项
        if (itemSelectedCount == 0){
            tvSelectAllActMyCreation.setSelected(false);
            tvDelActMyCreation.setSelected(false);
            tvDelActMyCreation.setEnabled(false);
        }
    }

    // 重置全选和删除按钮的状态
    private void resetSelectionState() {
        // Only the button states are reset here. isAllSelected and selectedAskIds keep their
        // values.
        tvSelectAllActMyCreation.setSelected(false);
        tvDelActMyCreation.setSelected(false);
        tvDelActMyCreation.setEnabled(false);
    }

}
