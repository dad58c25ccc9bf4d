/*
 * Shows the user's watch history as a paged list with pull-to-refresh and load-more, plus an edit
 * mode for picking rows and deleting them. The presenter loads a page chosen by pageNum and
 * answers through onViewHistorySuccess or onViewHistoryFailed, which merge the rows into
 * viewHistoryList; the adapter shows that same list. The adapter's selection callbacks fill
 * selectedIds and allSelected, and updateEditMode switches the toolbar and bottom bar between
 * normal and edit mode. Delete sends selectedIds to the presenter, and onDelHistorySuccess then
 * removes the matching rows on screen. Tapping a row opens either the video player or the audio
 * player.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.ViewHistoryBean;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.mvp.presenter.ViewHistoryPresenter;
import com.talriria.tingche.mvp.view.ViewHistoryView;
import com.talriria.tingche.ui.adapter.ViewHistoryAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * @Description 历史观看页面
 */
public class ViewHistoryActivity extends BaseActivity<ViewHistoryView, ViewHistoryPresenter> implements ViewHistoryView {

    @BindView(R.id.rv_content_act_view_history)
    RecyclerView rvContentActViewHistory;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.commonToolbarLeftTv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.commonToolbarTitleTv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.commonToolbarRightTv)
    TextView commonToolbarRightTv;
    @BindView(R.id.commonToolbar)
    Toolbar commonToolbar;
    @BindView(R.id.tv_select_all_act_view_history)
    TextView tvSelectAllActViewHistory;
    @BindView(R.id.tv_del_act_view_history)
    TextView tvDelActViewHistory;
    @BindView(R.id.ll_bottom_act_view_history)
    LinearLayout llBottomActViewHistory;
    @BindView(R.id.srl_act_view_history)
    SmartRefreshLayout srlActViewHistory;
    @BindView(R.id.btn_view_other_act_view_history)
    Button mBtnViewOtherActViewHistory;
    @BindView(R.id.ll_no_data_act_view_history)
    LinearLayout mLlNoDataActViewHistory;
    /**
     * True while the select-all control is on. toggleSelectAll flips it, so a caller that wants
     * the toggle to clear every selection sets it to true first.
     */
    private boolean allSelected;
    /**
     * History ids last reported by the adapter's selection callbacks. deleteSelected sends this
     * list, and onDelHistorySuccess removes rows whose history id appears in it.
     */
    private ArrayList<String> selectedIds;
    /**
     * Holds the mode that the next updateEditMode call will apply, not the mode on screen, because
     * that method shows the mode and then flips the flag. Starting at true means the first tap on
     * the right toolbar text enters edit mode. Setting it to false before calling updateEditMode
     * forces a return to normal mode.
     */
    private boolean editMode = true;
    /**
     * Zero-based index of the last requested page. Load-more raises it before requesting. A
     * refresh, or a delete that empties the list, resets it to 0. A failed load rolls it back.
     */
    private int pageNum = 0;


    private ViewHistoryAdapter adapter;
    /**
     * The rows now shown. This same list instance is handed to the adapter, so the activity
     * changes it in place and then calls notifyDataSetChanged.
     */
    private ArrayList<ViewHistoryBean.ListBean> viewHistoryList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_view_history;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected ViewHistoryPresenter createPresenter() {
        return new ViewHistoryPresenter();
    }

    @Override
    protected void initView() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbarTitleTv.setText("观看历史");
        // The right toolbar text works as the edit/done switch. It is hidden again when there is
        // no history.
        commonToolbarRightTv.setVisibility(View.VISIBLE);
        commonToolbarRightTv.setText("编辑");
        viewHistoryList = new ArrayList<>();
        adapter = new ViewHistoryAdapter(this, R.layout.item_view_history, viewHistoryList);
        rvContentActViewHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContentActViewHistory.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        rvContentActViewHistory.setAdapter(adapter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationOnClickListener(view -> goBack(view));
        commonToolbarRightTv.setOnClickListener(view -> enterEditMode(view));
        tvSelectAllActViewHistory.setOnClickListener(view -> onSelectAllClick(view));
        //取消编辑
        commonToolbarLeftTv.setOnClickListener(view -> cancelEdit(view));
        // These callbacks are the only place where selectedIds is filled and the delete button is
        // enabled.
        adapter.setOnItemSelectedListener(new ViewHistoryAdapter.OnItemSelectedListener() {
            @Override
            public void onMultipleSelectedListener(int selectedNum, ArrayList<String> ids) {
                showToast("多选");
                tvDelActViewHistory.setSelected(true);
                tvDelActViewHistory.setEnabled(true);
                selectedIds = ids;
                // The select-all mark lights up only when every loaded row is selected: 10 loaded
                // and 10 selected turns it on, while 9 of 10 turns it off. Pages not yet loaded
                // are not counted.
                if (selectedNum == viewHistoryList.size()) {
                    tvSelectAllActViewHistory.setSelected(true);
                    allSelected = true;
                } else {
                    tvSelectAllActViewHistory.setSelected(false);
                    allSelected = false;
                }
            }

            @Override
            public void onNoSelectedListener() {
                // Only the delete button is reset here. selectedIds and allSelected keep their
                // earlier values.
                tvDelActViewHistory.setSelected(false);
                tvDelActViewHistory.setEnabled(false);
            }

            @Override
            public void onSingleSelectedListener(int selectedNum, ArrayList<String> ids) {
                showToast("单选");
                tvDelActViewHistory.setSelected(true);
                tvDelActViewHistory.setEnabled(true);
                selectedIds = ids;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> openHistoryItem(adapter, view, position));
        //上拉加载更多
        srlActViewHistory.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        //下拉刷新
        srlActViewHistory.setOnRefreshListener(refreshLayout -> refreshHistory(refreshLayout));
        tvDelActViewHistory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                deleteSelected();
            }
        });
        //去逛逛按钮
        mBtnViewOtherActViewHistory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens MainActivity with a "switch_tab" extra of "home".
                startActivity(new Intent(ViewHistoryActivity.this, MainActivity.class).putExtra("switch_tab", "home"));
            }
        });
    }

    @Override
    protected void initData() {
        // The first load asks for page 0. onReload repeats this with whatever pageNum holds at
        // that moment.
        mPresenter.getViewHistory(pageNum);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request so that the success handler, which checks pageNum,
        // treats the answer as an appended page. onViewHistoryFailed undoes this step.
        pageNum=pageNum + 1;
        mPresenter.getViewHistory(pageNum);
    }

    private void refreshHistory(RefreshLayout refreshLayout) {
        pageNum = 0;
        // Clears the no-more-data state that an empty later page set, so load-more works again
        // after a refresh.
        srlActViewHistory.setNoMoreData(false);
        mPresenter.getViewHistory(pageNum);
    }


    private void openHistoryItem(BaseQuickAdapter adapter, View view, int position) {
        // When ClickUtil reports a fast click, the tap is dropped and nothing opens.
        if (ClickUtil.isFastClick()) {
            return;
        }
        ViewHistoryBean.ListBean bean = viewHistoryList.get(position);
        // The album name stays empty unless type is "1" or "4", and each of those reads a
        // different field of the bean.
        String name = "";
        if ("1".equals(bean.getType())) {
            name = bean.getItem_name_chang();//获取有声类型的专辑名称
        } else if ("4".equals(bean.getType())) {
            name = bean.getTitle();//获取微课堂类型的专辑名称
        }
        //观看历史 types 1音频 2视频
        if ("2".equals(bean.getTypes())) {
            // Only types equal to "2" opens the video player; any other value, null included, goes
            // to the audio player. The last argument is true for video and false for audio.
            VideoPlayActivity.Companion.launch(this,bean.getVideo_id(),bean.getMaterial_id(),bean.getType(),name,true);
        } else {
            AudioPlayActivity.startActivity(this, bean.getVideo_id(), bean.getMaterial_id(), bean.getType(), name, false);
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * 取消编辑
     *
     * @param view
     */
    private void cancelEdit(View view) {
        // Forcing editMode to false makes updateEditMode leave edit mode whatever the current
        // state. Setting allSelected to true makes the following toggle clear every adapter
        // selection and the select-all mark.
        editMode = false;
        allSelected = true;
        updateEditMode();
        toggleSelectAll();
        resetBottomButtons();
    }

    /**
     * 进入编辑模式
     *
     * @param view
     */
    private void enterEditMode(View view) {
        // No value is forced here, so updateEditMode applies whatever editMode holds. The same
        // toolbar text therefore enters edit mode on one tap and leaves it, shown as "完成", on the
        // next. allSelected is primed so that the toggle deselects every row.
        allSelected = true;
        updateEditMode();
        toggleSelectAll();
        resetBottomButtons();
    }

    /**
     * 删除选中的
     */
    private void deleteSelected() {
        // Sends the ids from the last selection callback. The rows leave the screen only in
        // onDelHistorySuccess.
        mPresenter.delHistory(selectedIds);
    }


    /**
     * 全选
     *
     * @param view
     */
    private void onSelectAllClick(View view) {
        toggleSelectAll();
    }

    private void toggleSelectAll() {
        // Flips allSelected and the select-all highlight together, then passes the new value to
        // the adapter so that every row follows it.
        if (allSelected) {
            tvSelectAllActViewHistory.setSelected(false);
            //adapter全不选
            allSelected = false;
        } else {
            tvSelectAllActViewHistory.setSelected(true);
            //adapter全选
            showToast("多选状态");
            allSelected = true;
        }
        adapter.setSelectedAll(allSelected);

    }


    private void updateEditMode() {
        adapter.setEdit(editMode);
        if (editMode) {
            llBottomActViewHistory.setVisibility(View.VISIBLE);
            commonToolbar.setNavigationIcon(null);
            commonToolbarRightTv.setText("完成");
            commonToolbarLeftTv.setVisibility(View.VISIBLE);
            commonToolbarLeftTv.setText("取消");
            commonToolbarLeftTv.setTextColor(Color.parseColor("#ff6600"));
            commonToolbarRightTv.setTextColor(Color.parseColor("#ff6600"));
            // The flag is flipped after the view is set up, so the next call switches back. A
            // caller that needs a fixed result sets editMode before calling.
            editMode = false;
        } else {
            llBottomActViewHistory.setVisibility(View.GONE);
            commonToolbar.setNavigationIcon(R.drawable.iv_back);
            commonToolbarRightTv.setText("编辑");
            commonToolbarLeftTv.setVisibility(View.GONE);
            commonToolbarRightTv.setTextColor(Color.parseColor("#333333"));
            editMode = true;
        }
    }

    private void resetBottomButtons() {
        tvSelectAllActViewHistory.setSelected(false);
        tvDelActViewHistory.setSelected(false);
        tvDelActViewHistory.setEnabled(false);
    }

    @Override
    public void onViewHistorySuccess(ViewHistoryBean viewHistoryBean) {
        // Both finish calls run whichever gesture started the load, so no spinner is left running.
        srlActViewHistory.finishLoadMore();
        srlActViewHistory.finishRefresh();
        commonToolbarRightTv.setVisibility(View.VISIBLE);
        mLlNoDataActViewHistory.setVisibility(View.GONE);
        srlActViewHistory.setVisibility(View.VISIBLE);
        if (viewHistoryBean != null && viewHistoryBean.getList() != null && viewHistoryBean.getList().size() > 0) {
            // Page 0 replaces the list and later pages append to it. For example, a refresh that
            // returns 20 rows clears the old rows first, and page 1 returning 20 more brings the
            // list to 40.
            if (pageNum == 0) {
                viewHistoryList.clear();
            }
            viewHistoryList.addAll(viewHistoryBean.getList());
            adapter.notifyDataSetChanged();
        } else {
            // An empty or null answer for page 0 means there is no history, so edit mode is forced
            // off and the empty view with its button replaces the list. An empty later page only
            // marks the end, which stops load-more.
            if (pageNum == 0) {
                //无数据
                editMode = false;
                updateEditMode();
                commonToolbarRightTv.setVisibility(View.GONE);
                mLlNoDataActViewHistory.setVisibility(View.VISIBLE);
                llBottomActViewHistory.setVisibility(View.GONE);
                srlActViewHistory.setVisibility(View.GONE);
            } else {
                srlActViewHistory.finishLoadMoreWithNoMoreData();

            }
        }
    }

    @Override
    public void onViewHistoryFailed(int code, String msg) {
        // A failed load also forces edit mode off.
        editMode = false;
        updateEditMode();
        srlActViewHistory.finishLoadMore();
        srlActViewHistory.finishRefresh();
        // Undoes the step taken in loadMore. If page 3 fails, pageNum drops to 2, so the next
        // load-more asks for page 3 again. At page 0 nothing is subtracted.
        if (pageNum > 0) {
            pageNum = pageNum - 1;
        }
        showToast(msg);
    }

    @Override
    public void onDelHistorySuccess(String msg) {
        // 删除选中的，update adapter
        showToast(msg);
        editMode = false;
        updateEditMode();
        mLlNoDataActViewHistory.setVisibility(View.GONE);
        srlActViewHistory.setVisibility(View.VISIBLE);
        commonToolbarRightTv.setVisibility(View.VISIBLE);
        // Rows are removed from a copy so that the list being looped over is not changed during
        // the loop. A row is dropped when its history id equals any selected id; for example, 5
        // rows with 2 matching ids leave 3.
        ArrayList<ViewHistoryBean.ListBean> dataList = new ArrayList<>(viewHistoryList);
        for (ViewHistoryBean.ListBean listBean : viewHistoryList) {
            for (String str : selectedIds) {
                if (str.equals(listBean.getHistory_id())) {
                    dataList.remove(listBean);
                }
            }

        }
        // If the delete removed every loaded row, the empty view is shown and the first page is
        // fetched again.
        if (dataList.size() <= 0) {
            editMode = false;
            updateEditMode();
            commonToolbarRightTv.setVisibility(View.GONE);
            mLlNoDataActViewHistory.setVisibility(View.VISIBLE);
            llBottomActViewHistory.setVisibility(View.GONE);
            srlActViewHistory.setVisibility(View.GONE);
            viewHistoryList.clear();
            adapter.notifyDataSetChanged();
            pageNum = 0;
            srlActViewHistory.setNoMoreData(false);
            mPresenter.getViewHistory(pageNum);
        } else {
            // The remaining rows replace the contents of the shown list in place, so the adapter
            // keeps the same list instance.
            viewHistoryList.clear();
            viewHistoryList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDelHistoryFailed(int code, String msg) {
        showToast(msg);
    }


    @Override
    protected void processError(String msg) {

    }

    @Override
    protected void onReload() {
        // Reload asks for the current pageNum, which is not always page 0.
        initData();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }
}
