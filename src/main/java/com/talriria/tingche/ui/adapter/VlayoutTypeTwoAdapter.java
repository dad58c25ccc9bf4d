/*
 * Binds a list of Case items into rows of a vlayout section and starts audio or video playback for
 * the tapped item. update replaces the list and updateMore appends to it, and both ask for a full
 * rebind. getItemCount follows the list size. Each bind writes title, summary, play count, like
 * count and date, then loads or clears the cover and sets the type icon, the new badge and the
 * access badge. Finally it installs a click handler that checks the network and then picks the
 * player by the types field.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

public class VlayoutTypeTwoAdapter extends BaseDelegateAdapter {
    /**
     * Backing list read both when binding and again inside the click handler.
     */
    List<Case> caseList = new ArrayList<>();
    public VlayoutTypeTwoAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int count, int viewType) {
        super(context, layoutHelper, layoutRes, count, viewType);
    }

    public void update(List<Case> list) {
        caseList.clear();
        caseList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateMore(List<Case> list) {
        caseList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (caseList.size()>0 && position < caseList.size()) {
            holder.setVisible(R.id.view_cutting_line,true);
            Case mCase = caseList.get(position);
            String item_name_chang = mCase.getItem_name_chang();
            String memo_sum = mCase.getMemo_sum();
            String material_pic_path = mCase.getMaterial_pic_path();
            String create_time = mCase.getCreate_time();
            String play = mCase.getPlay();
            String is_tag = mCase.getIs_tag();
            String is_vip = mCase.getIs_vip();
            String types = mCase.getTypes();
            mCase.getVideo_id();
            mCase.getMaterial_id();
            String user_collection = mCase.getUser_collection();
            // Missing values fall back to empty text for the text fields and to "0" for the play
            // and like counters.
            holder.setText(R.id.tv_title, StringUtil.isEmpty(item_name_chang) ? "" : item_name_chang);
            holder.setText(R.id.tv_item_content, StringUtil.isEmpty(memo_sum) ? "" : memo_sum);
            holder.setText(R.id.tv_item_play_time, StringUtil.isEmpty(play) ? "0" : play);
            holder.setText(R.id.tv_item_like_num, StringUtil.isEmpty(user_collection) ? "0" : user_collection);
            // The formatter's result is checked instead of the raw time, and an empty result is
            // shown as empty text.
            String dateHidden = TimeUtils.formatPhpDateHidden(create_time, null);
            holder.setText(R.id.tv_item_submit_time, StringUtil.isEmpty(dateHidden) ? "" : dateHidden);
            // When there is no picture the cover drawable is cleared, so a recycled row does not
            // keep the previous item's image.
            if(!StringUtil.isEmpty(material_pic_path)){
                ImageLoader.load(mContext,material_pic_path,((ImageView)holder.getView(R.id.iv_item_cover)));
            } else {
                ((ImageView) holder.getView(R.id.iv_item_cover)).setImageDrawable(null);
            }
            // The type icon changes appearance through its selected state: types "1", which the
            // click handler opens in the audio player, is unselected, and any other value, null
            // included, is selected.
            if ("1".equals(types)){
                holder.getView(R.id.iv_type).setSelected(false);
            }else {
                holder.getView(R.id.iv_type).setSelected(true);
            }
            // Any value but "3" hides the badge with setVisible false, which keeps its space in
            // the layout (INVISIBLE).
            if ("3".equals(is_tag)) {// 标记new 赶快来看吧
                ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_new, (ImageView)holder.getView(R.id.iv_item_state));
                holder.setVisible(R.id.iv_item_state, true);

            } else {
                holder.setVisible(R.id.iv_item_state, false);
            }
            // A null is_vip is treated as an empty value, since a switch on a null String throws
            // NullPointerException. Values other than "1", "2" and "3" leave the badge as it is.
            switch (is_vip == null ? "" : is_vip) {
                case "1":
                    holder.setText(R.id.btn_watch_limit, "VIP");
                    holder.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_vip_span_bg);
                    break;
                case "2":
                    holder.setText(R.id.btn_watch_limit, "付费");
                    holder.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_pay_span_bg);
                    break;
                case "3":
                    holder.setText(R.id.btn_watch_limit, "免费");
                    holder.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_free_span_bg);
                    break;
                default:
                    break;
            }

            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Without a network connection nothing is launched and an error toast is shown
                    // instead.
                    if (NetWorkUtil.isNetworkConnected()) {
                        // The item is read again by the position captured at bind time.
                        Case mCases = caseList.get(position);
                        // Both players receive the video id, the material id as text, "1" and the
                        // title, and they differ only in the final flag; any types value other
                        // than "1", null included, goes to video.
                        if ("1".equals(mCases.getTypes())) {
                            AudioPlayActivity.startActivity(mContext,
                                    mCases.getVideo_id(),
                                    mCases.getMaterial_id()+"",
                                    "1", mCases.getItem_name_chang(),
                                    false);
                        }else {
                            VideoPlayActivity.Companion.launch(mContext, mCases.getVideo_id(), mCases.getMaterial_id()+"", "1", mCases.getItem_name_chang(), true);

                        }
                    } else {
                        ToastHelper.getInstance().show(mContext.getResources().getString(R.string.net_error));
                    }

                }
            });

        }
    }



    @Override
    public int getItemCount() {
        // Row count follows the list, so an empty list yields no rows.
        return caseList.size();
    }
}
