/*
 * Shows the user's purchased items on four tabbed pages (courses, cases, answers, materials) and
 * lets the user pick items on the current page and delete them. Each page is a fragment kept both
 * in the adapter's list and in its own field. The toolbar buttons flip an edit state through
 * refreshEditMode, which pushes it only to the fragment at the pager's current index. Fragments
 * report their picks through listeners into onItemsChosen, which stores the chosen strings and
 * drives the select-all and delete buttons. Confirming the delete dialog sends those strings to
 * the presenter, and its success or failure callback leaves edit mode.
 */
package com.talriria.tingche.ui.activity;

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
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.mvp.presenter.BuyPresenter;
import com.talriria.tingche.mvp.view.BuyView;
import com.talriria.tingche.ui.adapter.MyCreationPagerAdapter;
import com.talriria.tingche.ui.fragment.CollectionAnswerFragment;
import com.talriria.tingche.ui.fragment.CollectionCaseFragment;
import com.talriria.tingche.ui.fragment.CollectionCourseFragment;
import com.talriria.tingche.ui.fragment.CollectionDataFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * 类描述:  已购列表
 */
public class BuyHistoryActivity extends BaseActivity<BuyView, BuyPresenter> implements BuyView {
    @BindView(R.id.tab_title_act_buy)
    TabLayout tabTitleActBuy;
    @BindView(R.id.viewpager_act_buy)
    ViewPager viewpagerActBuy;
    @BindView(R.id.tv_select_all_act_buy)
    TextView tvSelectAllActBuy;
    @BindView(R.id.tv_del_act_buy)
    TextView tvDelActBuy;

    @BindView(R.id.ll_bottom_act_buy)
    LinearLayout llBottomActBuy;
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
    /**
     * Order matters: indexes 0 to 3 must be course, case, answer, data, because toggleSelectAll,
     * refreshEditMode and onDelBuyHistorySuccess map the pager or tab index to the fragment fields
     * in that order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private CollectionCourseFragment courseFragment;
    private CollectionCaseFragment caseFragment;
    private CollectionAnswerFragment answerFragment;
    private CollectionDataFragment dataFragment;
    private String[] titles = {"课程", "案例", "回答", "资料"};
    /**
     * Strings last reported by a fragment's choose listener. It stays null until the first
     * non-empty report, and it is the list the delete dialog sends to the presenter.
     */
    private ArrayList<String> selectedItems;
    /**
     * Holds the state the next refreshEditMode call will apply, not the current one: true means
     * the next call enters edit mode, and refreshEditMode flips it after applying. Starting true
     * makes the first tap on 编辑 enter edit mode.
     */
    private boolean editMode = true;
    /**
     * Mirrors the select-all button; toggleSelectAll picks its branch from it, so callers set it
     * to true first to force the clearing branch.
     */
    private boolean allSelected = false;
    private int position = 0;

    @Override
    protected void initData() {
    }

    @Override
    protected BuyPresenter createPresenter() {
        return new BuyPresenter();
    }

    @Override
    protected void onReload() {
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String errorMsg) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_buy;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initView() {
        commonToolbarTitleTv.setText("已购");
        commonToolbarRightTv.setVisibility(View.VISIBLE);
        commonToolbarRightTv.setText("编辑");
        courseFragment = CollectionCourseFragment.newInstance("BuyHistoryActivity");
        caseFragment = CollectionCaseFragment.newInstance("BuyHistoryActivity");
        answerFragment = CollectionAnswerFragment.newInstance("BuyHistoryActivity");
        dataFragment = CollectionDataFragment.newInstance("BuyHistoryActivity");
        fragments.add(courseFragment);
        fragments.add(caseFragment);
        fragments.add(answerFragment);
        fragments.add(dataFragment);
        tabTitleActBuy.addTab(tabTitleActBuy.newTab().setText("课程"));
        tabTitleActBuy.addTab(tabTitleActBuy.newTab().setText("案例"));
        tabTitleActBuy.addTab(tabTitleActBuy.newTab().setText("回答"));
        tabTitleActBuy.addTab(tabTitleActBuy.newTab().setText("资料"));
        tabTitleActBuy.getTabAt(0).select();
        // setupWithViewPager below rebuilds the tabs from this adapter, replacing the four added
        // above, so titles must match fragments in order.
        MyCreationPagerAdapter adapter = new MyCreationPagerAdapter(this, getSupportFragmentManager(), fragments, titles, null);
        // A limit of 4 with four pages keeps every page created while switching tabs, so calls
        // made through the fragment fields reach live pages.
        viewpagerActBuy.setOffscreenPageLimit(4);
        viewpagerActBuy.setAdapter(adapter);
        viewpagerActBuy.setCurrentItem(0);
        tabTitleActBuy.setupWithViewPager(viewpagerActBuy);
        tabTitleActBuy.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutHelper.setUpIndicatorWidth(this, tabTitleActBuy, 25, 25);
    }

    /**
     * Because refreshEditMode flips editMode, a tap enters edit mode from 编辑 and leaves it from
     * 完成. Setting allSelected true first makes toggleSelectAll take its clearing branch, so the
     * current page ends up with nothing selected.
     */
    private void onEditClick(View view) {
        allSelected = true;
        position = 0;
        refreshEditMode();
        toggleSelectAll();
        resetBottomBar();
    }

    /**
     * Setting editMode false forces refreshEditMode to leave edit mode whatever the current state,
     * and allSelected true again forces the selection to clear.
     */
    private void onCancelClick(View view) {
        editMode = false;
        position = 0;
        allSelected = true;
        refreshEditMode();
        toggleSelectAll();
        resetBottomBar();
    }

    //全选
    private void onSelectAllClick(View view) {
        toggleSelectAll();
    }

    /**
     * Flips allSelected and pushes the new value to the fragment at the current pager index.
     * Selecting all marks the button and enables delete, but it does not touch selectedItems,
     * which is assigned only in onItemsChosen.
     */
    private void toggleSelectAll() {
        if (allSelected) {
            tvSelectAllActBuy.setSelected(false);
            allSelected = false;
            resetBottomBar();
        } else {
            tvSelectAllActBuy.setSelected(true);
            showToast("多选状态");
            tvDelActBuy.setSelected(true);
            tvDelActBuy.setEnabled(true);
            allSelected = true;
        }

        if (viewpagerActBuy.getCurrentItem() == 0) {
            courseFragment.setSelectedAll(allSelected);
        } else if (viewpagerActBuy.getCurrentItem() == 1) {
            caseFragment.setSelectedAll(allSelected);
        } else if (viewpagerActBuy.getCurrentItem() == 2) {
            answerFragment.setSelectedAll(allSelected);
        } else if (viewpagerActBuy.getCurrentItem() == 3) {
            dataFragment.setSelectedAll(allSelected);
        }
    }

    /**
     * Confirming dismisses the dialog and passes selectedItems to the presenter; the result comes
     * back through onDelBuyHistorySuccess or onDelBuyHistoryFailed.
     */
    private void showDeleteDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_login)
                .setText(R.id.tv_tips, "删除后不可恢复，是否删除？")
                .setText(R.id.tv_cancel, "取消")
                .setText(R.id.tv_sure, "删除")
                .fullWidth()
                .show();
        TextView tv_cancel = dialog.getView(R.id.tv_cancel);
        tv_cancel.setTextColor(getResources().getColor(R.color.text_orange));
        TextView tv_sure = dialog.getView(R.id.tv_sure);
        tv_sure.setTextColor(getResources().getColor(R.color.tc_text_grey_99));
        dialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        dialog.dismiss();
                    }
                }
        ).setOnClickListener(R.id.tv_sure, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        dialog.dismiss();
                        mPresenter.delBuyHistory(selectedItems);
                    }
                }
        );
    }

    /**
     * Applies editMode to the current page only, then matches the bottom bar and toolbar to it and
     * flips the flag. From the start (true), the first call shows the bar and 完成/取消 and leaves the
     * flag false; the next call hides them, restores the back icon and sets it true.
     */
    private void refreshEditMode() {
        if (viewpagerActBuy.getCurrentItem() == 0) {
            courseFragment.setEdit(editMode);
        } else if (viewpagerActBuy.getCurrentItem() == 1) {
            caseFragment.setEdit(editMode);
        } else if (viewpagerActBuy.getCurrentItem() == 2) {
            answerFragment.setEdit(editMode);
        } else if (viewpagerActBuy.getCurrentItem() == 3) {
            dataFragment.setEdit(editMode);
        }
        if (editMode) {
            llBottomActBuy.setVisibility(View.VISIBLE);
            commonToolbar.setNavigationIcon(null);
            commonToolbarRightTv.setText("完成");
            commonToolbarLeftTv.setVisibility(View.VISIBLE);
            commonToolbarLeftTv.setText("取消");
            commonToolbarLeftTv.setTextColor(Color.parseColor("#ff6600"));
            commonToolbarRightTv.setTextColor(Color.parseColor("#ff6600"));
            editMode = false;
        } else {
            llBottomActBuy.setVisibility(View.GONE);
            commonToolbar.setNavigationIcon(R.drawable.iv_back);
            commonToolbarRightTv.setText("编辑");
            commonToolbarLeftTv.setVisibility(View.GONE);
            commonToolbarRightTv.setTextColor(Color.parseColor("#333333"));
            editMode = true;
        }
    }

    /**
     * A null or empty list disables delete and returns, so selectedItems keeps its previous value.
     * Otherwise the list is stored and delete is enabled. The select-all button is marked only
     * when every item is chosen: 5 of 5 sets it and allSelected to true, while 3 of 5 clears both.
     */
    private void onItemsChosen(int status, boolean selected, int selectedItemCount, int allItemCount, ArrayList<String> selectedStrings) {
        if (selectedStrings == null || selectedStrings.size() <= 0) {
            tvDelActBuy.setEnabled(false);
            tvDelActBuy.setSelected(false);
            return;
        }
        this.selectedItems = selectedStrings;
        tvSelectAllActBuy.setSelected(false);
        tvDelActBuy.setSelected(true);
        tvDelActBuy.setEnabled(true);
        if (selectedItemCount == allItemCount) {
            tvSelectAllActBuy.setSelected(true);
            allSelected = true;
        } else {
            tvSelectAllActBuy.setSelected(false);
            allSelected = false;
        }

        // A zero count still disables delete even though the list is non-empty, so here the count,
        // not the list, decides the final button state.
        if (selectedItemCount == 0) {
            tvSelectAllActBuy.setSelected(false);
            tvDelActBuy.setSelected(false);
            tvDelActBuy.setEnabled(false);
        }
    }

    private void resetBottomBar() {
        tvSelectAllActBuy.setSelected(false);
        tvDelActBuy.setSelected(false);
        tvDelActBuy.setEnabled(false);
    }

    /**
     * Dereferences the fragment fields created in initView, so initView must have run first.
     */
    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        commonToolbarRightTv.setOnClickListener(this::onEditClick);
        tvSelectAllActBuy.setOnClickListener(this::onSelectAllClick);
        commonToolbarLeftTv.setOnClickListener(this::onCancelClick);
        tvDelActBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the dialog only when some fragment has reported a non-empty selection.
                if (selectedItems != null && selectedItems.size() > 0) {
                    showDeleteDialog();
                } else {
                    showToast("请先选择需要删除的条目！");
                }
            }
        });
        tabTitleActBuy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change leaves edit mode. editMode false makes refreshEditMode restore
                // the normal toolbar, and because that call reaches only one page, every fragment
                // is then reset and deselected explicitly.
                position = 0;
                editMode = false;
                allSelected = false;
                refreshEditMode();
                courseFragment.setEdit(false);
                caseFragment.setEdit(false);
                answerFragment.setEdit(false);
                dataFragment.setEdit(false);
                courseFragment.setSelectedAll(false);
                caseFragment.setSelectedAll(false);
                answerFragment.setSelectedAll(false);
                dataFragment.setSelectedAll(false);
                resetBottomBar();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        courseFragment.setOnCourseItemChooseListener(new CollectionCourseFragment.OnCourseItemChooseListener() {
            @Override
            public void onCourseItemChooseListener(int status, boolean selected, int selectedItemCount, int allItemCount, ArrayList<String> selectedCoucrses) {
                onItemsChosen(status, selected, selectedItemCount, allItemCount, selectedCoucrses);
            }

            @Override
            public void onNoSelectedListener() {
                resetBottomBar();
            }
        });
        caseFragment.setOnCaseItemChooseListener(new CollectionCaseFragment.OnCaseItemChooseListener() {
            @Override
            public void onCaseItemChooseListener(int status, boolean selected, int selectedItemCount, int allItemCount, ArrayList<String> selectedCases) {
                onItemsChosen(status, selected, selectedItemCount, allItemCount, selectedCases);
            }

            @Override
            public void onNoSelectedListener() {
                resetBottomBar();
            }
        });
        answerFragment.setOnAnswerItemChooseListener(new CollectionAnswerFragment.OnAnswerItemChooseListener() {
            @Override
            public void onAnswerItemChooseListener(boolean selected, int selectedItemCount, int allItemCount, ArrayList<String> selectedAnswers) {
                // The answer and data listeners carry no status, so -1 is passed in its place.
                onItemsChosen(-1, selected, selectedItemCount, allItemCount, selectedAnswers);
            }

            @Override
            public void onNoSelectedListener() {
                resetBottomBar();
            }
        });
        dataFragment.setOnDataItemChooseListener(new CollectionDataFragment.OnDataItemChooseListener() {
            @Override
            public void onDataItemChooseListener(boolean selected, int selectedItemCount, int allItemCount, ArrayList<String> selectedDatas) {
                onItemsChosen(-1, selected, selectedItemCount, allItemCount, selectedDatas);
            }

            @Override
            public void onNoSelectedListener() {
                resetBottomBar();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses topView as the status-bar spacer, then switches the status bar to dark text.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * selectedItems is non-null here because delBuyHistory is called only from the dialog, which
     * opens only with a non-empty list.
     */
    @Override
    public void onDelBuyHistoryFailed(int code, String msg) {
        editMode = false;
        refreshEditMode();
        selectedItems.clear();
    }

    /**
     * Leaves edit mode, then hands the list to the course or case page before emptying it. On the
     * answer and data tabs no page is updated and selectedItems is kept. The UPDATE_USER_INFO
     * broadcast is sent on every success.
     */
    @Override
    public void onDelBuyHistorySuccess(Object result) {
        editMode = false;
        refreshEditMode();
        switch (tabTitleActBuy.getSelectedTabPosition()) {
            case 0:
                courseFragment.updateCourseBuyHistory(selectedItems);
                selectedItems.clear();
                break;
            case 1:
                caseFragment.updateCourseBuyHistory(selectedItems);
                selectedItems.clear();
                break;
        }
        Intent intent = new Intent("UPDATE_USER_INFO");
        sendBroadcast(intent);
    }
}
