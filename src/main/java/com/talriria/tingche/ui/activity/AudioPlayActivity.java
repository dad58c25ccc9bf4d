/*
 * Shows one audio item, an album episode when mediaType is "4" or else a single case audio, while
 * a bound remote service plays it, with price and purchase state, a five-per-page episode list,
 * author, recommendations and comments. bindPlaybackService either rebuilds the page from JSON the
 * service already holds or binds AudioPlayService, whose onServiceConnected keeps or releases the
 * current audio and requests details. onGetAudioSuccess saves the detail JSON into the service and
 * feeds the populate methods and bindHeadInfo, which gates playback and calls startPlayback.
 * Service broadcasts become handler messages, and the self-reposting progress message must be
 * removed whenever playback stops.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.IMusicPlayerService;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.DialogHelper;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver;
import com.talriria.tingche.database.table.PlayerPlayedInfo;
import com.talriria.tingche.database.table.PlayerPlayedInfo_Table;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.MoreCommentBean;
import com.talriria.tingche.http.bean.VideoDetailBean;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean;
import com.talriria.tingche.kt.ui.activity.UserWorkActivity;
import com.talriria.tingche.mvp.presenter.AudioPlayPresenter;
import com.talriria.tingche.mvp.view.AudioPlayView;
import com.talriria.tingche.service.AudioPlayService;
import com.talriria.tingche.ui.activity.mine.RechargeCarTicketActivity;
import com.talriria.tingche.ui.adapter.AlbumRelatedAdapter;
import com.talriria.tingche.ui.adapter.CaseRelatedAdapter;
import com.talriria.tingche.ui.adapter.ChooseCouponAdapter;
import com.talriria.tingche.ui.adapter.CommentAdapter;
import com.talriria.tingche.ui.adapter.CourseVideoDetailAdapter;
import com.talriria.tingche.ui.adapter.VideoCourseAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.widget.PasswordEditText;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioPlayActivity extends BaseActivity<AudioPlayView, AudioPlayPresenter> implements AudioPlayView, NetWorkBroadcastReceiver.OnNetChangeListener {

    /**
     * Handler code for the progress loop. Each run copies the service position and duration into
     * the seek bar and time labels, then posts itself again 500 ms later, so every stop or pause
     * path has to remove it to end the loop.
     */
    private final static int MSG_PROGRESS_UPDATE = 6544;

    /**
     * Posted when the service broadcasts PLAY_COMPLETE. The handler marks the item finished, fills
     * the bar to the duration and moves on to the next episode.
     */
    private final static int MSG_PLAY_COMPLETE = 6546;

    /**
     * Posted for the MEDIA_PREPARED broadcast. Playback of a newly loaded URL starts only when
     * this message is handled, and the same step applies any saved resume position.
     */
    private final static int MSG_MEDIA_PREPARED = 6547;

    /**
     * Posted for PLAY_BUFFERING, with msg.obj holding the boxed MediaPlayer info code. Buffering
     * start shows the spinner and locks both play buttons; buffering end unlocks them.
     */
    private final static int MSG_PLAY_BUFFERING = 6548;

    /**
     * Posted for the action_login broadcast and answered with onReload, because the head carries
     * per-user fields such as is_buy and user_is_vip.
     */
    private final static int MSG_LOGIN_CHANGED = 6549;

    /**
     * Request code for CommentActivity, used both for new comments and for replies;
     * onActivityResult tells the two apart through the isReply extra.
     */
    private final static int REQUEST_CODE_COMMENT = 6550;

    /**
     * Posted 5000 ms after showPaySuccessDialog so that the success dialog closes by itself.
     */
    private static final int MSG_DISMISS_SUCCESS_DIALOG = 6551;

    /**
     * Posted for the PAUSE_BACK_ICON broadcast, including the ones this activity sends itself. It
     * only switches both play buttons to the play icon and does not touch the service.
     */
    private static final int MSG_PAUSE_ICON_RESET = 6552;

    /**
     * 播放后台
     */
    private static final int MSG_RESTORE_PLAYBACK = 6553;

    /**
     * Id of the audio on screen. It is replaced from the launch extras, on episode changes, and
     * from the service when that is already playing. It is mirrored to the SharedHelper key
     * audioId so that onServiceConnected can tell whether a different item was opened.
     */
    private String audioId = "4";

    /**
     * Id of the production that owns the audio. Together with audioId it keys the PlayerPlayedInfo
     * rows, and it is the id sent for comments, collection and subscription.
     */
    private String productionId = "1";

    /**
     * 类型 4:专辑
     */
    private String mediaType = "2";

    /**
     * Title on screen. Along with the id, it must match the service's title for
     * bindPlaybackService to take the restore path instead of binding.
     */
    private String audioTitle = "";

    /**
     * Starts true. onServiceConnected clears it when the opened id or title differs from the saved
     * one, which sends it into the branch that stops and releases the running audio. No code in
     * this class sets it back to true.
     */
    private boolean needsReload = true;

    /**
     * Page number for getMoreComment. The more button raises it before the request, a failed
     * request steps it back (never below 0), and a sort change resets it to 0.
     */
    private int commentPage = 0;

    /**
     * Sort argument for getMoreComment. It stays -1 until the sort label is first tapped, then
     * becomes 1 for ascending or 0 for descending.
     */
    private int commentSortType = -1;

    /**
     * Current comment order. It picks the sort label's icon and text after each response and
     * decides which order the next tap switches to.
     */
    private boolean commentDescending = true;

    /**
     * 为true时先清空评论列表再添加
     */
    private boolean loadingMoreComments = false;

    /**
     * 回复的评论位置
     */
    private int replyPosition = 0;

    /**
     * Purchase flag copied from head.getIs_buy() in bindHeadInfo. A value of "0" together with
     * vipType "1" or "2" blocks play and offers a purchase route instead.
     */
    private String isBought = "1";

    /**
     * Price kind copied from head.getIs_vip(). "1" leads to the VIP dialog, "2" leads to ticket
     * payment with coupons, and any other value shows no price.
     */
    private String vipType = "3";

    /**
     * Holds one label per five-episode page, built by buildPageLabels. The course popup lists
     * these labels, and index i names page i.
     */
    private ArrayList<String> pageLabels;

    /**
     * 支付成功弹窗
     */
    private AlertDialog successDialog;

    /**
     * Compact title bar with cover and controls. updateTitleBarOnScroll shows it once the control
     * row has scrolled past, and fades its parts in.
     */
    @BindView(R.id.rl_scrolled_audio_play_title_layout)
    RelativeLayout rlScrolledAudioPlayTitleLayout;

    /**
     * Loading spinner. It is shown while seeking or buffering, and hidden by buffering end, by the
     * restore path, or when a service already exists at bind time.
     */
    @BindView(R.id.iv_loading_act_audio_play)
    ImageView ivLoadingActAudioPlay;

    @BindView(R.id.bannerView_act_case_video_play)
    View bannerViewActCaseVideoPlay;

    @BindView(R.id.banner_act_case_video_play)
    Banner bannerActCaseVideoPlay;

    @BindView(R.id.iv_cover_act_audio_play)
    ImageView ivCoverActAudioPlay;

    /**
     * Bottom comment bar. updateTitleBarOnScroll shows it once the comment list comes near and
     * hides it again on scrolling back up.
     */
    @BindView(R.id.ll_comment_act_video_play)
    LinearLayout llCommentActVideoPlay;

    @BindView(R.id.tv_share_act_video_play)
    TextView tvShareActVideoPlay;

    @BindView(R.id.tv_collection_act_video_play)
    TextView tvCollectionActVideoPlay;

    @BindView(R.id.tv_choose_course_act_video_play)
    TextView tvChooseCourseActVideoPlay;

    @BindView(R.id.tv_nick_name_act_video_play)
    TextView tvNickNameActVideoPlay;

    @BindView(R.id.tv_rank_act_video_play)
    TextView tvRankActVideoPlay;

    @BindView(R.id.tv_fans_num_act_video_play)
    TextView tvFansNumActVideoPlay;

    @BindView(R.id.tv_comment_act_video_play)
    TextView tvCommentActVideoPlay;

    @BindView(R.id.tv_share_bottom_act_video_play)
    TextView tvShareBottomActVideoPlay;

    @BindView(R.id.tv_collection_bottom_act_video_play)
    TextView tvCollectionBottomActVideoPlay;

    @BindView(R.id.iv_back_audio_play_title_layout)
    ImageView ivBackAudioPlayTitleLayout;

    @BindView(R.id.tv_title_audio_play_title_layout)
    TextView tvTitleAudioPlayTitleLayout;

    @BindView(R.id.tv_author_audio_play_title_play)
    TextView tvAuthorAudioPlayTitlePlay;

    /**
     * Plain title shown before scrolling. It fades out as scrollY approaches the control row's
     * top.
     */
    @BindView(R.id.tv_initTitle_audio_play_title_layout)
    TextView tvInitTitleAudioPlayTitleLayout;

    @BindView(R.id.iv_cover_audio_play_title_layout)
    ImageView ivCoverAudioPlayTitleLayout;

    @BindView(R.id.imageBtn_last_audio_play_title_layout)
    ImageButton imageBtnLastAudioPlayTitleLayout;

    @BindView(R.id.imageBtn_play_audio_play_title_layout)
    ImageButton imageBtnPlayAudioPlayTitleLayout;

    @BindView(R.id.imageBtn_next_audio_play_title_layout)
    ImageButton imageBtnNextAudioPlayTitleLayout;

    @BindView(R.id.tv_sort_desc_comment_act_video_play)
    TextView tvSortDescCommentActVideoPlay;

    @BindView(R.id.tv_course_num_act_video_play)
    TextView tvCourseNumActVideoPlay;

    @BindView(R.id.rv_course_act_video_play)
    RecyclerView rvCourseActVideoPlay;

    @BindView(R.id.tv_comment_num_act_video_play)
    TextView tvCommentNumActVideoPlay;

    @BindView(R.id.rv_comment_act_video_play)
    RecyclerView rvCommentActVideoPlay;

    @BindView(R.id.tv_more_comment_act_video_play)
    TextView tvMoreCommentActVideoPlay;

    @BindView(R.id.ll_course_act_video_play)
    LinearLayout llCourseActVideoPlay;

    @BindView(R.id.tv_title_act_video_play)
    TextView tvTitleActVideoPlay;

    @BindView(R.id.tv_play_num_act_video_play)
    TextView tvPlayNumActVideoPlay;

    @BindView(R.id.tv_hot_num_act_video_play)
    TextView tvHotNumActVideoPlay;

    @BindView(R.id.tv_date_act_video_play)
    TextView tvDateActVideoPlay;

    @BindView(R.id.tv_introduce_act_video_play)
    TextView tvIntroduceActVideoPlay;

    @BindView(R.id.llRoot_audio_play_title_layout)
    LinearLayoutCompat llRootAudioPlayTitleLayout;

    /**
     * Introduction block; bindPlaybackService hides it for albums.
     */
    @BindView(R.id.layout_video_introduce)
    ScrollView layoutVideoIntroduce;

    @BindView(R.id.ll_comment_top_act_video_play)
    LinearLayout llCommentTopActVideoPlay;

    @BindView(R.id.tv_no_comment_data_act_video_play)
    TextView tvNoCommentDataActVideoPlay;

    @BindView(R.id.ll_control_act_audio_play)
    LinearLayout llControlActAudioPlay;

    @BindView(R.id.layout_normal_layout)
    LinearLayout layoutNormalLayout;

    /**
     * Scroll container whose offsets drive updateTitleBarOnScroll.
     */
    @BindView(R.id.nsv_act_audio_play)
    NestedScrollView nsvActVideoPlay;

    @BindView(R.id.tv_price_act_video_play)
    TextView tvPriceActVideoPlay;

    @BindView(R.id.tv_vip_price_act_video_play)
    TextView tvVipPriceActVideoPlay;

    @BindView(R.id.viewRecommend_act_video_play)
    View viewRecommendActVideoPlay;

    /**
     * Purchase button under the price. bindHeadInfo and startPlayback set it to 购买VIP, 立即购买 or
     * 已购买, or hide it.
     */
    @BindView(R.id.tv_pay_state_act_video_play)
    TextView tvPayStateActVideoPlay;

    /**
     * The bar's max is the service's duration and its progress is the current position.
     * savePlayRecord takes the played time from this bar's progress, not from the service.
     */
    @BindView(R.id.sb_progress_act_audio_play)
    SeekBar sbProgressActAudioPlay;

    @BindView(R.id.tv_played_time_act_audio_play)
    TextView tvPlayedTimeActAudioPlay;

    @BindView(R.id.tv_total_time_act_audio_play)
    TextView tvTotalTimeActAudioPlay;

    @BindView(R.id.imageBtn_last_act_audio_play)
    ImageButton imageBtnLastActAudioPlay;

    @BindView(R.id.imageBtn_play_act_audio_play)
    ImageButton imageBtnPlayActAudioPlay;

    @BindView(R.id.imageBtn_next_act_audio_play)
    ImageButton imageBtnNextActAudioPlay;

    @BindView(R.id.tv_attention_act_video_play)
    TextView tvAttentionActVideoPlay;

    @BindView(R.id.llRoot_act_audio_play)
    LinearLayoutCompat llRootActAudioPlay;

    @BindView(R.id.tv_collection_num_act_video_play)
    TextView tvCollectionNumActVideoPlay;

    /**
     * Status bar spacer handed to ImmersionBar.statusBarView.
     */
    @BindView(R.id.topView)
    View topView;

    /**
     * Holds only the visible page of episodes, at most five, copied from videoDetail.getList();
     * courseAdapter renders this list.
     */
    private ArrayList<VideoDetailBean.ListBean> courseItems;

    private CourseVideoDetailAdapter courseAdapter;

    /**
     * Index into the full videoDetail.getList(), not into the visible page. The prev and next
     * buttons move it, and populateCourseList recomputes it from audioId.
     */
    private int courseIndex;

    /**
     * Amount string passed to requestOrder by the coupon dialog's pay button, and again by the
     * CHARGE_TICKET_SUCCESS broadcast.
     */
    private float orderAmount;

    /**
     * Coupon id of the last order placed with a coupon. The CHARGE_TICKET_SUCCESS broadcast
     * re-sends the order with this id and orderAmount.
     */
    private String selectedCouponId;

    /**
     * Index into the coupon dialog's list, where -1 means no coupon is chosen. The pay button
     * sends a coupon only when this is not -1.
     */
    private int selectedCouponIndex = -1;

    /**
     * Last loaded detail bean. After each local change it is serialised with Gson into the service
     * through saveMusicData, which is the JSON the restore path reads back.
     */
    private VideoDetailBean videoDetail;

    /**
     * 播放结束相关控制
     */
    private boolean playCompleted = false;

    /**
     * 播放服务bean
     */
    private IMusicPlayerService musicService;

    /**
     * Connectivity receiver registered in initView and unregistered in onDestroy; it reports back
     * through onNetChangeListener.
     */
    private   NetWorkBroadcastReceiver netChangeReceiver;

    /**
     * 首次网络检查时不弹出非wifi提示弹窗
     */
    private boolean skipNetworkCheck = true;

    /**
     * When false, startPlayback takes the play-URL branch even for isPlay true. bindHeadInfo
     * clears it when it defers to the non-WiFi check, and that branch of startPlayback sets it
     * back.
     */
    private boolean resumeAllowed = true;

    /** Set while the restore path binds a page whose player a video released: it stays paused. */
    private boolean restoredReleased;

    /**
     * Recommendation list used as backing data by both related adapters; populateRecommend
     * replaces its contents.
     */
    private List<VideoDetailBean.SelectedCoursesBean> selectedCourses;

    private AlbumRelatedAdapter albumRelatedAdapter;

    private CaseRelatedAdapter caseRelatedAdapter;

    /**
     * Renders commentList. Row taps go to onCommentClick and child taps go to onCommentChildClick.
     */
    private CommentAdapter commentAdapter;

    /**
     * Comments on screen. After local edits it is written back with videoDetail.setComment before
     * the JSON is saved to the service.
     */
    private List<AlbumDetailBean.CommentBean> commentList;

    /**
     * 播放服务连接
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The callback takes one of four paths. If the service has no data, it loads fresh. If
            // the id or title changed, it records, stops, releases and loads fresh. Otherwise a
            // playing service is kept and the page loads with usePlay true, while a stopped one is
            // released and loaded fresh.
            musicService = IMusicPlayerService.Stub.asInterface(service);
            // The binder is also published in TcApplication.mService, where onPause, bindHeadInfo
            // and the restore path read it; each call on it can throw RemoteException.
            TcApplication.mService = musicService;
            try {
                //当前播放信息为空 代表需要全新加载
                if (!musicService.hasData()) {
                    // The opened id and title are saved first so that later connections compare
                    // against this item.
                    SharedHelper.putString(AudioPlayActivity.this, "audioId", audioId);
                    SharedHelper.putString(AudioPlayActivity.this, "audioTitle", audioTitle);
                    if ("4".equals(mediaType)) {
                        mPresenter.getAlbumAudioDetail(audioId, productionId, mediaType, false);
                    } else {
                        mPresenter.getAudioDetail(audioId, productionId, mediaType, false);
                    }
                    return;
                }
                LogUtil.d("product_id:" + audioId + " ,id:" + SharedHelper.getString(AudioPlayActivity.this, "audioId"));
                //id或标题与保存的不同时 保存新值并重新加载
                if (!audioId.equals(SharedHelper.getString(AudioPlayActivity.this, "audioId", "")) || !audioTitle.equals(SharedHelper.getString(AudioPlayActivity.this, "audioTitle", ""))) {
                    SharedHelper.putString(AudioPlayActivity.this, "audioId", audioId);
                    SharedHelper.putString(AudioPlayActivity.this, "audioTitle", audioTitle);
                    needsReload = false;
                }

                if (!needsReload) {
                    //当前播放器播放中则停止 关闭服务 改变图片
                    if (musicService.isPlaying()) {
                        // The loop ends and the record is saved before stop, so the row gets the
                        // bar's last progress and the service's duration while the service still
                        // has them.
                        handlerHelper.removeMessages(MSG_PROGRESS_UPDATE);
                        //播放记录
                        savePlayRecord();
                        musicService.stop();
                        // PAUSE_BACK_ICON tells other listeners that the audio stopped. This
                        // activity receives it too and resets its own play icons.
                        sendBroadcast(new Intent("PAUSE_BACK_ICON"));
                    }
                    musicService.release();
                    musicService.clearData();
                    if ("4".equals(mediaType)) {
                        mPresenter.getAlbumAudioDetail(audioId, productionId, mediaType, false);
                    } else {
                        mPresenter.getAudioDetail(audioId, productionId, mediaType, false);
                    }
                    return;
                }

                if (musicService != null && musicService.isPlaying()) {
                    // The service's own id and title win. usePlay true lets bindHeadInfo keep the
                    // running audio and its progress loop instead of stopping them.
                    audioId = musicService.getAudioId();
                    audioTitle = musicService.getAudioTitle();
                    SharedHelper.putString(AudioPlayActivity.this, "audioId", audioId);
                    SharedHelper.putString(AudioPlayActivity.this, "audioTitle", audioTitle);
                    if ("4".equals(mediaType)) {
                        mPresenter.getAlbumAudioDetail(audioId, productionId, mediaType, true);
                    } else {
                        mPresenter.getAudioDetail(audioId, productionId, mediaType, true);
                    }
                } else {
                    // A service that holds data but is not playing is released, and the page loads
                    // with usePlay false, so startPlayback plays the URL again.
                    musicService.release();
                    musicService.clearData();
                    if ("4".equals(mediaType)) {
                        mPresenter.getAlbumAudioDetail(audioId, productionId, mediaType, false);
                    } else {
                        mPresenter.getAudioDetail(audioId, productionId, mediaType, false);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Stops the audio, ends the progress loop and resets other play icons when the service
            // connection is lost.
            if (musicService != null) {
                try {
                    musicService.stop();
                    handlerHelper.removeMessages(MSG_PROGRESS_UPDATE);
                    sendBroadcast(new Intent("PAUSE_BACK_ICON"));
                    handlerHelper.removeMessages(8);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 是否绑定服务
     */
    private boolean serviceBound;

    @Override
    protected int getLayoutId() {
        return R.layout.act_audio_play;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    /**
     * 状态栏字体颜色变换
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads topView by the status bar height. A second builder then switches to dark status bar
        // text with 0.2 alpha and turns on its keyboard handling.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
    }

    @Override
    protected void initView() {
        // The page is the player: the floating mini play button would lie over the price row's 立即购买
        findViewById(R.id.iv_play_activity_base).setVisibility(View.GONE);
        // These actions reach onBroadcastReceive, which turns the player events into handler
        // messages.
        registerBroadcastReceiver("PAUSE_BACK_ICON", "action_login", "MEDIA_PREPARED", "PLAY_COMPLETE", "CHARGE_TICKET_SUCCESS", "PLAY_BUFFERING", "PAY_VIP_SUCCESS", "UPDATE_USER_INFO", "PLAY_ERROR");
        //注册网络监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netChangeReceiver = new NetWorkBroadcastReceiver();
        netChangeReceiver.setListener(this);
        // Connectivity changes call onNetChangeListener. The receiver is not exported, and
        // onDestroy unregisters it.
        registerReceiver(netChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        // The loading animation runs until buffering ends, the restore path hides it, or a service
        // already exists.
        ImageLoader.loadLocal(this, R.drawable.audio_loading, ivLoadingActAudioPlay);
        if ("4".equals(mediaType)) {
            Drawable drawable = getResources().getDrawable(R.drawable.iv_subscibe_normal);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollectionActVideoPlay.setCompoundDrawables(drawable, null, null, null);//只放左边
            tvCollectionActVideoPlay.setText("订阅");
            tvCollectionBottomActVideoPlay.setCompoundDrawables(null, drawable, null, null);
            tvCollectionBottomActVideoPlay.setText("订阅");
            tvCommentNumActVideoPlay.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.iv_collection_normal);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollectionActVideoPlay.setCompoundDrawables(drawable, null, null, null);//只放左边
            tvCollectionActVideoPlay.setText("收藏");
            tvCollectionBottomActVideoPlay.setCompoundDrawables(null, drawable, null, null);
            tvCollectionBottomActVideoPlay.setText("收藏");
            tvCommentNumActVideoPlay.setVisibility(View.VISIBLE);
        }

        // Both play buttons stay unclickable until buffering ends or startPlayback resumes an
        // existing audio.
        imageBtnPlayActAudioPlay.setClickable(false);
        imageBtnPlayAudioPlayTitleLayout.setClickable(false);

        // The creation date stays hidden even though bindHeadInfo fills its text.
        tvDateActVideoPlay.setVisibility(View.GONE);
        courseItems = new ArrayList<>();
        // courseAdapter shows only courseItems, the current page of episodes.
        courseAdapter = new CourseVideoDetailAdapter(this, R.layout.item_course_video_detail, courseItems);
        rvCourseActVideoPlay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCourseActVideoPlay.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        rvCourseActVideoPlay.setAdapter(courseAdapter);

        selectedCourses = new ArrayList<>();
        albumRelatedAdapter = new AlbumRelatedAdapter(this, R.layout.item_frag_course, selectedCourses);
        caseRelatedAdapter = new CaseRelatedAdapter(this, R.layout.vlayout_item_type_two, selectedCourses);

        commentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, R.layout.item_comment, commentList);
        rvCommentActVideoPlay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCommentActVideoPlay.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        rvCommentActVideoPlay.setAdapter(commentAdapter);
        // Nested scrolling is off for both lists, so the outer NestedScrollView moves them as part
        // of the page.
        rvCommentActVideoPlay.setNestedScrollingEnabled(false);
        rvCourseActVideoPlay.setNestedScrollingEnabled(false);

        //后台服务数据交互
        bindPlaybackService();
    }

    @Override
    protected void initData() {
        // Placeholder titles from audioTitle; bindHeadInfo sets every title view again once the
        // details arrive.
        tvTitleActVideoPlay.setText(audioTitle);
        tvTitleAudioPlayTitleLayout.setText(audioTitle);
    }

    @Override
    protected void initEvent() {
        ivBackAudioPlayTitleLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        sbProgressActAudioPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, so the progress loop's own setProgress calls do not send
                // the service back to the same position. The spinner stays until the buffering-end
                // broadcast hides it.
                if (fromUser) {
                    try {
                        musicService.seekTo(progress);
                        ivLoadingActAudioPlay.setVisibility(View.VISIBLE);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Tapping the hot-comment count scrolls the page to the comments.
        tvHotNumActVideoPlay.setOnClickListener(v -> scrollToComments(v));
        courseAdapter.setOnItemClickListener((adapter, view, position, item) -> onCourseItemClick(adapter, view, position, item));
        // Scroll offsets drive the title bar swap and the fades.
        nsvActVideoPlay.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onVideoScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        albumRelatedAdapter.setOnItemClickListener((adapter, view, position) -> onAlbumItemClick(adapter, view, position));
        caseRelatedAdapter.setOnItemClickListener((adapter, view, position) -> onCaseItemClick(adapter, view, position));
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommentChildClick(adapter, view, position));
        commentAdapter.setOnItemClickListener((adapter, view, position) -> onCommentClick(adapter, view, position));
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    protected AudioPlayPresenter createPresenter() {
        return new AudioPlayPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onHandlerMessage(Message msg, Context mContext) {
        super.onHandlerMessage(msg, mContext);
        switch (msg.what) {
            case MSG_PROGRESS_UPDATE:
                try {
                    // A negative position shows as 0 on the bar, while the text uses the raw
                    // value. The restore path reads a negative position as a released player.
                    sbProgressActAudioPlay.setProgress(musicService.getCurrentPosition() > 0 ? musicService.getCurrentPosition() : 0);
                    tvPlayedTimeActAudioPlay.setText(TimeUtils.formatTimeXXmXXs(musicService.getCurrentPosition()));
                    String totalTime = TimeUtils.formatTimeXXmXXs(musicService.getDuration());
                    tvTotalTimeActAudioPlay.setText(totalTime);
                    handlerHelper.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 500L);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;

            case MSG_MEDIA_PREPARED:
                try {
                    // The bar's max must equal the duration before the loop starts copying
                    // positions into it.
                    sbProgressActAudioPlay.setMax(musicService.getDuration());
                    musicService.start();
                    handlerHelper.sendEmptyMessage(MSG_PROGRESS_UPDATE);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                //读取播放ID记录
                PlayerPlayedInfo playerPlayedInfo = SQLite.select().from(PlayerPlayedInfo.class).where(PlayerPlayedInfo_Table.id.is(audioId)).and(PlayerPlayedInfo_Table.productionId.is(productionId)).querySingle();
                // The saved record for this audio and production gives the resume point.
                // LISTEN_STATE, false by default, turns resuming on; when it is false, a prepared
                // item starts from the beginning.
                Boolean isContinuePlayStatus = SharedHelper.getBoolean(mActivity, "LISTEN_STATE", Boolean.FALSE);
                try {
                    if (isContinuePlayStatus && null != playerPlayedInfo) {
                        // A record whose played time has reached its total counts as finished. For
                        // example, 180000 of 180000 seeks to 0 and marks playCompleted, while
                        // 60000 of 180000 seeks to 60000.
                        if (playerPlayedInfo.getPlayedTime() >= playerPlayedInfo.getTotalTime()) {
                            playCompleted = true;
                            musicService.seekTo(0);
                        } else {
                            musicService.seekTo((int) playerPlayedInfo.getPlayedTime());
                        }
                        ivLoadingActAudioPlay.setVisibility(View.VISIBLE);
                        LogUtil.d("getPlayedTime : " + playerPlayedInfo.getPlayedTime());
                        LogUtil.d("getPlayedTime : current:" + musicService.getCurrentPosition());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_pause);
                imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_pause_top);
                // BACK_PLAY tells other listeners that playback is running.
                sendBroadcast(new Intent("BACK_PLAY"));
                break;

            case MSG_PLAY_COMPLETE:
                // The flag makes the next play press seek to 0 before starting. Loading a new item
                // or pressing next clears it.
                playCompleted = true;
                imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_play);
                imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_top_play);
                try {
                    // The bar and the played time are pinned to the full duration, and the loop is
                    // stopped before advancing.
                    sbProgressActAudioPlay.setProgress(musicService.getDuration());
                    tvPlayedTimeActAudioPlay.setText(TimeUtils.formatTimeXXmXXs(musicService.getDuration()));
                    handlerHelper.removeMessages(MSG_PROGRESS_UPDATE);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Advancing reuses the next button's path, including its fast-click guard. On the
                // last episode it only clamps the index and shows the last-episode toast.
                onViewClicked(imageBtnNextActAudioPlay);
                break;

            case MSG_PLAY_BUFFERING:
                // The code arrives boxed in msg.obj. onBroadcastReceive falls back to
                // BUFFERING_END when the intent has no what extra, so a bare broadcast unlocks the
                // buttons.
                if ((int) msg.obj == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    ivLoadingActAudioPlay.setVisibility(View.VISIBLE);
                    imageBtnPlayActAudioPlay.setClickable(false);
                    imageBtnPlayAudioPlayTitleLayout.setClickable(false);
                }
                if ((int) msg.obj == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    ivLoadingActAudioPlay.setVisibility(View.GONE);
                    imageBtnPlayActAudioPlay.setClickable(true);
                    imageBtnPlayAudioPlayTitleLayout.setClickable(true);
                }
                break;

            case MSG_LOGIN_CHANGED:
                // A login change refetches the details, which re-runs the price and play gate in
                // bindHeadInfo.
                onReload();
                break;

            case MSG_PAUSE_ICON_RESET:
                imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_play);
                imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_top_play);
                break;

            // bindPlaybackService sends this message instead of binding when the service already
            // holds this exact page. The page is then rebuilt without a network request.
            case MSG_RESTORE_PLAYBACK:
                //此处为播放后台
                try {
                    // The restore path never binds. It takes the service held by TcApplication and
                    // reads the id, title and saved page JSON from it.
                    musicService = TcApplication.mService;
                    audioId = musicService.getAudioId();
                    audioTitle = TcApplication.mService.getAudioTitle();
                    SharedHelper.putString(this, "audioId", audioId);
                    SharedHelper.putString(this, "audioTitle", audioTitle);
                    // This is the JSON that saveMusicData stored. A null result leaves the page
                    // unbound.
                    videoDetail = new Gson().fromJson(TcApplication.mService.getMediaPageBean(), VideoDetailBean.class);
                    if (videoDetail != null) {
                        ivLoadingActAudioPlay.setVisibility(View.GONE);
                        // A released player (a video stopped the audio) shows paused; 播放 plays it.
                        restoredReleased = musicService.getCurrentPosition() < 0;
                        imageBtnPlayActAudioPlay.setImageResource(restoredReleased ? R.drawable.iv_play : R.drawable.iv_pause);
                        imageBtnPlayAudioPlayTitleLayout.setImageResource(restoredReleased ? R.drawable.iv_video_top_play : R.drawable.iv_video_pause_top);
                        // isPlay true sends bindHeadInfo to startPlayback's resume branch, where
                        // restoredReleased keeps a released player from starting. The flag is
                        // cleared right after so later calls behave normally.
                        bindHeadInfo(videoDetail.getHead(), true);
                        restoredReleased = false;

                        //放入剧集
                        populateCourseList(videoDetail);

                        //绑定作者信息
                        populateAuthor(videoDetail);

                        //绑定推荐列表
                        populateRecommend(videoDetail);

                        //绑定评论列表
                        populateComments(videoDetail);
                        // Nothing was bound on this path, so onDestroy must not unbind.
                        serviceBound = false;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;

            case MSG_DISMISS_SUCCESS_DIALOG:
                if (null != successDialog && successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                break;
            default:

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI gets every result before the RESULT_OK check, so share callbacks still fire
        // for other result codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }
        //评论
        if (REQUEST_CODE_COMMENT == requestCode && null != data && data.hasExtra("isReply") && data.hasExtra("commentContent") && data.hasExtra("commentId")) {
            // Only a result that carries isReply, commentContent and commentId is treated as a
            // posted comment.
            int commentNum = 0;
            UserInfo userInfo = SQLite.select().from(UserInfo.class).querySingle();
            //创建新评论实体
            AlbumDetailBean.CommentBean.UserBean commentUser = new AlbumDetailBean.CommentBean.UserBean();
            // With no stored UserInfo, the comment's UserBean holds only the ipName, and a reply
            // gets no user id.
            if (userInfo != null) {
                commentUser.setIs_fabulous("0");
                commentUser.setImg(userInfo.getImg());
                commentUser.setNickname(userInfo.getNickname());
            }
            commentUser.setIpName(data.getStringExtra("ipName"));
            //是回复
            if (data.getBooleanExtra("isReply", false)) {
                // A reply goes to the front of the child list of the comment at replyPosition. The
                // parent's count is not changed, but the page-wide count below is.
                AlbumDetailBean.CommentBean replyComment = new AlbumDetailBean.CommentBean();
                // The current time in whole seconds, as a string.
                replyComment.setAdd_time(System.currentTimeMillis() / 1000 + "");
                replyComment.setContent(data.getStringExtra("commentContent"));
                if (userInfo != null) {
                    replyComment.setUser_id(userInfo.getUser_id());
                    replyComment.setUser(commentUser);
                }
                //在子评论添加回复评论
                commentList.get(replyPosition).getList().add(0, replyComment);
            } else {
                llCommentActVideoPlay.setVisibility(View.VISIBLE);
                // A new top-level comment opens the comment bar, scrolls to the comment header and
                // goes to the top of the list.
                nsvActVideoPlay.smoothScrollTo(0, llCommentTopActVideoPlay.getTop());
                AlbumDetailBean.CommentBean commentBean = new AlbumDetailBean.CommentBean();
                commentBean.setAdd_time(System.currentTimeMillis() / 1000 + "");
                LogUtil.w("comment_id : " + data.getStringExtra("commentId"));
                commentBean.setComment_id(data.getStringExtra("commentId"));//返回的评论id
                LogUtil.w("commentBean : " + commentBean.getComment_id());
                commentBean.setContent(data.getStringExtra("commentContent"));
                commentBean.setFabulous("0");
                commentBean.setList(new ArrayList<>());
                commentBean.setListCount("0");
                commentBean.setUser(commentUser);
                commentList.add(0, commentBean);
            }
            tvNoCommentDataActVideoPlay.setVisibility(View.GONE);
            rvCommentActVideoPlay.setVisibility(View.VISIBLE);
            tvMoreCommentActVideoPlay.setVisibility(View.VISIBLE);
            try {
                // The head count goes up by one. For example, "12" becomes 13 and both labels show
                // 13; an unparseable count starts from 0 and shows 1.
                commentNum = Integer.parseInt(videoDetail.getHead().getCount());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            commentNum += 1;
            videoDetail.getHead().setCount(commentNum + "");
            tvHotNumActVideoPlay.setText(commentNum + "热评");
            tvCommentNumActVideoPlay.setText("评论[" + commentNum + "]");
            commentAdapter.notifyDataSetChanged();

            // Writing the list back and saving the JSON keeps the restore path in step with the
            // new comment.
            videoDetail.setComment(commentList);
            String json = new Gson().toJson(videoDetail);
            try {
                musicService.saveMusicData(json, audioId, audioTitle);
                SharedHelper.putString(this, "VIDEO_TYPE", mediaType);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void processError(String message) {
        showToast(message);
    }

    @Override
    public void onGetAudioSuccess(VideoDetailBean bean, boolean usePlay) {
        hiddenLoadingAnim();
        //播放结束置为false
        playCompleted = false;
        if (null != bean) {
            videoDetail = bean;
            // The fresh JSON goes into the service before anything is drawn, tagged with the
            // current id and title, so the restore path matches this item next time.
            String json = new Gson().toJson(bean);
            try {
                musicService.saveMusicData(json, audioId, audioTitle);
                SharedHelper.putString(this, "VIDEO_TYPE", mediaType);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        //放入剧集
        populateCourseList(bean);
        // populateCourseList, just above, reads videoDetail and sets courseIndex, so it has to
        // follow the assignment. A missing head skips the play gate entirely.
        if (bean != null && bean.getHead() != null) {
            // usePlay passes through to bindHeadInfo: true keeps the running audio, while false
            // stops it and plays this item's URL.
            bindHeadInfo(bean.getHead(), usePlay);
        }
        //绑定作者信息
        populateAuthor(bean);
        //绑定推荐列表
        populateRecommend(bean);
        //绑定评论列表
        populateComments(bean);
    }

    @Override
    public void onGetAudioFailed(int status, String message) {
        // Status 401 shows a fixed message with the second argument false; any other status shows
        // the server message.
        if (status == 401) {
            showLoadingError("数据被外星人带走了>_<", false);
        } else {
            showLoadingError(message);
        }
    }

    @Override
    public void onMoreCommentSuccess(MoreCommentBean bean) {
        // An empty or missing page hides the more button and shows a toast. Both branches refresh
        // the sort label and clear loadingMoreComments.
        if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
            tvMoreCommentActVideoPlay.setVisibility(View.VISIBLE);
            // Only the sort tap sets this flag, so a re-sorted first page replaces the list while
            // further pages append to it.
            if (loadingMoreComments) {
                commentList.clear();
            }
            commentList.addAll(bean.getList());
            Drawable drawable;
            if (commentDescending) {
                drawable = getResources().getDrawable(R.drawable.iv_sort_desc);
                tvSortDescCommentActVideoPlay.setText("倒序");
            } else {
                drawable = getResources().getDrawable(R.drawable.iv_sort_aesc);
                tvSortDescCommentActVideoPlay.setText("正序");
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSortDescCommentActVideoPlay.setCompoundDrawables(drawable, null, null, null);
            commentAdapter.notifyDataSetChanged();
            loadingMoreComments = false;
        } else {
            tvMoreCommentActVideoPlay.setVisibility(View.GONE);
            showToast("没有更多数据了>_<!");
            Drawable drawable;
            if (commentDescending) {
                drawable = getResources().getDrawable(R.drawable.iv_sort_desc);
                tvSortDescCommentActVideoPlay.setText("倒序");
            } else {
                drawable = getResources().getDrawable(R.drawable.iv_sort_aesc);
                tvSortDescCommentActVideoPlay.setText("正序");
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSortDescCommentActVideoPlay.setCompoundDrawables(drawable, null, null, null);
            commentAdapter.notifyDataSetChanged();
            loadingMoreComments = false;
        }
    }

    @Override
    public void onMoreCommentFailed(int status, String message) {
        // The page number was raised before the request, so a failure undoes the increase.
        if (commentPage > 0) {
            commentPage--;
        }
        loadingMoreComments = false;
        showToast(message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCollectionSuccess(String collectionType) {
        String user_collection = videoDetail.getHead().getUser_collection();
        int collectionNum = 0;
        //0:未收藏 1:已收藏
        if ("1".equals(collectionType)) {
            // Added case: for example, "7" becomes 8, and an unparseable count leaves the preset
            // 1.
            Drawable drawable = getResources().getDrawable(R.drawable.iv_collection_selected);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollectionActVideoPlay.setCompoundDrawables(drawable, null, null, null);
            tvCollectionBottomActVideoPlay.setCompoundDrawables(null, drawable, null, null);
            tvCollectionActVideoPlay.setText("已收藏");
            tvCollectionBottomActVideoPlay.setText("已收藏");
            showToast("收藏成功");
            collectionNum = 1;
            try {
                collectionNum = Integer.parseInt(user_collection) + 1;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.iv_collection_normal);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollectionActVideoPlay.setCompoundDrawables(drawable, null, null, null);
            tvCollectionBottomActVideoPlay.setCompoundDrawables(null, drawable, null, null);
            tvCollectionActVideoPlay.setText("收藏");
            tvCollectionBottomActVideoPlay.setText("收藏");
            showToast("已取消收藏");
            // Removed case: for example, "7" becomes 6, clamped at 0, and an unparseable count
            // stays 0.
            try {
                collectionNum = Integer.parseInt(user_collection) - 1;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (collectionNum <= 0) {
                collectionNum = 0;
            }
        }
        videoDetail.getHead().setUser_collection(collectionNum + "");
        tvCollectionNumActVideoPlay.setText(collectionNum + "");
        // This broadcast has no attention extra, so this activity's own receiver leaves the follow
        // button alone.
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        try {
            // playState and the broadcast tell the rest of the app whether audio keeps running
            // after this screen closes. The play record is saved only while playing.
            if (null != musicService && musicService.isPlaying()) {
                TcApplication.playState = 1;
                intent.setAction("BACK_PLAY");
                //播放记录
                savePlayRecord();
            } else {
                TcApplication.playState = 0;
                intent.setAction("PAUSE_BACK_ICON");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sendBroadcast(intent);
        super.onBackPressed();
    }

    @Override
    public void onNetChangeListener(int status) {
        // When PLAY_WITHOUT_WIFI is set, mobile data needs no prompt.
        Boolean supportWithoutWifi = SharedHelper.getBoolean(mActivity, "PLAY_WITHOUT_WIFI", Boolean.FALSE);
        if (supportWithoutWifi) {
            return;
        }
        if (NetWorkUtil.getCurrentType() != ConnectivityManager.TYPE_WIFI) {
            // A change to a non-WiFi network goes through checkNetworkAndPlay. That method skips
            // its first call and prompts on later ones.
            checkNetworkAndPlay(true);
        }

    }

    @Override
    public void onTicketOrderSuccess(String message) {
        if ("4".equals(mediaType)) {
            // Reloading with usePlay false picks up the new is_buy and plays the now-bought item
            // from its URL.
            mPresenter.getAlbumAudioDetail(audioId, productionId, mediaType, false);
        } else {
            mPresenter.getAudioDetail(audioId, productionId, mediaType, false);
        }
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
        showPaySuccessDialog();
    }

    @Override
    public void onTicketOrderError(int status, String message) {
        showToast(message);
        // Status 6012 also offers the recharge dialog.
        if (status == 6012) {
            showNoMoreTicketsDialog();
        }
    }

    @Override
    public void onPraiseSuccess(String message, int position) {
        showToast(message);
        // The like is applied locally. For example, "4" becomes "5", an empty count becomes "1",
        // and any other unparseable value is left as it is.
        commentList.get(position).getUser().setIs_fabulous("1");
        try {
            commentList.get(position).setFabulous((Integer.parseInt(commentList.get(position).getFabulous()) + 1) + "");
        } catch (NumberFormatException e) {
            if (StringUtil.isEmpty(commentList.get(position).getFabulous())) {
                commentList.get(position).setFabulous("1");
            }
            e.printStackTrace();
        }
        commentAdapter.notifyDataSetChanged();

        // Saved back so that the restore path shows the like.
        videoDetail.setComment(commentList);
        String json = new Gson().toJson(videoDetail);
        try {
            musicService.saveMusicData(json, audioId, audioTitle);
            SharedHelper.putString(this, "VIDEO_TYPE", mediaType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSubscribeAlbumSuccess(String message) {
        showToast(message);
        // Subscribing only swaps both icons to the selected one; the labels keep their text.
        Drawable drawable = getResources().getDrawable(R.drawable.iv_subscibe_selected);
        videoDetail.getHead().setIs_collection("1");

        String json = new Gson().toJson(videoDetail);
        try {
            musicService.saveMusicData(json, audioId, audioTitle);
            SharedHelper.putString(this, "VIDEO_TYPE", mediaType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollectionActVideoPlay.setCompoundDrawables(drawable, null, null, null);//只放左边
        tvCollectionBottomActVideoPlay.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // TcApplication's service wins when it is set, which covers the restore path where no
        // binding happened.
        if (TcApplication.mService != null) {
            musicService = TcApplication.mService;
        }
        if (musicService == null) {
            return;
        }
        try {
            // Leaving the screen records the seek bar position for this audio.
            savePlayRecord();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("onDestroy");
        // Unbinds only when bindService reported success; the restore path clears the flag.
        if (serviceBound && serviceConnection != null) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
        }
        // Drops the static network dialog reference when this activity goes away.
        TcDialogUtil.sNetDialog = null;
        super.onDestroy();
    }

    @OnClick({R.id.imageBtn_last_audio_play_title_layout, R.id.imageBtn_play_audio_play_title_layout, R.id.imageBtn_next_audio_play_title_layout, R.id.imageBtn_last_act_audio_play, R.id.imageBtn_play_act_audio_play, R.id.imageBtn_next_act_audio_play, R.id.tv_choose_course_act_video_play, R.id.tv_collection_bottom_act_video_play, R.id.tv_collection_act_video_play, R.id.tv_sort_desc_comment_act_video_play, R.id.tv_comment_act_video_play, R.id.tv_more_comment_act_video_play, R.id.tv_pay_state_act_video_play, R.id.tv_attention_act_video_play, R.id.tv_share_bottom_act_video_play, R.id.tv_share_act_video_play, R.id.tv_name_act_video_play})
    public void onViewClicked(View view) {
        // Handles the main control row and the compact title bar alike, plus the detail actions.
        switch (view.getId()) {
            //上一集
            case R.id.imageBtn_last_act_audio_play:
            case R.id.imageBtn_last_audio_play_title_layout:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Steps back first and clamps afterwards: at index 0 it stays at 0 and shows the
                // first-episode icons and a toast.
                if (videoDetail != null && videoDetail.getList() != null && videoDetail.getList().size() > 0) {
                    courseIndex--;
                    if (courseIndex >= 0) {
                        audioId = videoDetail.getList().get(courseIndex).getId();
                        audioTitle = videoDetail.getList().get(courseIndex).getTitle();
                        SharedHelper.putString(this, "audioId", audioId);
                        SharedHelper.putString(this, "audioTitle", audioTitle);
                        // Episode changes load through the album request with type "4".
                        // populateCourseList then recomputes courseIndex from the new audioId.
                        mPresenter.getAlbumAudioDetail(videoDetail.getList().get(courseIndex).getId(), productionId, "4", false);
                    } else {
                        courseIndex = 0;
                        imageBtnLastActAudioPlay.setImageResource(R.drawable.iv_video_last_first);
                        imageBtnLastAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_last_top_first);
                        showToast("没有上一集啦>_<!");
                    }
                }
                break;

            case R.id.imageBtn_play_act_audio_play:
            case R.id.imageBtn_play_audio_play_title_layout:
                togglePlayPause();
                break;

            case R.id.imageBtn_next_act_audio_play:
            case R.id.imageBtn_next_audio_play_title_layout:
                //下一集
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (videoDetail != null && videoDetail.getList() != null && videoDetail.getList().size() > 0) {
                    courseIndex++;
                    // With ten episodes, index 9 becomes 10, fails the bound, is set back to 9,
                    // and the last-episode toast shows.
                    if (courseIndex < videoDetail.getList().size()) {
                        playCompleted = false;
                        audioId = videoDetail.getList().get(courseIndex).getId();
                        audioTitle = videoDetail.getList().get(courseIndex).getTitle();
                        SharedHelper.putString(this, "audioId", audioId);
                        SharedHelper.putString(this, "audioTitle", audioTitle);
                        mPresenter.getAlbumAudioDetail(videoDetail.getList().get(courseIndex).getId(), productionId, "4", false);
                    } else {
                        courseIndex = videoDetail.getList().size() - 1;
                        imageBtnNextActAudioPlay.setImageResource(R.drawable.iv_video_next_last);
                        imageBtnNextAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_next_top_last);
                        showToast("已经是最后一集啦>_<!");
                    }
                }

                break;

            case R.id.tv_choose_course_act_video_play:
                //选择课程
                showCoursePopup(llCourseActVideoPlay);
                break;

            case R.id.tv_collection_bottom_act_video_play:
            case R.id.tv_collection_act_video_play:
                //收藏
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                    return;
                }
                toggleCollection();
                break;

            case R.id.tv_sort_desc_comment_act_video_play:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // A sort change asks for page 0 again and flags the response to replace the list.
                loadingMoreComments = true;
                commentPage = 0;
                if (commentDescending) {
                    commentDescending = false;
                    commentSortType = 1;
                    mPresenter.getMoreComment(productionId, 0, 1);
                } else {
                    commentDescending = true;
                    commentSortType = 0;
                    mPresenter.getMoreComment(productionId, 0, 0);
                }
                break;

            case R.id.tv_comment_act_video_play:
                //评论
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                    return;
                }
                CommentActivity.startActivityForResult(this, REQUEST_CODE_COMMENT, null, false, productionId, mediaType);
                break;

            case R.id.tv_more_comment_act_video_play:
                //更多评论
                commentPage++;
                // Asks for the next page with the current sort argument, which is -1 if the sort
                // was never changed.
                mPresenter.getMoreComment(productionId, commentPage, commentSortType);
                break;

            case R.id.tv_pay_state_act_video_play:
                // Acts only while the item is unbought. "1" opens the VIP dialog; "2" fetches
                // coupons after login, which leads to the coupon dialog in onCouponListSuccess.
                if ("0".equals(isBought)) {
                    if ("1".equals(vipType)) {
                        showVipRequiredDialog();
                    } else if ("2".equals(vipType)) {
                        if (!AppUtil.isLogin()) {
                            TcDialogUtil.showLoginDialog(this);
                            return;
                        }
                        mPresenter.getCouponData();
                    }
                }
                break;

            case R.id.tv_attention_act_video_play:
                //关注
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                    return;
                }
                // An unfollowed author is followed at once. Otherwise a confirm dialog asks first,
                // and the same attentionAuthor call then unfollows.
                if (videoDetail != null && videoDetail.getAuthor() != null && !"1".equals(videoDetail.getAuthor().getIs_follow())) {
                    mPresenter.attentionAuthor(videoDetail.getAuthor().getUser_id());
                } else {
                    //显示取消关注确认弹窗
                    showAttentionDialog();
                }
                break;

            case R.id.tv_share_bottom_act_video_play:
            case R.id.tv_share_act_video_play:
                shareVideo();
                break;

            case R.id.tv_name_act_video_play:
                Intent intent = new Intent(this, UserWorkActivity.class);
                intent.putExtra("uid", videoDetail.getAuthor().getUser_id());
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pay success dialog that is still showing when the screen returns gets closed.
        if (null != successDialog && successDialog.isShowing()) {
            successDialog.dismiss();
        }
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        // Player broadcasts go through handler messages, so their UI work runs in
        // onHandlerMessage.
        if ("MEDIA_PREPARED".equals(intent.getAction())) {
            handlerHelper.sendEmptyMessage(MSG_MEDIA_PREPARED);
        } else if ("PLAY_BUFFERING".equals(intent.getAction())) {
            Message msg = new Message();
            msg.what = MSG_PLAY_BUFFERING;
            msg.obj = intent.getIntExtra("what", MediaPlayer.MEDIA_INFO_BUFFERING_END);
            handlerHelper.sendMessage(msg);
        } else if ("PLAY_COMPLETE".equals(intent.getAction())) {
            handlerHelper.sendEmptyMessage(MSG_PLAY_COMPLETE);
        } else if ("PLAY_ERROR".equals(intent.getAction())) {
            showToast("播放出错");
        } else if ("action_login".equals(intent.getAction())) {
            handlerHelper.sendEmptyMessage(MSG_LOGIN_CHANGED);
        } else if ("PAUSE_BACK_ICON".equals(intent.getAction())) {
            handlerHelper.sendEmptyMessage(MSG_PAUSE_ICON_RESET);
        } else if ("CHARGE_TICKET_SUCCESS".equals(intent.getAction())) {
            //票券支付
            mPresenter.requestOrder(2, selectedCouponId, videoDetail.getHead().getMaterial_id(), orderAmount + "");
        } else if ("PAY_VIP_SUCCESS".equals(intent.getAction()) || "action_login".equals(intent.getAction())) {
            //充值VIP后刷新页面
            if ("4".equals(mediaType)) {
                mPresenter.getAlbumAudioDetail(audioId, productionId, mediaType, false);
            } else {
                mPresenter.getAudioDetail(audioId, productionId, mediaType, false);
            }
        } else if ("UPDATE_USER_INFO".equals(intent.getAction())) {
            //关注 取消关注
            if (intent.hasExtra("attention") && intent.getBooleanExtra("attention", false)) {
                // Follow state sent by other screens through the attention extra; without the
                // extra nothing changes.
                tvAttentionActVideoPlay.setSelected(true);
                tvAttentionActVideoPlay.setText("已关注");
                videoDetail.getAuthor().setIs_follow("1");
            } else if (intent.hasExtra("attention") && !intent.getBooleanExtra("attention", false)) {
                tvAttentionActVideoPlay.setSelected(false);
                tvAttentionActVideoPlay.setText("关注");
                videoDetail.getAuthor().setIs_follow("0");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAttentionAuthorSuccess(String message) {
        //0:未关注 1:已关注
        if ("1".equals(videoDetail.getAuthor().getIs_follow())) {
            // The response does not say which way the change went, so the local state is flipped:
            // a followed author becomes unfollowed, and the reverse.
            tvAttentionActVideoPlay.setSelected(false);
            tvAttentionActVideoPlay.setText("关注");
            videoDetail.getAuthor().setIs_follow("0");
            showToast("已取消关注");
        } else {
            tvAttentionActVideoPlay.setSelected(true);
            tvAttentionActVideoPlay.setText("已关注");
            videoDetail.getAuthor().setIs_follow("1");
            showToast("关注成功");
        }
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }

    @Override
    protected void onReload() {
        // Every branch in this class compares mediaType with "4". Albums use getAlbumAudioDetail,
        // subscribe and play-record type 3; any other value uses getAudioDetail, collection and
        // type 1.
        if ("4".equals(mediaType)) {
            mPresenter.getAlbumAudioDetail(audioId, productionId, mediaType, false);
        } else {
            mPresenter.getAudioDetail(audioId, productionId, mediaType, false);
        }
    }

    @Override
    public void onCouponListSuccess(WalletCoupListBean bean) {
        showCouponDialog(bean);
    }

    @Override
    public void onCouponListFailed(int status, String message) {
        // Status 401 still opens the coupon dialog, with no coupons; other failures open nothing.
        if (status == 401) {
            showCouponDialog(null);
        }
    }

    @Override
    public void onRequestOrderSuccess(ChargeTicketOrderBean bean) {
        showPayPasswordDialog(bean);
    }

    @Override
    public void onRequestOrderFailed(int status, String message) {
        showToast(message);
        // Status 3012 leads to the no-pay-password dialog and 6012 to the recharge dialog.
        if (status == 3012) {
            TcDialogUtil.showNoPayPwdDialog(this);
        } else if (status == 6012) {
            showNoMoreTicketsDialog();
        }
    }

    /**
     * 播放控制
     */
    private void togglePlayPause() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Off WiFi, a stopped player is not started here. The network dialog takes over, and its
        // callbacks call startPlayback.
        try {
            //非wifi网络下 弹出网络提示
            if (null != musicService && !musicService.isPlaying() && ConnectivityManager.TYPE_WIFI != NetWorkUtil.getCurrentType()) {
                showNetworkDialog(true);
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        //判断播放资格 并非收费的情况可以直接播放
        if ("0".equals(isBought)) {
            // Unbought paid items do not reach the player from here: VIP items open the VIP
            // dialog, and ticket items start the coupon flow.
            if ("1".equals(vipType)) {
                showVipRequiredDialog();
                return;
            } else if ("2".equals(vipType)) {
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                    return;
                }
                mPresenter.getCouponData();
                return;
            }
        }
        try {
            //正在播放 暂停
            if (musicService.isPlaying()) {
                // Pausing also ends the progress loop, writes the play record, and tells other
                // listeners through PAUSE_BACK_ICON.
                musicService.pause();
                handlerHelper.removeMessages(MSG_PROGRESS_UPDATE);
                //播放记录
                savePlayRecord();
                // Writes the same row as savePlayRecord: it updates the row when found, and
                // otherwise inserts one with type 3 for albums and 1 for other types.
                PlayerPlayedInfo playHistory = SQLite.select().from(PlayerPlayedInfo.class).where(PlayerPlayedInfo_Table.id.is(audioId)).and(PlayerPlayedInfo_Table.productionId.is(productionId)).querySingle();
                if (null != playHistory) {
                    playHistory.setId(audioId);
                    playHistory.setPlayedTime(sbProgressActAudioPlay.getProgress());
                    playHistory.setProductionId(productionId);
                    playHistory.setTotalTime(musicService.getDuration());
                    playHistory.update();
                } else {
                    playHistory = new PlayerPlayedInfo();
                    playHistory.setId(audioId);
                    playHistory.setPlayedTime(sbProgressActAudioPlay.getProgress());
                    playHistory.setProductionId(productionId);
                    playHistory.setTotalTime(musicService.getDuration());
                    if ("4".equals(mediaType)) {
                        playHistory.setType(3);
                    } else {
                        playHistory.setType(1);
                    }
                    playHistory.setTitle(audioTitle);
                    playHistory.insert();
                }
                imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_play);
                imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_top_play);
                //播放状态变化通知
                sendBroadcast(new Intent("PAUSE_BACK_ICON"));
            } else {
                //播放结束点击播放 重新计时
                if (playCompleted) {
                    // After completion, the bar and the player go back to 0 before starting.
                    playCompleted = false;
                    sbProgressActAudioPlay.setProgress(0);
                    musicService.seekTo(0);
                    handlerHelper.sendEmptyMessage(MSG_PROGRESS_UPDATE);
                }
                musicService.start();
                handlerHelper.sendEmptyMessage(MSG_PROGRESS_UPDATE);
                imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_pause);
                imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_pause_top);
                //播放状态变化通知
                sendBroadcast(new Intent("BACK_PLAY"));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放其他进度 网络判断
     *
     * @param isPlayNow 立即播放
     */
    private void checkNetworkAndPlay(boolean isPlayNow) {
        // Shows no dialog for a finishing or destroyed activity.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // The first call returns without a dialog and clears the flag, so every later call shows
        // the dialog.
        if (skipNetworkCheck) {
            skipNetworkCheck = false;
            return;
        }
        showNetworkDialog(isPlayNow);
    }

    /**
     * Upserts the row keyed by audioId and productionId. The played time comes from the seek bar
     * and the total from the service; type and title are set only on insert. musicService must be
     * non-null, because getDuration is called on it.
     */
    private void savePlayRecord() throws RemoteException {
        PlayerPlayedInfo playHistory = SQLite.select().from(PlayerPlayedInfo.class).where(PlayerPlayedInfo_Table.id.is(audioId)).and(PlayerPlayedInfo_Table.productionId.is(productionId)).querySingle();
        if (null != playHistory) {
            playHistory.setId(audioId);
            playHistory.setPlayedTime(sbProgressActAudioPlay.getProgress());
            playHistory.setProductionId(productionId);
            playHistory.setTotalTime(musicService.getDuration());
            playHistory.update();
        } else {
            playHistory = new PlayerPlayedInfo();
            playHistory.setId(audioId);
            playHistory.setPlayedTime(sbProgressActAudioPlay.getProgress());
            playHistory.setProductionId(productionId);
            playHistory.setTotalTime(musicService.getDuration());
            if ("4".equals(mediaType)) {
                playHistory.setType(3);
            } else {
                playHistory.setType(1);
            }
            playHistory.setTitle(audioTitle);
            playHistory.insert();
        }
    }

    /**
     * The comment bar's threshold is the header's top minus twice the nav bar height minus twice
     * the compact bar's height. For example, 2000 - 2*100 - 2*150 = 1500.
     */
    private void updateTitleBarOnScroll(int scrollY, int oldScrollY) {
        // 判断ScrollView是否需要展示评论列表
        int commentTop = llCommentTopActVideoPlay.getTop() - ScreenHelper.getNavBarHeight(AudioPlayActivity.this) * 2 - rlScrolledAudioPlayTitleLayout.getHeight() * 2;
        int controlBarBottom = llControlActAudioPlay.getBottom();
        int controlBarTop = llControlActAudioPlay.getTop();
        LogUtil.d("scrollY : " + scrollY + " ScreenHeight : " + ScreenHelper.getScreenHeight(AudioPlayActivity.this) + " navBarHeight : " + ScreenHelper.getNavBarHeight(AudioPlayActivity.this) + " rlScrolledAudioPlayTitleLayout : " + rlScrolledAudioPlayTitleLayout.getHeight() + " commentTop : " + rvCommentActVideoPlay.getTop());
        // Passing the threshold in either direction shows the comment bar.
        if (scrollY > commentTop && llCommentActVideoPlay.getVisibility() != View.VISIBLE) {
            llCommentActVideoPlay.setVisibility(View.VISIBLE);
        }
        // The bar hides again only while scrolling up (a negative delta) at or before the
        // threshold.
        if ((scrollY - oldScrollY) < 0 && scrollY <= commentTop && llCommentActVideoPlay.getVisibility() != View.GONE) {
            llCommentActVideoPlay.setVisibility(View.GONE);
        }

        //初始标题显示判断
        if (scrollY >= controlBarTop) {
            // The compact bar replaces the plain title once scrollY reaches the control row's top.
            tvInitTitleAudioPlayTitleLayout.setVisibility(View.GONE);
            rlScrolledAudioPlayTitleLayout.setVisibility(View.VISIBLE);
        } else {
            tvInitTitleAudioPlayTitleLayout.setVisibility(View.VISIBLE);
            rlScrolledAudioPlayTitleLayout.setVisibility(View.GONE);
        }

        //初始标题透明度变化
        if (scrollY <= controlBarTop) {
            // The plain title fades out toward the control row. For example, a top of 600 and
            // scrollY 300 give 255 - 127.5, stored as 127.
            tvInitTitleAudioPlayTitleLayout.setTextColor(Color.argb((int) (255 - 255 * ((float) scrollY / (float) controlBarTop)), 51, 51, 51));
        }
        if (scrollY == 0) {
            // At 0 the title is forced opaque. With a control row top of 0, the line above divides
            // 0 by 0, which gives NaN and an alpha of 0.
            tvInitTitleAudioPlayTitleLayout.setTextColor(Color.argb(255, 51, 51, 51));
        }

        //改变ScrollView颜色透明 评论拉下再拉上时
        if (scrollY >= controlBarBottom) {
            // Past the control row's bottom, the compact bar's parts are fully opaque.
            tvTitleAudioPlayTitleLayout.setTextColor(Color.argb(255, 51, 51, 51));
            tvAuthorAudioPlayTitlePlay.setTextColor(Color.argb(255, 51, 51, 51));
            imageBtnLastAudioPlayTitleLayout.setImageAlpha(255);
            imageBtnPlayAudioPlayTitleLayout.setImageAlpha(255);
            imageBtnNextAudioPlayTitleLayout.setImageAlpha(255);
            ivCoverAudioPlayTitleLayout.setImageAlpha(255);
        }

        //改变ScrollView颜色透明 初始状态评论向上拉时
        if ((scrollY >= controlBarTop) && (scrollY <= controlBarBottom)) {
            // Between top and bottom they fade in linearly. For example, top 600, bottom 800 and
            // scrollY 700 give 255 * 0.5, stored as 127.
            tvTitleAudioPlayTitleLayout.setTextColor(Color.argb((int) (255 * ((float) (scrollY - controlBarTop) / (float) (controlBarBottom - controlBarTop))), 51, 51, 51));
            tvAuthorAudioPlayTitlePlay.setTextColor(Color.argb((int) (255 * ((float) (scrollY - controlBarTop) / (float) (controlBarBottom - controlBarTop))), 51, 51, 51));
            imageBtnLastAudioPlayTitleLayout.setImageAlpha((int) (255 * ((float) (scrollY - controlBarTop) / (float) (controlBarBottom - controlBarTop))));
            imageBtnPlayAudioPlayTitleLayout.setImageAlpha((int) (255 * ((float) (scrollY - controlBarTop) / (float) (controlBarBottom - controlBarTop))));
            imageBtnNextAudioPlayTitleLayout.setImageAlpha((int) (255 * ((float) (scrollY - controlBarTop) / (float) (controlBarBottom - controlBarTop))));
            ivCoverAudioPlayTitleLayout.setImageAlpha((int) (255 * ((float) (scrollY - controlBarTop) / (float) (controlBarBottom - controlBarTop))));
        }
    }

    /**
     * 绑定剧集信息
     *
     * @param bean
     */
    @SuppressLint("SetTextI18n")
    private void populateCourseList(VideoDetailBean bean) {
        // A non-empty list rebuilds the visible page, the episode count, the end icons and the
        // page label around the current audio.
        if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
            // courseIndex falls back to 0 when no entry's id matches audioId; with duplicate ids,
            // the last match wins.
            courseIndex = 0;
            courseItems.clear();
            for (int i = 0; i < bean.getList().size(); i++) {
                if (audioId.equals(bean.getList().get(i).getId())) {
                    courseIndex = i;
                }
            }
            int courseSize = bean.getList().size();
            tvCourseNumActVideoPlay.setText("课程列表（" + courseSize + "）");
            //取分页页码
            courseAdapter.setPage(courseIndex / 5);
            // The page is courseIndex / 5. For example, index 7 gives page 1, so entries 5 to 9
            // are shown, or 5 to 7 when the list has eight.
            courseAdapter.setSelectedPosition(courseIndex);
            if (videoDetail.getList().size() > (courseIndex / 5) * 5) {
                courseItems.addAll(bean.getList().subList((courseIndex / 5) * 5, bean.getList().size() >= (courseIndex / 5) * 5 + 5 ? (courseIndex / 5) * 5 + 5 : bean.getList().size()));
                courseAdapter.notifyDataSetChanged();
            } else {
                showToast("数据异常>_<");
            }
            //是否是最后一集判断
            if (courseIndex == bean.getList().size() - 1) {
                // The first and last positions switch the prev and next icons to their end-of-list
                // forms.
                imageBtnNextActAudioPlay.setImageResource(R.drawable.iv_video_next_last);
                imageBtnNextAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_next_top_last);
            } else {
                imageBtnNextActAudioPlay.setImageResource(R.drawable.iv_video_next_not_last);
                imageBtnNextAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_next_top_not_last);
            }
            if (courseIndex == 0) {
                imageBtnLastActAudioPlay.setImageResource(R.drawable.iv_video_last_first);
                imageBtnLastAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_last_top_first);
            } else {
                imageBtnLastActAudioPlay.setImageResource(R.drawable.iv_video_last_not_first);
                imageBtnLastAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_last_top_not_first);
            }
            //课程选集分页判断
            pageLabels = buildPageLabels(bean.getList());
            // The popup label and the selected page follow courseIndex's page.
            tvChooseCourseActVideoPlay.setText(pageLabels.get(courseIndex / 5));
            coursePageIndex = courseIndex / 5;
        } else {
            // With no episodes, the list is hidden and both rows of prev and next buttons are
            // disabled.
            llCourseActVideoPlay.setVisibility(View.GONE);
            rvCourseActVideoPlay.setVisibility(View.GONE);
            imageBtnNextActAudioPlay.setImageResource(R.drawable.iv_video_next_last);
            imageBtnNextAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_next_top_last);
            imageBtnLastActAudioPlay.setImageResource(R.drawable.iv_video_last_first);
            imageBtnLastAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_last_top_first);
            imageBtnNextActAudioPlay.setEnabled(false);
            imageBtnNextAudioPlayTitleLayout.setEnabled(false);
            imageBtnLastActAudioPlay.setEnabled(false);
            imageBtnLastAudioPlayTitleLayout.setEnabled(false);
        }
    }

    @NonNull
    private ArrayList<String> buildPageLabels(List<VideoDetailBean.ListBean> items) {
        int pages;
        ArrayList<String> labels = new ArrayList<>();
        if (items.size() % 5 == 0) {
            pages = items.size() / 5;
        } else {
            pages = (items.size() / 5) + 1;
        }
        //每页五集 生成各页的选集标签
        for (int i = 0; i < pages; i++) {
            if (i == 0 && items.size() >= 5) {
                labels.add("01~05");
            } else if (i == 0 && items.size() > 1) {
                labels.add("01~0" + items.size());
            } else if (i == 0 && items.size() == 1) {
                labels.add("0" + items.size());
            } else if (i == 1 && items.size() >= 10) {
                labels.add("06~10");
            } else if (i == 1 && items.size() < 10) {
                labels.add("06~0" + items.size());
            } else if (i < pages - 1) {
                labels.add(i * 5 + 1 + "~" + (i * 5 + 5));
            } else if (i == pages - 1) {
                if (items.size() % 5 == 0) {
                    labels.add(i * 5 + 1 + "~" + (i * 5 + 5));
                } else if (items.size() % 5 == 1) {
                    labels.add(items.size() + "");
                } else {
                    labels.add(i * 5 + 1 + "~" + items.size());
                }
            }
        }

        return labels;
    }

    /**
     * 绑定作者信息
     *
     * @param bean
     */
    @SuppressLint("SetTextI18n")
    private void populateAuthor(VideoDetailBean bean) {
        if (null != bean && null != bean.getAuthor()) {
            tvNickNameActVideoPlay.setText(bean.getAuthor().getNickname());
            tvAuthorAudioPlayTitlePlay.setText(bean.getAuthor().getNickname());
            // The avatar is drawn 15 dp square as the rank label's left drawable. Its URL is the
            // getServe_tp_get() prefix plus the image path.
            Glide.with(this).load(Api.getInstance().appConfig.getServe_tp_get() + bean.getAuthor().getImgurl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, ScreenHelper.dp2px(AudioPlayActivity.this, 15), ScreenHelper.dp2px(AudioPlayActivity.this, 15));
                    tvRankActVideoPlay.setCompoundDrawables(resource, null, null, null);
                }
            });
            tvRankActVideoPlay.setText(bean.getAuthor().getTitle());
            tvFansNumActVideoPlay.setText("粉丝 " + bean.getAuthor().getCount());

            //关注与取消关注
            tvAttentionActVideoPlay.setVisibility(View.VISIBLE);
            // Hidden, with its space kept, when the author is the logged-in user according to the
            // stored user_id.
            if (SharedHelper.getString(this, "user_id", "").equals(bean.getAuthor().getUser_id())) {
                tvAttentionActVideoPlay.setVisibility(View.INVISIBLE);
            }
            //0:未关注 1:已关注
            if ("0".equals(bean.getAuthor().getIs_follow())) {
                // Any value other than "0" shows as followed.
                tvAttentionActVideoPlay.setSelected(false);
                tvAttentionActVideoPlay.setText("关注");
            } else {
                tvAttentionActVideoPlay.setSelected(true);
                tvAttentionActVideoPlay.setText("已关注");
            }
        }
    }

    /**
     * 绑定标题、播放控制、专辑、案例相关信息
     *
     * @param head
     */
    @SuppressLint("SetTextI18n")
    private void bindHeadInfo(VideoDetailBean.HeadBean head, boolean isPlay) {
        // These two flags drive the play gate in togglePlayPause and the purchase button.
        isBought = head.getIs_buy();
        vipType = head.getIs_vip();
        // 0 没有购买，1 已购买
        //课程信息
        ImageLoader.load(this, head.getMaterial_pic_path(), ivCoverActAudioPlay);
        ImageLoader.load(this, head.getMaterial_pic_path(), ivCoverAudioPlayTitleLayout);
        tvTitleActVideoPlay.setText(audioTitle);
        tvInitTitleAudioPlayTitleLayout.setText(audioTitle);
        tvTitleAudioPlayTitleLayout.setText(audioTitle);
        tvPriceActVideoPlay.setVisibility(View.GONE);
        // Albums get subscribe icons, but both collection views end up invisible.
        if ("4".equals(mediaType)) {
            Drawable drawable;
            //是否收藏订阅 1是 0否
            if ("1".equals(head.getIs_collection())) {
                drawable = getResources().getDrawable(R.drawable.iv_subscibe_selected);
            } else {
                drawable = getResources().getDrawable(R.drawable.iv_subscibe_normal);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            tvCollectionActVideoPlay.setCompoundDrawables(drawable, null, null, null);//只放左边
            tvCollectionActVideoPlay.setText("订阅");
            tvCollectionBottomActVideoPlay.setCompoundDrawables(null, drawable, null, null);
            tvCollectionBottomActVideoPlay.setText("订阅");
            tvCollectionActVideoPlay.setVisibility(View.INVISIBLE);
            tvCollectionBottomActVideoPlay.setVisibility(View.INVISIBLE);
        } else {
            Drawable drawable;
            if ("1".equals(head.getIs_collection())) {
                drawable = getResources().getDrawable(R.drawable.iv_collection_selected);
                tvCollectionActVideoPlay.setText("已收藏");
                tvCollectionBottomActVideoPlay.setText("已收藏");
            } else {
                drawable = getResources().getDrawable(R.drawable.iv_collection_normal);
                tvCollectionActVideoPlay.setText("收藏");
                tvCollectionBottomActVideoPlay.setText("收藏");
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            tvCollectionActVideoPlay.setCompoundDrawables(drawable, null, null, null);//只放左边
            tvCollectionBottomActVideoPlay.setCompoundDrawables(null, drawable, null, null);
        }
        tvPlayNumActVideoPlay.setText(head.getPlay());
        tvCommentNumActVideoPlay.setText("评论[" + head.getCount() + "]");
        tvHotNumActVideoPlay.setText(head.getCount() + "热评");
        if ("4".equals(mediaType)) {
            tvCollectionNumActVideoPlay.setVisibility(View.GONE);
        } else {
            tvCollectionNumActVideoPlay.setVisibility(View.VISIBLE);
        }
        tvCollectionNumActVideoPlay.setText(head.getUser_collection());
        tvDateActVideoPlay.setText(TimeUtils.formatPhpDateHidden(head.getCreate_time(), "yyyy-MM-dd"));
        if (StringUtil.isNotEmpty(head.getMemo_sum())) {
            tvIntroduceActVideoPlay.setText("简介：" + head.getMemo_sum());
        } else {
            tvIntroduceActVideoPlay.setText("");
        }
        try {
            LogUtil.d("getPlayedTime : ");
            //底部状态判断
            if (TcApplication.mService != null && !(TcApplication.mService.isPlaying())) {
                // The icons follow the app-wide service; with no service, the pause icon shows.
                imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_play);
                imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_top_play);
            } else {
                imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_pause);
                imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_pause_top);
            }
            //页面刷新 音频播放异常关闭问题判断
            if (musicService != null && musicService.isPlaying() && !isPlay) {
                // A fresh load with usePlay false stops whatever is playing, resets the time and
                // the bar, and ends the loop. startPlayback below then plays the new URL.
                musicService.stop();
                tvPlayedTimeActAudioPlay.setText("00:00");
                sbProgressActAudioPlay.setProgress(0);
                sendBroadcast(new Intent("PAUSE_BACK_ICON"));
                handlerHelper.removeMessages(MSG_PROGRESS_UPDATE);
            }
            // usePlay true keeps the current audio, so only the bar range, the total time and the
            // loop are restored.
            if (TcApplication.mService != null && isPlay) {
                sbProgressActAudioPlay.setMax(TcApplication.mService.getDuration());
                tvTotalTimeActAudioPlay.setText(TimeUtils.formatTimeXXmXXs(TcApplication.mService.getDuration()));
                handlerHelper.sendEmptyMessage(MSG_PROGRESS_UPDATE);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        //付款情况 显示操作按钮
        tvVipPriceActVideoPlay.setVisibility(View.VISIBLE);
        tvPriceActVideoPlay.setVisibility(View.VISIBLE);
        // "1" shows VIP专享 alone. "2" shows the VIP price with the struck-out original for VIP
        // users, or the price with the member price for others. Other values hide both.
        if ("1".equals(vipType)) {
            //只针对VIP会员
            tvPriceActVideoPlay.setText("VIP专享");
            tvVipPriceActVideoPlay.setVisibility(View.GONE);
        } else if ("2".equals(vipType)) {
            //是否销售内容(消耗) 当前用户是否是VIP （0不是 1是）
            if (!"0".equals(head.getUser_is_vip())) {
                tvPriceActVideoPlay.setText(videoDetail.getHead().getVip_price() + "车票");
                String tempPrice = "(原价：" + head.getPrice() + "车票)";
                Spannable span = new SpannableString(tempPrice);
                // The strike runs from "(" to just past ")", which covers the whole text, for
                // example "(原价：30车票)".
                span.setSpan(new StrikethroughSpan(), tempPrice.indexOf("("), tempPrice.indexOf(")") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvVipPriceActVideoPlay.setText(span);
            } else {
                tvPriceActVideoPlay.setText(videoDetail.getHead().getPrice() + "车票");
                tvVipPriceActVideoPlay.setText("(会员价：" + head.getVip_price() + "车票)");
            }
        } else {
            tvVipPriceActVideoPlay.setVisibility(View.GONE);
            tvPriceActVideoPlay.setVisibility(View.GONE);
        }

        // For an unbought item, both references to the service are stopped if playing, and the
        // bar, icons and time are reset.
        if ("0".equals(isBought)) {
            try {
                if (musicService != null && musicService.isPlaying()) {
                    musicService.stop();
                    handlerHelper.removeMessages(MSG_PROGRESS_UPDATE);
                    sendBroadcast(new Intent("PAUSE_BACK_ICON"));
                }

                if (null != TcApplication.mService && TcApplication.mService.isPlaying()) {
                    TcApplication.mService.stop();
                    handlerHelper.removeMessages(MSG_PROGRESS_UPDATE);
                    sendBroadcast(new Intent("PAUSE_BACK_ICON"));
                }
                sbProgressActAudioPlay.setProgress(0);
                sbProgressActAudioPlay.setMax(-1);
                imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_play);
                imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_top_play);
                tvPlayedTimeActAudioPlay.setText("00:00");
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        Boolean supportWithoutWifi = SharedHelper.getBoolean(mActivity, "PLAY_WITHOUT_WIFI", Boolean.FALSE);
        //付款类型和 是否播放的状态判断
        if ("0".equals(isBought) && "1".equals(vipType)) {
            // There are four outcomes. An unbought VIP item or an unbought ticket item shows a
            // purchase button, disables seeking and shows a 59:59 total. Off WiFi without
            // permission, a fresh load defers to the network check. Otherwise startPlayback runs.
            tvPlayedTimeActAudioPlay.setText("00:00");
            sbProgressActAudioPlay.setProgress(0);
            tvTotalTimeActAudioPlay.setText("59:59");

            //设置不可拖拽
            tvPayStateActVideoPlay.setVisibility(View.VISIBLE);
            tvPayStateActVideoPlay.setText("购买VIP");
            tvPayStateActVideoPlay.setBackgroundResource(R.color.ff9900);
            sbProgressActAudioPlay.setEnabled(false);
        } else if ("0".equals(isBought) && "2".equals(vipType)) {
            tvPlayedTimeActAudioPlay.setText("00:00");
            sbProgressActAudioPlay.setProgress(0);
            tvTotalTimeActAudioPlay.setText("59:59");

            //设置不可拖拽
            tvPayStateActVideoPlay.setVisibility(View.VISIBLE);
            tvPayStateActVideoPlay.setText("立即购买");
            tvPayStateActVideoPlay.setBackgroundResource(R.color.ff9900);
            sbProgressActAudioPlay.setEnabled(false);
        } else if (!isPlay && !supportWithoutWifi && ConnectivityManager.TYPE_WIFI != NetWorkUtil.getCurrentType()) {
            if ("4".equals(mediaType)) {
                tvPriceActVideoPlay.setVisibility(View.INVISIBLE);
                tvVipPriceActVideoPlay.setVisibility(View.INVISIBLE);
            } else if ("1".equals(vipType) || "2".equals(vipType)) {
                tvPriceActVideoPlay.setVisibility(View.VISIBLE);
                tvVipPriceActVideoPlay.setVisibility(View.VISIBLE);
            }
            // While skipNetworkCheck is still set, this call returns silently, so playback waits
            // for a play press or a network change. resumeAllowed false makes the next
            // startPlayback play the URL.
            checkNetworkAndPlay(false);
            resumeAllowed = false;
        } else {
            if ("4".equals(mediaType)) {
                tvPriceActVideoPlay.setVisibility(View.INVISIBLE);
                tvVipPriceActVideoPlay.setVisibility(View.INVISIBLE);
            } else if ("1".equals(vipType) || "2".equals(vipType)) {
                tvPriceActVideoPlay.setVisibility(View.VISIBLE);
                tvVipPriceActVideoPlay.setVisibility(View.VISIBLE);
            }
            startPlayback(head, isPlay);
        }
    }

    private void populateRecommend(VideoDetailBean bean) {
        // Albums fill the album adapter and other types fill the case adapter, both from
        // selectedCourses; an empty or missing list hides the section.
        viewRecommendActVideoPlay.setVisibility(View.VISIBLE);
        if (null != bean && "4".equals(mediaType) && null != bean.getSelectedCourses() && bean.getSelectedCourses().size() > 0) {
            selectedCourses.clear();
            selectedCourses.addAll(bean.getSelectedCourses());
            albumRelatedAdapter.notifyDataSetChanged();
        } else if (null != bean && null != bean.getSelectedCourses() && bean.getSelectedCourses().size() > 0) {
            selectedCourses.clear();
            selectedCourses.addAll(bean.getSelectedCourses());
            caseRelatedAdapter.notifyDataSetChanged();
        } else {
            viewRecommendActVideoPlay.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定评论列表
     *
     * @param bean
     */
    private void populateComments(VideoDetailBean bean) {
        // Server comments replace the list; when there are none, the empty label shows and the
        // list and the more button are hidden.
        if (null != bean && null != bean.getComment() && bean.getComment().size() > 0) {
            tvNoCommentDataActVideoPlay.setVisibility(View.GONE);
            rvCommentActVideoPlay.setVisibility(View.VISIBLE);
            tvMoreCommentActVideoPlay.setVisibility(View.VISIBLE);
            commentList.clear();
            commentList.addAll(bean.getComment());
            commentAdapter.notifyDataSetChanged();
        } else if (null == bean || null == bean.getComment() || bean.getComment().size() <= 0) {
            tvNoCommentDataActVideoPlay.setVisibility(View.VISIBLE);
            rvCommentActVideoPlay.setVisibility(View.GONE);
            tvMoreCommentActVideoPlay.setVisibility(View.GONE);
        }
    }

    private void shareVideo() {
        // Sharing does nothing until details with a head are loaded.
        if (null == videoDetail || null == videoDetail.getHead()) {
            return;
        }
        String type = videoDetail.getHead().getMaterial_types();
        // For example, production 12, type 1 and audio 34 append
        // "?material_id=12&types=1&video_id=34" to the share base URL.
        String shareUrl = Api.getInstance().getMediaShareUrl() + "?material_id=" + productionId + "&types=" + mediaType + "&video_id=" + audioId;
        String text = videoDetail.getHead().getMemo_sum();
        String imageUrl = Api.getInstance().appConfig.getServe_tp_get() + videoDetail.getHead().getMaterial_pic_path();
        ShareUtils.uShare(mActivity, shareUrl, audioTitle, text, imageUrl, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("分享成功");
                // A share success sends ADD_INTEGRAL and logs the cl_success_share event.
                sendBroadcast(new Intent("ADD_INTEGRAL"));
                //添加统计事件-分享成功的状态
                MobclickAgent.onEvent(AudioPlayActivity.this, "cl_success_share");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("分享失败:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("取消了分享");
                // The keyboard is hidden 50 ms after a cancel.
                handlerHelper.postDelayed(() -> dismissKeyboard(), 50L);
            }

            private void dismissKeyboard() {
                KeyboardUtils.hideKeyboard(mActivity);
            }
        });
    }

    private void showNoMoreTicketsDialog() {
        // The dialog's pay button closes it and opens RechargeCarTicketActivity; its cancel button
        // only closes it.
        AlertDialog noDataDialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_no_more_tickets).fullWidth().show();
        noDataDialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                noDataDialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_to_pay_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                noDataDialog.dismiss();
                startActivity(RechargeCarTicketActivity.class);
            }
        });
    }

    /**
     * 非会员提示弹窗
     */
    private void showVipRequiredDialog() {
        // Login comes first. The dialog reuses the no-more-tickets layout with its text and icon
        // replaced.
        if (!AppUtil.isLogin()) {
            TcDialogUtil.showLoginDialog(this);
            return;
        }
        AlertDialog vipDialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_no_more_tickets).setText(R.id.tv_content_dialog_no_more_ticket, "对不起，您还不是会员！无法观看").setText(R.id.tv_to_pay_dialog_exit_login, "购买会员").fullWidth().show();
        TextView tvContent = (TextView) vipDialog.getView(R.id.tv_content_dialog_no_more_ticket);
        Drawable drawable = getResources().getDrawable(R.drawable.iv_not_vip_pay);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvContent.setCompoundDrawables(null, drawable, null, null);
        vipDialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                vipDialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_to_pay_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                vipDialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("type", "案例详情页");
                // Logs where the VIP purchase started before opening PayVipActivity.
                MobclickAgent.onEvent(mActivity, "cl_buy_vip_from", map);
                startActivity(PayVipActivity.class);
            }
        });
    }

    private void showCoursePopup(View view) {
        //弹窗选择课程
        View inflate = LayoutInflater.from(AudioPlayActivity.this).inflate(R.layout.pop_choose_course_case_layout, null);
        // Lists pageLabels five per row, with the current page highlighted; picking one goes to
        // selectCoursePage.
        RecyclerView rvCase = inflate.findViewById(R.id.rvCase_pop_layout);
        View outView = inflate.findViewById(R.id.view_pop_layout);
        rvCase.setLayoutManager(new GridLayoutManager(AudioPlayActivity.this, 5));
        final VideoCourseAdapter videoCourseAdapter = new VideoCourseAdapter(AudioPlayActivity.this, R.layout.item_video_course, pageLabels);
        rvCase.setAdapter(videoCourseAdapter);
        videoCourseAdapter.setSelectedPosition(coursePageIndex);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // On API level N exactly, the popup is placed by window coordinates just under the anchor;
        // other levels use showAsDropDown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
        } else {
            popupWindow.showAsDropDown(view);
        }
        videoCourseAdapter.setOnItemClickListener(position -> selectCoursePage(videoCourseAdapter, position));

        outView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Dismissal puts the default drawables back on the choose-course label.
        popupWindow.setOnDismissListener(() -> updateChooseCourseDrawable());
    }

    /**
     * 默认左侧icon
     */
    private void updateChooseCourseDrawable() {
        //复原显示状态
        Drawable drawable = getResources().getDrawable(R.drawable.iv_drop_down);
        Drawable chooseCase = getResources().getDrawable(R.drawable.iv_choose_case);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        chooseCase.setBounds(0, 0, chooseCase.getMinimumWidth(), chooseCase.getMinimumHeight());
        tvChooseCourseActVideoPlay.setCompoundDrawables(chooseCase, null, drawable, null);
    }

    private void showAttentionDialog() {
        // Confirming calls attentionAuthor again, and onAttentionAuthorSuccess then flips the
        // follow state.
        DialogHelper helper = DialogHelper.getInstance(AudioPlayActivity.this).showDialog(R.layout.dialog_no_attention, 1.0f, Gravity.CENTER);
        helper.setOnClickListener(R.id.tv_cancel_dialog_no_attention, view -> helper.dismissDialog()).setOnClickListener(R.id.tv_sure_no_attention, view -> {
            mPresenter.attentionAuthor(videoDetail.getAuthor().getUser_id());
            helper.dismissDialog();
        });
    }

    private void showPayPasswordDialog(ChargeTicketOrderBean bean) {
        // Shows the order title and amount from the order response, and focuses the password
        // field.
        AlertDialog payPwdDialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_pay_pwd_ticket).setText(R.id.tv_title_dialog_pay_pwd_ticket, bean.getList().getOrder_title()).setText(R.id.tv_amount_dialog_pay_pwd_ticket, bean.getList().getOrder_amount() + "").fullWidth().show();
        PasswordEditText password = (PasswordEditText) payPwdDialog.getView(R.id.password_dialog_pay_pwd_ticket);
        password.setFocusable(true);
        password.setFocusableInTouchMode(true);
        password.requestFocus();
        // The keyboard is requested 300 ms after the dialog is shown.
        handlerHelper.postDelayed(() -> showKeyboard(password), 300);
        // A full password pays the order by its id and closes the dialog; closing also hides the
        // keyboard.
        password.setOnPasswordFullListener(words -> payWithPassword(bean, payPwdDialog, words));
        payPwdDialog.setMyOnDismissListener(dialog -> hideKeyboard(password, dialog));
    }

    /**
     * Static helper that asks the input method to show the soft keyboard for the password field.
     */
    private static void showKeyboard(PasswordEditText password) {
        InputMethodManager manager = (InputMethodManager) password.getContext().getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(password, 0);
    }

    /**
     * Sends the entered password with the order id; the result is handled by the presenter.
     */
    private void payWithPassword(ChargeTicketOrderBean bean, AlertDialog payPwdDialog, String words) {
        mPresenter.payOrder(words, bean.getList().getOrder_id());
        payPwdDialog.dismiss();
    }

    private void hideKeyboard(PasswordEditText password, DialogInterface dialog) {
        KeyboardUtils.closeKeyBoard(mActivity, password);
    }

    /**
     * The dialog is also closed on resume, or by MSG_DISMISS_SUCCESS_DIALOG after 5000 ms.
     */
    private void showPaySuccessDialog() {
        successDialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_pay_success_ticket).show();
        handlerHelper.sendEmptyMessageDelayed(MSG_DISMISS_SUCCESS_DIALOG, 5000);
    }

    @SuppressLint("SetTextI18n")
    private void showCouponDialog(WalletCoupListBean couponBean) {
        if (!AppUtil.isLogin()) {
            TcDialogUtil.showLoginDialog(this);
            return;
        }
        // VIP users (user_is_vip not "0") are charged vip_price, and others price; the text is
        // shown as the server sent it.
        String amount;
        //是否销售内容(消耗) 当前用户是否是VIP （0不是 1是）
        if (!"0".equals(videoDetail.getHead().getUser_is_vip())) {
            amount = videoDetail.getHead().getVip_price();
        } else {
            amount = videoDetail.getHead().getPrice();
        }

        AlertDialog couponDialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_pay_by_ticket).setText(R.id.tv_amount_dialog_pay_by_ticket, amount).setText(R.id.tv_order_title_dialog_pay_by_ticket, "购买案例-安途车服").setText(R.id.tv_unit_dialog_pay_by_ticket, "（车票）").fullWidth().fromBottom(true).show();

        RecyclerView rvCoupon = (RecyclerView) couponDialog.getView(R.id.rv_content_dialog_pay_by_ticket);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCoupon.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        List<WalletCoupBean> list = new ArrayList<>();
        AppCompatTextView tvChooseCoupon = (AppCompatTextView) couponDialog.getView(R.id.tv_choose_coupon_dialog_pay_by_ticket);
        // With coupons, the row shows their count and opens the chooser; without coupons, it is
        // disabled.
        if (null != couponBean && null != couponBean.getList() && couponBean.getList().size() > 0) {
            list.clear();
            list.addAll(couponBean.getList());
            tvChooseCoupon.setText(couponBean.getList().size() + "张优惠券可用");
            couponDialog.getView(R.id.rl_coupon_dialog_pay_by_ticket).setEnabled(true);
        } else {
            tvChooseCoupon.setText("暂无优惠券可用");
            couponDialog.getView(R.id.rl_coupon_dialog_pay_by_ticket).setEnabled(false);
        }
        ChooseCouponAdapter couponAdapter = new ChooseCouponAdapter(R.layout.item_choose_coupon, list);
        rvCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener((adapter, view, position) -> applyCoupon(list, couponDialog, adapter, view, position));
        couponDialog.setOnClickListener(R.id.rl_coupon_dialog_pay_by_ticket, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opening the chooser clears the current choice and swaps the summary panel for
                // the list.
                selectedCouponIndex = -1;
                couponAdapter.setSelectedPosition(selectedCouponIndex);
                couponDialog.getView(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.VISIBLE);
                couponDialog.getView(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.GONE);
            }
        }).setOnClickListener(R.id.view_cancel_choose, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                //原来金额
                orderAmount = 0;
                // No coupon: the amount is the plain price as a float, or 0 when unparseable. For
                // example, "30" becomes 30.0 and is shown as "30.0".
                try {
                    //是否销售内容(消耗) 当前用户是否是VIP （0不是 1是）
                    if (!"0".equals(videoDetail.getHead().getUser_is_vip())) {
                        orderAmount = Float.parseFloat(videoDetail.getHead().getVip_price());
                    } else {
                        orderAmount = Float.parseFloat(videoDetail.getHead().getPrice());
                    }
                } catch (NumberFormatException e) {
                    orderAmount = 0;
                    e.printStackTrace();
                }
                selectedCouponIndex = -1;
                couponDialog.setText(R.id.tv_choose_coupon_dialog_pay_by_ticket, "不使用优惠券");
                couponDialog.setText(R.id.tv_amount_dialog_pay_by_ticket, orderAmount + "");
                couponDialog.getView(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.GONE);
                couponDialog.getView(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.VISIBLE);
            }
        }).setOnClickListener(R.id.btn_pay_dialog_pay_by_ticket, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                couponDialog.dismiss();
                //有优惠券下 确定使用
                if (null != couponBean && list.size() > 0 && selectedCouponIndex != -1) {
                    // A coupon id is sent only when a coupon was picked; otherwise the id is
                    // empty.
                    selectedCouponId = list.get(selectedCouponIndex).getId();
                    mPresenter.requestOrder(2, selectedCouponId, videoDetail.getHead().getMaterial_id(), orderAmount + "");
                } else {
                    mPresenter.requestOrder(2, "", videoDetail.getHead().getMaterial_id(), orderAmount + "");
                }
            }
        }).setOnClickListener(R.id.view_cancel_dialog_pay_by_ticket, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                couponDialog.dismiss();
            }
        });
    }

    /**
     * Picks a coupon and updates the amount shown. A coupon applies only when the price reaches
     * its money_num threshold, and an unparseable price or threshold counts as 0.
     */
    private void applyCoupon(List<WalletCoupBean> list, AlertDialog couponDialog, BaseQuickAdapter adapter, View view, int position) {
        float originalPrice = 0;
        try {
            //是否销售内容(消耗) 当前用户是否是VIP （0不是 1是）
            if (!"0".equals(videoDetail.getHead().getUser_is_vip())) {
                originalPrice = Float.parseFloat(videoDetail.getHead().getVip_price());
            } else {
                originalPrice = Float.parseFloat(videoDetail.getHead().getPrice());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        float maxUseMoney = 0;
        try {
            maxUseMoney = Float.parseFloat(list.get(position).getMoney_num());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // For example, a price of 30 with a threshold of 50 shows the condition toast and keeps
        // the previous choice.
        if (originalPrice >= maxUseMoney) {
            selectedCouponIndex = position;
            couponDialog.getView(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.GONE);
            couponDialog.setText(R.id.tv_choose_coupon_dialog_pay_by_ticket, list.get(selectedCouponIndex).getTitle());
            couponDialog.getView(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.VISIBLE);
            NumberFormat format = new DecimalFormat("0.00");
            if ("1".equals(list.get(selectedCouponIndex).getType())) {
                float useMoney = 0;
                try {
                    useMoney = Float.parseFloat(list.get(selectedCouponIndex).getMoney());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Type "1" subtracts a fixed amount, not below 0: 30 - 10 gives "20.00".
                originalPrice = originalPrice - useMoney;
                if (originalPrice <= 0) {
                    originalPrice = 0;
                }
            } else if ("2".equals(list.get(selectedCouponIndex).getType())) {
                float discount = 10;
                try {
                    discount = Float.parseFloat(list.get(selectedCouponIndex).getDiscount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Type "2" applies a discount in tenths: 30 * 8 / 10 gives "24.00". An unparseable
                // discount stays at 10, which leaves the full price.
                originalPrice = originalPrice * discount / 10;
            }
            couponDialog.setText(R.id.tv_amount_dialog_pay_by_ticket, format.format(originalPrice));
        } else {
            showToast("未达到该券使用条件！");
        }
    }

    /**
     * 继续播放或重新开始播放
     *
     * @param head
     * @param isPlay
     */
    private void startPlayback(VideoDetailBean.HeadBean head, boolean isPlay) {
        // Resumes the service's current audio when isPlay and resumeAllowed are both true, unless
        // the restore path is showing a released player; a released one is prepared again by start.
        // Otherwise it plays the yp base URL plus head.getUrl() and sets resumeAllowed back to
        // true.
        tvPayStateActVideoPlay.setVisibility(View.GONE);
        sbProgressActAudioPlay.setEnabled(true);
        // Only a bought ticket item keeps the purchase button visible, as a 已购买 label.
        if ("1".equals(isBought) && "2".equals(vipType)) {
            tvPayStateActVideoPlay.setText("已购买");
            tvPayStateActVideoPlay.setBackgroundColor(Color.parseColor("#cab088"));
            tvPayStateActVideoPlay.setVisibility(View.VISIBLE);
        }

        if (isPlay && resumeAllowed) {
            // The resume branch unlocks the play buttons itself.
            imageBtnPlayActAudioPlay.setClickable(true);
            imageBtnPlayAudioPlayTitleLayout.setClickable(true);
            try {
                if (null != musicService && !musicService.isPlaying() && !restoredReleased) {
                    musicService.start();
                    imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_pause);
                    imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_pause_top);
                    handlerHelper.sendEmptyMessage(MSG_PROGRESS_UPDATE);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            resumeAllowed = true;
            try {
                // Playback itself begins when the MEDIA_PREPARED broadcast reaches
                // MSG_MEDIA_PREPARED, which calls start and sets the bar's max again.
                musicService.play(Api.getInstance().appConfig.getServe_yp_get() + head.getUrl());
                sbProgressActAudioPlay.setMax(musicService.getDuration());
                String totalTime = TimeUtils.formatTimeXXmXXs(musicService.getDuration());
                tvTotalTimeActAudioPlay.setText(totalTime);
            } catch (RemoteException e) {
                // A remote failure here shows an error toast.
                showToast("播放出错啦>_<");
                e.printStackTrace();
            }
        }
    }

    private void showNetworkDialog(boolean isPlayNow) {
        try {
            // Playback pauses before the dialog shows, so nothing plays on mobile data while it is
            // open.
            if (null != musicService && musicService.isPlaying()) {
                musicService.pause();
                handlerHelper.removeMessages(MSG_PROGRESS_UPDATE);
                imageBtnPlayActAudioPlay.setImageResource(R.drawable.iv_play);
                imageBtnPlayAudioPlayTitleLayout.setImageResource(R.drawable.iv_video_top_play);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        TcDialogUtil.showWifiDialog(this, new TcDialogUtil.OnNetWorkChangeListener() {
            @Override
            public void onPausePlay() {
                // Choosing pause also tells other listeners through PAUSE_BACK_ICON.
                try {
                    if (null != musicService && musicService.isPlaying()) {
                        musicService.pause();
                        handlerHelper.removeMessages(MSG_PROGRESS_UPDATE);
                        sendBroadcast(new Intent("PAUSE_BACK_ICON"));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMobileState(Dialog dialog) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    //本身播放权限
                    if ("1".equals(isBought) && null != videoDetail && null != videoDetail.getHead() && null != musicService) {
                        // Continuing on mobile data starts the item only when it is bought ("1")
                        // and not already playing.
                        if (!musicService.isPlaying()) {
                            startPlayback(videoDetail.getHead(), isPlayNow);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetWorkError(Dialog dialog) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A network error closes the dialog and runs the check again.
                checkNetworkAndPlay(isPlayNow);
            }

            @Override
            public void onWIFIState() {
                try {
                    // Back on WiFi, the same bought-and-not-playing rule starts playback.
                    if ("1".equals(isBought) && null != videoDetail && null != videoDetail.getHead() && null != musicService) {
                        if (!musicService.isPlaying()) {
                            startPlayback(videoDetail.getHead(), isPlayNow);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定音频播放服务
     */
    private void bindPlaybackService() {
        // The extras use the keys written by the static startActivity; isFrom fills fromOutside.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            productionId = bundle.getString("productionId");
            audioId = bundle.getString("audioId");
            mediaType = bundle.getString("type");
            audioTitle = bundle.getString("title");
            fromOutside = bundle.getBoolean("isFrom");
        }

        if ("4".equals(mediaType)) {
            //专辑详情隐藏简介
            layoutVideoIntroduce.setVisibility(View.GONE);
        } else {
            layoutVideoIntroduce.setVisibility(View.VISIBLE);
        }

        try {
            //后台播放数据界面刷新不会刷新
            if (null != TcApplication.mService && StringUtil.isNotEmpty(TcApplication.mService.getMediaPageBean()) && audioId.equals(TcApplication.mService.getAudioId()) && audioTitle.equals(TcApplication.mService.getAudioTitle()) && fromOutside) {
                // Restoring needs a service holding page JSON for the same id and title, and a
                // launch with isFrom true; otherwise the service is bound.
                hiddenLoadingAnim();
                handlerHelper.sendEmptyMessage(MSG_RESTORE_PLAYBACK);
            } else {
                //刚创立 如果有音乐服务则取消动画
                if (null != TcApplication.mService) {
                    ivLoadingActAudioPlay.setVisibility(View.GONE);
                }
                Intent intent = new Intent(this, AudioPlayService.class);
                //音频服务连接
                serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
                // Binding and also starting the service keeps it running after this activity
                // unbinds in onDestroy.
                startService(intent);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏
     */
    private void toggleCollection() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Results arrive in onSubscribeAlbumSuccess or onCollectionSuccess.
        if ("4".equals(mediaType)) {
            mPresenter.subscribe(productionId);
        } else {
            mPresenter.collection(productionId);
        }
    }

    /**
     * 滚动热评
     *
     * @param view
     */
    private void scrollToComments(View view) {
        llCommentActVideoPlay.setVisibility(View.VISIBLE);
        // The bar is made visible and the layout refreshed before scrolling to the comment header.
        llRootActAudioPlay.requestLayout();
        nsvActVideoPlay.smoothScrollTo(0, llCommentTopActVideoPlay.getTop());
    }

    private void onCourseItemClick(CourseVideoDetailAdapter adapter, View view, int position, VideoDetailBean.ListBean item) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            // The index is rebuilt from the adapter page and the in-page position, e.g. page 1 and
            // position 2 give 1 * 5 + 2 = 7.
            courseIndex = courseAdapter.getPage() * 5 + position;
            audioId = item.getId();
            audioTitle = item.getTitle();
            // The highlight is page-relative, while courseIndex is absolute.
            courseAdapter.setSelectedPosition(position);

            SharedHelper.putString(this, "audioId", audioId);
            SharedHelper.putString(this, "audioTitle", audioTitle);
            // Saving the page JSON with the new id and title keeps the restore path and
            // onServiceConnected matched to the chosen episode.
            String json = new Gson().toJson(videoDetail);
            musicService.saveMusicData(json, audioId, audioTitle);
            SharedHelper.putString(this, "VIDEO_TYPE", mediaType);
            mPresenter.getAlbumAudioDetail(courseItems.get(position).getId(), productionId, "4", false);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void onAlbumItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Opens the related album's detail screen.
        AlbumDetailActivity.launch(this, selectedCourses.get(position).getMaterial_id(), true);
    }

    /**
     * A related case replaces audioId, the title and productionId, then loads with type "1";
     * mediaType itself is not changed.
     */
    private void onCaseItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        //播放子案例对应的子音频ID
        audioId = selectedCourses.get(position).getVideo_id();
        audioTitle = selectedCourses.get(position).getItem_name_chang();
        productionId = selectedCourses.get(position).getMaterial_id();
        SharedHelper.putString(this, "audioId", audioId);
        SharedHelper.putString(this, "audioTitle", audioTitle);
        mPresenter.getAudioDetail(selectedCourses.get(position).getVideo_id(), selectedCourses.get(position).getMaterial_id(), "1", false);
    }

    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The total count and a row tap open the comment's detail screen; like and reply need a
        // login first.
        switch (view.getId()) {
            case R.id.tv_total_item_comment:
                //板块内部评论
                CommentDetailActivity.startActivity(this, productionId, commentList.get(position).getComment_id(), mediaType);
                break;

            case R.id.tv_zan_item_comment:
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                    return;
                }
                //点赞
                if ("1".equals(commentList.get(position).getUser().getIs_fabulous())) {
                    // An already liked comment only gets a toast. Otherwise praise carries the
                    // position, so onPraiseSuccess updates the same row.
                    showToast("已点赞");
                    return;
                } else {
                    mPresenter.praise(commentList.get(position).getComment_id(), position, mediaType);
                }
                break;

            case R.id.tv_reply_item_comment:
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                    return;
                }
                //回复
                CommentActivity.startActivityForResult(this, REQUEST_CODE_COMMENT, commentList.get(position).getComment_id(), true, productionId, mediaType);
                // Recorded for onActivityResult, which inserts the reply under this row, so the
                // index refers to the list as it was when the reply screen opened.
                replyPosition = position;
                break;

            default:

                break;
        }
    }

    private void onCommentClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        CommentDetailActivity.startActivity(this, productionId, commentList.get(position).getComment_id(), mediaType);
    }

    /**
     * Launch helper. bindPlaybackService reads these keys, and isFrom true allows restoring from
     * the playing service.
     */
    public static void startActivity(Context context, String audioId, String productionId, String type, String title, boolean isFrom) {
        Intent intent = new Intent(context, AudioPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("audioId", audioId);
        bundle.putString("productionId", productionId);
        bundle.putString("type", type);
        bundle.putString("title", title);
        bundle.putBoolean("isFrom", isFrom);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Filled from the isFrom extra; the restore path requires it to be true.
     */
    private boolean fromOutside = false;

    /**
     * Page shown in the episode list; it highlights the matching label in the course popup.
     */
    private int coursePageIndex = 0;

    /**
     * 课程选集切换页签
     */
    private void selectCoursePage(VideoCourseAdapter adapter, int pos) {
        // Swaps the visible episodes to page pos. For example, pos 2 of twelve gives entries 10
        // and 11. courseIndex and the adapter's selected row are left unchanged.
        courseItems.clear();
        coursePageIndex = pos;
        tvChooseCourseActVideoPlay.setText(pageLabels.get(pos));
        adapter.setSelectedPosition(coursePageIndex);
        courseAdapter.setPage(coursePageIndex);

        if (videoDetail.getList().size() > pos * 5) {
            courseItems.addAll(videoDetail.getList().subList(pos * 5, videoDetail.getList().size() < (pos + 1) * 5 ? videoDetail.getList().size() : (pos + 1) * 5));
            courseAdapter.notifyDataSetChanged();
        } else {
            showToast("数据异常>_<");
        }
    }

    private void onVideoScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateTitleBarOnScroll(scrollY, oldScrollY);
    }

}
