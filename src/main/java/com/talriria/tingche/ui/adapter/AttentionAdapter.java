/*
 * Binds each user in a follow list to a row showing avatar, nickname, introduction, grade name
 * with a grade icon, a VIP badge, and a follow button. The button's text and background depend on
 * the adapter's type and on the item's mutual flag. The grade icon is loaded by Glide into a
 * SimpleTarget that is stored as a tag on the rank TextView. This lets a recycled row cancel the
 * load it started for its earlier item before it starts a new one. Button taps reach the host
 * through the base adapter's child click listener.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AttentionBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Selects the button mode: 1 shows every row as already followed, and any other value shows
     * rows that are not followed with an orange follow button.
     */
    private int type;

    public AttentionAdapter(Context context, int layoutId, @Nullable List<AttentionBean.ListBean> data, int type) {
        super(layoutId, data);
        this.context = context;
        this.type = type;
    }

    /**
     * Rebinds every row because each row's button depends on type.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean.ListBean item) {

        Button btnAttention = helper.getView(R.id.btn_attention_item_attention);

        //加载头像
        ImageLoader.load(context, item.getImg(), (ImageView) helper.getView(R.id.civ_head_item_attention));
        helper.setText(R.id.tv_nick_item_attention, item.getNickname())
                .setText(R.id.tv_sign_item_attention, item.getIntroduction())
                .setText(R.id.tv_rank_item_attention, item.getGradeName());
        // Only the string "0" counts as not VIP; any other value, null included, shows the VIP
        // icon.
        if ("0".equals(item.getIs_vip())){
            ((ImageView)helper.getView(R.id.iv_listen_car_vip_item_attention)).setImageResource(R.drawable.iv_not_vip);
        }else {
            ((ImageView)helper.getView(R.id.iv_listen_car_vip_item_attention)).setImageResource(R.drawable.iv_vip);
        }

        TextView tvRank = helper.getView(R.id.tv_rank_item_attention);
        // Rows are recycled, so this tag may still hold the target started for the item this view
        // showed before.
        Object previousTarget = tvRank.getTag(R.id.tv_rank_item_attention);
        // Clearing the drawable first keeps the earlier item's grade icon from showing while the
        // new one loads.
        tvRank.setCompoundDrawables(null, null, null, null);
        if (previousTarget instanceof SimpleTarget) {
            // Cancelling the earlier request stops a slow load for the previous item from landing
            // on this row after the new one.
            Glide.with(context).clear((SimpleTarget<?>) previousTarget);
        }
        SimpleTarget<Drawable> gradeTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // setCompoundDrawables draws a drawable only within bounds set on it, so the icon
                // is fixed here at a 15dp square.
                resource.setBounds( 0, 0, ScreenHelper.dp2px(context,15.0F), ScreenHelper.dp2px(context,15.0F));
                ((TextView)helper.getView(R.id.tv_rank_item_attention)).setCompoundDrawables(resource,null,null,null);
            }
        };
        tvRank.setTag(R.id.tv_rank_item_attention, gradeTarget);
        // The URL is the server image prefix from the app config followed by the item's relative
        // grade image path.
        Glide.with(context).load( Api.getInstance().appConfig.getServe_tp_get()+item.getGradeImg()).into(gradeTarget);

        // Example: type 1 with is_mutual "0" shows 已关注 on gray, and type 0 with "0" shows 关注 on
        // orange. With is_mutual "1", both modes show 互相关注 on gray.
        if (type == 1) {
            if ("1".equals(item.getIs_mutual())) {
                btnAttention.setText("互相关注");
                btnAttention.setBackground(context.getResources().getDrawable(R.drawable.shape_subscribe_gray_bg));
            } else {
                btnAttention.setText("已关注");
                btnAttention.setBackground(context.getResources().getDrawable(R.drawable.shape_subscribe_gray_bg));
            }
        } else {
            if ("1".equals(item.getIs_mutual())) {
                btnAttention.setText("互相关注");
                btnAttention.setBackground(context.getResources().getDrawable(R.drawable.shape_subscribe_gray_bg));
            } else {
                btnAttention.setText("关注");
                btnAttention.setBackground(context.getResources().getDrawable(R.drawable.shape_orange_dp15));
            }
        }

        // Registers the button so the base adapter's item child click listener receives its taps
        // along with the row position.
        helper.addOnClickListener(R.id.btn_attention_item_attention);
    }
}
