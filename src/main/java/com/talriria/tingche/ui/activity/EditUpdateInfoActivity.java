/*
 * Collects the metadata for a media work, namely cover image, title, description, car brand,
 * category, viewing permission and price, and submits it either as a new upload or as an edit of
 * an existing work. The launch extras pick the mode: filePath and type start a new upload of a
 * local file, while listBean and from load an existing work through the presenter. Text watchers
 * and picker results update a set of validity flags, and refreshSubmitButton combines them to
 * enable the submit button. After the confirm dialog, submitVideoInfo either recommits the edited
 * editData or asks the presenter to upload the cover. onUploadImageSuccess then stores a TcFile
 * row, starts UpLoadFileService and opens MyCreationActivity.
 */
package com.talriria.tingche.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.DialogHelper;
import com.talriria.tingche.baseLib.utils.ServiceController;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.TcFile_Table;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.CaseBean;
import com.talriria.tingche.http.bean.ClassifyBean;
import com.talriria.tingche.http.bean.EditUpdateInfoBean;
import com.talriria.tingche.http.bean.ResponseBean;
import com.talriria.tingche.http.bean.UploadImageResultBean;
import com.talriria.tingche.mvp.presenter.EditUpdateInfoPresenter;
import com.talriria.tingche.mvp.view.EditUpdateInfoView;
import com.talriria.tingche.service.UpLoadFileService;
import com.talriria.tingche.utils.GlideEngine;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.RequestCode;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * As the EditUpdateInfoView, the presenter delivers results here through onEditDataSuccess,
 * onUploadImageSuccess, responseDataSuccess and onRecommitSuccess. Each callback updates the same
 * form fields and flags that the listeners in initEvent maintain.
 */
public class EditUpdateInfoActivity extends BaseActivity<EditUpdateInfoView, EditUpdateInfoPresenter> implements EditUpdateInfoView {
    /**
     * Request codes for the brand and category pickers. The image and video pickers use
     * RequestCode.CODE_ABLUM, CODE_CAMERA and CODE_ALBUM_VIDEO (2, 3 and 8), so these values must
     * not collide with those.
     */
    private static final int REQUEST_CODE_BRAND = 6417, REQUEST_CODE_CLASSIFY = 6418;
    /**
     * These view fields are filled by ButterKnife from the layout ids and stay null until binding
     * has happened.
     */
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView mCommonToolbarRightIv;
    @BindView(R.id.common_toolbar_view)
    View mCommonToolbarView;
    @BindView(R.id.iv_play_act_edit_update_info)
    ImageView mIvPlayActEditUpdateInfo;
    /**
     * The video duration label sits inside the video area. tvTimeAudioActEditUpdateInfo shows the
     * same duration when the work is audio, and loadMediaDuration writes both.
     */
    @BindView(R.id.tv_time_act_edit_update_info)
    TextView mTvTimeActEditUpdateInfo;
    @BindView(R.id.tv_add_cover_act_edit_update_info)
    TextView tvAddCoverActEditUpdateInfo;
    @BindView(R.id.iv_add_cover_act_edit_update_info)
    AppCompatImageView ivAddCoverActEditUpdateInfo;
    @BindView(R.id.iv_cover_act_edit_update_info)
    AppCompatImageView ivCoverActEditUpdateInfo;
    @BindView(R.id.rl_add_cover_act_edit_update_info)
    RelativeLayout rlAddCoverActEditUpdateInfo;
    @BindView(R.id.et_title_act_edit_update_info)
    EditText mEtTitleActEditUpdateInfo;
    @BindView(R.id.tv_choose_act_edit_update_info)
    TextView mTvChooseActEditUpdateInfo;
    @BindView(R.id.tv_choose_classify_act_edit_update_info)
    TextView mTvChooseClassifyActEditUpdateInfo;
    @BindView(R.id.tv_choose_permission_act_edit_update_info)
    TextView mTvChoosePermissionActEditUpdateInfo;
    @BindView(R.id.btn_update_act_edit_update_info)
    Button mBtnUpdateActEditUpdateInfo;
    @BindView(R.id.tv_res_act_edit_update_info)
    TextView mTvResActEditUpdateInfo;
    @BindView(R.id.rl_video_act_edit_update_info)
    RelativeLayout rlVideoActEditUpdateInfo;
    @BindView(R.id.et_price_act_edit_update_info)
    EditText mEtPriceActEditUpdateInfo;
    @BindView(R.id.et_content_act_edit_update_info)
    EditText mEtContentActEditUpdateInfo;
    @BindView(R.id.tv_preview_act_edit_update_info)
    TextView tvPreviewActEditUpdateInfo;
    @BindView(R.id.tv_upload_act_edit_update_info)
    TextView tvUploadActEditUpdateInfo;
    @BindView(R.id.tvTime_audio_act_edit_update_info)
    TextView tvTimeAudioActEditUpdateInfo;
    @BindView(R.id.top_view)
    View mTopView;
    /**
     * In new mode this holds a local file path from the launch intent or the video picker. In edit
     * mode it holds the server prefix plus the work's url. Its MD5 is the lookup key for TcFile
     * rows.
     */
    private String videoPath = "";
    /**
     * The value "1" selects the audio layout, which hides the video area. Any other value,
     * including null from a missing "type" extra, shows the video area.
     */
    private String mediaType = "4";
    private int permissionType = 3;//1VIP专享 2付费观看 3免费观看
    /**
     * hasCover, titleValid, classifySelected, contentValid and priceValid feed
     * refreshSubmitButton. priceValid starts true because the default permission is free, which
     * needs no price.
     */
    private boolean hasCover = false;
    private boolean titleValid = false;
    private boolean brandSelected = false;
    private boolean classifySelected = false;
    private boolean contentValid = false;
    private boolean priceValid = true;
    /**
     * True while the form still matches the loaded work. The submit button stays disabled as long
     * as it is true.
     */
    private boolean dataUnchanged = false;
    /**
     * This is the compressed path of the most recently picked cover. It stays empty until a pick,
     * and it is passed both to the cover upload and to the recommit.
     */
    private String coverPath = "";
    /**
     * This is a comma-wrapped id list that the brand picker or the loaded work fills. For example,
     * first id 3 and brand id 57 give ",3,57,".
     */
    private String carTypeIds = "";
    private UpLoadFileService uploadService;
    /**
     * The "from" extra is stored here. Only the value "MyCreation" routes submitVideoInfo to the
     * recommit call.
     */
    private String fromSource = "";
    private CaseBean.ListBean caseBean;
    /**
     * This flag is set only when a cover pick is the first change after loading, and
     * recommitVideoInfo receives it.
     */
    private boolean coverChanged = false;
    /**
     * This holds the loaded work in edit mode and stays null in new mode. The text watchers and
     * the permission dialog write edits straight into its list bean.
     */
    private EditUpdateInfoBean editData;
    /**
     * submitVideoInfo snapshots videoTitle, content, price and userId for onUploadImageSuccess.
     * The category picker or the loaded work sets classifyId, and responseDataSuccess sets
     * bucketName, userName and password.
     */
    private String videoTitle, content, price, classifyId, userId, bucketName, userName, password;
    private boolean uploadStarted;//是否已开始上传，防止重复点击上传按钮
    private ClassifyBean.ListBean classifyBean;

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_update_info;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void processError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected EditUpdateInfoPresenter createPresenter() {
        return new EditUpdateInfoPresenter();
    }

    /**
     * This requests the statement text and the upload configuration, which arrive in
     * responseDataSuccess.
     */
    @Override
    protected void initData() {
        mPresenter.getResponseData();
    }

    /**
     * The status bar padding goes onto mTopView, and dark status-bar icons are requested.
     * keyboardEnable lets the layout adjust when the soft keyboard opens.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(mTopView).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true).init();
    }

    /**
     * 刷新上传按钮的状态
     */
    private void refreshSubmitButton() {
        // The button is enabled only when every validity flag is true and dataUnchanged is false.
        // brandSelected is not part of this check.
        if (hasCover && titleValid && contentValid && priceValid && !dataUnchanged && classifySelected) {
            mBtnUpdateActEditUpdateInfo.setBackgroundResource(R.drawable.shape_org_bg_coner);
            mBtnUpdateActEditUpdateInfo.setEnabled(true);
        } else {
            mBtnUpdateActEditUpdateInfo.setBackgroundResource(R.drawable.shape_login_btn_bg);
            mBtnUpdateActEditUpdateInfo.setEnabled(false);
        }
        // This price check runs after the enabled state is decided, so on a rejected price it
        // disables the button and swaps the background. Paid works need a
        // price above zero, so "0" or "0." is rejected, and text that is not a number is rejected
        // in every mode.
        String priceStr = mEtPriceActEditUpdateInfo.getText().toString().trim();
        // An empty field skips this check, so priceValid keeps whatever the price watcher or
        // setPermissionType last set. For example, in paid mode "0.00" parses to 0.0 and is
        // rejected, while "12.5" passes. The check is reached from the title and content watchers
        // as well, so a bad price toasts again on each of those edits.
        if (StringUtil.isNotEmpty(priceStr)) {
            try {
                // This local float shadows the String field price, which only submitVideoInfo
                // assigns.
                float price = Float.parseFloat(priceStr);
                if (permissionType == 2 && price <= 0) {
                    showToast("价格不能低于0车票");
                    priceValid = false;
                    mBtnUpdateActEditUpdateInfo.setBackgroundResource(R.drawable.shape_login_btn_bg);
                    mBtnUpdateActEditUpdateInfo.setEnabled(false);
                }
            } catch (NumberFormatException e) {
                showToast("价格输入错误");
                priceValid = false;
                mBtnUpdateActEditUpdateInfo.setBackgroundResource(R.drawable.shape_login_btn_bg);
                mBtnUpdateActEditUpdateInfo.setEnabled(false);
                e.printStackTrace();
            }
        }
    }

    /**
     * This wires every click and text listener. Most clicks go through NoDoubleClickListener, and
     * each text watcher updates its validity flag and, in edit mode, editData before it
     * re-evaluates the submit button.
     */
    @Override
    protected void initEvent() {
        mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
        mCommonToolbar.setNavigationOnClickListener((v) -> onNavigationBack(v));
        // The empty cover container and the cover image both open the same album or camera
        // chooser, so a picked cover can be replaced by tapping it.
        rlAddCoverActEditUpdateInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                showChooseAvatarDialog();
            }
        });
        ivCoverActEditUpdateInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                showChooseAvatarDialog();
            }
        });
        mTvChooseActEditUpdateInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // The brand picker runs with "From" set to 4. Its result is accepted only when
                // BRAND_ID, BRAND_NAME and FIRST_ID are all present.
                Intent intent = new Intent(EditUpdateInfoActivity.this, SelectAttentionCarBrandActivity.class);
                intent.putExtra("From", 4);
                startActivityForResult(intent, REQUEST_CODE_BRAND);
            }
        });
        mTvChoosePermissionActEditUpdateInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                showPermissionDialog();
            }
        });
        mEtTitleActEditUpdateInfo.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        titleValid = StringUtil.isNotEmpty(s.toString());
                        if (editData != null) {
                            // Compares against the previous value before overwriting it. A setText
                            // that writes back the loaded title, as onEditDataSuccess does,
                            // therefore leaves dataUnchanged true, while any real edit clears it.
                            // Edits go straight into editData, which is what a recommit sends.
                            dataUnchanged = s.toString().trim().equals(editData.getList().getItem_name_chang());
                            editData.getList().setItem_name_chang(s.toString().trim());
                        }
                        refreshSubmitButton();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                }
        );
        mEtContentActEditUpdateInfo.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // This follows the same compare-then-overwrite pattern as the title
                        // watcher, here against memo_sum.
                        contentValid = StringUtil.isNotEmpty(s.toString());
                        if (editData != null) {
                            dataUnchanged = s.toString().trim().equals(editData.getList().getMemo_sum());
                            editData.getList().setMemo_sum(s.toString().trim());
                        }
                        refreshSubmitButton();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                }
        );
        mEtPriceActEditUpdateInfo.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Price edits are ignored unless the mode is paid. When setPermissionType
                        // clears the field for the VIP or free mode, it has already switched the
                        // mode, so that clearing leaves priceValid and editData untouched.
                        if (permissionType == 2) {
                            priceValid = StringUtil.isNotEmpty(s.toString());
                            if (editData != null) {
                                // If the user retypes the loaded price, for example "20" against a
                                // stored "20", dataUnchanged becomes true again and the button
                                // stays disabled.
                                dataUnchanged = s.toString().trim().equals(editData.getList().getPrice());
                                editData.getList().setPrice(s.toString().trim());
                            }
                            refreshSubmitButton();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                }
        );
        //点击上传按钮
        mBtnUpdateActEditUpdateInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // delayedSubmit sets uploadStarted and nothing resets it, so after one confirmed
                // submit every further tap is ignored while this activity lives.
                if (uploadStarted) {
                    return;
                }
                showHasUploadDialog(mActivity);
            }
        });
        mTvChooseClassifyActEditUpdateInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // The category picker returns a JSON string under "result", which onActivityResult
                // parses.
                Intent intent = new Intent(EditUpdateInfoActivity.this, ChooseClassifyActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CLASSIFY);
            }
        });

        tvPreviewActEditUpdateInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // The preview plays whatever videoPath currently holds, under the key
                // "video_path".
                Bundle bundle = new Bundle();
                bundle.putString("video_path", videoPath);
                startActivity(PictureVideoPlayActivity.class, bundle);
            }
        });
        tvUploadActEditUpdateInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Read access to storage is requested before the video gallery opens. A denial
                // only shows a toast and leaves the current video in place.
                new PermissionHelper(EditUpdateInfoActivity.this)
                        .setPermissons(
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onPermissonsAction(new PermissionHelper.PermissonAction() {
                            @Override
                            public void onAllGranted() {
                                // The result comes back in onActivityResult under
                                // RequestCode.CODE_ALBUM_VIDEO and replaces the video path.
                                PictureSelector.create(EditUpdateInfoActivity.this)
                                        .openGallery(PictureMimeType.ofVideo())
                                        .isCamera(true)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .enableCrop(false)
                                        .previewVideo(true)
                                        .isCamera(false)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .forResult(RequestCode.CODE_ALBUM_VIDEO);
                            }

                            @Override
                            public void denied(List<String> deniedPermissons) {
                                ToastHelper.getInstance().show("权限被拒绝");
                            }
                        })
                        .requestPermission();
            }
        });
    }

    private void onNavigationBack(View view) {
        onBackPressed();
    }

    /**
     * Only the confirm button leads on to delayedSubmit. Cancel just dismisses the dialog and
     * leaves uploadStarted false, so the button can be tapped again.
     */
    public void showHasUploadDialog(Context context) {
        final AlertDialog alertDialog =
                new AlertDialog.Builder(context)
                        .setContentView(R.layout.dialog_login)
                        .setText(R.id.tv_tips, "上传作品将消耗大量流量，请在稳定WIFI环境下上传；\n上传时请不要退出APP，否则会导致重新上传\n是否继续上传？")
                        .setTextColor(R.id.tv_cancel, getResources().getColor(R.color.tc_text_grey_99))
                        .setTextColor(R.id.tv_sure, getResources().getColor(R.color.text_orange))
                        .fullWidth()
                        .show();
        alertDialog.setOnClickListener(R.id.tv_cancel, (view) -> {
            alertDialog.dismiss();
        }).setOnClickListener(R.id.tv_sure, (v) -> {
            alertDialog.dismiss();
            delayedSubmit();
        });
    }


    /**
     * The launch extras choose the mode here, and the price field gets its input filter.
     */
    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("编辑信息");
        mEtTitleActEditUpdateInfo.setHint(Html.fromHtml(getResources().getString(R.string.edit_update_info_title)));
        mTvChooseClassifyActEditUpdateInfo.setHint(Html.fromHtml(getResources().getString(R.string.edit_update_info_classify)));
        mEtTitleActEditUpdateInfo.setHint(Html.fromHtml(getResources().getString(R.string.edit_update_info_title)));
        mEtContentActEditUpdateInfo.setHint(Html.fromHtml(getResources().getString(R.string.edit_update_info_introduce)));
        // New mode requires filePath and requires "from" to be absent, so an intent carrying both
        // extras never enters this branch.
        if (getIntent() != null && getIntent().hasExtra("filePath") && !getIntent().hasExtra("from")) {
            videoPath = getIntent().getStringExtra("filePath");
            mediaType = getIntent().getStringExtra("type");
            loadMediaDuration();
        }
        // Edit mode requires both listBean and "from". It takes the work through
        // getSerializableExtra and starts the detail request.
        if (getIntent() != null && getIntent().hasExtra("listBean") && getIntent().hasExtra("from")) {
            caseBean = (CaseBean.ListBean) getIntent().getSerializableExtra("listBean");
            videoPath = Api.getInstance().appConfig.getServe_yp_get() + caseBean.getUrl();
            fromSource = getIntent().getStringExtra("from");
            loadEditData();
        }
        if ("1".equals(mediaType)) {
            rlVideoActEditUpdateInfo.setVisibility(View.GONE);
            tvTimeAudioActEditUpdateInfo.setVisibility(View.VISIBLE);
        } else {
            rlVideoActEditUpdateInfo.setVisibility(View.VISIBLE);
            tvTimeAudioActEditUpdateInfo.setVisibility(View.GONE);
        }
        // 价格输入过滤：首位输入"."时补0，小数最多两位
        mEtPriceActEditUpdateInfo.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Returning a replacement string changes what gets inserted, and returning
                    // null keeps the input as typed. A "." typed into an empty field becomes "0.".
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }
                    // The check measures what already follows the point in the field. For example,
                    // with "3.5" the tail ".5" has length 2 and input is accepted, while with
                    // "3.55" the tail ".55" has length 3 and "" rejects the input.
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        String str = dest.toString().substring(index);
                        if (str.length() == 3) {
                            return "";
                        }
                    }
                    return null;
                }
        });
    }

    /**
     * 重新提交已有作品的信息，或者先上传封面图片
     */
    private void submitVideoInfo() {
        if ("MyCreation".equals(fromSource)) {
            // editData already holds the watcher and dialog edits, so it goes out as is, together
            // with the brand ids and cover state. onRecommitSuccess handles the reply.
            mPresenter.recommitVideoInfo(editData, coverChanged, carTypeIds, coverPath);
        } else {
            // These trimmed values and userId are kept in fields because onUploadImageSuccess
            // later compares them with the stored row and saves them.
            videoTitle = mEtTitleActEditUpdateInfo.getText().toString().trim();
            content = mEtContentActEditUpdateInfo.getText().toString().trim();
            price = mEtPriceActEditUpdateInfo.getText().toString().trim();
            userId = SharedHelper.getString(this, "user_id", "");
            mPresenter.uploadImage(coverPath, videoPath, mediaType);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setPermissionType(int permissionType) {
        // The field is assigned before the setText("") calls below. The price watcher therefore
        // already sees the new mode and skips its update.
        this.permissionType = permissionType;
        switch (permissionType) {
            case 1:
                mTvChoosePermissionActEditUpdateInfo.setText("VIP专享");
                mEtPriceActEditUpdateInfo.setText("");
                mEtPriceActEditUpdateInfo.setEnabled(false);
                priceValid = true;
                dataUnchanged = false;
                break;
            // Paid mode leaves priceValid false and dataUnchanged as it was, so the button stays
            // disabled until a price is typed into the newly enabled field.
            case 2:
                mTvChoosePermissionActEditUpdateInfo.setText("付费观看");
                mEtPriceActEditUpdateInfo.setEnabled(true);
                priceValid = false;
                break;
            case 3:
                mTvChoosePermissionActEditUpdateInfo.setText("免费观看");
                mEtPriceActEditUpdateInfo.setText("");
                mEtPriceActEditUpdateInfo.setEnabled(false);
                priceValid = true;
                dataUnchanged = false;
                break;
        }
        refreshSubmitButton();
    }

    /**
     * 获取音频视频时长
     */
    private void loadMediaDuration() {
        // For video, a frame taken from the file becomes the background of the video area. The
        // player is then prepared only to read the duration in milliseconds, which is written to
        // both labels.
        MediaPlayer mediaPlayer = new MediaPlayer();
        if (!"1".equals(mediaType)) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            Bitmap bitmap = media.getFrameAtTime();
            rlVideoActEditUpdateInfo.setBackground(new BitmapDrawable(bitmap));
            try { media.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        // This disables the button directly without going through refreshSubmitButton. The next
        // flag change re-evaluates it.
        mBtnUpdateActEditUpdateInfo.setEnabled(false);//禁用上传按钮
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            long duration = mediaPlayer.getDuration();
            mTvTimeActEditUpdateInfo.setText(TimeUtils.formatTimeXXmXXs(duration));
            tvTimeAudioActEditUpdateInfo.setText(TimeUtils.formatTimeXXmXXs(duration));
            // The player is released on both the success path and the IOException path, so it is
            // never left prepared.
            mediaPlayer.release();
        } catch (IOException e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    /**
     * 获取编辑信息
     */
    private void loadEditData() {
        // In edit mode every field starts as valid, so the dataUnchanged gate alone keeps the button
        // disabled until the user changes something. Preview and re-pick are hidden because the
        // media is not replaced here.
        dataUnchanged = true;
        priceValid = true;
        hasCover = true;
        titleValid = true;
        brandSelected = true;
        classifySelected = true;
        contentValid = true;
        ivCoverActEditUpdateInfo.setVisibility(View.VISIBLE);
        tvAddCoverActEditUpdateInfo.setVisibility(View.GONE);
        ivAddCoverActEditUpdateInfo.setVisibility(View.GONE);
        tvPreviewActEditUpdateInfo.setVisibility(View.GONE);
        tvUploadActEditUpdateInfo.setVisibility(View.GONE);
        // The work is requested by id and material id, and the answer arrives in
        // onEditDataSuccess.
        mPresenter.getEditData(caseBean.getId(), caseBean.getMaterial_id());
    }

    /**
     * 选择观看权限
     */
    private void showPermissionDialog() {
        // This bottom sheet offers paid, free and VIP access plus cancel. Each choice dismisses
        // the sheet, applies setPermissionType and, in edit mode, records the choice in editData.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_choose_permission)
                .fromBottom(true)
                .fullWidth()
                .show();
        alertDialog.setOnClickListener(R.id.btn_cancel_dialog_choose_permission, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                alertDialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_pay_dialog_choose_permission, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                alertDialog.dismiss();
                setPermissionType(2);
                permissionType = 2;
                if (editData != null) {
                    // is_vip receives the code as text, for example 2 becomes "2", and that text
                    // is what the recommit sends.
                    editData.getList().setIs_vip(permissionType + "");
                }
            }
        })
                .setOnClickListener(R.id.tv_free_dialog_choose_permission, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        alertDialog.dismiss();
                        setPermissionType(3);
                        permissionType = 3;
                        if (editData != null) {
                            editData.getList().setIs_vip(permissionType + "");
                        }
                    }
                })
                .setOnClickListener(R.id.mTvVip, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        alertDialog.dismiss();
                        setPermissionType(1);
                        permissionType = 1;
                        if (editData != null) {
                            editData.getList().setIs_vip(permissionType + "");
                        }
                    }
                });
    }

    /**
     * 选择获取图片的渠道：相册或者相机
     */
    private void showChooseAvatarDialog() {
        // The chooser offers album, camera or cancel, and each option dismisses the dialog before
        // acting.
        DialogHelper dialogHelper = DialogHelper.getInstance(this)
                .showBottomDialog(R.layout.dialog_choose_avatar, 0.8f, 50);
        dialogHelper.setOnClickListener(R.id.btn_cancel, (view) -> {
                    dialogHelper.dismissDialog();
                })
                .setOnClickListener(R.id.tv_from_ablum, (view) -> {
                    dialogHelper.dismissDialog();
                    pickImageFromGallery();
                })
                .setOnClickListener(R.id.tv_from_camera, (view) -> {
                    dialogHelper.dismissDialog();
                    takePhotoFromCamera();
                });
    }

    /**
     * 从相册选择图片
     */
    private void pickImageFromGallery() {
        // One image is picked, cropped to 16:9 and compressed. The result arrives under
        // CODE_ABLUM, where its compressed path is read.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .withAspectRatio(16, 9)
                .enableCrop(true)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(RequestCode.CODE_ABLUM);
    }

    /**
     * 从相机拍摄图片
     */
    private void takePhotoFromCamera() {
        // This uses the same crop and compression settings as the album pick, but it opens the
        // camera and answers under CODE_CAMERA.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .withAspectRatio(16, 9)
                .enableCrop(true)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(RequestCode.CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so backing out of a picker changes nothing.
        // The request code then selects the branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_BRAND && data != null && data.hasExtra("BRAND_ID") && data.hasExtra("BRAND_NAME") && data.hasExtra("FIRST_ID")) {
                String brandId = data.getStringExtra("BRAND_ID");
                String brandName = data.getStringExtra("BRAND_NAME");
                String brandFirst = data.getStringExtra("FIRST_ID");
                // For example, FIRST_ID "3" and BRAND_ID "57" give ",3,57,". This replaces any ids
                // loaded from the work.
                carTypeIds = "," + brandFirst + "," + brandId + ",";
                mTvChooseActEditUpdateInfo.setText(StringUtil.isEmpty(brandName) ? "" : brandName);
                brandSelected = true;
                dataUnchanged = false;
                refreshSubmitButton();
            } else if (requestCode == RequestCode.CODE_ABLUM) {
                hasCover = true;
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Only the first entry is read, which matches the single-image limit set when the
                // picker opened.
                coverPath = list.get(0).getCompressPath();
                File f = new File(coverPath);
                // coverChanged is set only if dataUnchanged was still true at this moment, that is,
                // if nothing else had been edited since loading. Picking a cover then counts as an
                // edit.
                if (dataUnchanged) {
                    coverChanged = true;
                }
                dataUnchanged = false;
                LogUtil.d("onActivityResult :" + coverPath);
                ivCoverActEditUpdateInfo.setVisibility(View.VISIBLE);
                tvAddCoverActEditUpdateInfo.setVisibility(View.GONE);
                ivAddCoverActEditUpdateInfo.setVisibility(View.GONE);
                ImageLoader.loadFromSD(mActivity, f, ivCoverActEditUpdateInfo);
                refreshSubmitButton();
            } else if (requestCode == RequestCode.CODE_CAMERA) {
                // The camera branch checks dataUnchanged before reading the result rather than
                // after, but it ends with the same flags as the album branch.
                hasCover = true;
                if (dataUnchanged) {
                    coverChanged = true;
                }
                dataUnchanged = false;
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                coverPath = list.get(0).getCompressPath();
                File f = new File(coverPath);
                LogUtil.d("onActivityResult :" + coverPath);
                ivCoverActEditUpdateInfo.setVisibility(View.VISIBLE);
                tvAddCoverActEditUpdateInfo.setVisibility(View.GONE);
                ivAddCoverActEditUpdateInfo.setVisibility(View.GONE);
                ImageLoader.loadFromSD(mActivity, f, ivCoverActEditUpdateInfo);
                refreshSubmitButton();
            } else if (requestCode == REQUEST_CODE_CLASSIFY && data != null && data.hasExtra("result")) {
                if (StringUtil.isNotEmpty(data.getStringExtra("result"))) {
                    // An empty "result" string is ignored. Otherwise the JSON becomes a
                    // ClassifyBean.ListBean, whose class id is used for the save.
                    classifyBean = new Gson().fromJson(data.getStringExtra("result"), ClassifyBean.ListBean.class);
                    mTvChooseClassifyActEditUpdateInfo.setText(classifyBean.getClass_name());
                    classifyId = classifyBean.getClass_id();
                    classifySelected = true;
                    dataUnchanged = false;
                    refreshSubmitButton();
                }
            } else if (requestCode == RequestCode.CODE_ALBUM_VIDEO && data != null && PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
                // The new path replaces the old one for both preview and upload. loadMediaDuration
                // refreshes the frame and the duration but changes none of the validity flags.
                videoPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                loadMediaDuration();
            }
        }
    }

    @Override
    public void onEditDataSuccess(EditUpdateInfoBean data) {
        // editData is assigned before the setText calls below, because the text watchers compare
        // against it and skip the dataUnchanged update while it is null.
        editData = data;
        if (data != null) {
            if (StringUtil.isNotEmpty(data.getStatement())) {
                mTvResActEditUpdateInfo.setText(data.getStatement());
            }
            if (data.getList() != null) {
                EditUpdateInfoBean.ListBean mData = data.getList();
                // ImageLoader gets the relative cover path, while Glide gets the server prefix
                // plus that path and paints the video area background.
                ImageLoader.load(this, mData.getMaterial_pic_path(), ivCoverActEditUpdateInfo);
                Glide.with(this).load(Api.getInstance().appConfig.getServe_tp_get() + mData.getMaterial_pic_path()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        rlVideoActEditUpdateInfo.setBackground(resource);
                    }
                });
                // These setText calls fire the text watchers. Because editData is already
                // assigned, each watcher finds the text equal to the stored value and keeps
                // dataUnchanged true.
                mEtTitleActEditUpdateInfo.setText(mData.getItem_name_chang());
                mEtContentActEditUpdateInfo.setText(mData.getMemo_sum());

                StringBuilder carTypeArray = new StringBuilder();
                StringBuilder carTypeId = new StringBuilder();
                carTypeIds = "";
                if ("1".equals(mData.getTypes())) {
                    rlVideoActEditUpdateInfo.setVisibility(View.GONE);
                    tvTimeAudioActEditUpdateInfo.setVisibility(View.VISIBLE);
                } else if ("2".equals(mData.getTypes())) {
                    rlVideoActEditUpdateInfo.setVisibility(View.VISIBLE);
                    tvTimeAudioActEditUpdateInfo.setVisibility(View.GONE);
                }
                mediaType = mData.getTypes();
                // For example, linked ids 3 and 57 give ",3,57," and labels separated by two
                // spaces. An empty list gives just ",".
                for (EditUpdateInfoBean.ListBean.ClassLineBean bean : mData.getClass_line()) {
                    carTypeArray.append(bean.getItem_name()).append("  ");
                    carTypeId.append(",").append(bean.getId());
                }
                carTypeIds = carTypeId.append(",").toString();
                mTvChooseActEditUpdateInfo.setText(carTypeArray.toString());
                // classifyId is taken from the work only when the column has a name. Otherwise the
                // label is cleared and classifyId keeps its previous value.
                if (StringUtil.isNotEmpty(mData.getColumn().getClass_name())) {
                    mTvChooseClassifyActEditUpdateInfo.setText(mData.getColumn().getClass_name());
                    classifyId = mData.getClass_id();
                } else {
                    mTvChooseClassifyActEditUpdateInfo.setText("");
                }
                if ("2".equals(mData.getIs_vip())) {//付费观看
                    mTvChoosePermissionActEditUpdateInfo.setText("付费观看");
                    // permissionType is set before the price setText, so the price watcher runs in
                    // paid mode. It marks priceValid true for a non-empty price, and the equal
                    // value keeps dataUnchanged true.
                    permissionType = 2;
                    mEtPriceActEditUpdateInfo.setText(mData.getPrice());
                    mEtPriceActEditUpdateInfo.setEnabled(true);
                }
                // The free branch does not assign permissionType, so it relies on the field still
                // holding its initial 3.
                if ("3".equals(mData.getIs_vip())) {//免费观看
                    mTvChoosePermissionActEditUpdateInfo.setText("免费观看");
                    mEtPriceActEditUpdateInfo.setEnabled(false);
                }
            }
        }
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    /**
     * The loading animation is shown and the statement and configuration are requested again.
     */
    @Override
    protected void onReload() {
        showOrHiddenLoadingAnim();
        mPresenter.getResponseData();
    }

    /**
     * 封面上传成功后，把作品信息保存到本地数据库（与已有记录相同时不再保存），
     * 然后启动视频上传服务
     */
    @Override
    public void onUploadImageSuccess(UploadImageResultBean bean) {
        // The whole check, insert and service start run under the activity's monitor, so two calls
        // to this method cannot interleave.
        synchronized (EditUpdateInfoActivity.this) {
            // The existing row is looked up by the MD5 of videoPath, which is the same key the new
            // row is saved under.
            TcFile tcFile = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(MD5Utils.md5Password(videoPath))).querySingle();
            String serverVideoPath = bean.getData().getVfileName();
            String serverImagePath = bean.getData().getFilePath();
            // videoTitle, content and classifyId are dereferenced here, so submitVideoInfo and a
            // category choice must already have set them. If every value matches the stored row,
            // the method returns without inserting, starting the upload or leaving the page.
            if (tcFile != null
                    && videoTitle.equals(tcFile.getVideoTitle())
                    && videoPath.equals(tcFile.getFileName())
                    && (permissionType + "").equals(tcFile.getPermission())
                    && carTypeIds.equals(tcFile.getCarTypeId())
                    && mediaType.equals(tcFile.getTypes())
                    && content.equals(tcFile.getContent())
                    && serverVideoPath.equals(tcFile.getFileServicePath())
                    && classifyId.equals(tcFile.getCarClassifyId())
                    && serverImagePath.equals(tcFile.getImagePath())
            ) {
                return;
            }
            TcFile tcFile1 = new TcFile();
            tcFile1.setVideoTitle(videoTitle);
            tcFile1.setFileName(videoPath);
            // fileName and filePath both receive videoPath, and md5 is derived from it so that the
            // next lookup finds this row.
            tcFile1.setMd5(MD5Utils.md5Password(videoPath));
            tcFile1.setFilePath(videoPath);
            tcFile1.setPermission(permissionType + "");
            tcFile1.setCarTypeId(carTypeIds);
            tcFile1.setTypes(mediaType);
            tcFile1.setContent(content);
            tcFile1.setFileServicePath(serverVideoPath);
            tcFile1.setCarClassifyId(classifyId);
            tcFile1.setImagePath(serverImagePath);
            // The bucket, user and password come from responseDataSuccess. They are null here if
            // that response has not arrived yet.
            tcFile1.setBucketName(bucketName);
            tcFile1.setUserName(userName);
            tcFile1.setPassword(password);
            if (StringUtil.isNotEmpty(price)) {
                tcFile1.setPrice(price);
            }
            tcFile1.setUser_id(userId);
            // A negative result is treated as a failed save, and in that case only a toast is
            // shown.
            long count = tcFile1.insert();
            if (count >= 0) {
                // The service instance is cached. If one is already registered in
                // ServiceController it is reused; otherwise a new instance is created and the
                // service is started by intent.
                if (uploadService == null) {
                    Object service = ServiceController.getInstance().getService("UpLoadFileService");
                    if (service == null) {
                        uploadService = new UpLoadFileService();
                        Intent intent = new Intent(getApplicationContext(), uploadService.getClass());
                        startService(intent);
                    } else {
                        uploadService = (UpLoadFileService) service;
                    }
                }
                // The MD5 key, the local path, the server target path and the upload credentials
                // are handed to the service for the transfer.
                uploadService.startUpload(tcFile1.getMd5(), tcFile1.getFilePath(), tcFile1.getFileServicePath(), tcFile1.getBucketName(), tcFile1.getUserName(), tcFile1.getPassword());
                // After 200 ms the page moves to MyCreationActivity and this activity finishes.
                handlerHelper.postDelayed(() -> finishToMyCreationAfterUpload(), 200);
            } else {
                showToast("保存数据库失败>_<");
            }
        }
    }

    /**
     * 开始上传后跳转到我的创作，并关闭该页面
     */
    private void finishToMyCreationAfterUpload() {
        startActivity(MyCreationActivity.class);
        finish();
    }

    /**
     * 获取声明文字和视频上传配置
     */
    @Override
    public void responseDataSuccess(ResponseBean responseBean) {
        // The statement is shown, and the three configuration values are kept for the TcFile row
        // written in onUploadImageSuccess.
        if (responseBean != null) {
            mTvResActEditUpdateInfo.setText(responseBean.getStatement());
            bucketName = responseBean.getConfig().getYpy_video_service();
            userName = responseBean.getConfig().getYpy_video_user();
            password = responseBean.getConfig().getYpy_video_password();
        }
    }

    /**
     * 重新提交成功后延时退出该页面
     */
    @Override
    public void onRecommitSuccess(String msg) {
        // The message is not shown. After 200 ms the page moves to MyCreationActivity and closes.
        handlerHelper.postDelayed(() -> finishToMyCreationAfterRecommit(), 200);
    }

    /**
     * 延时提交，并标记已开始上传
     */
    private void delayedSubmit() {
        // The flag is set immediately even though the submit runs 200 ms later, so taps during
        // that delay are already blocked.
        handlerHelper.postDelayed(() -> submitVideoInfo(), 200);
        uploadStarted = true;
    }

    /**
     * 重新提交成功后跳转到我的创作，并关闭该页面
     */
    private void finishToMyCreationAfterRecommit() {
        startActivity(MyCreationActivity.class);
        finish();
    }

    /**
     * This is the new-mode launcher. initView reads filePath as videoPath and type as mediaType.
     */
    public static void startActivity(Context context, String filePath, String type) {
        Intent intent = new Intent(context, EditUpdateInfoActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * This is the edit-mode launcher. The work travels as a Serializable extra, and a from value
     * of "MyCreation" makes submitVideoInfo recommit instead of upload.
     */
    public static void startActivity(Context context, CaseBean.ListBean listBean, String from) {
        Intent intent = new Intent(context, EditUpdateInfoActivity.class);
        intent.putExtra("listBean", listBean);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
