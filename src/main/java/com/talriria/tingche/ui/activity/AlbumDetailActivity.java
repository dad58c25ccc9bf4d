/*
 * Displays one album's detail page. initData takes the production id from a deep-link URI or an
 * extra and asks the presenter for the detail, and onAlbumDetailSuccess spreads the result over
 * the header, a ten-item page of the course list, the author row, the first comments and a banner
 * ad. Click handlers and presenter callbacks then share state held in fields: isBuy, vipType and
 * payPrice from the header, the cached albumDetail, the comment paging cursor and the selected
 * course page. Buying a ticket-priced album runs getCouponData, a coupon dialog, requestOrder and
 * payOrder in that order, and a successful payment reloads the detail. Broadcasts for login, VIP
 * purchase and follow changes refresh the page, and results from CommentActivity are merged into
 * the local comment list without a reload.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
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
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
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
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.MoreCommentBean;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean;
import com.talriria.tingche.kt.ui.activity.UserWorkActivity;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.mvp.presenter.AlbumDetailPresenter;
import com.talriria.tingche.mvp.view.AlbumDetailView;
import com.talriria.tingche.ui.activity.mine.RechargeCarTicketActivity;
import com.talriria.tingche.ui.adapter.AlbumChooseCaseAdapter;
import com.talriria.tingche.ui.adapter.AlbumDetailCourseAdapter;
import com.talriria.tingche.ui.adapter.ChooseCouponAdapter;
import com.talriria.tingche.ui.adapter.CommentAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.widget.ExpandTextView;
import com.talriria.tingche.widget.PasswordEditText;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情页面
 */
public class AlbumDetailActivity extends BaseActivity<AlbumDetailView, AlbumDetailPresenter> implements AlbumDetailView {


    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.iv_cover_act_album_detail)
    ImageView ivCoverActAlbumDetail;
    @BindView(R.id.tv_title_act_album_detail)
    TextView tvTitleActAlbumDetail;
    @BindView(R.id.tv_author_act_album_detail)
    TextView tvAuthorActAlbumDetail;
    @BindView(R.id.tv_time_act_album_detail)
    TextView tvTimeActAlbumDetail;
    @BindView(R.id.iv_media_type_act_album_detail)
    ImageView ivMediaTypeActAlbumDetail;
    @BindView(R.id.ll_comment_act_album_detail)
    LinearLayout llCommentActAlbumDetail;
    @BindView(R.id.tv_buy_act_album_detail)
    TextView tvBuyActAlbumDetail;
    @BindView(R.id.tv_subscribe_act_album_detail)
    TextView tvSubscribeActAlbumDetail;
    @BindView(R.id.tv_subscribe_bottom_act_album_detail)
    TextView tvSubscribeBottomActAlbumDetail;
    @BindView(R.id.tv_share_act_album_detail)
    TextView tvShareActAlbumDetail;
    /**
     * Bottom-bar share button, routed to the same shareAlbum call as the header share button.
     */
    @BindView(R.id.tv_share_bottom_act_album_detail)
    TextView mTvShareBottomActAlbumDetail;
    @BindView(R.id.tv_hot_comment_num_act_album_detail)
    TextView tvHotCommentNumActAlbumDetail;
    @BindView(R.id.tv_course_num_act_album_detail)
    TextView tvCourseNumActAlbumDetail;
    @BindView(R.id.tv_choose_course_act_album_detail)
    TextView tvChooseCourseActAlbumDetail;
    @BindView(R.id.rvCourse_act_album_detail)
    RecyclerView rvCourseActAlbumDetail;
    @BindView(R.id.tv_comment_num_act_album_detail)
    TextView tvCommentNumActAlbumDetail;
    @BindView(R.id.tv_comment_act_album_detail)
    TextView tvCommentActAlbumDetail;
    @BindView(R.id.rvComment_act_album_detail)
    RecyclerView rvCommentActAlbumDetail;
    @BindView(R.id.ll_course_act_album_detail)
    LinearLayout llCourseActAlbumDetail;
    @BindView(R.id.nsv_act_album_detail)
    NestedScrollView nsvActAlbumDetail;
    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.common_toolbar_view)
    View commonToolbarView;

    @BindView(R.id.line_view)
    View lineView;

    @BindView(R.id.ll_comment_top_act_album_detail)
    LinearLayout llCommentTopActAlbumDetail;
    @BindView(R.id.tv_no_comment_data_act_album_detail)
    TextView tvNoCommentDataActAlbumDetail;
    @BindView(R.id.tv_more_comment_act_album_detail)
    TextView tvMoreCommentActAlbumDetail;
    @BindView(R.id.tv_pay_type_act_album_detail)
    TextView tvPayTypeActAlbumDetail;
    @BindView(R.id.tv_sort_desc_comment_act_album_detail)
    TextView tvSortDescCommentActAlbumDetail;
    @BindView(R.id.fl_banner)
    FrameLayout mFlBanner;


    /**
     * Adapter for the visible course page; it always shows courseList, which holds at most ten
     * entries of the full list at a time.
     */
    private AlbumChooseCaseAdapter chooseCaseAdapter;

    /**
     * The current page slice of albumDetail.getList(), never the whole list, so positions from its
     * click listener are relative to the selected page.
     */
    private List<AlbumDetailBean.ListBean> courseList;

    private CommentAdapter commentAdapter;
    private AdHelper adHelper = new AdHelper();


    /**
     * Backing list of commentAdapter; click positions, replyPosition and praise positions all
     * index into it, so it must only be changed together with a notify on the adapter.
     */
    private List<AlbumDetailBean.CommentBean> comments;

    /**
     * Kept at "1" when neither a deep-link query parameter nor an extra supplies an id.
     */
    private String productionId = "1";

    /**
     * Comment page cursor for load-more: the comments from the detail response count as page 0,
     * each load-more pre-increments it, a failed load decrements it back, and a sort toggle resets
     * it to 0.
     */
    private int commentPage = 0;

    /**
     * Sort code sent with comment requests: -1 until the first toggle, then 1 after switching to
     * ascending and 0 after switching back to descending.
     */
    private int commentSort = -1;

    /**
     * True when the page was opened from a push; onDestroy uses it to decide whether MainActivity
     * must be started behind it.
     */
    private boolean fromJpush;

    /**
     * Request code shared by the write-comment and reply launches; onActivityResult tells them
     * apart by the isReply extra.
     */
    private static final int REQUEST_COMMENT = 0x1911;
    /**
     * Message id posted to the handler five seconds after the pay-success dialog opens, so that
     * onHandlerMessage can close it.
     */
    private static final int MSG_DISMISS_PAY_SUCCESS = 0x1912;
    /**
     * Set by the sort toggle so that the next successful comment load replaces the list instead of
     * appending to it.
     */
    private boolean refreshComments = false;
    /**
     * Index in comments of the comment being replied to, stored when CommentActivity is launched
     * and read when its result comes back.
     */
    private int replyPosition = 0;
    /**
     * isBuy is "0" or "1" and vipType is 1 for VIP items, 2 for ticket items and 3 for free items,
     * both copied from the header; payPrice is the VIP or normal price as a string, chosen in
     * bindHeadInfo.
     */
    private String isBuy = "0", vipType = "3", payPrice, couponId = "";
    /**
     * Index into the coupon dialog's list of the chosen coupon, or -1 when no coupon is used.
     */
    private int selectedCouponPos = -1;
    private AlertDialog paySuccessDialog;
    private AlbumDetailBean.HeadBean head;
    /**
     * Index of the course page chosen in the popup; page 0 covers items 1 to 10, page 1 items 11
     * to 20, and so on.
     */
    private int selectedPage;
    @BindView(R.id.layout_video_introduce)
    ScrollView mLayoutVideoIntroduce;

    @BindView(R.id.tv_nick_name_act_video_play)
    TextView mTvNickNameActVideoPlay;
    @BindView(R.id.tv_rank_act_video_play)
    TextView mTvRankActVideoPlay;
    @BindView(R.id.tv_fans_num_act_video_play)
    TextView mTvFansNumActVideoPlay;
    @BindView(R.id.tv_attention_act_video_play)
    TextView mTvAttentionActVideoPlay;
    @BindView(R.id.tv_introduce_act_video_play)
    ExpandTextView mTvIntroduceActVideoPlay;
    private AlbumDetailBean albumDetail;
    /**
     * True while the comment order is descending; it decides both the next sort code and the icon
     * and label set after a load.
     */
    private boolean sortDesc = true;

    /**
     * Starts the page with the production id and the push flag as extras; initView reads the flag
     * and initData reads the id.
     */
    public static void launch(Context from, String productionId, boolean jpush) {
        Intent intent = new Intent(from, AlbumDetailActivity.class);
        intent.putExtra("productionId", productionId);
        intent.putExtra("jpush", jpush);
        from.startActivity(intent);
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_album_detail;
    }

    @Override
    protected AlbumDetailPresenter createPresenter() {
        return new AlbumDetailPresenter();
    }

    /**
     * The loading animation is started before the request and hidden in onAlbumDetailSuccess; on
     * failure showLoadingError takes over and onReload repeats the same request.
     */
    @Override
    protected void initData() {
        showOrHiddenLoadingAnim();
        // A deep-link URI takes priority over the productionId extra when both are present.
        Uri data = getIntent().getData();
        if (data != null) {
            productionId = data.getQueryParameter("productionId");
        } else if (getIntent() != null && getIntent().hasExtra("productionId")) {
            productionId = getIntent().getStringExtra("productionId");
        }
        mPresenter.getAlbumDetail(productionId);
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(v -> goBack(v));
        // Toggles the comment bar llCommentActAlbumDetail by scroll position: it appears once
        // scrollY passes commentTop and hides again only while scrolling upward at or above that
        // point.
        nsvActAlbumDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // commentTop is the scroll offset at which the comment list's top, plus the heights of
            // the comment bar and the comment header, reaches the bottom of the screen. Example:
            // list top 2000, screen 1920, status bar 60, heights 100 and 50 give 2000 - 1920 + 60
            // + 100 + 50 = 290.
            int commentTop = rvCommentActAlbumDetail.getTop() - ScreenHelper.getScreenHeight(AlbumDetailActivity.this) + ScreenHelper.getStatusBarHeight(AlbumDetailActivity.this) + llCommentActAlbumDetail.getHeight()
                    + llCommentTopActAlbumDetail.getHeight();

            LogUtil.d("scrollY : " + scrollY + "commentTop : " + commentTop);
            if (scrollY > commentTop && llCommentActAlbumDetail.getVisibility() != View.VISIBLE) {
                llCommentActAlbumDetail.setVisibility(View.VISIBLE);
            }
            // A negative difference means the user is scrolling up; scrolling down below
            // commentTop never hides the bar.
            if (scrollY - oldScrollY < 0 && scrollY <= commentTop) {
                if (llCommentActAlbumDetail.getVisibility() != View.GONE)
                    llCommentActAlbumDetail.setVisibility(View.GONE);
            }
        });
        // Tapping a course first applies the purchase gate; only a bought album, a free one
        // (vipType "3") or a vipType other than "1" or "2" falls through to playback.
        chooseCaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtil.isFastClick())
                return;
            //判断是否购买
            if ("0".equals(isBuy) && !"3".equals(vipType)) {
                // This inner test repeats the outer isBuy check and is always true here; the real
                // branching is on vipType.
                if ("0".equals(isBuy)) {
                    //判断是否是VIP商品
                    if ("1".equals(vipType)) {
                        if (!AppUtil.isLogin()) {
                            TcDialogUtil.showLoginDialog(AlbumDetailActivity.this);
                        } else {
                            //是VIP，弹出提示
                            showNotVipDialog();
                        }
                        return;
                    } else if ("2".equals(vipType)) {
                        if (!AppUtil.isLogin()) {
                            TcDialogUtil.showLoginDialog(AlbumDetailActivity.this);
                        } else {
                            //获取优惠券列表
                            mPresenter.getCouponData();
                        }
                        return;
                    }
                }
            }

            // position indexes the current page slice, so on page 2 position 0 is the eleventh
            // course of the album.
            AlbumDetailBean.ListBean listBean = courseList.get(position);
            // Course type "2" opens the video player; any other type opens the audio player. Both
            // get the album id and the source code "4".
            if ("2".equals(listBean.getTypes())){
                String courseId = listBean.getId();
                String courseTitle = listBean.getTitle();
                VideoPlayActivity.Companion.launch(this, courseId, this.productionId, "4", courseTitle, true);
            }else{
                AudioPlayActivity.startActivity(this, courseList.get(position).getId(), productionId, "4", courseList.get(position).getTitle(),false);
            }
        });

        // Child clicks inside a comment row: view all replies, reply (login required) or like
        // (login required, and refused locally if the comment is already liked by this user).
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_total_item_comment:
                    //查看全部回复
                    CommentDetailActivity.startActivity(AlbumDetailActivity.this, productionId, comments.get(position).getComment_id(),"4");
                    break;
                case R.id.tv_reply_item_comment:
                    //回复
                    if (!AppUtil.isLogin()) {
                        TcDialogUtil.showLoginDialog(AlbumDetailActivity.this);
                    } else {
                        CommentActivity.startActivityForResult(AlbumDetailActivity.this, REQUEST_COMMENT, comments.get(position).getComment_id(), true, productionId,"4");
                        // Stored only after a logged-in launch, so onActivityResult inserts the
                        // reply under the comment that was tapped.
                        replyPosition = position;
                    }
                    break;
                case R.id.tv_zan_item_comment:
                    //点赞
                    if (!AppUtil.isLogin()) {
                        TcDialogUtil.showLoginDialog(AlbumDetailActivity.this);
                    } else {
                        //判断是否已点赞
                        if ("1".equals(comments.get(position).getUser().getIs_fabulous())) {
                            showToast("已点赞");
                        } else {
                            // The position is passed through the presenter so onPraiseSuccess can
                            // update the same row.
                            mPresenter.praise(comments.get(position).getComment_id(), position);
                        }
                    }
                    break;
            }
        });

        // Tapping the row body opens the comment detail page, the same target as the
        // view-all-replies child click, with a fast-click guard.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtil.isFastClick())
                return;
            CommentDetailActivity.startActivity(AlbumDetailActivity.this, productionId, comments.get(position).getComment_id(),"4");
        });


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads topView to the status bar height; the second ImmersionBar chain below then switches
        // the status bar to dark icons.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to true when the extra is absent, so a launch without the flag is handled
            // like one from a push.
            fromJpush = intent.getBooleanExtra("jpush", true);
        }
        // the floating mini play button would lie over the author row's 关注/已关注
        findViewById(R.id.iv_play_activity_base).setVisibility(View.GONE);
        commonToolbarTitleTv.setText("课程详情");
        //课程列表
        courseList = new ArrayList<>();
        // courseList is created here and handed to the adapter, and later updates clear and refill
        // the same list object instead of replacing it; the same holds for comments below.
        chooseCaseAdapter = new AlbumChooseCaseAdapter(this, courseList);
        rvCourseActAlbumDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCourseActAlbumDetail.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        rvCourseActAlbumDetail.setAdapter(chooseCaseAdapter);
        //评论列表
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, R.layout.item_comment, comments);
        rvCommentActAlbumDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommentActAlbumDetail.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        rvCommentActAlbumDetail.setAdapter(commentAdapter);
        //设置订阅按钮
        Drawable drawable = getResources().getDrawable(R.drawable.iv_subscibe_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //修改Top
        tvSubscribeBottomActAlbumDetail.setCompoundDrawables(null, drawable, null, null);
        tvSubscribeBottomActAlbumDetail.setText("订阅");
        // Receives VIP purchase, login and user-info updates; onBroadcastReceive decides how each
        // is handled.
        registerBroadcastReceiver("PAY_VIP_SUCCESS", "action_login", "UPDATE_USER_INFO");
    }

    /**
     * 根据课程列表生成分页页号
     */
    @NonNull
    private ArrayList<String> buildPageTitles(List<AlbumDetailBean.ListBean> courseList) {
        // Builds one label per ten-course page for the page picker popup. Traces: 25 courses give
        // "01~10", "11~20", "21~25"; 21 give "01~10", "11~20", "21"; 7 give "01~07"; 1 gives "01";
        // 20 give "01~10", "11~20"; an empty list gives no labels.
        ArrayList<String> pageTitles = new ArrayList<>();
        int pageCount;
        // Ceiling division by ten: 20 courses make 2 pages and 21 make 3.
        if (courseList.size() % 10 == 0) {
            pageCount = courseList.size() / 10;
        } else {
            pageCount = courseList.size() / 10 + 1;
        }
        for (int i = 0; i < pageCount; i++) {
            // The first page always uses zero-padded numbers and is decided before the later-page
            // rules, so a single short page never reaches the last-page branch.
            if (i == 0 && courseList.size() >= 10) {
                pageTitles.add("01~10");
            } else if (i == 0 && (courseList.size() > 1)) {
                pageTitles.add("01~0" + courseList.size());
            } else if (i == 0 && courseList.size() == 1) {
                pageTitles.add("0" + courseList.size());
            } else if (i < pageCount - 1) {
                int temp = i * 10;
                pageTitles.add((temp + 1) + "~" + (temp + 10));
            } else if (i == pageCount - 1) {
                if (courseList.size() % 10 == 0) {
                    int temp = i * 10;
                    pageTitles.add((temp + 1) + "~" + (temp + 10));
                } else if (courseList.size() % 10 == 1) {
                    pageTitles.add("" + courseList.size());
                } else {
                    pageTitles.add(i * 10 + 1 + "~" + courseList.size());
                }
            }
        }
        return pageTitles;
    }

    @SuppressLint("SetTextI18n")
    private void bindHeadInfo(AlbumDetailBean.HeadBean head) {
        // Uses the cached head field for the price and the parameter for the rest; both are the
        // same object when called from onAlbumDetailSuccess. Any user_is_vip other than "0" gets
        // the VIP price.
        this.payPrice = "0";
        if (!"0".equals(this.head.getUser_is_vip())) {
            payPrice = this.head.getVip_price();
        } else {
            payPrice = this.head.getPrice();
        }
        // These copies drive the gating in the course click listener and the buy button; they
        // change only when the header is bound again.
        this.isBuy = head.getIs_buy();
        this.vipType = head.getIs_vip();
        ImageLoader.load(AlbumDetailActivity.this, head.getMaterial_pic_path(), ivCoverActAlbumDetail);
        tvTitleActAlbumDetail.setText(head.getItem_name_chang());
        tvAuthorActAlbumDetail.setText("作者：" + head.getAuthor_name());
        tvTimeActAlbumDetail.setText("更新时间：" + TimeUtils.formatPhpDateHidden(head.getCreate_time(), "yyyy-MM-dd"));
        //图标
        if ("2".equals(head.getAlbum_types())) {
            ivMediaTypeActAlbumDetail.setImageResource(R.drawable.iv_my_creation_video);
        } else {
            ivMediaTypeActAlbumDetail.setImageResource(R.drawable.iv_my_creation_voice);
        }
        //付费类别 1=VIP商品，2=车票商品，3=免费
        if ("1".equals(head.getIs_vip())) {
            tvPayTypeActAlbumDetail.setText("VIP专享");
            tvPayTypeActAlbumDetail.setTextColor(Color.parseColor("#f9ad00"));
        } else if ("2".equals(head.getIs_vip())) {
            // For a VIP user the bracketed normal price is struck through, including both
            // brackets. Example: VIP price 8 and price 10 give "8车票(原价：10车票)" with "(原价：10车票)"
            // crossed out; a non-VIP user sees the member price without a strikethrough.
            Spannable span;
            if (!"0".equals(head.getUser_is_vip())) {
                String content = head.getVip_price() + "车票(" + "原价：" + head.getPrice() + "车票)";
                span = new SpannableString(content);
                span.setSpan(new StrikethroughSpan(), content.indexOf("("), content.indexOf(")") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                String content = head.getPrice() + "车票(" + "会员价：" + head.getVip_price() + "车票)";
                span = new SpannableString(content);
            }
            tvPayTypeActAlbumDetail.setText(span);
            tvPayTypeActAlbumDetail.setTextColor(Color.parseColor("#ff6600"));
        } else {
            tvPayTypeActAlbumDetail.setVisibility(View.GONE);
        }
        //是否购买 0或1
        if ("0".equals(isBuy) && "1".equals(vipType)) {
            tvBuyActAlbumDetail.setVisibility(View.VISIBLE);
            tvBuyActAlbumDetail.setText("购买VIP");
            tvBuyActAlbumDetail.setBackgroundResource(R.color.ff9900);
        } else if ("0".equals(isBuy) && "2".equals(vipType)) {
            tvBuyActAlbumDetail.setVisibility(View.VISIBLE);
            tvBuyActAlbumDetail.setText("立即购买");
            tvBuyActAlbumDetail.setBackgroundResource(R.color.ff9900);
        } else {
            tvBuyActAlbumDetail.setVisibility(View.GONE);
            if ("1".equals(isBuy) && "2".equals(vipType)) {
                tvBuyActAlbumDetail.setText("已购买");
                tvBuyActAlbumDetail.setBackgroundColor(Color.parseColor("#cab088"));
                tvBuyActAlbumDetail.setVisibility(View.VISIBLE);
            }
        }
        //订阅
        Drawable drawable;
        if ("1".equals(head.getIs_subscribe())) {
            drawable = getResources().getDrawable(R.drawable.iv_subscibe_selected);
            tvSubscribeActAlbumDetail.setText("已订阅");
            tvSubscribeBottomActAlbumDetail.setText("已订阅");
        } else {
            drawable = getResources().getDrawable(R.drawable.iv_subscibe_normal);
            tvSubscribeActAlbumDetail.setText("订阅");
            tvSubscribeBottomActAlbumDetail.setText("订阅");
        }
        // A drawable passed to setCompoundDrawables is only drawn with bounds set, which is why
        // every icon here is sized to its own minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSubscribeActAlbumDetail.setCompoundDrawables(drawable, null, null, null);
        //修改Top
        tvSubscribeBottomActAlbumDetail.setCompoundDrawables(null, drawable, null, null);

        //热评
        tvHotCommentNumActAlbumDetail.setText(head.getAlbum_comment_count() + "热评");

        // A missing summary is shown as an empty introduction rather than the text "null".
        bindIntro(head.getMemo_sum());
    }

    @SuppressLint("SetTextI18n")
    private void bindAuthorInfo(AlbumDetailBean albumDetailBean) {
        //昵称
        mTvNickNameActVideoPlay.setText(albumDetailBean.getAuthor().getNickname());
        //称号
        mTvRankActVideoPlay.setText(albumDetailBean.getAuthor().getTitle());
        //粉丝数
        int fansCount = 0;
        try {
            fansCount = Integer.parseInt(albumDetailBean.getAuthor().getCount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mTvFansNumActVideoPlay.setText("粉丝 " + fansCount);
        // The author image is fetched from the configured image host and drawn 15 dp square to the
        // left of the title label, not in a separate image view.
        Glide.with(AlbumDetailActivity.this)
                .load(Api.getInstance().appConfig.getServe_tp_get() + albumDetailBean.getAuthor().getImgurl())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int dp15 = ScreenHelper.dp2px(AlbumDetailActivity.this, 15);
                        resource.setBounds(0, 0, dp15, dp15);
                        mTvRankActVideoPlay.setCompoundDrawables(resource, null, null, null);
                    }
                });
        // Made visible first so that a later reload restores the button; it is then made
        // INVISIBLE, keeping its space, when the author is the logged-in user.
        mTvAttentionActVideoPlay.setVisibility(View.VISIBLE);
        //自己不能关注自己
        String userId = SharedHelper.getString(AlbumDetailActivity.this, "user_id", "");
        if (userId.equals(albumDetailBean.getAuthor().getUser_id())) {
            mTvAttentionActVideoPlay.setVisibility(View.INVISIBLE);
        }
        //关注状态
        if ("1".equals(albumDetailBean.getAuthor().getIs_follow())) {
            mTvAttentionActVideoPlay.setSelected(true);
            mTvAttentionActVideoPlay.setText("已关注");
        } else {
            mTvAttentionActVideoPlay.setSelected(false);
            mTvAttentionActVideoPlay.setText("关注");
        }
    }

    private void bindIntro(final String memo_sum) {
        // The expandable text measures its lines against the screen width minus 30 dp, so
        // initWidth must run before the text is set.
        int w = ScreenHelper.getScreenWidth(AlbumDetailActivity.this) - ScreenHelper.dp2px(AlbumDetailActivity.this, 30);
        mTvIntroduceActVideoPlay.initWidth(w);
        mTvIntroduceActVideoPlay.setTextExpandEnd("展开");
        mTvIntroduceActVideoPlay.setMaxLines(3);
        mTvIntroduceActVideoPlay.setCloseText(StringUtil.isEmpty(memo_sum) ? "" : memo_sum);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onReload() {
        // Retries the same detail request after the loading error view is shown.
        mPresenter.getAlbumDetail(productionId);
    }

    @Override
    public void onAlbumDetailSuccess(AlbumDetailBean albumDetailBean) {
        hiddenLoadingAnim();
        // Stored before the null check, so a null response clears the cached detail that the click
        // handlers read.
        this.albumDetail = albumDetailBean;
        if (albumDetailBean != null) {
            //1. 顶部信息
            if (albumDetailBean.getHead() != null) {
                this.head = albumDetailBean.getHead();
                bindHeadInfo(this.head);
            }

            //2. 课程列表
            if (albumDetailBean.getList() != null && albumDetailBean.getList().size() > 0) {
                tvCourseNumActAlbumDetail.setText("课程列表[" + albumDetailBean.getList().size() + "]");
                courseList.clear();
                // Label for the first page: "01~10" for ten or more courses, else "0" plus the
                // count, so 7 courses give "01~07" and 1 course gives "01~01".
                tvChooseCourseActAlbumDetail.setText("01~" + (albumDetailBean.getList().size() >= 10 ? "10" : ("0" + albumDetailBean.getList().size())));
                courseList.addAll(albumDetailBean.getList().size() >= 10 ? albumDetailBean.getList().subList(0, 10) : albumDetailBean.getList());
                // Only the first ten courses are shown; the popup page picker loads later slices.
                // selectedPage is not changed here.
                chooseCaseAdapter.setPage(0);
            }

            //3.显示博主信息
            if (albumDetailBean.getAuthor() != null) {
                bindAuthorInfo(albumDetailBean);
            }

            //4. 评论列表
            if (albumDetailBean.getComment() != null && albumDetailBean.getComment().size() > 0) {
                tvNoCommentDataActAlbumDetail.setVisibility(View.GONE);
                rvCommentActAlbumDetail.setVisibility(View.VISIBLE);
                tvMoreCommentActAlbumDetail.setVisibility(View.VISIBLE);
                tvCommentNumActAlbumDetail.setText("评论[" + albumDetailBean.getHead().getAlbum_comment_count() + "]");
                comments.clear();
                comments.addAll(albumDetailBean.getComment());
                commentAdapter.notifyDataSetChanged();
            } else {
                tvNoCommentDataActAlbumDetail.setVisibility(View.VISIBLE);
                rvCommentActAlbumDetail.setVisibility(View.GONE);
                tvMoreCommentActAlbumDetail.setVisibility(View.GONE);
            }

            // Called on every successful load, including reloads after payment, login or a VIP
            // purchase.
            adHelper.showBannerAd(this, mFlBanner, null, AdProviderTypeKt.BIG_BANNER);
        }
    }

    @Override
    public void onAlbumDetailFailed(int code, String msg) {
        showLoadingError(msg);
    }

    @Override
    public void onSubscribeAlbumSuccess(String s) {
        //成功之后，读取订阅状态，刷新标题栏
        if ("1".equals(s)) {
            showToast("订阅成功");
            Drawable drawable = getResources().getDrawable(R.drawable.iv_subscibe_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSubscribeActAlbumDetail.setCompoundDrawables(drawable, null, null, null);
            //修改Top
            tvSubscribeBottomActAlbumDetail.setCompoundDrawables(null, drawable, null, null);
            tvSubscribeActAlbumDetail.setText("已订阅");
            tvSubscribeBottomActAlbumDetail.setText("已订阅");
        } else {
            showToast("已取消订阅");
            Drawable drawable = getResources().getDrawable(R.drawable.iv_subscibe_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSubscribeActAlbumDetail.setCompoundDrawables(drawable, null, null, null);
            //修改Top
            tvSubscribeBottomActAlbumDetail.setCompoundDrawables(null, drawable, null, null);
            tvSubscribeActAlbumDetail.setText("订阅");
            tvSubscribeBottomActAlbumDetail.setText("订阅");
        }
        // This activity also receives UPDATE_USER_INFO, but the intent carries no attention extra,
        // so its own handler ignores it.
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }

    @Override
    public void onMoreCommentSuccess(MoreCommentBean moreCommentBean) {
        if (moreCommentBean != null && moreCommentBean.getList() != null && moreCommentBean.getList().size() > 0) {
            tvMoreCommentActAlbumDetail.setVisibility(View.VISIBLE);
            // After a sort toggle the list is replaced; otherwise the new page is appended to the
            // comments already shown.
            if (refreshComments) {
                comments.clear();
            }
            comments.addAll(moreCommentBean.getList());
            Drawable drawable;
            // sortDesc was already flipped when the request was sent, so the label and icon show
            // the order just loaded.
            if (sortDesc) {
                drawable = getResources().getDrawable(R.drawable.iv_sort_desc);
                tvSortDescCommentActAlbumDetail.setText("倒序");
            } else {
                drawable = getResources().getDrawable(R.drawable.iv_sort_aesc);
                tvSortDescCommentActAlbumDetail.setText("正序");
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSortDescCommentActAlbumDetail.setCompoundDrawables(drawable, null, null, null);
            commentAdapter.notifyDataSetChanged();
            refreshComments = false;
        } else {
            // An empty page hides the load-more button; refreshComments stays as it was in this
            // branch.
            tvMoreCommentActAlbumDetail.setVisibility(View.GONE);
            showToast("没有更多数据了>_<!");
        }
    }

    @Override
    public void onMoreCommentFailed(int code, String msg) {
        // Rolls back the pre-increment made when the request was sent, so the next tap asks for
        // the same page again; it never goes below 0.
        if (commentPage > 0) {
            commentPage--;
        }
        refreshComments = false;
        showToast(msg);
    }

    @Override
    public void onPraiseSuccess(String msg, int position) {
        showToast(msg);
        // Marks the row as liked so a second tap is refused locally before any request is sent.
        comments.get(position).getUser().setIs_fabulous("1");
        //点赞+1
        try {
            // The count is a string and is incremented locally, for example "12" becomes "13"; a
            // value that is not a number becomes "1".
            comments.get(position).setFabulous(Integer.parseInt(comments.get(position).getFabulous()) + 1 + "");
        } catch (NumberFormatException e) {
            comments.get(position).setFabulous("1");
            e.printStackTrace();
        }
        commentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_choose_course_act_album_detail, R.id.tv_more_comment_act_album_detail, R.id.tv_buy_act_album_detail, R.id.tv_comment_act_album_detail,
            R.id.tv_share_act_album_detail, R.id.tv_share_bottom_act_album_detail, R.id.tv_subscribe_act_album_detail, R.id.tv_subscribe_bottom_act_album_detail,
            R.id.tv_hot_comment_num_act_album_detail, R.id.tv_sort_desc_comment_act_album_detail, R.id.tv_attention_act_video_play, R.id.tv_nick_name_act_video_play
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nick_name_act_video_play:
                Intent intent = new Intent(this, UserWorkActivity.class);
                // Reads the cached detail, so this assumes a detail with an author has loaded.
                intent.putExtra("uid", albumDetail.getAuthor().getUser_id());
                startActivity(intent);
                break;
            case R.id.tv_attention_act_video_play:
                //关注博主
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                } else {
                    // Following sends attentionAuthor directly; unfollowing first asks for
                    // confirmation in showUnfollowDialog.
                    if (!"1".equals(albumDetail.getAuthor().getIs_follow())) {
                        mPresenter.attentionAuthor(albumDetail.getAuthor().getUser_id());
                    } else {
                        showUnfollowDialog();
                    }
                }
                break;
            case R.id.tv_buy_act_album_detail:
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                    return;
                }
                //判断是否购买
                if ("0".equals(isBuy) && !"3".equals(vipType)) {
                    if ("0".equals(isBuy)) {
                        //判断是否是VIP商品
                        if ("1".equals(vipType)) {
                            //是VIP，跳转购买VIP
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "课程详情页");
                            MobclickAgent.onEvent(mActivity, "cl_buy_vip_from", map);
                            startActivity(PayVipActivity.class);
                            return;
                        } else if ("2".equals(vipType)) {
                            //获取优惠券列表
                            mPresenter.getCouponData();
                            return;
                        }
                    }
                }
                break;
            case R.id.tv_choose_course_act_album_detail:
                //选集
                Drawable drawable = getResources().getDrawable(R.drawable.iv_drop_up);
                Drawable drawable2 = getResources().getDrawable(R.drawable.iv_choose_case);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvChooseCourseActAlbumDetail.setCompoundDrawables(drawable2, null, drawable, null);
                showCoursePopup(llCourseActAlbumDetail);
                break;
            case R.id.tv_comment_act_album_detail:
                //写评论
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                } else {
                    CommentActivity.startActivityForResult(AlbumDetailActivity.this, REQUEST_COMMENT, null, false, productionId,"4");
                }
                break;
            case R.id.tv_share_act_album_detail:
            case R.id.tv_share_bottom_act_album_detail:
                //分享
                shareAlbum();
                break;
            case R.id.tv_subscribe_bottom_act_album_detail:
            case R.id.tv_subscribe_act_album_detail:
                //订阅
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(this);
                } else {
                    mPresenter.subscribeAlbum(productionId);
                }
                break;
            case R.id.tv_hot_comment_num_act_album_detail:
                //热评
                llCommentActAlbumDetail.setVisibility(View.VISIBLE);
                nsvActAlbumDetail.smoothScrollTo(0, llCommentTopActAlbumDetail.getTop());
                break;
            case R.id.tv_more_comment_act_album_detail:
                //加载更多评论
                mPresenter.getMoreComment(productionId, ++commentPage, commentSort);
                break;
            case R.id.tv_sort_desc_comment_act_album_detail:
                // Switching order restarts from page 0 and sets refreshComments so the response
                // replaces the list.
                commentPage = 0;
                refreshComments = true;
                // Descending switches to ascending with sort code 1; ascending switches back with
                // sort code 0.
                if (sortDesc) {
                    sortDesc = false;
                    commentSort = 1;
                    mPresenter.getMoreComment(productionId, commentPage, commentSort);
                } else {
                    sortDesc = true;
                    commentSort = 0;
                    mPresenter.getMoreComment(productionId, commentPage, commentSort);
                }

                break;
        }
    }

    /**
     * 分享专辑
     */
    private void shareAlbum() {
        // Does nothing before the detail has loaded; after loading it reads the header without a
        // null check.
        if (albumDetail != null) {
            String materialId = albumDetail.getHead().getMaterial_id();
            String materialTypes = albumDetail.getHead().getMaterial_types();
            String title = albumDetail.getHead().getItem_name_chang();
            // The share link is the media share page with the material id and type as query
            // parameters.
            String url = Api.getInstance().getMediaShareUrl() + "?material_id=" + materialId + "&types=" + materialTypes;
            String description = albumDetail.getHead().getMemo_sum();
            String shareImg = Api.getInstance().appConfig.getServe_tp_get() + albumDetail.getHead().getMaterial_pic_path();

            ShareUtils.uShare(mActivity, url, title, description, shareImg, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToast("分享成功");
                    MobclickAgent.onEvent(AlbumDetailActivity.this, "cl_success_share");

                    // Broadcasts a points reward after a successful share; this activity does not
                    // register for that action itself.
                    Intent intent = new Intent("ADD_INTEGRAL");
                    sendBroadcast(intent);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToast("分享失败:" + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToast("取消了分享");
                    // Hides the keyboard 50 ms after a cancelled share through the activity
                    // handler, so it runs after the cancel callback returns.
                    handlerHelper.postDelayed(() -> hideKeyboard(), 50);
                }

                private void hideKeyboard() {
                    KeyboardUtils.hideKeyboard(mActivity);
                }
            });
        }
    }

    /**
     * 车票不足，去充值
     */
    private void showNoMoreTicketsDialog() {
        // The cancel button only closes the dialog; the pay button closes it and opens the ticket
        // recharge page. showNotVipDialog reuses the same layout with its own texts.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_no_more_tickets)
                .fullWidth()
                .show();

        dialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_to_pay_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                startActivity(RechargeCarTicketActivity.class);
            }
        });

    }

    /**
     * 弹出选择选集
     */
    private void showCoursePopup(View anchor) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_course_case_layout, null);
        RecyclerView rvList = contentView.findViewById(R.id.rvCase_pop_layout);
        View blankLayout = contentView.findViewById(R.id.view_pop_layout);

        // Five page labels per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 5));

        // The popup only opens when the detail has a non-empty course list; otherwise a data error
        // toast is shown and the arrow, already pointing up, stays that way.
        if (albumDetail != null && albumDetail.getList() != null && albumDetail.getList().size() > 0) {
            ArrayList<String> pageTitles = buildPageTitles(albumDetail.getList());

            AlbumDetailCourseAdapter adapter = new AlbumDetailCourseAdapter(this, R.layout.item_video_course, pageTitles);
            rvList.setAdapter(adapter);

            // Re-highlights the page picked last time; page 0 is left to the adapter's own
            // default.
            if (selectedPage != 0) {
                adapter.setSelectedPosition(selectedPage);
            }
            PopupWindow popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable plus outside-touchable with a background set makes a tap outside close the
            // popup; the blank area in the layout closes it too.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // On API level 24 exactly, the popup is placed by reading the anchor's window position
            // and showing it at the anchor's bottom edge; all other levels use showAsDropDown.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];

                anchor.getLocationInWindow(location);
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                popupWindow.showAsDropDown(anchor);
            }

            blankLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    popupWindow.dismiss();
                }
            });

            adapter.setOnItemClickListener((adapter1, view, position) ->
                    selectCoursePage(pageTitles, adapter, adapter1, view, position));

            // Every way of closing the popup, including a back press or an outside tap, restores
            // the down arrow.
            popupWindow.setOnDismissListener(() -> resetChooseCaseArrow());

        } else {
            showToast("数据异常！");
        }
    }

    /**
     * 选集分页切换
     */
    private void selectCoursePage(ArrayList titles, AlbumDetailCourseAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        // courseList is emptied before the range check, so a position past the end leaves the
        // course list empty and shows a toast.
        courseList.clear();
        selectedPage = position;
        tvChooseCourseActAlbumDetail.setText((CharSequence) titles.get(position));
        adapter.setSelectedPosition(selectedPage);
        if (albumDetail.getList().size() > position * 10) {
            // Takes items position*10 up to but not including min(size, (position+1)*10); with 25
            // courses, position 2 gives items 20 to 24.
            courseList.addAll(albumDetail.getList().subList(position * 10, albumDetail.getList().size() < (position + 1) * 10 ? albumDetail.getList().size() : ((position + 1) * 10)));
            chooseCaseAdapter.setPage(selectedPage);
        } else {
            showToast("数据异常>_<");
        }
    }

    /**
     * 选集箭头恢复为向下
     */
    private void resetChooseCaseArrow() {
        Drawable drawable = getResources().getDrawable(R.drawable.iv_drop_down);
        Drawable drawable2 = getResources().getDrawable(R.drawable.iv_choose_case);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvChooseCourseActAlbumDetail.setCompoundDrawables(drawable2, null, drawable, null);
    }

    /**
     * 显示取消关注提示对话框
     */
    private void showUnfollowDialog() {
        // Cancelling only closes the dialog; confirming sends the same attentionAuthor request as
        // following.
        final DialogHelper dialogHelper = DialogHelper.getInstance(this).showDialog(R.layout.dialog_no_attention, 1f, Gravity.CENTER);
        dialogHelper.setOnClickListener(R.id.tv_cancel_dialog_no_attention, view ->
                AlbumDetailActivity.closeHelperDialog(dialogHelper, view))
                .setOnClickListener(R.id.tv_sure_no_attention, view ->
                        confirmAttention(dialogHelper, view));
    }

    private void confirmAttention(DialogHelper dialogHelper, View view) {
        // The result arrives in onAttentionAuthorSuccess, which infers the new state from the
        // cached is_follow value.
        mPresenter.attentionAuthor(albumDetail.getAuthor().getUser_id());
        dialogHelper.dismissDialog();
    }

    private static void closeHelperDialog(DialogHelper dialogHelper, View view) {
        dialogHelper.dismissDialog();
    }

    /**
     * The response text is not read: the new state is the opposite of the cached is_follow, which
     * is flipped here so the next tap goes the other way.
     */
    @Override
    public void onAttentionAuthorSuccess(String s) {
        //切换关注状态
        if ("1".equals(albumDetail.getAuthor().getIs_follow())) {
            //取消关注
            mTvAttentionActVideoPlay.setSelected(false);
            mTvAttentionActVideoPlay.setText("关注");
            albumDetail.getAuthor().setIs_follow("0");
            showToast("已取消关注");
        } else {
            mTvAttentionActVideoPlay.setSelected(true);
            mTvAttentionActVideoPlay.setText("已关注");
            albumDetail.getAuthor().setIs_follow("1");
            showToast("关注成功");
        }

        // Sent without an attention extra, so this page's own receiver leaves the button as set
        // here.
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }


    @Override
    protected boolean isShowLoading() {
        return true;
    }

    /**
     * 显示输入密码对话框
     */
    private void showPayPwdDialog(ChargeTicketOrderBean bean) {
        // Shows the order title and amount and fills in the password field; once all digits are
        // in, payWithPassword sends payOrder with the order id and closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_pwd_ticket)
                .setText(R.id.tv_title_dialog_pay_pwd_ticket, bean.getList().getOrder_title())
                .setText(R.id.tv_amount_dialog_pay_pwd_ticket, bean.getList().getOrder_amount() + "")
                .fullWidth()
                .show();
        PasswordEditText passwordEditText = dialog.getView(R.id.password_dialog_pay_pwd_ticket);
        passwordEditText.setFocusable(true);
        passwordEditText.setFocusableInTouchMode(true);
        passwordEditText.requestFocus();
        // The keyboard is requested 300 ms after the dialog is shown rather than at once.
        this.handlerHelper.postDelayed(() ->
                showKeyboard(passwordEditText), 300);

        passwordEditText.setOnPasswordFullListener(password ->
                payWithPassword(bean, dialog, password));
        // Closing the dialog in any way closes the keyboard for the password field.
        dialog.setOnDismissListener(dialog1 -> {
            hideKeyboard(passwordEditText, dialog1);
        });
    }

    private void hideKeyboard(PasswordEditText passwordEditText, DialogInterface dialog1) {
        KeyboardUtils.closeKeyBoard(mActivity, passwordEditText);
    }

    private static void showKeyboard(final PasswordEditText passwordEditText) {
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) passwordEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(passwordEditText, 0);
    }

    private void payWithPassword(ChargeTicketOrderBean bean, AlertDialog dialog, String password) {
        // Pays the order with the entered password; the result arrives in onTicketOrderSuccess or
        // onTicketOrderError.
        mPresenter.payOrder(password, bean.getList().getOrder_id());
        dialog.dismiss();
    }

    @Override
    public void onTicketOrderSuccess(String msg) {
        // Reloading the detail updates isBuy and the buy button to the bought state.
        mPresenter.getAlbumDetail(productionId);
        //刷新用户信息
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
        //显示支付成功对话框
        showPaySuccessDialog();
    }

    /**
     * 显示支付成功对话框
     */
    private void showPaySuccessDialog() {
        paySuccessDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_success_ticket).show();
        // Closed by onHandlerMessage after 5000 ms, or earlier by onResume.
        handlerHelper.sendEmptyMessageDelayed(MSG_DISMISS_PAY_SUCCESS, 5000);
    }

    @Override
    public void onTicketOrderError(int code, String msg) {
        showToast(msg);
        // Error code 6012 additionally offers a ticket recharge; every error is shown as a toast
        // first.
        if (code == 6012) {
            //需要充值
            showNoMoreTicketsDialog();
        }
    }

    @Override
    public void onCouponListSuccess(WalletCoupListBean walletCoupListBean) {
        showPayByTicketDialog(walletCoupListBean);
    }

    @Override
    public void onCouponListFailed(int code, String msg) {
        // Only code 401 still opens the payment dialog, without coupons; any other failure shows
        // nothing.
        if (code == 401) {
            showPayByTicketDialog(null);
        }
    }

    @Override
    public void onRequestOrderSuccess(ChargeTicketOrderBean orderBean) {
        //购买车票
        mPresenter.payOrder("", orderBean.getList().getOrder_id());
    }

    @Override
    public void onRequestOrderFailed(int code, String msg) {
        showToast(msg);
        // 3012 leads to the dialog about a missing payment password and 6012 to the recharge
        // dialog; other codes only show the toast.
        if (code == 3012) {
            TcDialogUtil.showNoPayPwdDialog(this);
        } else if (code == 6012) {
            showNoMoreTicketsDialog();
        }
    }


    /**
     * 显示优惠券，选择支付
     */
    @SuppressLint("SetTextI18n")
    private void showPayByTicketDialog(WalletCoupListBean walletCoupListBean) {
        // Opens from the bottom with payPrice as the amount; the dialog switches between a summary
        // panel and a coupon-choice panel by toggling their visibility.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_by_ticket)
                .setText(R.id.tv_amount_dialog_pay_by_ticket, payPrice)
                .setText(R.id.tv_order_title_dialog_pay_by_ticket, "购买专辑-听车共享汽修平台")
                .setText(R.id.tv_unit_dialog_pay_by_ticket, "（车票）")
                .fullWidth()
                .fromBottom(true)
                .show();

        RecyclerView rvCoupon = dialog.getView(R.id.rv_content_dialog_pay_by_ticket);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCoupon.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));

        List<WalletCoupBean> coupons = new ArrayList<>();
        AppCompatTextView tvChooseCoupon = dialog.getView(R.id.tv_choose_coupon_dialog_pay_by_ticket);
        // The coupon row can only be tapped when at least one coupon came back; otherwise it is
        // disabled and says none are available.
        if (walletCoupListBean != null && walletCoupListBean.getList() != null && walletCoupListBean.getList().size() > 0) {
            coupons.clear();
            coupons.addAll(walletCoupListBean.getList());
            tvChooseCoupon.setText(walletCoupListBean.getList().size() + "张优惠券可用");
            dialog.getView(R.id.rl_coupon_dialog_pay_by_ticket).setEnabled(true);
        } else {
            tvChooseCoupon.setText("暂无优惠券可用");
            dialog.getView(R.id.rl_coupon_dialog_pay_by_ticket).setEnabled(false);
        }

        ChooseCouponAdapter chooseCouponAdapter = new ChooseCouponAdapter(R.layout.item_choose_coupon, coupons);
        rvCoupon.setAdapter(chooseCouponAdapter);

        chooseCouponAdapter.setOnItemClickListener((adapter, view, position) -> onCouponSelected(coupons, dialog, adapter, view, position));

        dialog.setOnClickListener(R.id.rl_coupon_dialog_pay_by_ticket, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                //选择优惠券
                selectedCouponPos = -1;
                chooseCouponAdapter.setSelectedPosition(selectedCouponPos);
                dialog.getView(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.VISIBLE);
                dialog.getView(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.GONE);
            }
        }).setOnClickListener(R.id.view_cancel_choose, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                //不使用优惠券
                selectedCouponPos = -1;
                dialog.setText(R.id.tv_choose_coupon_dialog_pay_by_ticket, "不使用优惠券");
                dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, payPrice);
                dialog.getView(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.GONE);
                dialog.getView(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.VISIBLE);
            }
        }).setOnClickListener(R.id.btn_pay_dialog_pay_by_ticket, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                // Order type 8 is sent with the header's material id and the payPrice field; the
                // discounted amount from onCouponSelected is only displayed. A coupon id is sent
                // only when a coupon was chosen.
                if (walletCoupListBean != null && selectedCouponPos != -1) {
                    //使用优惠券购买
                    couponId = coupons.get(selectedCouponPos).getId();
                    mPresenter.requestOrder(8, couponId, head.getMaterial_id(), payPrice);
                } else {
                    //不使用优惠券购买
                    mPresenter.requestOrder(8, "", head.getMaterial_id(), payPrice);
                }
            }
        }).setOnClickListener(R.id.view_cancel_dialog_pay_by_ticket, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Selects a coupon if the price reaches its threshold and shows the price after it. The local
     * payPrice hides the field of the same name, which stays unchanged. Example: price 30,
     * threshold 20 and a cash coupon of 5 give "25.00".
     */
    private void onCouponSelected(List coupons, AlertDialog dialog, BaseQuickAdapter adapter, View view, int position) {
        // A price or threshold that does not parse counts as 0, so with an unparsable price only
        // coupons whose threshold is also 0 pass.
        float payPrice = 0;
        try {
            payPrice = Float.parseFloat(this.payPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        float money = 0;
        try {
            money = Float.parseFloat(((WalletCoupBean) coupons.get(position)).getMoney_num());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (payPrice >= money) {
            selectedCouponPos = position;
            dialog.setText(R.id.tv_choose_coupon_dialog_pay_by_ticket, ((WalletCoupBean) coupons.get(position)).getTitle());
            dialog.getView(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.GONE);
            dialog.getView(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.VISIBLE);
            NumberFormat decimalFormat = new DecimalFormat("0.00");

            if ("1".equals(((WalletCoupBean) coupons.get(selectedCouponPos)).getType())) {
                //现金券
                float cashCoupon = 0;
                try {
                    cashCoupon = Float.parseFloat(((WalletCoupBean) coupons.get(selectedCouponPos)).getMoney());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // A cash coupon larger than the price brings the amount to 0, never below it.
                payPrice = payPrice - cashCoupon;
                if (payPrice <= 0) {
                    payPrice = 0;
                }
            } else if ("2".equals(((WalletCoupBean) coupons.get(selectedCouponPos)).getType())) {
                //折扣券
                float discount = 10;
                try {
                    discount = Float.parseFloat(((WalletCoupBean) coupons.get(selectedCouponPos)).getDiscount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Only discounts strictly between 0 and 10 apply; others show a toast and keep the
                // full price, while the coupon stays selected.
                if (discount < 10 && discount > 0) {
                    payPrice = payPrice * (discount / 10);
                } else {
                    showToast("数据异常，请联系客服");
                }

            }
            dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, decimalFormat.format(payPrice));
        } else {
            showToast("未达到该券使用条件！");
        }
    }

    /**
     * 显示非VIP
     */
    private void showNotVipDialog() {
        // Reuses the no-tickets layout, changing its message and button text and putting the
        // not-VIP icon above the message.
        AlertDialog dialog = new AlertDialog.Builder(AlbumDetailActivity.this)
                .setContentView(R.layout.dialog_no_more_tickets)
                .setText(R.id.tv_content_dialog_no_more_ticket, "对不起，您还不是会员！无法观看")
                .setText(R.id.tv_to_pay_dialog_exit_login, "购买会员")
                .fullWidth()
                .show();
        TextView textView = dialog.getView(R.id.tv_content_dialog_no_more_ticket);
        Drawable drawable = getResources().getDrawable(R.drawable.iv_not_vip_pay);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);

        dialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_to_pay_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                //跳转购买VIP
                Map<String, String> map = new HashMap<>();
                map.put("type", "课程详情页");
                // Logs the same analytics event as the buy button before opening the VIP purchase
                // page.
                MobclickAgent.onEvent(mActivity, "cl_buy_vip_from", map);

                startActivity(PayVipActivity.class);
            }
        });
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        // A VIP purchase or a login can change user_is_vip, is_buy and is_follow, so the whole
        // detail is fetched again.
        if ("PAY_VIP_SUCCESS".equals(intent.getAction()) || "action_login".equals(intent.getAction())) {
            //购买VIP成功，登录成功，刷新专辑信息
            mPresenter.getAlbumDetail(productionId);
        } else if ("UPDATE_USER_INFO".equals(intent.getAction())) {
            // Only an intent with the attention extra changes the follow button; intents without
            // it are ignored. This reads the cached detail, so it assumes one has loaded.
            if (intent.hasExtra("attention") && intent.getBooleanExtra("attention", false)) {
                //关注成功
                mTvAttentionActVideoPlay.setSelected(true);
                mTvAttentionActVideoPlay.setText("已关注");
                albumDetail.getAuthor().setIs_follow("1");
            } else if (intent.hasExtra("attention") && !intent.getBooleanExtra("attention", false)) {
                mTvAttentionActVideoPlay.setSelected(false);
                mTvAttentionActVideoPlay.setText("关注");
                albumDetail.getAuthor().setIs_follow("0");
            }
        }


    }

    @Override
    protected void onDestroy() {
        // When a push-opened page closes for good and MainActivity is not among the running
        // activities, the main screen is started so the user does not leave the app.
        if (isFinishing() && fromJpush && !ActivityController.getInstance().hasActivity(MainActivity.class)) {
            MainActivity.launch(this);
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share SDK so its share callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMENT) {
            //评论成功
            if (data != null && data.hasExtra("isReply") && data.hasExtra("commentContent")) {
                UserInfo userInfo = SQLite.select().from(UserInfo.class).querySingle();
                AlbumDetailBean.CommentBean.UserBean user = new AlbumDetailBean.CommentBean.UserBean();
                // Without a local UserInfo row the user bean holds only the ipName. A reply then
                // also gets no user_id and no user.
                if (userInfo != null) {
                    user.setIs_fabulous("0");
                    user.setImg(userInfo.getImg());
                    user.setNickname(userInfo.getNickname());
                }
                user.setIpName(data.getStringExtra("ipName"));
                if (data.getBooleanExtra("isReply", false)) {
                    //回复
                    AlbumDetailBean.CommentBean commentBean = new AlbumDetailBean.CommentBean();
                    // Time is in whole seconds since the epoch.
                    commentBean.setAdd_time(System.currentTimeMillis() / 1000 + "");
                    commentBean.setContent(data.getStringExtra("commentContent"));
                    commentBean.setComment_id(data.getStringExtra("commentId"));
                    if (userInfo != null) {
                        commentBean.setUser_id(userInfo.getUser_id());
                        commentBean.setUser(user);
                    }
                    // The reply goes first in the child list of the comment at replyPosition,
                    // which was stored when the reply screen was opened.
                    comments.get(replyPosition).getList().add(0, commentBean);
                } else {
                    //评论
                    AlbumDetailBean.CommentBean commentBean = new AlbumDetailBean.CommentBean();
                    commentBean.setAdd_time(System.currentTimeMillis() / 1000 + "");
                    commentBean.setContent(data.getStringExtra("commentContent"));
                    commentBean.setComment_id(data.getStringExtra("commentId"));
                    commentBean.setFabulous("0");
                    commentBean.setList(new ArrayList<>());
                    commentBean.setListCount("0");
                    commentBean.setUser(user);
                    // The new top-level comment goes first, with zero likes and no replies.
                    comments.add(0, commentBean);
                }

                if (comments != null && comments.size() > 0) {
                    tvNoCommentDataActAlbumDetail.setVisibility(View.GONE);
                    rvCommentActAlbumDetail.setVisibility(View.VISIBLE);
                    tvMoreCommentActAlbumDetail.setVisibility(View.VISIBLE);
                    int commentNum = 0;
                    try {
                        // Increments the header count and shows it in both labels, so "12" becomes
                        // 13; a count that is not a number becomes 1.
                        commentNum = Integer.parseInt(albumDetail.getHead().getAlbum_comment_count());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    albumDetail.getHead().setAlbum_comment_count(++commentNum + "");
                    tvHotCommentNumActAlbumDetail.setText(commentNum+"热评");
                    tvCommentNumActAlbumDetail.setText("评论["+ commentNum +"]");
                }
                //刷新评论列表
                commentAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void processError(String msg) {
        // Errors passed to processError appear only as a toast, without the error view.
        showToast(msg);
    }

    @Override
    protected void onHandlerMessage(Message msg, Context context) {
        super.onHandlerMessage(msg, context);

        // Closes the pay-success dialog when the five-second message arrives, if it is still open.
        if (msg.what == MSG_DISMISS_PAY_SUCCESS) {
            if (paySuccessDialog != null && paySuccessDialog.isShowing())
                paySuccessDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this page, for example from another screen, closes a still-open pay-success
        // dialog; the delayed message later finds it closed and does nothing.
        if (paySuccessDialog != null && paySuccessDialog.isShowing())
            paySuccessDialog.dismiss();
    }
}
