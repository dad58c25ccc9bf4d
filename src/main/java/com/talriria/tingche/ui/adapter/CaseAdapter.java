/*
 * Binds each CaseBean.ListBean to a row of a creator's case list, choosing the status badge,
 * action buttons and counts from the item's status, review status and upload state. convert first
 * resets every row view to a default visibility. One branch of a status cascade then changes what
 * differs, a block driven only by upload state sets the upload overlay, and finally the text,
 * cover image and click targets are filled. Because rows are recycled, any view a branch touches
 * must be reset here or set in every branch, or a row would keep the look of its previous item.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.CaseBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class CaseAdapter extends BaseQuickAdapter<CaseBean.ListBean, BaseViewHolder> {

    private Context context;

    public CaseAdapter(Context context, int layoutResId, List<CaseBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The three phases run in order and later steps overwrite earlier ones. For example, the like
     * count text is written in several branches and then rewritten from the parsed number near the
     * end.
     */
    @Override
    protected void convert(BaseViewHolder helper, CaseBean.ListBean item) {

        // Defaults for a recycled row: the options bar and offline overlay are hidden, and the
        // edit, online and delete buttons with their separators are shown. The reupload button is
        // hidden and the like count is shown.
        helper.getView(R.id.ll_options_item_frag_creation_case).setVisibility(View.GONE);
        helper.getView(R.id.iv_item_offline_item_frag_case).setVisibility(View.GONE);
        helper.getView(R.id.tv_edit_item_frag_creation_case).setVisibility(View.VISIBLE);
        helper.getView(R.id.view_edit_item_frag_creation_case).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_online_item_frag_creation_case).setVisibility(View.VISIBLE);
        helper.getView(R.id.view_online_item_frag_creation_case).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_del_item_frag_creation_case).setVisibility(View.VISIBLE);
        helper.getView(R.id.view_dash_item_frag_creation_case).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_reUpload_item_frag_creation_case).setVisibility(View.GONE);
        helper.getView(R.id.view_reUpload_item_frag_creation_case).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_like_num).setVisibility(View.VISIBLE);

        // Status "0" or "2" is checked before review and upload state, so an offline item is shown
        // as offline whatever those hold. The options bar appears with the offline overlay, edit
        // is removed, and the toggle is labelled to bring the case back online.
        if ("2".equals(item.getIs_status()) || "0".equals(item.getIs_status())) {//已下线
            helper.setVisible(R.id.tv_item_work_state, true)
                    .setBackgroundRes(R.id.tv_item_work_state, R.drawable.iv_item_offline)
                    .setText(R.id.tv_item_work_state, "已下线")
                    .setText(R.id.tv_item_like_num, item.getUser_collection())
                    .setBackgroundColor(R.id.tv_item_work_state, Color.parseColor("#333333"));
            helper.getView(R.id.ll_options_item_frag_creation_case).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_item_offline_item_frag_case).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_edit_item_frag_creation_case).setVisibility(View.GONE);
            helper.getView(R.id.view_edit_item_frag_creation_case).setVisibility(View.GONE);
            Drawable drawable_online = context.getResources().getDrawable(R.drawable.iv_creation_online_normal);
            // setCompoundDrawables draws a drawable at its bounds, so they are set to its minimum
            // size first; without this the icon would have zero size.
            drawable_online.setBounds(0, 0, drawable_online.getMinimumWidth(), drawable_online.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_online_item_frag_creation_case)).setCompoundDrawables(drawable_online, null, null, null);
            helper.setText(R.id.tv_online_item_frag_creation_case, "上线");
        } else { //未下线
            //进行审核失败判断
            if ("2".equals(item.getAu_status())) {
                // A failed review (review status "2") is checked before upload state, so it wins
                // even while an upload is pending. The online toggle and like count are hidden.
                helper.setVisible(R.id.tv_item_work_state, true)
                        .setBackgroundRes(R.id.tv_item_work_state, R.drawable.iv_item_audit_failure)
                        .setText(R.id.tv_item_work_state, "审核失败")
                        .setBackgroundColor(R.id.tv_item_work_state, Color.parseColor("#fa591b"));
                helper.getView(R.id.ll_options_item_frag_creation_case).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_online_item_frag_creation_case).setVisibility(View.GONE);
                helper.getView(R.id.view_online_item_frag_creation_case).setVisibility(View.GONE);
                helper.setVisible(R.id.tv_item_like_num, false);
                Drawable drawable_online = context.getResources().getDrawable(R.drawable.iv_creation_offline_normal);
                drawable_online.setBounds(0, 0, drawable_online.getMinimumWidth(), drawable_online.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_online_item_frag_creation_case)).setCompoundDrawables(drawable_online, null, null, null);
            } else if (item.getState() == 0) {//上传中...
                // State 0 means uploading, and the label puts the progress on a second line:
                // progress 45 gives "上传中..." then "45%". The options bar stays hidden from the
                // defaults.
                helper.setVisible(R.id.tv_item_upload_state, true)
                        .setText(R.id.tv_item_upload_state, "上传中..." + "\n" + item.getProgress() + "%")
                        .setText(R.id.tv_item_work_state, "上传中")
                        .setText(R.id.tv_item_like_num, item.getUser_collection())
                        .setBackgroundColor(R.id.tv_item_work_state, Color.parseColor("#00a10b"));
                helper.setVisible(R.id.tv_item_like_num, false);
                helper.getView(R.id.tv_item_work_state).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_dash_item_frag_creation_case).setVisibility(View.GONE);
            } else if (item.getState() == 1 || item.getState() == 2) {//上传失败
                // State 1 or 2 counts as a failed upload. The options bar offers reupload and the
                // default delete button, with edit and the online toggle removed.
                helper.setVisible(R.id.tv_item_upload_state, true)
                        .setText(R.id.tv_item_work_state, "上传失败")
                        .setText(R.id.tv_item_like_num, item.getUser_collection())
                        .setBackgroundColor(R.id.tv_item_work_state, Color.parseColor("#8d320f"));

                helper.getView(R.id.ll_options_item_frag_creation_case).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_item_work_state).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_reUpload_item_frag_creation_case).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_reUpload_item_frag_creation_case).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_edit_item_frag_creation_case).setVisibility(View.GONE);
                helper.getView(R.id.view_edit_item_frag_creation_case).setVisibility(View.GONE);
                helper.getView(R.id.tv_online_item_frag_creation_case).setVisibility(View.GONE);
                helper.getView(R.id.view_online_item_frag_creation_case).setVisibility(View.GONE);
                helper.setVisible(R.id.tv_item_like_num, false);
            } else {
                // Reached only for a finished upload that is not offline and not rejected. Review
                // status "0" means under review: the badge shows, and the like count and dashed
                // separator are hidden.
                if ("0".equals(item.getAu_status())) {//审核中
                       helper.setVisible(R.id.tv_item_work_state, true)
                            .setText(R.id.tv_item_work_state, "审核中")
                            .setBackgroundRes(R.id.tv_item_work_state, R.drawable.iv_item_auditing)
                            .setBackgroundColor(R.id.tv_item_work_state, Color.parseColor("#0090a1"));
                        helper.setVisible(R.id.tv_item_like_num, false);
                        helper.getView(R.id.view_dash_item_frag_creation_case).setVisibility(View.GONE);
                } else {
                    // Any other review status means the case is live. No badge is shown, edit is
                    // removed, and the toggle offers taking the case offline with the offline
                    // icon.
                    helper.setVisible(R.id.tv_item_work_state, false)
                            .setText(R.id.tv_item_like_num, item.getUser_collection())
                            .setText(R.id.tv_online_item_frag_creation_case,"下线");
                    helper.getView(R.id.ll_options_item_frag_creation_case).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_edit_item_frag_creation_case).setVisibility(View.GONE);
                    helper.getView(R.id.view_edit_item_frag_creation_case).setVisibility(View.GONE);
                    helper.getView(R.id.tv_item_work_state).setVisibility(View.GONE);
                    Drawable drawable_offline = context.getResources().getDrawable(R.drawable.iv_creation_offline_normal);
                    drawable_offline.setBounds(0, 0, drawable_offline.getMinimumWidth(), drawable_offline.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_online_item_frag_creation_case)).setCompoundDrawables(drawable_offline, null, null, null);
                }

            }
        }
        // This block depends only on upload state and runs after the cascade, so it sets the
        // upload label and background last. State 0 shows them even for an offline item, and any
        // other state hides them, including the label shown by the upload-failed branch.
        if (item.getState() == 0) {//上传中
            helper.getView(R.id.tv_item_upload_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_item_upload_state).setBackgroundResource(R.drawable.iv_item_uploading_bg);
            helper.getView(R.id.iv_up_bg_item_frag_creation_case).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_dash_item_frag_creation_case).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_item_upload_state).setVisibility(View.GONE);
            helper.getView(R.id.iv_up_bg_item_frag_creation_case).setVisibility(View.GONE);
        }
        //音视频类型
        if ("2".equals(item.getTypes())) {
            // Only types "2" (video) and "1" (voice) set an icon. Any other value leaves the icon
            // of the row's previous item.
            helper.setImageResource(R.id.iv_media_type_item_frag_case, R.drawable.iv_my_creation_video);
        } else if ("1".equals(item.getTypes())) {
            helper.setImageResource(R.id.iv_media_type_item_frag_case, R.drawable.iv_my_creation_voice);
        }
        //标题
        if (!TextUtils.isEmpty(item.getItem_name_chang())) {
            helper.setText(R.id.tv_title, item.getItem_name_chang());
        } else {
            helper.setText(R.id.tv_title, "未知标题");
        }
        //简介
        if (!TextUtils.isEmpty(item.getMemo_sum())) {
            helper.setText(R.id.tv_item_content, item.getMemo_sum());
        } else {
            helper.setText(R.id.tv_item_content, "没有内容");
        }
        //投稿时间
        helper.setText(R.id.tv_item_submit_time, TimeUtils.formatPhpDateHidden(item.getCreate_time(), "yyyy-MM-dd"));
        //播放量
        int play = 0;
        // parseInt throws for null, empty or non-numeric text, which leaves play at 0. A value of
        // 0 or less displays "0", so "-3" shows "0" and "120" shows "120".
        try {
            play = Integer.parseInt(item.getPlay());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (play > 0) {
            helper.setText(R.id.tv_item_play_time, play + "");
        } else {
            helper.setText(R.id.tv_item_play_time, "0");
        }
        //点赞量
        int like = 0;
        // The like count is parsed the same way but without the clamp, so "-3" shows "-3" and
        // "abc" shows "0".
        try {
            like = Integer.parseInt(item.getUser_collection());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_item_like_num, like + "");

        ImageLoader.load(context, item.getPic_path(), (ImageView) helper.getView(R.id.iv_item_cover));
        // Taps on these four buttons go to the adapter's child-click listener with the row
        // position. A button set GONE above cannot be tapped.
        helper.addOnClickListener(R.id.tv_online_item_frag_creation_case)
                .addOnClickListener(R.id.tv_del_item_frag_creation_case)
                .addOnClickListener(R.id.tv_reUpload_item_frag_creation_case)
                .addOnClickListener(R.id.tv_edit_item_frag_creation_case);
    }
}
