/*
 * Shows one level of the data bank as a sectioned list of folder entries and file entries, fetched
 * page by page through the presenter. initView reads the intent extras, initData starts the first
 * request, and the presenter answers through showDataBankClassifySuccess or
 * showDataBankClassifyFailed with a loadType of 1 (entry), 2 (refresh) or 3 (load more). After the
 * first success, level, keys, folder and classLineId hold the values the server returned, and the
 * last* fields hold the values the page was opened with. Refresh and load more send the last*
 * values. Tapping a folder opens another instance of this activity, and tapping a file opens the
 * detail screen.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.Gson;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.DataBankClassifyBean;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;
import com.talriria.tingche.kt.common.CommonExtKt;
import com.talriria.tingche.mvp.presenter.DataBankClassifyPresenter;
import com.talriria.tingche.mvp.view.DataBankClassifyView;
import com.talriria.tingche.ui.adapter.DataBankFilterListAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.widget.AspectRatioImageView;
import com.talriria.tingche.widget.MediaEmptyView;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DataBankClassifyActivity extends BaseActivity<DataBankClassifyView, DataBankClassifyPresenter> implements DataBankClassifyView {
    private DataBankFilterListAdapter adapter;
    /**
     * level, keys, folder and classLineId start as the intent values and are replaced by the
     * server's values on every success. Folder clicks pass them on. The last* fields are set only
     * on the first success, to the values that the entry request used.
     */
    private String classId, level, keys, folder, classLineId, lastLevel, lastKeys, lastFolder, lastClassLineId;
    private String title, brandId;
    private String columnName;
    private String brandName;
    /**
     * Zero-based page index. It is incremented before a load more, reset on refresh and reload,
     * and stepped back on failure with a floor of 0.
     */
    private int pageNum = 0;
    private AdHelper adHelper;
    @BindView(R.id.rv_databank_filter)
    RecyclerView mRvDatabankFilter;
    @BindView(R.id.mRefreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.mFlBanner)
    FrameLayout mFlBanner;
    @BindView(R.id.mIvOurBanner)
    AspectRatioImageView mIvOurBanner;

    @BindView(R.id.common_toolbar_leftTv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_rightTv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    /**
     * Replaced on every success, including with null, and read by the banner click listener.
     */
    private DataBankClassifyBean.AdListBean adBean;

    /**
     * Passes all nine values as extras. initView reads them back under the same keys.
     */
    public static void startSelfActivity(Context context, String title,
                                         String classId, String brandId,
                                         String level, String keys, String folder, String classLineId, String columnName, String brandName) {
        Intent intent = new Intent(context, DataBankClassifyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("classId", classId);
        intent.putExtra("brandId", brandId);
        intent.putExtra("level", level);
        intent.putExtra("keys", keys);
        intent.putExtra("folder", folder);
        intent.putExtra("classLineId", classLineId);
        intent.putExtra("columnName",columnName);
        intent.putExtra("brandName",brandName);
        context.startActivity(intent);
    }

    /**
     * Omits level, keys, folder and classLineId, so getStringExtra returns null for them and the
     * first request sends nulls.
     */
    public static void startTargetActivity(Context context, String title,
                                           String classId, String brandId
            , String columnName
            , String brandName) {
        Intent intent = new Intent(context, DataBankClassifyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("classId", classId);
        intent.putExtra("brandId", brandId);
        intent.putExtra("columnName",columnName);
        intent.putExtra("brandName",brandName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_bank_classify;
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initData() {
        loadData();
    }


    /**
     * Entry load with loadType 1, using the intent values. When offline, it replaces the spinner
     * with the error page instead of calling the presenter.
     */
    private void loadData() {
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getDataBankClassifyIndex(classId, brandId, pageNum, level, keys, folder, classLineId, 1);
        } else {
            hiddenLoadingAnim();
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void initEvent() {
        mIvOurBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adBean != null && StringUtil.isNotEmpty(adBean.getUrl())) {
                    H5Activity.launch(DataBankClassifyActivity.this, adBean.getTitle(), adBean.getUrl(), false, "", null, true);
                }
            }
        });


        List<SectionEntity> list = new ArrayList<>();
        mRvDatabankFilter.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty and is filled by updateList or updateMore. Headers use the second layout
        // and items use the first, and the empty view shows while the list has no rows.
        adapter = new DataBankFilterListAdapter(R.layout.item_dababank_data, R.layout.data_classify_header, list);
        //设置缺省图
        MediaEmptyView emptyView = new MediaEmptyView(this, true);
        emptyView.settext("暂无资料，你可以看看其他");
        adapter.setEmptyView(emptyView);
        mRvDatabankFilter.setNestedScrollingEnabled(false);
        mRvDatabankFilter.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so a failure has to undo it, which
                // showDataBankClassifyFailed does.
                pageNum++;
                mPresenter.getDataBankClassifyIndex(classId, brandId, pageNum, lastLevel, lastKeys, lastFolder, lastClassLineId, 3);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                // Clears a no-more-data state set by an earlier load more, so paging works again
                // after a refresh.
                mRefreshlayout.setNoMoreData(false);
                mPresenter.getDataBankClassifyIndex(classId, brandId, pageNum, lastLevel, lastKeys, lastFolder, lastClassLineId, 2);
            }
        });

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops rapid repeat taps so that two screens are not opened.
        if (ClickUtil.isFastClick()) {
            return;
        }
        SectionEntity sectionEntity = this.adapter.getItem(position);
        // Section headers are also BrandListBean instances, so they must be filtered out before
        // the type check.
        if (sectionEntity.isHeader) {
            return;
        }

        if (sectionEntity instanceof DataBankClassifyBean.BrandListBean) {
            DataBankClassifyBean.BrandListBean brandListBean = (DataBankClassifyBean.BrandListBean) sectionEntity;
            String brandTitleStr = brandListBean.getItem_name();
            String brandTitle = brandListBean.getTitle();
            String id = brandListBean.getId();
            // Title fallback order is item_name, then title, then a fixed placeholder string.
            if (StringUtil.isEmpty(brandTitleStr)) {
                if (StringUtil.isEmpty(brandTitle)) {
                    // 如果名称和标题都为空
                    brandTitleStr = "未知标题";
                } else {
                    // 如果名称为空，显示标题
                    brandTitleStr = brandTitle;
                }
            }
            if (NetWorkUtil.isNetworkConnected()) {
                // Passes the current level, keys, folder and classLineId. After the first success
                // these are the server's values, so the child screen requests the next level down.
                startSelfActivity(mActivity, brandTitleStr, classId, id, level, keys, folder, classLineId, columnName,brandName);
            } else {
                showToast(getResources().getString(R.string.net_error));
            }
        } else {
            if(!AppUtil.isLogin()) {
                TcDialogUtil.showLoginDialog(this);
                return;
            }
            // Any row that is not a header and not a BrandListBean is treated as a DataBean and
            // passed to the detail screen as Gson JSON.
            DataBean dataBean = (DataBean) sectionEntity;
            String json = new Gson().toJson(dataBean);
            DataBankDetailActivity.launch(mActivity, json, false, columnName, brandName);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.common_toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initView() {
        // Runs before initData, so the fields are set before loadData uses them. With no intent
        // they stay null.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            classId = intent.getStringExtra("classId");
            brandId = intent.getStringExtra("brandId");
            level = intent.getStringExtra("level");
            keys = intent.getStringExtra("keys");
            folder = intent.getStringExtra("folder");
            classLineId = intent.getStringExtra("classLineId");
            columnName = intent.getStringExtra("columnName");
            brandName = intent.getStringExtra("brandName");
        }
        mCommonToolbarTitleTv.setText(title);
        mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
        mCommonToolbar.setNavigationOnClickListener(this::onBackClick);
        adHelper = new AdHelper();
        adHelper.showBannerAd(this, mFlBanner, null, AdProviderTypeKt.BIG_BANNER);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner ad before the base class tears down the activity.
        adHelper.destroyBanner();
        super.onDestroy();
    }

    @Override
    protected void onReload() {
        showOrHiddenLoadingAnim();
        pageNum = 0;
        // Starts over at page 0 with loadType 1, so a success is handled like the first entry. The
        // error page shows only before a first success, so the current values are still the
        // intent's, as in loadData.
        mPresenter.getDataBankClassifyIndex(classId, brandId, pageNum, level, keys, folder, classLineId, 1);
    }

    @Override
    protected void processError(String message) {
        showToast(message);
    }

    @Override
    protected DataBankClassifyPresenter createPresenter() {
        return new DataBankClassifyPresenter();
    }

    @Override
    public void showDataBankClassifyFailed(int code, String message, int loadType) {
        showToast(message);
        // Only an entry failure swaps to the error page. Refresh and load more keep the current
        // list and just end their indicator.
        if (loadType == 1) {
            showLoadingError(message);
        } else if (loadType == 2) {
            showToast(message);
            // 刷新
            mRefreshlayout.finishRefresh();
        } else if (loadType == 3) {
            // 加载更多
            showToast(message);
            mRefreshlayout.finishLoadMore();
        }
        // Undoes the load-more increment. For example, if page 1 fails, pageNum becomes 0. An
        // entry or refresh failure at 0 gives -1, which the clamp sets back to 0.
        pageNum--;
        pageNum = pageNum <= 0 ? 0 : pageNum;

    }

    /**
     * @param loadType 1 进入 2 刷新  3 加载
     */
    @Override
    public void showDataBankClassifySuccess(DataBankClassifyBean classify, int loadType) {
        List<DataBankClassifyBean.BrandListBean> brandList = classify.getBrandList();
        List<DataBean> fileList = classify.getFileList();
        adBean = classify.getAdList();

        // This method only makes the banner visible. A later response without an ad leaves it as
        // it was.
        if (adBean != null) {
            CommonExtKt.loadThirdImage(mIvOurBanner, adBean.getImg());
            mIvOurBanner.setVisibility(View.VISIBLE);
        }

        // Folders, and both section headers, are added only on entry and refresh, while files are
        // added for every loadType. For example, 2 folders and 3 files on entry give 7 rows:
        // header, 2 folders, header, 3 files. A load more with 3 files adds only those 3 rows.
        List<SectionEntity> list = new ArrayList<>();
        if (brandList != null && brandList.size() > 0) {
            //有品牌列表
            if (loadType == 1 || loadType == 2) {
                //仅进入和刷新时添加
                list.add(new DataBankClassifyBean.BrandListBean(true, "资料文件夹"));
                list.addAll(brandList);
            }
        }
        if (fileList != null && fileList.size() > 0) {

            //有文件在里面
            if (loadType == 1 || loadType == 2) {
                list.add(new DataBankClassifyBean.BrandListBean(true, "资料文件"));
            }
            list.addAll(fileList);
        }

        if (loadType == 1) {
            //第一次
            if (list.size() == 0) {
                // When the entry response has no folders or files, this screen opens the detail
                // screen with a fixed placeholder item and closes itself.
                DataBean dataBean = new DataBean(false, "");
                dataBean.setItem_name_chang("资料库急速完善中...");
                dataBean.setUrl("/upload/datum.pdf");
                dataBean.setId("41250");
                DataBankDetailActivity.launch(this,new Gson().toJson(dataBean), true, "急速完善中","急速完善中");
                finish();
            } else {
                hiddenLoadingAnim();
                // The old values must be copied into last* before they are overwritten. Otherwise
                // refresh and load more would send the server's next-level values instead of this
                // level's.
                lastLevel = level;
                lastKeys = keys;
                lastFolder = folder;
                lastClassLineId = classLineId;
                level = classify.getLeve();
                keys = classify.getKeys();
                folder = classify.getFolder();
                classLineId = classify.getClassLineId();
                adapter.updateList(list);
            }
        } else if (loadType == 2) {
            // 刷新
            hiddenLoadingAnim();
            // On refresh and load more, only the current values change. The last* values keep the
            // entry request's values.
            level = classify.getLeve();
            keys = classify.getKeys();
            folder = classify.getFolder();
            classLineId = classify.getClassLineId();
            adapter.updateList(list);
            mRefreshlayout.finishRefresh();
        } else if (loadType == 3) {
            hiddenLoadingAnim();
            level = classify.getLeve();
            keys = classify.getKeys();
            folder = classify.getFolder();
            classLineId = classify.getClassLineId();
            // The end of paging is decided by the file list alone, because folders are never
            // appended on a load more.
            if (StringUtil.isListEmpty(fileList)) {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.updateMore(list);
                mRefreshlayout.finishLoadMore(true);// true 表示加载成功
            }
        }


    }
}
