/*
 * Drives the personal-center screen. It shows the signed-in user's profile, VIP state, sign-in
 * state, counters, menu list and banner, and sends taps to other screens. Data comes through the
 * presenter, which calls getMineFragmentBeanSuccess; that callback writes the response into the
 * single locally stored UserInfo row and then draws the UI from that row. With no login,
 * getMineData makes no request and resets the views to placeholders. Unread badges come from a
 * cached BadgeNum read in initData; tapping a badged entry clears its badge and broadcasts
 * DELETE_BADGE naming the cleared key.
 */
package com.talriria.tingche.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.DialogHelper;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.BadgeNum;
import com.talriria.tingche.http.bean.GuideJudgeBean;
import com.talriria.tingche.http.bean.HomeAlbumBean;
import com.talriria.tingche.http.bean.MineFragmentBean;
import com.talriria.tingche.kt.ui.activity.MyInviteFriendActivity;
import com.talriria.tingche.kt.ui.activity.RichTextEditHomeActivity;
import com.talriria.tingche.kt.utils.BadgeNumUtil;
import com.talriria.tingche.mvp.presenter.MineFragmentPresenter;
import com.talriria.tingche.mvp.view.MineFragmentView;
import com.talriria.tingche.ui.activity.AttentionActivity;
import com.talriria.tingche.ui.activity.BuyHistoryActivity;
import com.talriria.tingche.ui.activity.CollectionActivity;
import com.talriria.tingche.ui.activity.EditUpdateInfoActivity;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.ui.activity.MessageCenterActivity;
import com.talriria.tingche.ui.activity.MyCreationActivity;
import com.talriria.tingche.ui.activity.PayVipActivity;
import com.talriria.tingche.ui.activity.PersonalInfoActivity;
import com.talriria.tingche.ui.activity.SettingsActivity;
import com.talriria.tingche.ui.activity.SubscribeActivity;
import com.talriria.tingche.ui.activity.ViewHistoryActivity;
import com.talriria.tingche.ui.activity.mine.CardVoucherPackageActivity;
import com.talriria.tingche.ui.activity.mine.HelpAndFeedBackActivity;
import com.talriria.tingche.ui.activity.mine.MyIntegralActivity;
import com.talriria.tingche.ui.activity.mine.MyWalletActivity;
import com.talriria.tingche.ui.adapter.MineMenuListAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.GlideEngine;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.ImageUtils;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.RequestCode;
import com.talriria.tingche.widget.BannerView;
import com.talriria.tingche.widget.CircleImageView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class NewMineFragment extends BaseFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.bannerView)
    BannerView mBannerView;
    @BindView(R.id.fl_banner)
    FrameLayout mFlBanner;
    //header - 个人信息
    @BindView(R.id.civ_head_fragment_mine)
    CircleImageView civHeadFragmentMine;
    @BindView(R.id.rl_user_not_login_fragment_mine)
    RelativeLayout rlUserNotLoginFragmentMine;
    @BindView(R.id.llWallet_fragment_mine)
    LinearLayout llWalletFragmentMine;
    @BindView(R.id.rl_vip)
    RelativeLayout mRlVipLayout;
    @BindView(R.id.tv_my_wallet_fragment_mine)
    TextView tvMyWalletFragmentMine;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvIpAddress)
    TextView mTvIpAddress;
    @BindView(R.id.tv_nick_fragment_mine)
    TextView tvNickFragmentMine;
    @BindView(R.id.tv_sign_in_fragment_mine)
    TextView tvSignInFragmentMine;
    @BindView(R.id.tv_sign_fragment_mine)
    TextView tvSignFragmentMine;
    @BindView(R.id.tv_rank_fragment_mine)
    TextView tvRankFragmentMine;
    @BindView(R.id.iv_vip_marking)
    ImageView mIvVipMark;
    @BindView(R.id.tv_vip_text)
    TextView mTvVipText;
    @BindView(R.id.tv_collection_num_fragment_mine)
    TextView tvCollectionNumFragmentMine;
    @BindView(R.id.mRvMenu)
    RecyclerView mRvMenu;
    @BindView(R.id.iv_message)
    AppCompatImageView mIvMessage;

    /**
     * Created empty in initView and filled later from the response's menu list; initEvent and
     * onMenuItemClick read it, so initView must run before either.
     */
    private MineMenuListAdapter menuAdapter;

    /**
     * Set to false by showNoVipState and to true by the VIP branch of showUserInfo, so it matches
     * whichever VIP look was drawn last.
     */
    private boolean isVip;

    /**
     * Bound to the message icon in initMessageBadge; showUserInfo and the logged-out branch of
     * getMineData are the places that change its number.
     */
    private Badge messageBadge;
    @BindView(R.id.tv_attention_num_fragment_mine)
    TextView tvAttentionNumFragmentMine;
    @BindView(R.id.tv_buy_num_fragment_mine)
    TextView tvBuyNumFragmentMine;
    @BindView(R.id.tv_subscribe_num_fragment_mine)
    TextView tvSubscribeNumFragmentMine;
    @BindView(R.id.tv_my_works_fragment_mine)
    TextView tvMyWorksFragmentMine;
    @BindView(R.id.mTvTextUpload)
    TextView mTvTextUpload;
    @BindView(R.id.tv_record_video_fragment_mine)
    TextView tvRecordVideoFragmentMine;

    /**
     * Created in initView without a target; each one is passed to BadgeNumUtil together with the
     * view it belongs to whenever a count is applied.
     */
    private QBadgeView attentionBadge;
    private QBadgeView subscribeBadge;
    private QBadgeView worksBadge;
    private QBadgeView textUploadBadge;
    private QBadgeView videoBadge;

    private QBadgeView buyBadge;

    private QBadgeView collectionBadge;
    @BindView(R.id.tv_due_time)
    TextView mTvDueTime;
    /**
     * Holds the cached counts taken in refreshBadges. If no cache existed it stays null, and then
     * onViewClick never clears a badge or sends DELETE_BADGE.
     */
    private BadgeNum badgeNum;
    /**
     * Created in initView, which uses it straight away to start the small banner ad inside
     * mFlBanner and mBannerView.
     */
    private AdHelper adHelper;

    @BindView(R.id.rl_user_info_fragment_mine)
    RelativeLayout rlUserInfoFragmentMine;
    @BindView(R.id.ll_attention_fragment_mine)
    LinearLayout mLlAttentionFragmentMine;
    @BindView(R.id.ll_subscribe_fragment_mine)
    LinearLayout mLlSubscribeFragmentMine;
    @BindView(R.id.ll_buy_fragment_mine)
    LinearLayout mLlBuyFragmentMine;
    @BindView(R.id.ll_collection_fragment_mine)
    LinearLayout mLlCollectionFragmentMine;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_mine;
    }

    /**
     * Binds a new badge to the top-end corner of the message icon and starts it at 0, which keeps
     * it hidden until showUserInfo reports unread messages.
     */
    private void initMessageBadge() {
        messageBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);
        messageBadge.setBadgeNumber(0).setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    /**
     * Needs initView to have run first: refreshBadges uses the QBadgeView fields created there,
     * and initMessageBadge needs the bound message icon.
     */
    @Override
    protected void initData() {
        initMessageBadge();
        refreshBadges();
    }

    /**
     * Puts the VIP strip into its non-member look: it clears isVip, hides the VIP mark, and
     * switches text colours, background and both compound icons to the grey versions. Used for
     * logged-in users whose is_vip is "0" and for the logged-out state.
     */
    private void showNoVipState() {
        isVip = false;
        mTvDueTime.setText("立即开通VIP");


        mIvVipMark.setVisibility(View.INVISIBLE);
        mTvVipText.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_text_novip));
        mTvDueTime.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_text_novip));

        mRlVipLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_mine_novip));

        ImageUtils.setTextViewDrawable(getContext(), R.drawable.iv_vip_state_grey, mTvVipText, 1);
        ImageUtils.setTextViewDrawable(getContext(), R.drawable.iv_vip_right_grey, mTvDueTime, 3);
    }

    /**
     * Copies the server response field by field into the given UserInfo, then calls save() on it.
     * The location names, counters, sign flag and message count all come from here, and
     * showUserInfo reads them back from the entity.
     */
    private void fillUserInfo(MineFragmentBean data, UserInfo userInfo) {
        userInfo.setUnionid(data.getUnionid());
        userInfo.setName(data.getName());
        userInfo.setNickname(data.getNickname());
        userInfo.setUser_number(data.getUser_number());
        userInfo.setTel(data.getTel());
        userInfo.setImg(data.getImg());
        userInfo.setMoney(data.getMoney());
        userInfo.setIntegral(data.getIntegral());
        userInfo.setIntroduction(data.getIntroduction());
        userInfo.setAdd_time(data.getAdd_time() + "");
        userInfo.setIs_vip(data.getIs_vip() + "");
        userInfo.setGrade_id(data.getGrade_id() + "");
        userInfo.setIs_real(data.getIs_real() + "");
        userInfo.setAge(data.getAge() + "");


        userInfo.setProvince(data.getProvince());
        userInfo.setCity(data.getCity());
        userInfo.setArea(data.getArea());
        userInfo.setProvinceName(data.getProvinceName());
        userInfo.setCityName(data.getCityName());
        userInfo.setAreaName(data.getAreaName());
        userInfo.setUser_id(data.getId());

        userInfo.setOpenid(data.getOpenid());
        userInfo.setUnionid(data.getUnionid());
        userInfo.setName(data.getName());
        userInfo.setNickname(data.getNickname());
        userInfo.setUser_number(data.getUser_number());
        userInfo.setTel_prefix(data.getTel_prefix());
        userInfo.setTel(data.getTel());
        userInfo.setImg(data.getImg());
        userInfo.setMoney(data.getMoney());
        userInfo.setIntegral(data.getIntegral());
        userInfo.setTicket(data.getTicket());
        userInfo.setAdd_time(data.getAdd_time());
        userInfo.setVip_start_tma(data.getVip_start_tma());
        userInfo.setVip_end_tma(data.getVip_end_tma());
        userInfo.setIs_vip(data.getIs_vip());
        userInfo.setStatus(data.getStatus());
        userInfo.setSource(data.getSource());
        userInfo.setAddress(data.getAddress());
        userInfo.setProvince(data.getProvince());
        userInfo.setCity(data.getCity());
        userInfo.setArea(data.getArea());
        userInfo.setAddip(data.getAddip());
        userInfo.setEndip(data.getEndip());
        userInfo.setGrade_id(data.getGrade_id());
        userInfo.setPid(data.getPid());
        userInfo.setExperience(data.getExperience());
        userInfo.setIntroduction(data.getIntroduction());
        userInfo.setCard_num(data.getCard_num());
        userInfo.setFace_card(data.getFace_card());
        userInfo.setIdentity_card(data.getIdentity_card());
        userInfo.setIs_real(data.getIs_real());
        userInfo.setBank_name(data.getBank_name());
        userInfo.setBank_number(data.getBank_number());
        userInfo.setBank_type_id(data.getBank_type_id());
        userInfo.setEnd_time(data.getEnd_time());
        userInfo.setOpen_way(data.getOpen_way());
        userInfo.setAge(data.getAge());

        userInfo.setMsg_number(data.getMsg_number());
        userInfo.setIs_sign(data.getIs_sign());
        userInfo.setFollow_number(data.getFollow_number());
        userInfo.setOrder_number(data.getOrder_number());
        userInfo.setDingyue_number(data.getDingyue_number());
        userInfo.setCollection_count(data.getCollection_count());

        userInfo.setProvinceName(data.getProvinceName());
        userInfo.setCityName(data.getCityName());
        userInfo.setAreaName(data.getAreaName());

        // The grade object is optional. When it is null, gradeName and gradeUrl keep whatever the
        // stored row already had, so showUserInfo can still show an earlier grade.
        if (data.getGradeArr() != null) {
            userInfo.setGradeName(data.getGradeArr().getTitle());
            userInfo.setGradeUrl(data.getGradeArr().getImgurl());
        }
        userInfo.setCustomer_service_tel(data.getCustomer_service_tel());
        userInfo.setOccupation(data.getOccupation());
        userInfo.setOccupationMsg(data.getOccupationMsg());
        userInfo.save();
    }

    /**
     * Draws a stored UserInfo. It swaps the not-logged-in panel for the user panel, then sets VIP
     * styling, the message dot, the sign-in button, bio, avatar, nickname, grade icon and the four
     * counters.
     */
    private void showUserInfo(UserInfo userInfo) {
        rlUserNotLoginFragmentMine.setVisibility(View.GONE);
        rlUserInfoFragmentMine.setVisibility(View.VISIBLE);

        // Only the exact string "0" means non-VIP. Any other value, including null, takes the VIP
        // branch, which shows the formatted VIP end date followed by a suffix.
        if ("0".equals(userInfo.getIs_vip())) {
            showNoVipState();
        } else {
            isVip = true;
            mIvVipMark.setVisibility(View.VISIBLE);
            String dueString = TimeUtils.formatPhpDate(userInfo.getVip_end_tma(), null);
            mTvDueTime.setText(dueString + " 到期");

            mRlVipLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_mine_vip));

            mTvDueTime.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_text_vip));
            mTvVipText.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_text_vip));

            ImageUtils.setTextViewDrawable(getContext(), R.drawable.iv_vip_state, mTvVipText, 1);
            ImageUtils.setTextViewDrawable(getContext(), R.drawable.iv_vip_right, mTvDueTime, 3);
        }

        // Examples: "3" parses to 3 and shows the dot; "0" hides the badge; null or "abc" makes
        // parseInt throw NumberFormatException, and the catch hides the badge as well.
        try {
            int msgCount = Integer.parseInt(userInfo.getMsg_number());
            // -1 shows a dot without a number
            messageBadge.setBadgeNumber(msgCount > 0 ? -1 : 0);
        } catch (Exception e) {
            messageBadge.setBadgeNumber(0);
            e.printStackTrace();
        } finally {
            // Exactly "0" gets the orange not-yet-signed style with the sign-in icon. Any other
            // value, null included, gets the grey signed style.
            if ("0".equals(userInfo.getIs_sign())) {
                tvSignInFragmentMine.setText("签到领积分");
                tvSignInFragmentMine.setTextColor(Color.parseColor("#ff6600"));
                tvSignInFragmentMine.setBackgroundResource(R.drawable.shape_mine_sign_in_bg);
                Drawable drawable = getResources().getDrawable(R.drawable.iv_sign_in);
                // setCompoundDrawables draws using the drawable's current bounds, so the bounds
                // are set to the drawable's minimum size first; without this the icon would have
                // empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSignInFragmentMine.setCompoundDrawables(drawable, null, null, null);
            } else {
                tvSignInFragmentMine.setText("今日已签到");
                tvSignInFragmentMine.setTextColor(Color.parseColor("#666666"));
                tvSignInFragmentMine.setBackgroundResource(R.drawable.shape_mine_signed_in_bg);
                Drawable drawable = getResources().getDrawable(R.drawable.iv_sign_in_signed);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSignInFragmentMine.setCompoundDrawables(drawable, null, null, null);
            }

            String introduction = userInfo.getIntroduction();
            // Falls back to fixed placeholder text when the bio is null or empty.
            tvSignFragmentMine.setText(StringUtil.isEmpty(introduction) ? "暂无简介" : introduction);

            ImageLoader.loadHeadPic(getContext(), userInfo.getImg(), civHeadFragmentMine);
            tvNickFragmentMine.setText(userInfo.getNickname());
            // The icon address is the server prefix from Api's appConfig followed by gradeUrl.
            // Glide loads it asynchronously, so the rank text below is set first. The icon appears
            // only when onResourceReady fires, scaled to 15dp by 15dp and placed left of the text
            // with centred gravity.
            Glide.with(getContext()).load(Api.getInstance().appConfig.getServe_tp_get() + userInfo.getGradeUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int dp15 = ScreenHelper.dp2px(getContext(), 15);
                    resource.setBounds(0, 0, dp15, dp15);
                    tvRankFragmentMine.setCompoundDrawables(resource, null, null, null);
                    tvRankFragmentMine.setGravity(Gravity.CENTER);
                }
            });

            tvRankFragmentMine.setText(userInfo.getGradeName());

            // Each counter is turned into text by string concatenation.
            tvAttentionNumFragmentMine.setText(userInfo.getFollow_number() + "");
            tvBuyNumFragmentMine.setText(userInfo.getOrder_number() + "");
            tvSubscribeNumFragmentMine.setText(userInfo.getDingyue_number() + "");
            tvCollectionNumFragmentMine.setText(userInfo.getCollection_count() + "");
        }
    }


    /**
     * Starts the small banner ad, sets up the menu list with an empty adapter and a vertical
     * divider, and turns off the list's own nested scrolling. It also creates the unbound badge
     * views that refreshBadges and onViewClick later use.
     */
    @Override
    protected void initView() {
        adHelper = new AdHelper();
        adHelper.showBannerAd(getActivity(), mFlBanner, mBannerView, AdProviderTypeKt.SMALL_BANNER);
        ArrayList<MineFragmentBean.MenuBean> list = new ArrayList<>();
        menuAdapter = new MineMenuListAdapter(getContext(), R.layout.item_mine_menu, list);
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey);
        mRvMenu.addItemDecoration(divider);
        mRvMenu.setNestedScrollingEnabled(false);
        mRvMenu.setAdapter(menuAdapter);

        attentionBadge = new QBadgeView(getContext());
        subscribeBadge = new QBadgeView(getContext());
        worksBadge = new QBadgeView(getContext());
        textUploadBadge = new QBadgeView(getContext());
        videoBadge = new QBadgeView(getContext());
        buyBadge = new QBadgeView(getContext());
        collectionBadge = new QBadgeView(getContext());
    }

    /**
     * Sends menu taps to onMenuItemClick; menuAdapter must already exist, which initView provides.
     */
    @Override
    protected void initEvent() {
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
    }


    /**
     * Applies the cached counts from BadgeNumUtil to five entries and keeps the cache in badgeNum
     * for click handling. With no cache nothing is drawn and badgeNum keeps its previous value.
     * The text-upload and video entries pass 0.0F instead of 4.0F as the last argument.
     */
    private void refreshBadges() {
        BadgeNum cacheBadge = BadgeNumUtil.Companion.getCacheBadge();
        if (cacheBadge != null) {
            badgeNum = cacheBadge;

            BadgeNumUtil.Companion.setBadgeNum(cacheBadge.getUserFollow(), mLlAttentionFragmentMine, attentionBadge, 12.0F, 4.0F);
            BadgeNumUtil.Companion.setBadgeNum(cacheBadge.getUserSubscribe(), mLlSubscribeFragmentMine, subscribeBadge, 12.0F, 4.0F);
            BadgeNumUtil.Companion.setBadgeNum(cacheBadge.getUserCreate(), tvMyWorksFragmentMine, worksBadge, 12.0F, 4.0F);
            BadgeNumUtil.Companion.setBadgeNum(cacheBadge.getUserText(), mTvTextUpload, textUploadBadge, 12.0F, 0.0F);
            BadgeNumUtil.Companion.setBadgeNum(cacheBadge.getUserVideo(), tvRecordVideoFragmentMine, videoBadge, 12.0F, 0.0F);
        }
    }

    /**
     * Shorter form of BadgeNumUtil.setBadgeNum without the two float arguments; onViewClick calls
     * it with 0 to clear a badge once its entry is tapped.
     */
    private void setBadgeNum(int num, View targetView, QBadgeView qBadgeView) {
        BadgeNumUtil.Companion.setBadgeNum(num, targetView, qBadgeView);
    }

    /**
     * Chooses by the item's type. Type 1 opens the url in H5Activity titled with the item title.
     * Type 2 passes originalid and url to AppUtil.jumpToMiniProgram. Type 3 maps the url to an
     * in-app screen through handleMenuUrl. Any other type does nothing.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineFragmentBean.MenuBean menuBean = menuAdapter.getItem(position);
        int type = menuBean.getType();
        if (type == 1) {
            H5Activity.launch(getContext(), menuBean.getTitle(), menuBean.getUrl(), false, "", "", true);
        } else if (type == 2) {
            String originalid = menuBean.getOriginalid();
            String url = menuBean.getUrl();
            AppUtil.jumpToMiniProgram(view.getContext(), originalid, url);
        } else if (type == 3) {
            handleMenuUrl(menuBean);
        }

    }

    /**
     * Treats the url as a route key. url_1 to url_6 need a login and send a logged-out user to
     * LoginActivity instead. url_7 to url_9 open without a login. Unknown keys do nothing, and a
     * null url would make the String switch throw NullPointerException.
     */
    private void handleMenuUrl(MineFragmentBean.MenuBean menuBean) {
        String url = menuBean.getUrl();
        switch (url) {
            case "url_1":
                if (!AppUtil.isLogin()) {
                    LoginActivity.launch(getContext(), false);
                    return;
                }
                startActivity(PayVipActivity.class);
                break;
            case "url_2":
                if (!AppUtil.isLogin()) {
                    LoginActivity.launch(getContext(), false);
                    return;
                }
                startActivity(ViewHistoryActivity.class);
                break;
            case "url_3":
                if (!AppUtil.isLogin()) {
                    LoginActivity.launch(getContext(), false);
                    return;
                }
                // Records the invite-friend analytics event only after the login check has passed,
                // right before the screen opens.
                MobclickAgent.onEvent(TcApplication.getContxt(), "cl_mine_invite_friend");
                startActivity(MyInviteFriendActivity.class);
                break;
            case "url_4":
                if (!AppUtil.isLogin()) {
                    LoginActivity.launch(getContext(), false);
                    return;
                }
                startActivity(MyIntegralActivity.class);
                break;
            case "url_5":
                if (!AppUtil.isLogin()) {
                    LoginActivity.launch(getContext(), false);
                    return;
                }
                startActivity(CardVoucherPackageActivity.class);
                break;
            case "url_6":
                if (!AppUtil.isLogin()) {
                    LoginActivity.launch(getContext(), false);
                    return;
                }
                // Builds the points-market web address by appending the stored user id as the
                // user_id query parameter, then opens it in H5Activity.
                UserInfo userInfo = AppUtil.getUserInfo();
                String userId = userInfo.getUser_id();
                String pointsMarketUrl = "https://share.fm-site.example/jfen2?user_id=" + userId;
                H5Activity.launch(getActivity(), "积分商城", pointsMarketUrl, false, "", "", true);
                break;
            case "url_7":
                H5Activity.launch(getContext(), "新手引导", Api.newUserGuide, false, null, null, true);
                break;
            case "url_8":
                startActivity(HelpAndFeedBackActivity.class);
                break;
            case "url_9":
                startActivity(SettingsActivity.class);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Handles a successful load. The single UserInfo row is updated in place or created, and the
     * screen is then drawn from that entity, so it shows what was stored. After the location label
     * and banner it broadcasts UPDATE_USER_INFO_SUCCESS, then checks whether the
     * profile-completion dialog is needed.
     */
    @Override
    public void getMineFragmentBeanSuccess(MineFragmentBean mineFragmentBean) {
        hiddenLoadingAnim();


        //show user info
        UserInfo userInfo = SQLite.select().from(UserInfo.class).querySingle();
        // querySingle gives one row or null; with no row, a new entity is filled and saved instead
        // of updated.
        if (userInfo != null) {
            fillUserInfo(mineFragmentBean, userInfo);
            userInfo.update();
        } else {
            userInfo = new UserInfo();
            fillUserInfo(mineFragmentBean, userInfo);
            userInfo.save();
        }

        // Must come after the entity is filled, because showUserInfo reads every value from
        // userInfo rather than from the response.
        showUserInfo(userInfo);

        //location
        mTvIpAddress.setText(mineFragmentBean.getIpName());

        //banner
        setupBanner(mineFragmentBean);

        // Uses getActivity() without a null check, so this callback expects the fragment to still
        // be attached.
        getActivity().sendBroadcast(new Intent("UPDATE_USER_INFO_SUCCESS"));

        List<MineFragmentBean.MenuBean> menuList = mineFragmentBean.getMenuList2();

        // The menu is replaced only when the response has items; a null or empty list keeps the
        // entries already shown.
        if (menuList != null && menuList.size() > 0) {
            menuAdapter.updateList(menuList);
        }

        // The dialog appears when occupation is empty, or else when province name or city name is
        // empty. Example: occupation and province set but city empty shows it; all three set
        // returns with no dialog.
        if (StringUtil.isEmpty(mineFragmentBean.getOccupation())) {
            showCompleteOccupationDialog(mineFragmentBean.getOccupationMsg());
            return;
        }

        if (!StringUtil.isEmpty(mineFragmentBean.getProvinceName())
                && !StringUtil.isEmpty(mineFragmentBean.getCityName())
        ) {
            return;
        }
        showCompleteOccupationDialog(mineFragmentBean.getOccupationMsg());
    }

    /**
     * Turns autoplay on every time, but replaces the banner items only with a non-empty list; a
     * null or empty ad list keeps the earlier items.
     */
    private void setupBanner(MineFragmentBean mineFragmentBean) {
        HomeAlbumBean.BannerListBean ad_list = mineFragmentBean.getAdList();
        mBannerView.setAutoPlay(true);
        if (ad_list != null && ad_list.getList() != null && ad_list.getList().size() > 0) {
            mBannerView.updateList(ad_list.getList());
        }
    }

    /**
     * Load errors from the presenter appear as a toast of the given message; errorCode is not used
     * for any branching here.
     */
    @Override
    public void getMineFragmentBeanError(int errorCode, String msg) {
        showToast(msg);
    }


    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter();
    }

    /**
     * Left empty, so errors sent through processError produce no message on this screen.
     */
    @Override
    protected void processError(String errorMsg) {
        //do nothing
    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    public static NewMineFragment newInstance() {
        return new NewMineFragment();
    }

    /**
     * When the fragment becomes visible again with a user logged in, it fetches the data again. It
     * calls mPresenter directly, so it relies on the presenter already being set by then.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (AppUtil.isLogin()) {
                L.d("其他Activity回来，刷新界面");
                mPresenter.getMineData();
            }
        }
    }

    /**
     * Calls showOrHiddenLoadingAnim and then getMineData; the logged-out branch there calls
     * hiddenLoadingAnim, and the logged-in result calls it in getMineFragmentBeanSuccess.
     */
    @Override
    protected void onReload() {
        showOrHiddenLoadingAnim();
        L.d("onReload，刷新个人中心信息");
        getMineData();
    }

    /**
     * Logged in: creates the presenter if needed and requests data, whose result comes back
     * through getMineFragmentBeanSuccess or getMineFragmentBeanError. Logged out: no request is
     * made and the views are reset to the guest look.
     */
    public void getMineData() {
        if (AppUtil.isLogin()) {
            if (mPresenter == null) {
                mPresenter = createPresenter();
            }
            mPresenter.getMineData();
        } else {
            // The guest look shows the login panel, the non-VIP strip, the not-yet-signed button,
            // dash placeholders for the four counters and no message badge.
            hiddenLoadingAnim();
            rlUserInfoFragmentMine.setVisibility(View.GONE);
            rlUserNotLoginFragmentMine.setVisibility(View.VISIBLE);
            showNoVipState();

            tvSignInFragmentMine.setText("签到领积分");
            tvSignInFragmentMine.setTextColor(Color.parseColor("#ff6600"));
            tvSignInFragmentMine.setBackgroundResource(R.drawable.shape_mine_sign_in_bg);
            Drawable drawable = getResources().getDrawable(R.drawable.iv_sign_in);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSignInFragmentMine.setCompoundDrawables(drawable, null, null, null);

            tvAttentionNumFragmentMine.setText("——");
            tvBuyNumFragmentMine.setText("——");
            tvSubscribeNumFragmentMine.setText("——");
            tvCollectionNumFragmentMine.setText("——");

            messageBadge.setBadgeNumber(0);
        }
    }

    /**
     * Fast repeat taps are dropped by ClickUtil.isFastClick. The not-logged-in panel always leads
     * to login; every other listed view first requires a login and goes to LoginActivity without
     * one.
     */
    @OnClick({R.id.tv_sign_in_fragment_mine, R.id.rl_user_info_fragment_mine, R.id.tv_rank_fragment_mine,
            R.id.ll_attention_fragment_mine, R.id.ll_buy_fragment_mine, R.id.ll_subscribe_fragment_mine,
            R.id.ll_collection_fragment_mine, R.id.mTvTextUpload, R.id.tv_record_video_fragment_mine,
            R.id.tv_my_works_fragment_mine, R.id.tv_my_wallet_fragment_mine, R.id.iv_message,
            R.id.rl_user_not_login_fragment_mine, R.id.rl_vip})
    public void onViewClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int viewId = view.getId();

        if (R.id.rl_user_not_login_fragment_mine == viewId) {
            LoginActivity.launch(getContext(), false);
            return;
        }
        if (!AppUtil.isLogin()) {
            LoginActivity.launch(getContext(), false);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_message:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.rl_user_info_fragment_mine: //个人信息
                startActivity(PersonalInfoActivity.class);
                break;
            case R.id.tv_my_wallet_fragment_mine: //钱包
                MobclickAgent.onEvent(TcApplication.getContxt(), "cl_mine_wallet");
                openWallet();
                break;
            case R.id.rl_vip: //开通会员
                startActivity(PayVipActivity.class);
                break;
            case R.id.tv_sign_in_fragment_mine:   //签到
                // Opens the daily sign-in web page, with the user id added as the last path
                // segment of the address.
                String userId = AppUtil.getUserInfo().getUser_id();
                H5Activity.launch(getActivity(), "每日签到", "https://wx.fm-site.example/sign/userId/" + userId, false, "", "", true);
                break;
            case R.id.ll_attention_fragment_mine:   //关注
                // Only when the cached follow count is positive is the badge cleared and
                // DELETE_BADGE broadcast with keys "userFollow"; the attention screen opens either
                // way. The subscribe, works, text-upload and video cases below follow the same
                // pattern with their own keys.
                if (badgeNum != null && badgeNum.getUserFollow() > 0) {
                    setBadgeNum(0, mLlAttentionFragmentMine, attentionBadge);
                    Intent intentAttention = new Intent("DELETE_BADGE");
                    intentAttention.putExtra("keys", "userFollow");
                    getContext().sendBroadcast(intentAttention);
                }
                startActivity(AttentionActivity.class);
                break;
            case R.id.ll_buy_fragment_mine:  //购买
                startActivity(BuyHistoryActivity.class);
                break;
            case R.id.ll_collection_fragment_mine: //收藏
                startActivity(CollectionActivity.class);
                break;
            case R.id.ll_subscribe_fragment_mine:   //订阅
                if (badgeNum != null && badgeNum.getUserSubscribe() > 0) {
                    setBadgeNum(0, tvSubscribeNumFragmentMine, subscribeBadge);
                    Intent intentSubscribe = new Intent("DELETE_BADGE");
                    intentSubscribe.putExtra("keys", "userSubscribe");
                    getContext().sendBroadcast(intentSubscribe);
                }
                startActivity(SubscribeActivity.class);
                break;
            case R.id.tv_my_works_fragment_mine:    //我的创作
                if (badgeNum != null && badgeNum.getUserCreate() > 0) {
                    setBadgeNum(0, tvMyWorksFragmentMine, worksBadge);
                    Intent intentCreate = new Intent("DELETE_BADGE");
                    intentCreate.putExtra("keys", "userCreate");
                    getContext().sendBroadcast(intentCreate);
                }
                startActivity(MyCreationActivity.class);
                break;
            case R.id.mTvTextUpload://文稿上传
                if (badgeNum != null && badgeNum.getUserText() > 0) {
                    setBadgeNum(0, mTvTextUpload, textUploadBadge);
                    Intent intentText = new Intent("DELETE_BADGE");
                    intentText.putExtra("keys", "userText");
                    getContext().sendBroadcast(intentText);
                }
                startActivity(RichTextEditHomeActivity.class);
                break;
            case R.id.tv_record_video_fragment_mine: //录制视频
                if (badgeNum != null && badgeNum.getUserVideo() > 0) {
                    setBadgeNum(0, tvRecordVideoFragmentMine, videoBadge);
                    Intent intentVideo = new Intent("DELETE_BADGE");
                    intentVideo.putExtra("keys", "userVideo");
                    getContext().sendBroadcast(intentVideo);
                }
                // Scans every stored TcFile row and stops at the first whose state is 0, 2 or 3.
                // If one is found, the dialog offers My Creation instead of the picker. With no
                // rows, or none matching, the analytics event fires and the video picker opens.
                boolean hasRecordUncompleted = false;
                List<TcFile> recordList = SQLite.select().from(TcFile.class).queryList();
                for (TcFile record : recordList) {
                    if (record.getState() == 0 || record.getState() == 2
                            || record.getState() == 3) {
                        hasRecordUncompleted = true;
                        break;
                    }
                }
                if (hasRecordUncompleted) {
                    showHasUploadDialog(getActivity());
                } else {
                    MobclickAgent.onEvent(TcApplication.getContxt(), "cl_mine_record_video");
                    openVideoPicker();
                }
                break;

        }
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE, then opens a video-only gallery with single selection and no
     * cropping. The request code must match the check in onActivityResult.
     */
    private void openVideoPicker() {
        // The picker opens only from onAllGranted. The request code passed to forResult is the one
        // onActivityResult checks for.
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissons(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onPermissonsAction(new PermissionHelper.PermissonAction() {
                    @Override
                    public void onAllGranted() {
                        PictureSelector.create(NewMineFragment.this)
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
                    public void denied(List<String> permissons) {
                        // On denial only a toast appears and the gallery is not opened.
                        ToastHelper.getInstance().show("权限被拒绝");
                    }
                }).requestPermission();
    }

    private void openWallet() {
        startActivity(MyWalletActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only CODE_ALBUM_VIDEO with RESULT_OK and non-null data. Only the first selected
        // item is used, and only if its path is non-empty.
        if (requestCode == RequestCode.CODE_ALBUM_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
                // Only the first selected item's path is used. It is passed, with the literal "2",
                // to EditUpdateInfoActivity.startActivity.
                String videoPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                if (StringUtil.isNotEmpty(videoPath)) {
                    EditUpdateInfoActivity.startActivity(getActivity(), videoPath, "2");
                }
            }
        }
    }

    /**
     * 签到成功
     */
    @Override
    public void onUserSignSuccess() {
        // Shows the sign-in dialog, whose close icon dismisses it, then fetches profile data again
        // so the counters and sign-in state are redrawn. The presenter is created first if it is
        // missing.
        DialogHelper helper = DialogHelper.getInstance(getContext()).showDialog(R.layout.dialog_sign_in, 1f, Gravity.CENTER);
        helper.setOnClickListener(R.id.iv_close_dialog_sign_in, v -> dismissSignDialog(helper, v));

        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        L.d("签到成功，刷新界面");
        mPresenter.getMineData();
    }

    private static void dismissSignDialog(DialogHelper helper, View v) {
        helper.dismissDialog();
    }

    @Override
    public void onUserSignError(int errorCode, String msg) {
        showToast(msg);
    }

    /**
     * Reuses the dialog_login layout and puts msg into tv_tips. Cancel only dismisses; confirm
     * dismisses and opens PersonalInfoActivity. The listeners are attached after show(), on the
     * dialog the builder returned.
     */
    public void showCompleteOccupationDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.dialog_login)
                .setText(R.id.tv_tips, msg)
                .setTextColor(R.id.tv_cancel, getResources().getColor(R.color.tc_text_grey_99))
                .setTextColor(R.id.tv_sure, getResources().getColor(R.color.text_orange))
                .fullWidth()
                .show();

        alertDialog
                .setOnClickListener(R.id.tv_cancel, v -> onOccupationCancelClick(alertDialog, v))
                .setOnClickListener(R.id.tv_sure, v -> onOccupationSureClick(alertDialog, v));
    }

    private static void onOccupationCancelClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onOccupationSureClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        startActivity(PersonalInfoActivity.class);
    }


    /**
     * Same layout and button styling with a fixed prompt. Confirm dismisses and opens
     * MyCreationActivity through its static starter with the host activity; cancel only dismisses.
     */
    public void showHasUploadDialog(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.dialog_login)
                .setText(R.id.tv_tips, "您还有正在上传的作品,去我的创作看看？")
                .setTextColor(R.id.tv_cancel, getResources().getColor(R.color.tc_text_grey_99))
                .setTextColor(R.id.tv_sure, getResources().getColor(R.color.text_orange))
                .fullWidth()
                .show();

        alertDialog
                .setOnClickListener(R.id.tv_cancel, v -> onUploadCancelClick(alertDialog, v))
                .setOnClickListener(R.id.tv_sure, v -> onUploadSureClick(alertDialog, v));
    }

    private static void onUploadCancelClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onUploadSureClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        MyCreationActivity.startActivity(getActivity());
    }

    /**
     * Shows a one-page newbie guide labelled "mine" that highlights the wallet entry as a
     * rectangle. alwaysShow(true) lets the library show it on every call.
     */
    private void showMineGuide(GuideJudgeBean bean) {
        // The draw listener paints the guide artwork onto the overlay canvas each time the
        // highlight is drawn.
        HighlightOptions.Builder mySubcribeOptions = new HighlightOptions.Builder().setOnHighlightDrewListener((canvas, rectF) -> {
            drawGuideHighlight(canvas, rectF);
        });
        NewbieGuide.with(this)
                .setLabel("mine")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvMyWalletFragmentMine)
                        .addHighLightWithOptions(tvMyWalletFragmentMine, HighLight.Shape.RECTANGLE, mySubcribeOptions.build())
                        .setLayoutRes(R.layout.guide_layout))
                .show();


        // Marks the guide as shown for this fragment and stores the whole bean as JSON under
        // KEY_IS_GUIDE in shared preferences.
        bean.setMineFragment(true);
        SharedHelper.putString(getActivity(), "KEY_IS_GUIDE", new Gson().toJson(bean));
    }

    /**
     * Decodes four bitmaps and places them using the wallet views' positions and the screen width.
     */
    private void drawGuideHighlight(Canvas canvas, RectF rectF) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_my_wallet);

        // Centres the wallet picture over the wallet text view. Example: left 100, width 200 and
        // bitmap width 120 give 100 + (200 - 120) / 2 = 140.
        int left = tvMyWalletFragmentMine.getLeft() + (tvMyWalletFragmentMine.getWidth() - bitmap.getWidth()) / 2;

        // The vertical anchor is the wallet row's top plus the status bar height; the arrow, icon
        // and button positions below are all worked out from it.
        int top = llWalletFragmentMine.getTop() + ScreenHelper.getStatusBarHeight(getActivity());

        LogUtil.d("left : " + left + " top " + top);
        canvas.drawBitmap(bitmap, left, top, new Paint());

        Bitmap arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_wallet_arrow);

        // The arrow sits to the left of the picture by 90% of its own width, at 90% of top. With
        // left 140, arrow width 50 and top 400 it lands at x 95, y 360.
        canvas.drawBitmap(arrowBitmap, (int) (left - arrowBitmap.getWidth() * 0.9), (int) (top * 0.9), new Paint());

        Bitmap rtBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_rt);


        // Right-aligned icon: screen width minus bitmap width minus 3dp. For example, with 1080px
        // width, a 60px bitmap and 3dp = 9px at triple density, it starts at 1011.
        int iconLeft = ScreenHelper.getScreenWidth(getActivity()) - rtBitmap.getWidth() - ScreenHelper.dp2px(getActivity(), 3);

        // The icon and the button below share this top, 9dp above the anchor.
        float iconTop = top - ScreenHelper.dp2px(getActivity(), 9);

        canvas.drawBitmap(rtBitmap, iconLeft, iconTop, new Paint());

        Bitmap btnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_btn);

        // The button also uses iconTop but sits 40dp in from the right screen edge instead of 3dp.
        int btnLeft = ScreenHelper.getScreenWidth(getActivity()) - btnBitmap.getWidth() - ScreenHelper.dp2px(getActivity(), 40);

        canvas.drawBitmap(btnBitmap, btnLeft, iconTop, new Paint());


        btnBitmap.recycle();
    }

}
