/*
 * Binds Case records into list rows and opens a player when a row is tapped. update replaces all
 * rows and updateMore appends, and each notifies the adapter. convert then fills one row from a
 * Case: missing strings become empty text, and the record's codes pick the type icon state, the
 * new badge and the access label. The row's click listener checks connectivity and sends an
 * analytics event tagged with the type given to the constructor. It then starts AudioPlayActivity
 * when the record's types is "1" and VideoPlayActivity otherwise, or shows a network error toast
 * when offline.
 */
package com.talriria.tingche.ui.adapter.delete;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeTwoAdapter extends BaseQuickAdapter<Case, BaseViewHolder> {
    /**
     * Caller-supplied tag sent with every row-click analytics event; it is a different value from
     * the per-record types read in convert.
     */
    private final String type;

    /**
     * The context argument is not kept; convert and the click listener use the base class's
     * mContext.
     */
    public TypeTwoAdapter(Context context, int layoutResId, List<Case> datas, String type) {
        super(layoutResId, datas);
        this.type = type;
    }
    /**
     * Replaces every row and redraws the whole list. Passing the adapter's own list would leave it
     * empty, because clear runs before addAll.
     */
    public void update(List<Case> relatedlists) {
        mData.clear();
        mData.addAll(relatedlists);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows. The inserted range starts after the headers and the old
     * rows: with one header, 10 rows and 5 new ones, it covers positions 11 to 15.
     */
    public void updateMore(List<Case> relatedlists) {
        mData.addAll(relatedlists);
        notifyItemRangeInserted(mData.size() - relatedlists.size() + getHeaderLayoutCount(), relatedlists.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, final Case item) {

        L.d("convert:"+helper.getLayoutPosition());

        String title = item.getItem_name_chang();
        String content = item.getMemo_sum();
        String url = item.getMaterial_pic_path();
        String createTime = item.getCreate_time();
        String likeNum = item.getUser_collection(); //收藏次数
        String playNum = item.getPlay(); //播放次数
        String state = item.getIs_tag();//是否为新
        String selType = item.getIs_vip();
        // This local shadows the type field, which is why the click listener reaches the field as
        // TypeTwoAdapter.this.type.
        String type = item.getTypes();

        //标题
        helper.setText(R.id.tv_title, StringUtil.isEmpty(title) ? "" : title);
        //内容
        helper.setText(R.id.tv_item_content, StringUtil.isEmpty(content) ? "" : content);
        //播放次数
        helper.setText(R.id.tv_item_play_time, TextUtils.isEmpty(playNum) ? "" : playNum);
        //收藏次数
        helper.setText(R.id.tv_item_like_num,  TextUtils.isEmpty(likeNum) ? "" : likeNum);
        //创建时间
        String timeStr = TimeUtils.formatPhpDateHidden(createTime, null);
        // A null or empty formatted time is written as an empty string.
        helper.setText(R.id.tv_item_submit_time, !TextUtils.isEmpty(timeStr) ? timeStr : "");
        //图片
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(mContext, url, (ImageView) helper.getView(R.id.iv_item_cover));
        }
        // Selected state drives the type icon: unselected for types "1", the same value that opens
        // AudioPlayActivity on click, and selected for anything else, null included.
        if ("1".equals(type)) {
            helper.getView(R.id.iv_type).setSelected(false);
        }else {
            helper.getView(R.id.iv_type).setSelected(true);
        }

        // Is_tag "3" shows the new badge from a local drawable; any other value hides it.
        if ("3".equals(state)) {
            helper.setVisible(R.id.iv_item_state, true);
            ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_new, (ImageView) helper.getView(R.id.iv_item_state));
        }else {
            helper.setVisible(R.id.iv_item_state, false);
        }
        // Is_vip picks the access label and its background: "1" VIP, "2" paid, "3" free; other
        // values leave the label untouched.
        switch (selType) {
            case "1":
                helper.setText(R.id.btn_watch_limit, "VIP");
                helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_vip_span_bg);
                break;
            case "2":
                helper.setText(R.id.btn_watch_limit, "付费");
                helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_pay_span_bg);
                break;

            case "3":
                helper.setText(R.id.btn_watch_limit, "免费");
                helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_free_span_bg);
                break;
        }
        // The listener is set again on each convert and captures the item bound then; onViewClick
        // is NoDoubleClickListener's callback.
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                String videoId = item.getVideo_id();
                // Concatenation turns the material id into text, so the "" + materialId passed
                // below adds nothing further.
                String materialId = "" + item.getMaterial_id();
                if (NetWorkUtil.isNetworkConnected()) {
                    // The event carries a single key, type, holding the constructor's tag.
                    Map<String, String> map = new HashMap<>();
                    map.put("type",TypeTwoAdapter.this.type);
                    MobclickAgent.onEvent(mContext, "cl_list_detail_from", map);
                    // Both players get the video id, material id, the literal "1" and the title;
                    // only the last flag differs, false for audio and true for video.
                    if ("1".equals(item.getTypes())) {
                        AudioPlayActivity.startActivity(mContext, videoId,"" + materialId,"1", item.getItem_name_chang(), false);
                    }else {
                        VideoPlayActivity.Companion.launch(mContext,videoId,"" + materialId,"1", item.getItem_name_chang(), true);

                    }
                } else {
                    // Offline, nothing is logged or launched; only the net_error string is shown.
                    ToastHelper.getInstance().show(mContext.getResources().getString(R.string.net_error));
                }

            }
        });
    }


}
