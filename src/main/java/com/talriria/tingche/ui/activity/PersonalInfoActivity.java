/*
 * Shows and edits the signed-in user's profile: avatar, nickname, introduction, age group, region,
 * occupation, level and invite code. initView fills the screen from the locally stored UserInfo
 * row, and initData asks the presenter how complete the profile is, which drives the progress bar
 * and the points label. Each edit goes out through the presenter or a child screen. On success,
 * modifySuccess or onActivityResult updates the local row and view, then calls addProgress to show
 * any awarded points and re-request completion. The age and occupation lists carry selection flags
 * that are shared by the stored profile, the picker dialogs and modifyFailed, which puts them back
 * after a failed change.
 */
package com.talriria.tingche.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.DialogHelper;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.database.table.UserInfo_Table;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AgeBean;
import com.talriria.tingche.http.bean.UploadImageResultBean;
import com.talriria.tingche.http.bean.UserDataCompleteBean;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.mvp.presenter.PersonalInfoPresenter;
import com.talriria.tingche.mvp.view.PersonalInfoView;
import com.talriria.tingche.ui.adapter.SelectAgeAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.DataUtils;
import com.talriria.tingche.utils.GlideEngine;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.RequestCode;
import com.talriria.tingche.widget.CircleImageView;
import com.talriria.tingche.widget.RoundedRectProgressBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 个人信息
 */

public class PersonalInfoActivity extends BaseActivity<PersonalInfoView, PersonalInfoPresenter> implements PersonalInfoView {

    @BindView(R.id.common_toolbar_rightTv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.progressbar)
    RoundedRectProgressBar mProgressBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_age_num)
    TextView mTvAgeNum;
    @BindView(R.id.tv_choose_area_act_person_info)
    TextView mTvChooseArea;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.tv_userDegree)
    TextView mTvUserDegree;
    @BindView(R.id.tv_userData_complete)
    TextView mTvUserDataCompelte;
    @BindView(R.id.tv_userId)
    TextView mTvUserId;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_invite_code_act_person_info)
    TextView mTvInviteCodeActPersonInfo;//邀请码
    @BindView(R.id.mTvProfession)
    TextView mTvProfession;
    @BindView(R.id.mTvProfessionTitle)
    TextView mTvProfessionTitle;

    /**
     * 年龄列表
     */
    List<AgeBean> ageList;
    /**
     * 职业列表
     */
    private List<AgeBean> professionList;
    private int currentPage = 1;
    /**
     * Starts empty, so previewAvatar only shows a toast until a URL is loaded from the database in
     * initView or set after a successful avatar change.
     */
    private String avatarUrl = "";
    /**
     * Server path from the last successful upload, kept between showUploadHeadPicSuccess and
     * modifySuccess, which writes it into the local row.
     */
    private String avatarPath;
    /**
     * Latest completion response. It is null until the first success, which is why addProgress
     * checks it and onUserInfoIsCompleteSuccess uses it to tell the first load from later updates.
     */
    private UserDataCompleteBean userDataCompleteBean;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont( true,0.2f).init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_person_info;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("个人信息");
        // The region picker is started with a plain startActivity, so the chosen area comes back
        // as this broadcast and is handled in onBroadcastReceive.
        registerBroadcastReceiver("REGION_CHANGE");
        // Both lists are loaded before showUserInfo runs, because it marks the stored age entry as
        // selected by index.
        ageList = DataUtils.getAgeList();
        professionList = DataUtils.getProfessionList();
        // Looks up the local row whose user_id matches the id saved in shared preferences. If
        // there is no row, the views keep their layout defaults and avatarUrl stays empty.
        UserInfo userInfo = SQLite.select().from(UserInfo.class).where(UserInfo_Table.user_id.eq(SharedHelper.getString(mActivity, "user_id"))).querySingle();

        if (userInfo != null) {
            avatarUrl = userInfo.getImg();
            showUserInfo(userInfo);
        }
    }

    @Override
    protected void initData() {
        // Completion status comes from a separate request, and its answer fills the progress bar
        // in onUserInfoIsCompleteSuccess.
        mPresenter.requestUserInfoIsComplete();
    }

    @SuppressLint("SetTextI18n")
    private void showUserInfo(UserInfo userInfo) {
        ImageLoader.loadHeadPic(this, userInfo.getImg(), mIvAvatar);
        mTvNickname.setText(userInfo.getNickname());
        // An empty introduction turns the text red with a placeholder, marking the field as still
        // to be filled.
        if (StringUtil.isNotEmpty(userInfo.getIntroduction())) {
            mTvIntroduce.setText(userInfo.getIntroduction());
        } else {
            mTvIntroduce.setTextColor(getResources().getColor(R.color.text_red));
            mTvIntroduce.setText("暂无简介");
        }

        if (StringUtil.isNotEmpty(userInfo.getGradeName())) {
            mTvUserDegree.setText(userInfo.getGradeName());
        } else {
            mTvUserDegree.setText("初级技工");
        }
        // The region counts as set only when both province and city are non-empty. Otherwise the
        // region title turns red.
        if (StringUtil.isNotEmpty(userInfo.getProvinceName()) && StringUtil.isNotEmpty(userInfo.getCityName())) {
            mTvChooseArea.setText(userInfo.getProvinceName() + "    " + userInfo.getCityName());
            setTextColorByState(mTvRegion, true);
        } else {
            mTvChooseArea.setText("未设置地区");
            setTextColorByState(mTvRegion, false);
        }

        // Stored age codes "1" to "6" map to ageList indexes 0 to 5, the reverse of the position +
        // 1 used in showAgeDialog. For example, "4" shows 沉淀80后 and selects ageList.get(3). Any
        // other value leaves both the label and the selection untouched.
        String age = userInfo.getAge();
        if ("1".equals(age)) {
            mTvAgeNum.setText("保密");
            ageList.get(0).setSelectState(true);
        } else if ("2".equals(age)) {
            mTvAgeNum.setText("老成60后");
            ageList.get(1).setSelectState(true);

        } else if ("3".equals(age)) {
            mTvAgeNum.setText("稳重70后");
            ageList.get(2).setSelectState(true);

        } else if ("4".equals(age)) {
            mTvAgeNum.setText("沉淀80后");
            ageList.get(3).setSelectState(true);

        } else if ("5".equals(age)) {
            mTvAgeNum.setText("进击90后");
            ageList.get(4).setSelectState(true);

        } else if ("6".equals(age)) {
            mTvAgeNum.setText("雏鸟00后");
            ageList.get(5).setSelectState(true);
        }
        if (StringUtil.isNotEmpty(userInfo.getUser_number())) {
            mTvInviteCodeActPersonInfo.setText(userInfo.getUser_number());
        } else {
            mTvInviteCodeActPersonInfo.setText("暂无邀请码");
        }

        // An empty occupation leaves the layout's default text and only turns the title red.
        if (StringUtil.isNotEmpty(userInfo.getOccupation())) {
            mTvProfession.setText(userInfo.getOccupation());
            setTextColorByState(mTvProfessionTitle, true);
        } else {
            setTextColorByState(mTvProfessionTitle, false);
        }
    }


    private void showScoreDialog() {
        // Reads count_integral from userDataCompleteBean, so it must run only after that bean is
        // set, which addProgress checks before calling it.
        new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_earn_score)
                .setWidthAndHeight(ScreenHelper.dp2px(this,310),  ScreenHelper.dp2px(this,240))
                .setText(R.id.tv_completed_score, String.format("获得%s积分", userDataCompleteBean.getCount_integral()))
                .show();
    }

    /**
     * isGive "1" means the edit earned points. The dialog shows the amount from the previous
     * completion response, then the status is re-requested so the bar and label catch up with the
     * edit.
     */
    private void addProgress(String isGive) {
        if ("1".equals(isGive) && userDataCompleteBean != null) {
            showScoreDialog();
        }
        mPresenter.requestUserInfoIsComplete();
    }

    @Override
    protected void initEvent() {
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    private void previewAvatar(String avatarUrl) {
        if (StringUtil.isNotEmpty(avatarUrl)) {
            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
            intent.putExtra("LARGEIMAGE", avatarUrl);
            startActivity(intent);
        } else {
            showToast("请先设置头像！");
        }
    }
    @SuppressLint("SetTextI18n")
    private void showAgeDialog() {
        View ageView = View.inflate(getBaseContext(), R.layout.dialog_set_age, null);
        RecyclerView rvAge = ageView.findViewById(R.id.rv_age);
        rvAge.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rvAge.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        SelectAgeAdapter ageAdapter = new SelectAgeAdapter(getBaseContext(), R.layout.item_set_age, ageList);
        rvAge.setAdapter(ageAdapter);
        DialogHelper dialogHelper = DialogHelper.getInstance(this).showBottomDialog(ageView, 0.9f, 15);
        dialogHelper.setOnClickListener(R.id.btn_cancel, view -> onCancelAgeDialog(dialogHelper, view));
        // Selection flags are changed before the server confirms the change. modifyFailed restores
        // them from the stored profile if the request fails.
        ageAdapter.setOnItemClickListener((adapter, view, position) -> {
            AgeBean ageBean = ageList.get(position);
            dialogHelper.dismissDialog();
            for (AgeBean item : ageList) {
                item.setSelectState(false);
            }
            ageBean.setSelectState(true);
            // The value sent is the 1-based position, matching the codes read in showUserInfo. For
            // example, tapping the third row sends "3", and the label goes along as the display
            // text.
            String ageValue = String.valueOf((position + 1));
            String ageText = ageBean.getTypeAge();
            mPresenter.modifyPersonalInfo("age", ageValue, ageText);
        });
    }

    private static void onCancelAgeDialog(DialogHelper dialogHelper, View view) {
        dialogHelper.dismissDialog();
    }

    private void showAvatarDialog() {
        DialogHelper helper = DialogHelper.getInstance(this).showBottomDialog(R.layout.dialog_choose_avatar, 0.9f, 15);
        helper.setOnClickListener(R.id.btn_cancel, view -> onCancelAvatarDialog(helper, view))
                .setOnClickListener(R.id.tv_from_ablum, view -> onAlbumClicked(helper, view))
                .setOnClickListener(R.id.tv_from_camera, view -> onCameraClicked(helper, view));
    }

    private void onCameraClicked(DialogHelper helper, View view) {
        helper.dismissDialog();
        openCamera2();
    }

    /**
     * Lets the user pick exactly one image, cropped under a circular mask and compressed. The
     * result returns to onActivityResult under CODE_ABLUM.
     */
    private void openGallery2() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(RequestCode.CODE_ABLUM);
    }

    /**
     * Same settings as openGallery2 but opens the camera, and the result returns under
     * CODE_CAMERA.
     */
    private void openCamera2() {
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(RequestCode.CODE_CAMERA);
    }

    /**
     * Reuses the age dialog's layout and adapter with the profession list under a different title.
     * Nothing is shown while professionList is null.
     */
    private void showProfessionDialog() {
        if (professionList != null) {
            View ageView = View.inflate(getBaseContext(), R.layout.dialog_set_age, null);
            RecyclerView rvAge = ageView.findViewById(R.id.rv_age);
            rvAge.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            rvAge.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
            SelectAgeAdapter ageAdapter = new SelectAgeAdapter(getBaseContext(), R.layout.item_set_age, professionList);
            rvAge.setAdapter(ageAdapter);
            DialogHelper dialogHelper = DialogHelper.getInstance(this).showBottomDialog(ageView, 0.9f, 15);
            dialogHelper.setOnClickListener(R.id.btn_cancel, view -> onCancelProfessionDialog(dialogHelper, view))
                    .setText(R.id.mTvTitle, "选择岗位");
            ageAdapter.setOnItemClickListener((adapter, view, position) -> onProfessionSelected(dialogHelper, adapter, view, position));
        }
    }

    private static void onCancelProfessionDialog(DialogHelper dialogHelper, View view) {
        dialogHelper.dismissDialog();
    }

    private void onProfessionSelected(DialogHelper dialogHelper, BaseQuickAdapter adapter, View view, int position) {
        dialogHelper.dismissDialog();
        AgeBean ageBean = professionList.get(position);
        for (AgeBean item : professionList) {
            item.setSelectState(false);
        }
        ageBean.setSelectState(true);
        String occupation = ageBean.getTypeAge();
        // Unlike age, the occupation value sent is the label itself, which is why modifyFailed
        // matches occupations by text rather than by index.
        mPresenter.modifyPersonalInfo("occupation", occupation, occupation);
    }

    private void onAlbumClicked(DialogHelper helper, View view) {
        helper.dismissDialog();
        openGallery2();
    }

    /**
     * True gives the normal grey, false gives red, which marks a profile field as still unset.
     */
    private void setTextColorByState(TextView view, boolean canShow) {
        view.setTextColor(getResources().getColor(canShow ? R.color.tc_text_grey_33 : R.color.text_red));
    }

    private static void onCancelAvatarDialog(DialogHelper helper, View view) {
        helper.dismissDialog();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void showUploadHeadPicFailed(int code, String info) {
        showToast("上传失败");
    }

    @Override
    public void modifySuccess(String modifyType, String isGive, String value, String text) {
        // Without a local user row the method returns at once, so the view is not updated and the
        // completion status is not refreshed.
        UserInfo userInfo = AppExtKt.getUserInfo();
        if (userInfo == null) return;
        if ("img".equals(modifyType)) {
            // Shows the server path stored by showUploadHeadPicSuccess and copies it into
            // avatarUrl, so a later preview opens the new image.
            ImageLoader.load(this, avatarPath, mIvAvatar);
            avatarUrl = avatarPath;
            userInfo.setImg(avatarPath);
            userInfo.update();
            // The broadcast tells other screens that listen for UPDATE_USER_INFO to reload the
            // changed profile.
            sendBroadcast(new Intent("UPDATE_USER_INFO"));
        } else if ("age".equals(modifyType)) {
            userInfo.setAge(value);
            userInfo.update();
            mTvAgeNum.setText(text);
                sendBroadcast(new Intent("UPDATE_USER_INFO"));
        } else if ("introduction".equals(modifyType)) {
        } else if ("occupation".equals(modifyType)) {
            userInfo.setOccupation(value);
            userInfo.update();
            mTvProfession.setText(text);
                sendBroadcast(new Intent("UPDATE_USER_INFO"));
            setTextColorByState(mTvProfessionTitle, true);
        }
        // Every modification type, including introduction, ends by recomputing completion and
        // possibly showing the earned points.
        addProgress(isGive);
    }

    @Override
    public void modifyFailed(int state, String err, String fieldName) {
        showToast(err);
        UserInfo userInfo = AppExtKt.getUserInfo();
        // Rebuilds the age flags from the stored code. With stored age "3", only index 2 stays
        // selected; with no user, every flag is cleared.
        for (int i = 0; i < ageList.size(); i++) {
            ageList.get(i).setSelectState(userInfo != null && String.valueOf(i + 1).equals(userInfo.getAge()));
        }
        if (professionList != null) {
            for (AgeBean item : professionList) {
                // Occupation entries are matched by label, so only the entry whose text equals the
                // stored occupation stays selected.
                item.setSelectState(userInfo != null && userInfo.getOccupation() != null && userInfo.getOccupation().equals(item.getTypeAge()));
            }
        }
    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    public void showUploadHeadPicSuccess(UploadImageResultBean msg) {
        // Only code 200 with data goes on. The avatar change then takes two server calls: this
        // upload, and saving the returned path into the profile.
        if (200 == msg.getCode() && msg.getData() != null) {
            avatarPath = msg.getData().getFilePath();
            mPresenter.modifyPersonalInfo("img", avatarPath, "");
        } else {
            showToast(msg.getInfo());
        }
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Child edit screens return the new text and an IS_GIVE flag. The label is updated
            // directly and completion is refreshed through addProgress.
            if (requestCode == RequestCode.CODE_EDIT_INTRO) {
                String intro = data.getStringExtra("INTRO");
                String isGive = data.getStringExtra("IS_GIVE");
                mTvIntroduce.setText(intro);
                addProgress(isGive);
            } else if (requestCode == RequestCode.CODE_EDIT_NICK_NAME) {
                String name = data.getStringExtra("NICKNAME");
                String isGive = data.getStringExtra("IS_GIVE");
                mTvNickname.setText(name);
                addProgress(isGive);
            } else if (requestCode == RequestCode.CODE_ABLUM) {
                // Both chooser paths allow a single image with compression turned on, so the first
                // item's compressed path is the one uploaded.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                uploadAvatar(selectList.get(0).getCompressPath());
            } else if (requestCode == RequestCode.CODE_CAMERA) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                uploadAvatar(selectList.get(0).getCompressPath());
            } else if (requestCode == RequestCode.CODE_CHOOSE_AREA_RESULT) {
                if (getIntent() != null && getIntent().hasExtra("areaName")) {
                    mTvChooseArea.setText(getIntent().getStringExtra("areaName"));
                    String isGive = data.getStringExtra("IS_GIVE");
                    addProgress(isGive);
                }
            }
        }
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        // Marks the region as set as soon as the new area name arrives.
        if ("REGION_CHANGE".equals(intent.getAction())) {
            String areaName = intent.getStringExtra("areaName");
            mTvChooseArea.setText(areaName);
            setTextColorByState(mTvRegion, true);
        }
    }

    @Override
    public void onUserInfoIsCompleteSuccess(UserDataCompleteBean userDataCompleteBean) {
        hiddenLoadingAnim();
        // True only when an earlier response exists and the bar was still below 100. So the first
        // load never sends REFRESH_INTEGRAL, even if the profile is already complete.
        boolean wasIncomplete = this.userDataCompleteBean != null && mProgressBar.progress < 100;
        this.userDataCompleteBean = userDataCompleteBean;
        String isNickName = userDataCompleteBean.getIs_nickname();//是否填写了昵称:1是
        String isImg = userDataCompleteBean.getIs_img();//是否填写了头像:1是
        String isIntroduction = userDataCompleteBean.getIs_introduction();//是否填写自我介绍:1是
        String isAge = userDataCompleteBean.getIs_age();//是否填写了年龄:1是
        String isProvince = userDataCompleteBean.getIs_province();//是否填写了地区:1是
        String is_occupation = userDataCompleteBean.getIs_occupation();//是否填写了岗位:1是

        // Counts how many of the six profile fields the server reports as filled, each flagged
        // with "1".
        int i = 0;
        if ("1".equals(isNickName)) {
            i++;
        }
        if ("1".equals(isImg)) {
            i++;
        }
        if ("1".equals(isIntroduction)) {
            i++;
        }
        if ("1".equals(isAge)) {
            i++;
        }
        if ("1".equals(isProvince)) {
            i++;
        }
        if ("1".equals(is_occupation)) {
            i++;
        }
        // Each filled field is worth 17, so five fields give 85 and all six give 102. For that
        // reason completeness is tested with i == 6, and the earlier check uses below 100.
        mProgressBar.setProgress(i * 17);
        if (i == 6) {
            mTvUserDataCompelte.setText("资料已完善");
            // Points are refreshed elsewhere only when the profile becomes complete while this
            // screen is open.
            if (wasIncomplete) {
                sendBroadcast(new Intent("REFRESH_INTEGRAL"));
            }
        } else {
            // While incomplete, the label shows the points available for finishing, taken from
            // count_integral.
            mTvUserDataCompelte.setText(String.format("完善即可领%s积分", userDataCompleteBean.getCount_integral()));
        }
    }

    @Override
    public void onUserInfoIsCompleteFailed(int code, String msg) {
        showLoadingError(msg);
    }

    @OnClick({R.id.tv_avatar, R.id.ll_avatar, R.id.rl_nickname, R.id.rl_userId, R.id.rl_intro, R.id.rl_degree,
            R.id.rl_region, R.id.rl_age, R.id.rl_invite_code, R.id.rl_profession})
    public void onViewClicked(View view) {
        // The one intent is only filled in by the nickname and introduction cases. The other cases
        // show dialogs or start screens by other means.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_nickname://昵称
                intent.setClass(this, ModifyNickNameActivity.class);
                // The current text is passed so the edit screen opens pre-filled. The result comes
                // back to onActivityResult under its request code.
                intent.putExtra("nick_name", mTvNickname.getText().toString().trim());
                startActivityForResult(intent, RequestCode.CODE_EDIT_NICK_NAME);
                break;
            case R.id.rl_intro://简介
                intent.setClass(this, ModifyIntroActivity.class);
                intent.putExtra("introduce", mTvIntroduce.getText().toString().trim());
                startActivityForResult(intent, RequestCode.CODE_EDIT_INTRO);
                break;
            case R.id.rl_age://年代
                showAgeDialog();
                break;
            case R.id.rl_profession://岗位
                showProfessionDialog();
                break;
            case R.id.rl_invite_code://邀请码
                MobclickAgent.onEvent(TcApplication.getContxt(),"cl_mine_invitecode");//我的-邀请码
                UserInfo userInfo = AppUtil.getUserInfo();
                if (userInfo != null && StringUtil.isNotEmpty(userInfo.getUser_id())) {
                    // Builds the share link by adding the user id as the user_id query parameter
                    // to the invite base URL. Nothing opens if the user or its id is missing.
                    String sb = Api.getInstance().getShareInviteCode() +
                            "?user_id" +
                            '=' +
                            userInfo.getUser_id();
                    H5Activity.launch(mActivity, "分享邀请码", sb, false, "", null, true);
                }
                break;
            case R.id.rl_region://地区
                // Started without a result code. The chosen area returns through the REGION_CHANGE
                // broadcast registered in initView.
                startActivity(ChooseAddressActivity.class);
                break;
            case R.id.ll_avatar:
                previewAvatar(avatarUrl);
                break;
            case R.id.tv_avatar:
                // Storage read permission is requested before the avatar chooser is shown. If it
                // is denied, only a toast appears and no dialog opens.
                new PermissionHelper(this).setPermissons(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onPermissonsAction(new PermissionHelper.PermissonAction() {
                            @Override
                            public void denied(List<String> forbiddenPermissions) {
                                ToastHelper.getInstance().show("权限被拒绝");
                            }

                            @Override
                            public void onAllGranted() {
                                showAvatarDialog();
                            }
                        })
                        .requestPermission();
                break;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }


    private void uploadAvatar(String avatarPath) {
        // Waits one second on handlerHelper before uploading. The timestamp is taken inside run,
        // so it reflects when the request is sent rather than when the image was chosen.
        handlerHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Seconds since the epoch. The MD5 digest of a fixed prefix plus this value is
                // passed to uploadHeadPic together with the raw timestamp and the file path.
                long timeMillis = System.currentTimeMillis() / 1000;
                String password = "tingche" + timeMillis;
                String md5Password = MD5Utils.md5Password(password);
                mPresenter.uploadHeadPic(1, avatarPath, timeMillis, md5Password);
            }
        }, 1000);
    }
}
