/*
 * Shows the signed-in user's own uploaded works as a paged list that mixes server results from
 * CasePresenter with local upload tasks stored as TcFile rows in SQLite. It also follows those
 * uploads through broadcasts sent by UpLoadFileService. Server pages arrive in
 * onCaseCreationSuccess or onCaseCreationFailed, and both call loadLocalTasks to turn local rows
 * into list entries whose id is the file md5. MyReceiver maps each upload broadcast to a state
 * code, writes it to the matching TcFile row and updates list entries found by that md5. The
 * adapter reads caseList directly, so every change to it is followed by notifyDataSetChanged.
 */
package com.talriria.tingche.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.ServiceController;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.TcFile_Table;
import com.talriria.tingche.http.bean.CaseBean;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.mvp.presenter.CasePresenter;
import com.talriria.tingche.mvp.view.CaseView;
import com.talriria.tingche.service.UpLoadFileService;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.ui.activity.EditUpdateInfoActivity;
import com.talriria.tingche.ui.adapter.CaseAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.GlideEngine;
import com.talriria.tingche.utils.ImageUtils;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.RequestCode;
import com.talriria.tingche.utils.TcDialogUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fragment and presenter view for the works list; initEvent uses caseAdapter, which only initView
 * creates, so initView has to run first.
 */
public class CaseFragment extends BaseFragment<CaseView, CasePresenter> implements CaseView {

    @BindView(R.id.rv_case)
    RecyclerView mRvCase;
    @BindView(R.id.srl_frag_case)
    SmartRefreshLayout srlFragCase;
    @BindView(R.id.btn_view_other_frag_case)
    Button btnViewOtherFragCase;
    @BindView(R.id.ll_no_data_frag_case)
    LinearLayout llNoDataFragCase;

    private CaseAdapter caseAdapter;
    /**
     * Zero-based page index sent to the presenter: loadMore raises it before the request,
     * refreshList resets it to 0, and a failed request lowers it again.
     */
    private int page = 0;
    /**
     * A copy-on-write list, so entries can be removed while a for-each loop runs over it (as in
     * onCaseCreationFailed) without a ConcurrentModificationException, because the iterator walks
     * a snapshot.
     */
    private CopyOnWriteArrayList<CaseBean.ListBean> caseList;
    private MyReceiver receiver;
    private boolean isFirst = true;
    /**
     * Obtained lazily, either from ServiceController's registry or by creating an instance and
     * starting the service.
     */
    private UpLoadFileService uploadService;
    /**
     * Md5 keys whose UPLOAD_FINISH broadcast has already been handled, so repeated finish
     * broadcasts for one file are ignored.
     */
    private ArrayList<String> finishedUploads;
    /**
     * Kept so that a dialog already showing is dismissed before a new one is built.
     */
    private AlertDialog noWifiDialog;

    public static CaseFragment newInstance() {
        CaseFragment caseFragment = new CaseFragment();
        return caseFragment;
    }


    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_case;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void onReload() {
        // Asks again for the current page, without resetting it.
        mPresenter.getCaseCreation(page);
    }

    @Override
    protected void processError(String msg) {
        showToast(msg);
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected void initData() {
        // Created before the first request; MyReceiver reads this list on every finish or failure
        // broadcast.
        finishedUploads = new ArrayList<>();
        mPresenter.getCaseCreation(page);
    }

    @Override
    protected void initEvent() {
        caseAdapter.setOnItemChildClickListener(this::handleChildClick);//监听点击事件
        caseAdapter.setOnItemClickListener(this::playItem);
        srlFragCase.setOnLoadMoreListener(this::loadMore);
        srlFragCase.setOnRefreshListener(this::refreshList);
        btnViewOtherFragCase.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (AppUtil.isLogin()) {
                    //去选择视频
                    pickVideo();
                } else {
                    TcDialogUtil.showLoginDialog(getContext());
                }
            }
        });
    }

    @Override
    public void onCaseCreationFailed(int code, String msg) {
        // Restores the page number after a failed load-more, e.g. page 2 fails, page goes back to
        // 1, and the next load-more asks for 2 again.
        showToast(msg);
        srlFragCase.finishLoadMore();
        srlFragCase.finishRefresh();
        if (page > 0) {
            page--;
        }
        // Removes every entry built from a local row, matched by md5, so the reload that follows
        // adds each local task only once.
        for (TcFile localFile : SQLite.select().from(TcFile.class).queryList()) {
            for (CaseBean.ListBean bean : caseList) {
                if (localFile.getMd5() != null && localFile.getMd5().equals(bean.getId())) {
                    caseList.remove(bean);
                }
            }
        }
        // On failure, local tasks go to the top without de-duplication, because server entries may
        // be stale.
        loadLocalTasks(true);
        if (caseList != null && caseList.size() > 0) {
            srlFragCase.setVisibility(View.VISIBLE);
            llNoDataFragCase.setVisibility(View.GONE);
        } else {
            srlFragCase.setVisibility(View.GONE);
            llNoDataFragCase.setVisibility(View.VISIBLE);
        }
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCaseCreationSuccess(CaseBean caseBean) {
        hiddenLoadingAnim();
        dataLoaded = true;
        srlFragCase.finishLoadMore();
        srlFragCase.finishRefresh();
        srlFragCase.setVisibility(View.VISIBLE);
        llNoDataFragCase.setVisibility(View.GONE);
        // A non-empty page 0 replaces the list and then merges in local tasks; later pages are
        // only appended.
        if (caseBean != null && caseBean.getList() != null && caseBean.getList().size() > 0) {
            if (page == 0) {
                caseList.clear();
                caseList.addAll(caseBean.getList());
                loadLocalTasks(false);
            } else {
                caseList.addAll(caseBean.getList());
            }
        } else {
            // An empty page 0 shows the empty view only when no local tasks were added either; an
            // empty later page marks the list as having no more data, and page stays at its raised
            // value.
            if (page == 0) {
                caseList.clear();
                loadLocalTasks(false);
                if (caseList.size() <= 0) {
                    srlFragCase.setVisibility(View.GONE);
                    llNoDataFragCase.setVisibility(View.VISIBLE);
                }
            } else {
                srlFragCase.finishLoadMoreWithNoMoreData();
            }
        }
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelCaseSuccess(int position, String msg) {
        showToast(msg);
        // The position is the one given to delCase, so it assumes the list was not reordered while
        // the request was running.
        caseList.remove(position);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The one receiver instance was registered for five actions, and a single unregister
        // removes all of those registrations.
        if (receiver != null)
            getContext().unregisterReceiver(receiver);
    }

    @Override
    public void onOffOrOnLineSuccess(int position) {
        // Toggles online status: "1" becomes "0"; any other value, including null, becomes "1".
        if ("1".equals(caseList.get(position).getIs_status())) {
            caseList.get(position).setIs_status("0");
            showToast("下线成功");
        } else {
            caseList.get(position).setIs_status("1");
            showToast("上线成功");
        }
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadVideoInfoFailed(int errorCode, String errorMessage, Intent intent) {
        // Sends the intent handed back by the presenter as an app broadcast.
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onUploadVideoInfoSuccess(TcFile caseInfo,String msg) {
        // Sets state -1 on the entry with this md5; -1 is not one of the states that playItem
        // refuses to play.
        for (CaseBean.ListBean bean : caseList) {
            if (StringUtil.isNotEmpty(bean.getId()) && bean.getId().equals(caseInfo.getMd5())) {
                bean.setState(-1);
            }
        }
        caseAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initView() {
        mRvCase.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvCase.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL, 1, R.color.tc_text_grey));
        // Created before the adapter, because the adapter is given this same list instance to
        // display.
        caseList = new CopyOnWriteArrayList<>();
        receiver = new MyReceiver();

        //注册广播
        getContext().registerReceiver(receiver, new IntentFilter("UPLOAD_FAILED"), Context.RECEIVER_NOT_EXPORTED);
        // The same receiver is registered once for each upload or network action;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
        getContext().registerReceiver(receiver, new IntentFilter("UPLOAD_FINISH"), Context.RECEIVER_NOT_EXPORTED);
        getContext().registerReceiver(receiver, new IntentFilter("UPLOAD_PROGRESS"), Context.RECEIVER_NOT_EXPORTED);
        getContext().registerReceiver(receiver, new IntentFilter("CHANGE_NET_WORK"), Context.RECEIVER_NOT_EXPORTED);
        getContext().registerReceiver(receiver, new IntentFilter("UPLOAD_FAILED_UPYUN"), Context.RECEIVER_NOT_EXPORTED);

        caseAdapter = new CaseAdapter(getContext(), R.layout.item_frag_creation_case, caseList);
        mRvCase.setAdapter(caseAdapter);
    }

    @Override
    protected CasePresenter createPresenter() {
        return new CasePresenter();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used, and only when its path is non-empty; it opens the
        // edit screen with type "2", which playItem treats as video, and then closes the host
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            // Must match forResult in pickVideo.
            if (requestCode == RequestCode.CODE_ALBUM_VIDEO) {
                // 视频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    String path = selectList.get(0).getPath();
                    if (StringUtil.isNotEmpty(path)) {
                        EditUpdateInfoActivity.startActivity(getActivity(), path,"2");
                        getActivity().finish();
                    }
                }
            }
        }
    }

    /**
     * 处理item内的children view
     */
    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes caseList, which is the adapter's own data.
        switch (view.getId()) {
            case R.id.tv_edit_item_frag_creation_case://编辑
                EditUpdateInfoActivity.startActivity(getContext(), caseList.get(position), "MyCreation");
                break;
            case R.id.tv_online_item_frag_creation_case://上下线
                mPresenter.offOrOnLine(caseList.get(position).getMaterial_id(), position);
                break;
            case R.id.tv_del_item_frag_creation_case://删除
                // Entries in state 1 or 2 are removed by deleting their local TcFile row and
                // reloading page 0, which rebuilds the list; other entries are deleted on the
                // server by material id.
                if (caseList.get(position).getState()==1||caseList.get(position).getState()==2) {
                    SQLite.delete().from(TcFile.class).where(TcFile_Table.md5.is(caseList.get(position).getId())).execute();
                    page=0;
                    mPresenter.getCaseCreation(page);
                }else {
                    mPresenter.delCase(caseList.get(position).getMaterial_id(), position);
                }
                break;
            case R.id.tv_reUpload_item_frag_creation_case://重新上传
                // Re-upload runs only on Wi-Fi; otherwise the no-Wi-Fi dialog is shown and nothing
                // is restarted.
                if (NetWorkUtil.getCurrentType() != ConnectivityManager.TYPE_WIFI) {
                    showNoWifiDialog();
                    break;
                }
                TcFile tcFile = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(caseList.get(position).getId())).querySingle();
                if (tcFile != null) {
                    if (uploadService == null) {
                        if (ServiceController.getInstance().getService("UpLoadFileService") == null) {
                            uploadService = new UpLoadFileService();
                            getContext().startService(new Intent(getContext(), uploadService.getClass()));
                        } else {
                            uploadService = (UpLoadFileService) ServiceController.getInstance().getService("UpLoadFileService");
                        }
                    }

                    // Restarts the upload with the destination and credentials stored in the row,
                    // then stores state 0 and copies it to the list entry so the item shows as
                    // uploading.
                    uploadService.restartUpload(tcFile.getMd5(), tcFile.getFilePath(), tcFile.getFileServicePath(), tcFile.getBucketName(), tcFile.getUserName(), tcFile.getPassword());
                    tcFile.setState(0);
                    tcFile.update();
                    caseList.get(position).setState(tcFile.getState());
                    caseAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击播放
     */
    private void playItem(BaseQuickAdapter adapter, View view, int position) {
        // An item plays only if is_status is not "0", au_status is neither "2" nor "0", and state
        // is not 0, 1 or 2. Entries built from local rows have au_status "0", so they never play.
        // For example, a server entry with is_status "1", au_status "1" and state -1 plays.
        boolean isPlay = false;
        if ("0".equals(caseList.get(position).getIs_status()) || "2".equals(caseList.get(position).getAu_status()) || caseList.get(position).getState() == 0) {
        } else {
            if (caseList.get(position).getState() == 1 || caseList.get(position).getState() == 2 || "0".equals(caseList.get(position).getAu_status())) {
            } else {
                isPlay = true;
            }
        }
        if (isPlay) {
            // Type "2" opens the video player and type "1" the audio player; any other type does
            // nothing and shows no toast.
            if ("2".equals(caseList.get(position).getTypes())) {
            VideoPlayActivity.Companion.launch(getContext(), caseList.get(position).getId(), caseList.get(position).getMaterial_id(),"1",caseList.get(position).getItem_name_chang(),true);
            } else if ("1".equals(caseList.get(position).getTypes())) {
                AudioPlayActivity.startActivity(getContext(),caseList.get(position).getId(), caseList.get(position).getMaterial_id(),"1",caseList.get(position).getItem_name_chang(),false);
            }
        } else {
                showToast("目前仅支持观看已上线作品！");
        }
    }


    /**
     * 加载更多
     */
    private void loadMore(RefreshLayout refreshLayout) {
        // Raised before the request; onCaseCreationFailed lowers it again if the request fails.
        page++;
        mPresenter.getCaseCreation(page);

    }

    /**
     * 刷新
     */
    private void refreshList(RefreshLayout refreshLayout) {
        page = 0;
        // Clears the no-more-data flag that an empty later page set, so load-more works again
        // after a refresh.
        srlFragCase.setNoMoreData(false);
        mPresenter.getCaseCreation(page);
    }

    private void showNoWifiDialog() {
        // Dismisses any dialog already showing, so repeated network broadcasts do not stack
        // dialogs.
        if (noWifiDialog != null && noWifiDialog.isShowing())
            noWifiDialog.dismiss();

        if (uploadService == null) {
            if (ServiceController.getInstance().getService("UpLoadFileService") == null) {
                uploadService = new UpLoadFileService();
                getContext().startService(new Intent(getContext(), uploadService.getClass()));
            } else {
                uploadService = (UpLoadFileService) ServiceController.getInstance().getService("UpLoadFileService");
            }
        }
        // On Wi-Fi no dialog is shown and all uploads restart, which is how a CHANGE_NET_WORK
        // broadcast that arrives on Wi-Fi resumes them.
        if (NetWorkUtil.getCurrentType() == ConnectivityManager.TYPE_WIFI) {
            uploadService.restartUploadAll();
        } else {
            // Off Wi-Fi the dialog hides its second button, so only the "pause upload" button,
            // which just dismisses the dialog, is visible.
            noWifiDialog = new AlertDialog.Builder(getContext())
                    .setContentView(R.layout.dialog_no_more_tickets)
                    .setText(R.id.tv_content_dialog_no_more_ticket, "当前为非WIFI环境，请切换至WIFI继续上传！")
                    .setText(R.id.tv_to_pay_dialog_exit_login, "")
                    .setText(R.id.tv_cancel_dialog_exit_login, "暂停上传")
                    .fullWidth()
                    .show();
            noWifiDialog.getView(R.id.tv_to_pay_dialog_exit_login).setVisibility(View.GONE);
            TextView tv_content_dialog_no_more_ticket = noWifiDialog.getView(R.id.tv_content_dialog_no_more_ticket);
            ImageUtils.setTextViewDrawable(getContext(), R.drawable.iv_not_wifi, tv_content_dialog_no_more_ticket, 2);
            noWifiDialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    noWifiDialog.dismiss();
                }
            }).setOnClickListener(R.id.tv_to_pay_dialog_exit_login, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    noWifiDialog.dismiss();
                    uploadService.restartUploadAll();
                }
            });
        }
    }

    /**
     * 选择视频
     */
    private void pickVideo() {
        // Asks for storage read permission first; if it is granted, the gallery opens limited to
        // videos with single selection, and the result comes back through onActivityResult.
        new PermissionHelper(this).setPermissons(Manifest.permission.READ_EXTERNAL_STORAGE).onPermissonsAction(new PermissionHelper.PermissonAction() {
            @Override
            public void onAllGranted() {
                PictureSelector.create(CaseFragment.this)
                        .openGallery( PictureMimeType.ofVideo() )//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .enableCrop(false)// 是否裁剪 true or false
                        .previewVideo(true)
                        .isCamera(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(RequestCode.CODE_ALBUM_VIDEO);

            }

            @Override
            public void denied(List<String> permissions) {
                ToastHelper.getInstance().show("权限被拒绝");
            }
        }).requestPermission();

    }

    /**
     * 暂停成功，标记下状态
     *
     * @param threadPosition
     */
    private void markPaused(String threadPosition) {
        // Sets state 2 on every entry whose id equals the given md5 key.
        LogUtil.d("暂停成功");
        for (CaseBean.ListBean bean : caseList) {
            if (StringUtil.isNotEmpty(bean.getId()) && bean.getId().equals(threadPosition)) {
                bean.setState(2);
            }
        }
        caseAdapter.notifyDataSetChanged();

    }

    /**
     * 更新UI上的进度标记
     *
     * @param threadPosition
     * @param percent
     */
    private void updateProgress(String threadPosition, int percent) {
        // Progress only moves forward. If the stored currentPos is 40, a report of 35 returns
        // without changing the UI, while 60 is saved and shown. If there is no row, the UI is
        // still updated.
        LogUtil.d("一片上传成功");
        TcFile tcFile = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(threadPosition)).querySingle();
        if (tcFile != null && tcFile.getCurrentPos() < percent) {
            tcFile.setCurrentPos(percent);
            tcFile.update();
        } else if (tcFile != null && tcFile.getCurrentPos() >= percent) {
            return;
        }
        for (CaseBean.ListBean bean : caseList) {
            if (StringUtil.isNotEmpty(bean.getId()) && threadPosition.equals(bean.getId())) {
                bean.setProgress(percent);
            }
        }
        caseAdapter.notifyDataSetChanged();
    }

    /**
     * 上传失败，标记下状态
     *
     * @param threadPosition
     */
    private void markUploadFailed(String threadPosition) {
        // Sets state 1 on every entry whose id equals the md5 key, which both playItem and the
        // delete action treat as a local task.
        for (CaseBean.ListBean bean : caseList) {
            if (StringUtil.isNotEmpty(bean.getId()) && bean.getId().equals(threadPosition)) {
                bean.setState(1);
            }
        }
        caseAdapter.notifyDataSetChanged();
    }


    /**
     * 加载SQLite里的数据
     *
     * @param isTop true直接置顶添加
     *              false与接口数据去重后添加
     */
    private void loadLocalTasks(boolean isTop) {
        // Rows in states 0 to 3 count as unfinished; the loop stops at the first one it finds.
        hiddenLoadingAnim();//隐藏加载框
        List<TcFile> tcFileList = SQLite.select().from(TcFile.class).queryList();
        boolean hasUnfinished=false;
        for (TcFile tcFile : tcFileList) {
            if(tcFile.getState() == 0||tcFile.getState() == 1||tcFile.getState() == 2||tcFile.getState() == 3 ){
                hasUnfinished=true;
                break;

            }
        }
        //如果不是wifi并且有未完成的就弹窗提示
        if (!(NetWorkUtil.getCurrentType() == ConnectivityManager.TYPE_WIFI)&&hasUnfinished) {
            // Off Wi-Fi, if any task is unfinished, the dialog is shown, and uploads are not
            // restarted from that dialog.
            showNoWifiDialog();
        }

        if (tcFileList != null && tcFileList.size() > 0) {
            // Uploads restart here only when the service reference is first obtained and work is
            // unfinished; when the fragment already holds the service, nothing restarts.
            if (uploadService == null) {
                if (ServiceController.getInstance().getService("UpLoadFileService") == null) {
                    uploadService = new UpLoadFileService();
                    getContext().startService(new Intent(getContext(), uploadService.getClass()));
                    if (hasUnfinished) {
                        uploadService.restartUploadAll();
                    }
                } else {
                    uploadService = (UpLoadFileService) ServiceController.getInstance().getService("UpLoadFileService");
                    if (hasUnfinished) {
                        uploadService.restartUploadAll();
                    }
                }
            }
            // Each row becomes a list entry with id = md5, au_status "0" and is_status "1", and
            // its creation time set to the current time in seconds.
            for (TcFile tcFile : tcFileList) {
                CaseBean.ListBean info = new CaseBean.ListBean();
                info.setId(tcFile.getMd5());
                info.setAu_status("0");
                info.setTypes(tcFile.getTypes());
                info.setItem_name_chang(tcFile.getVideoTitle());
                info.setMemo_sum(tcFile.getContent());
                info.setPic_path(tcFile.getImagePath());
                info.setProgress(tcFile.getCurrentPos());
                info.setPlay("0");
                info.setBrowse("0");
                info.setIs_status("1");
                info.setCreate_time("" + System.currentTimeMillis() / 1000);
                info.setState(tcFile.getState());
                // Each new entry goes in at index 0, so rows end up in reverse of query order at
                // the top of the list.
                if (isTop) {
                    caseList.add(0, info);
                } else {
                    boolean flag = false;
                    for (CaseBean.ListBean bean : caseList) {
                        // A server entry with the same title, memo, type and picture path means
                        // the upload already reached the server, so the local row is deleted and
                        // no entry is added.
                        if (bean.getItem_name_chang().equals(info.getItem_name_chang()) && bean.getMemo_sum().equals(info.getMemo_sum()) && bean.getTypes().equals(info.getTypes()) && bean.getPic_path().equals(info.getPic_path())) {
                            tcFile.delete();//网络已存在
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        caseList.add(0, info);
                    }
                }

            }
            LogUtil.d("fjhjkjjfdfnjs");
        }
    }


  //广播接收者
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions map to state codes: the two failure actions give 1, the first finish for a
            // key gives 2, progress gives 3, and all other actions give 0. THREAD_POSITION carries
            // the file md5 used as the key.
            String action = intent.getAction();
            String threadPosition = intent.getStringExtra("THREAD_POSITION");
            int percent = intent.getIntExtra("THREAD_PERCENT", 0);
            TcFile tcFile = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(threadPosition)).querySingle();

            int state = 0;
            //UPLOAD_FAILED上传失败  UPLOAD_FAILED_UPYUN
            if ("UPLOAD_FAILED".equals(action) || "UPLOAD_FAILED_UPYUN".equals(action)) {
                state = 1;
            }
            //UPLOAD_FINISH上传完成
            if ("UPLOAD_FINISH".equals(action)) {
                // A repeated finish for the same key returns before the row or the list is
                // touched.
                if (finishedUploads.contains(threadPosition)) {
                    return;
                } else {
                    finishedUploads.add(threadPosition);
                }
                state = 2;
            }
            //上传中
            if ("UPLOAD_PROGRESS".equals(action)) {
                state = 3;
            }
            //网络状态变化
            if ("CHANGE_NET_WORK".equals(action)) {
                showNoWifiDialog();
            }
            //更新数据库状态
            if (tcFile != null) {
                if (state == 3) {
                    tcFile.setState(0);
                } else {
                    tcFile.setState(state);
                }
                tcFile.update();
            }

            LogUtil.d(action);
            switch (state) {
                case 0:
                    break;
                case 1://有些视频可能会重复报错
                    // A failure removes the key from finishedUploads, so a later finish broadcast
                    // for that file is handled again.
                    if (finishedUploads.contains(threadPosition)) {
                        finishedUploads.remove(threadPosition);
                    }
                    markUploadFailed(threadPosition);
                    break;
                case 2://有些视频可能会重复上传成功
                    // The first finish for a key adds it to finishedUploads above, so this check
                    // holds, and the presenter then submits the upload info along with the current
                    // list.
                    if (finishedUploads.contains(threadPosition)) {
                        mPresenter.doUpdateInfoSuccess(threadPosition, caseList);
                    }
                    break;
                case 3:
                    updateProgress(threadPosition, percent);
                    break;

            }

        }
    }


}
