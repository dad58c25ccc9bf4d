/*
 * Shows the user's saved items on three swipeable pages (案例, 资料, 问答) and runs a shared edit mode
 * for deleting them. The toolbar's right text and the left cancel text switch the current page
 * between browsing and selecting by way of the normalMode flag inside toggleEditMode. The case and
 * data fragments report each selection change through listeners into updateSelection, which keeps
 * selectedIds and the bottom bar's select-all and delete buttons in step. Delete hands selectedIds
 * to the presenter, and both its success and error callbacks leave edit mode. Success also
 * refreshes the current page and sends an UPDATE_USER_INFO broadcast, which this activity answers
 * by updating the ask page.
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
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.kt.ui.fragment.CollectionAskFragment;
import com.talriria.tingche.mvp.presenter.CollectionPresenter;
import com.talriria.tingche.mvp.view.CollectionView;
import com.talriria.tingche.ui.adapter.MyCreationPagerAdapter;
import com.talriria.tingche.ui.fragment.CollectionCaseFragment;
import com.talriria.tingche.ui.fragment.CollectionDataFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：收藏
 * </p>
 */
public class CollectionActivity extends BaseActivity<CollectionView, CollectionPresenter> implements CollectionView {

    @BindView(R.id.tab_title_act_collection)
    TabLayout tabTitleActCollection;
    @BindView(R.id.viewpager_act_collection)
    ViewPager viewpagerActCollection;
    @BindView(R.id.tv_select_all_act_collection)
    TextView tvSelectAllActCollection;
    @BindView(R.id.tv_del_act_collection)
    TextView tvDelActCollection;
    @BindView(R.id.ll_bottom_act_collection)
    LinearLayout llBottomActCollection;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    private CollectionCaseFragment caseFragment;
    private CollectionDataFragment dataFragment;
    private CollectionAskFragment askFragment;
    /**
     * The page order is index 0 case, 1 data, 2 ask. It matches pageTitles, the tab positions and
     * every getCurrentItem() check below.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private String[] pageTitles = new String[]{"案例", "资料", "问答"};
    /**
     * This flag does not say whether edit mode is on; it says what the next toggleEditMode call
     * will do. True means that call enters edit mode and false means it leaves it, and
     * toggleEditMode inverts the flag afterwards. Callers that must leave edit mode whatever the
     * current state set it to false first.
     */
    private boolean normalMode = true;
    /**
     * Tracks whether the select-all button is on. toggleSelectAll inverts it, and updateSelection
     * sets it from the counts the fragments report.
     */
    private boolean allSelected = false;
    private int selectedCount = 0;
    /**
     * Holds the list from the last fragment selection callback, kept by reference. The delete
     * click sends it to the presenter, and delCollectionSuccess passes it to the current page's
     * refreshCollection. It is null until the first callback.
     */
    private ArrayList<String> selectedIds;

    public CollectionActivity() {
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_collection;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initImmersionBar() {
        // topView takes the place of the status bar area before the status bar is switched to dark
        // text.
        super.initImmersionBar();
        // 修改为深色，默认为亮色
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();  // 更新状态栏颜色
    }

    @Override
    protected void initData() {

    }

    /**
     * This method dereferences caseFragment and dataFragment, which initView creates, so initView
     * has to have run first.
     */
    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        commonToolbarRightTv.setOnClickListener(this::onEditClick);
        tvSelectAllActCollection.setOnClickListener(this::onSelectAllClick);
        commonToolbarLeftTv.setOnClickListener(this::onCancelClick);
        tabTitleActCollection.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The ask page at position 2 has no edit mode, so the edit button is hidden there.
                // INVISIBLE keeps its space in the toolbar, where GONE would not.
                switch (tab.getPosition()){
                    case 2:
                        commonToolbarRightTv.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        commonToolbarRightTv.setVisibility(View.VISIBLE);
                        break;
                }
                // Switching tabs always leaves edit mode. Setting normalMode to false forces
                // toggleEditMode down its exit branch. Both edit-capable fragments are then reset
                // explicitly, because toggleEditMode and toggleSelectAll only touch the page that
                // getCurrentItem() reports.
                selectedCount = 0;
                normalMode = false;
                allSelected = false;
                toggleEditMode();
                caseFragment.setEdit(false);
                dataFragment.setEdit(false);
                caseFragment.setSelectedAll(false);
                dataFragment.setSelectedAll(false);
                resetSelection();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        caseFragment.setOnCaseItemChooseListener(new CollectionCaseFragment.OnCaseItemChooseListener() {
            @Override
            public void onCaseItemChooseListener(int status, boolean isSelect, int selectedCount, int totalCount, ArrayList<String> selectedId) {
                updateSelection(status, isSelect, selectedCount, totalCount, selectedId);
            }

            @Override
            public void onNoSelectedListener() {
                resetSelection();
            }
        });

        dataFragment.setOnDataItemChooseListener(new CollectionDataFragment.OnDataItemChooseListener() {
            @Override
            public void onDataItemChooseListener(boolean isSelect, int selectedCount, int totalCount, ArrayList<String> selectedId) {
                // -1 fills the status slot, for which the data page has no value; updateSelection
                // does not read status either way.
                updateSelection(-1, isSelect, selectedCount, totalCount, selectedId);
            }

            @Override
            public void onNoSelectedListener() {
                resetSelection();
            }
        });

        tvDelActCollection.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Null before any selection callback and empty after everything was unselected; in
                // both cases the user gets a toast instead of a presenter call.
                if (selectedIds != null && selectedIds.size() > 0) {
                    mPresenter.delCollection(selectedIds);
                } else {
                    showToast("请先选择需要删除的条目！");
                }
            }
        });
    }

    private void onSelectAllClick(View view) {
        toggleSelectAll();
    }

    /**
     * Serves both 编辑 and 完成, since toggleEditMode changes direction on each call. Setting
     * allSelected to true first makes the following toggleSelectAll take its clearing branch, so
     * the page enters or leaves edit mode with nothing selected and delete disabled.
     */
    private void onEditClick(View view) {
        allSelected = true;
        selectedCount = 0;
        toggleEditMode();
        toggleSelectAll();
        resetSelection();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Works like onEditClick, except that normalMode is forced to false, so this always leaves
     * edit mode.
     */
    private void onCancelClick(View view) {
        normalMode = false;
        selectedCount = 0;
        allSelected = true;
        toggleEditMode();
        toggleSelectAll();
        resetSelection();
    }

    /**
     * Inverts allSelected. Turning it off clears the select-all and delete buttons; turning it on
     * highlights both, enables delete and shows a toast. The new value is pushed only to the page
     * on screen, and nothing is pushed while the ask page (index 2) is shown.
     */
    private void toggleSelectAll() {
        if (allSelected) {
            tvSelectAllActCollection.setSelected(false);
            allSelected = false;
            resetSelection();
        } else {
            tvSelectAllActCollection.setSelected(true);
            tvDelActCollection.setSelected(true);
            tvDelActCollection.setEnabled(true);
            showToast("多选状态");
            allSelected = true;
        }

        if (viewpagerActCollection.getCurrentItem() == 0) {
            caseFragment.setSelectedAll(allSelected);
        } else if (viewpagerActCollection.getCurrentItem() == 1) {
            dataFragment.setSelectedAll(allSelected);
        }
    }

    /**
     * Passes the current normalMode to the visible page's setEdit, restyles the toolbar and bottom
     * bar to match, then inverts normalMode. For example, normalMode starts true, so the first
     * call turns editing on, shows the bottom bar and orange 取消 and 完成, and leaves the flag false.
     * The next call restores the back arrow and 编辑 and sets the flag back to true.
     */
    private void toggleEditMode() {
        if (viewpagerActCollection.getCurrentItem() == 0) {
            caseFragment.setEdit(normalMode);
        } else if (viewpagerActCollection.getCurrentItem() == 1) {
            dataFragment.setEdit(normalMode);
        }

        if (normalMode) {
            llBottomActCollection.setVisibility(View.VISIBLE);
            commonToolbar.setNavigationIcon(null);
            commonToolbarRightTv.setText("完成");
            commonToolbarLeftTv.setVisibility(View.VISIBLE);
            commonToolbarLeftTv.setText("取消");
            commonToolbarLeftTv.setTextColor(Color.parseColor("#ff6600"));
            commonToolbarRightTv.setTextColor(Color.parseColor("#ff6600"));
            normalMode = false;
        } else {
            llBottomActCollection.setVisibility(View.GONE);
            commonToolbar.setNavigationIcon(R.drawable.iv_back);
            commonToolbarRightTv.setText("编辑");
            commonToolbarLeftTv.setVisibility(View.GONE);
            commonToolbarRightTv.setTextColor(Color.parseColor("#333333"));

            normalMode = true;
        }
    }

    /**
     * Rebuilds the bottom-bar state from a fragment's counts. With 3 of 5 selected, delete is
     * enabled, select-all stays off and allSelected is false; with 5 of 5, select-all also turns
     * on and allSelected becomes true; with 0 of 5, delete is disabled. The selectedCount
     * parameter shadows the field, which this method leaves unchanged.
     */
    private void updateSelection(int status, boolean isSelect, int selectedCount, int totalCount, ArrayList<String> selectedId) {
        this.selectedIds = selectedId;
        tvSelectAllActCollection.setSelected(false);
        tvDelActCollection.setSelected(true);
        tvDelActCollection.setEnabled(true);
        if (selectedCount == totalCount) {
            tvSelectAllActCollection.setSelected(true);
            allSelected = true;
        } else {
            tvSelectAllActCollection.setSelected(false);
            allSelected = false;
        }

        // This check runs after the equality test, so an empty selection always ends with delete
        // disabled. That holds even when totalCount is also 0 and the branch above turned
        // select-all on.
        if (selectedCount == 0) {
            tvSelectAllActCollection.setSelected(false);
            tvDelActCollection.setSelected(false);
            tvDelActCollection.setEnabled(false);
        }
    }

    /**
     * Clears only the two buttons. allSelected, selectedIds and the fragments' own selections are
     * left as they are.
     */
    private void resetSelection() {
        tvSelectAllActCollection.setSelected(false);
        tvDelActCollection.setSelected(false);
        tvDelActCollection.setEnabled(false);
    }

    @Override
    protected void initView() {
        commonToolbarTitleTv.setText("收藏");
        commonToolbarRightTv.setVisibility(View.VISIBLE);
        commonToolbarRightTv.setText("编辑");
        // The three fragments are created once and kept in fields, because the listeners and
        // edit-mode code call them directly. Their order in the list fixes the page indexes.
        caseFragment = CollectionCaseFragment.newInstance("CollectionActivity");
        dataFragment = CollectionDataFragment.newInstance("CollectionActivity");
        askFragment = CollectionAskFragment.Companion.newInstance("CollectionActivity");

        fragments.add(caseFragment);
        fragments.add(dataFragment);
        fragments.add(askFragment);
        tabTitleActCollection.addTab(tabTitleActCollection.newTab().setText(pageTitles[0]));
        tabTitleActCollection.addTab(tabTitleActCollection.newTab().setText(pageTitles[1]));
        tabTitleActCollection.addTab(tabTitleActCollection.newTab().setText(pageTitles[2]));
        tabTitleActCollection.getTabAt(0).select();   //默认选择第0个tab

        MyCreationPagerAdapter adapter = new MyCreationPagerAdapter(this, getSupportFragmentManager(), fragments, pageTitles, null);
        // With three pages, a limit of 2 keeps every page instantiated whichever one is shown.
        viewpagerActCollection.setOffscreenPageLimit(2);
        viewpagerActCollection.setAdapter(adapter);
        viewpagerActCollection.setCurrentItem(0);    //默认显示第0个Fragment
        // setupWithViewPager rebuilds the tabs from the adapter's pages and keeps tab and page
        // selection in sync.
        tabTitleActCollection.setupWithViewPager(viewpagerActCollection);
        tabTitleActCollection.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutHelper.setUpIndicatorWidth(this, tabTitleActCollection, 25, 25);
        // Pairs with the broadcast sent in delCollectionSuccess and handled in onBroadcastReceive.
        registerBroadcastReceiver("UPDATE_USER_INFO");
    }

    /**
     * Leaves edit mode, then removes the deleted ids from the page on screen, then broadcasts
     * UPDATE_USER_INFO, which this activity also receives to update the ask page.
     */
    @Override
    public void delCollectionSuccess(String msg) {
        showToast(msg);
        normalMode = false;
        toggleEditMode();
        if (viewpagerActCollection.getCurrentItem() == 0) {
            caseFragment.refreshCollection(selectedIds);
        } else if (viewpagerActCollection.getCurrentItem() == 1) {
            dataFragment.refreshCollection(selectedIds);
        }
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }

    @Override
    public void delCollectionError(int errno, String msg) {
        // An error leaves edit mode the same way success does, but selectedIds and the page
        // contents are kept.
        normalMode = false;
        toggleEditMode();
        showToast(msg);
    }

    @Override
    protected void onBroadcastReceive(Context context, final Intent intent) {
        super.onBroadcastReceive(context, intent);

        // Reacts to the broadcast from delCollectionSuccess by updating the ask page.
        if ("UPDATE_USER_INFO".equals(intent.getAction())) {
            askFragment.updateDate();
        }
    }

    @Override
    protected void processError(String message) {
        normalMode = false;
        toggleEditMode();
        showToast(message);
    }
}
