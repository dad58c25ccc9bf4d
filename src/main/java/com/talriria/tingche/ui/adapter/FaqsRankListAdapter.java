/*
 * Binds a ranked list of questions, where the row position sets the rank badge. The first three
 * rows get a decorated number, and the rest get a plain number on a grey circle. Each row also
 * shows the nickname, the title, the first answer, the view count, the answer count and the time.
 * Tapping a row opens the question detail when the network is connected, or shows the network
 * error text otherwise. updateList and updateMore replace or append data and redraw everything.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;
import com.talriria.tingche.ui.activity.FaqsDetailActivity;
import com.talriria.tingche.utils.NetWorkUtil;

import java.util.List;

public class FaqsRankListAdapter extends BaseQuickAdapter<FaqBean, BaseViewHolder> {


    /**
     * The context argument is not kept, so binding and the click handler use the library's
     * mContext.
     */
    public FaqsRankListAdapter(Context context, int layoutResId, List<FaqBean> data) {
        super(layoutResId, data);
    }

    public void updateList(List<FaqBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void updateMore(List<FaqBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FaqBean item) {
        //序号
        int pos = helper.getLayoutPosition();
        //前三名
        if (pos < 3) {
            helper.getView(R.id.iv_sort_bg).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_sort_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_sort_bg).setBackgroundResource(R.drawable.iv_ranklist_sort_bg);
            // The circle background is cleared so that only the badge image decorates top ranks.
            // Both branches set every sort view because rows are recycled.
            helper.getView(R.id.rl_sort_bg).setBackground(null);
            helper.setText(R.id.tv_sort_num, (pos + 1) + "");
            helper.setVisible(R.id.tv_sort_num_2, false);
        } else {
            helper.getView(R.id.iv_sort_bg).setVisibility(View.GONE);
            helper.getView(R.id.tv_sort_num).setVisibility(View.GONE);
            helper.setVisible(R.id.tv_sort_num_2, true);
            // For example, pos 9 shows "10" inside the grey circle.
            helper.setText(R.id.tv_sort_num_2, (pos + 1) + "");
            helper.getView(R.id.rl_sort_bg).setBackgroundResource(R.drawable.shape_grey_circle);
        }
        //用户名
        String nickname = item.getNickname();
        helper.setText(R.id.tv_name, TextUtils.isEmpty(nickname) ? "" : nickname);

        String title = item.getTitle();
        helper.setText(R.id.tv_title, TextUtils.isEmpty(title) ? "" : title);

        List<FaqBean.CommentBean> son = item.getSon();
        // Only the first answer is previewed, as nickname, colon and content.
        if (son != null && son.size() > 0) {
            FaqBean.CommentBean son1 = son.get(0);
            if (son1 != null) {
                helper.setText(R.id.tv_content, son1.getNickname() + ": " + son1.getContent());
            }
        } else {
            // With no answers, the preview is cleared so a recycled row does not keep another
            // question's answer.
            helper.setText(R.id.tv_content, "");
        }

        //浏览人数
        String click = item.getClick();
        helper.setText(R.id.tv_watch_num, TextUtils.isEmpty(click) ? "" : click);
        //回答人数
        String count = item.getCount();
        helper.setText(R.id.tv_comment_num, TextUtils.isEmpty(count) ? "" : count);
        //时间
        String add_time = item.getAdd_time();
        helper.setText(R.id.tv_add_time, TimeUtils.formateDetailPhpDate(add_time, null));

         /*
         点击跳转详情
         */
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                String question_id = item.getQuestion_id();
                // 有网络
                if (NetWorkUtil.isNetworkConnected()) {
                    FaqsDetailActivity.startTargetActivity(mContext, question_id);

                } else {
                    ToastHelper.getInstance().show(mContext.getResources().getString(R.string.net_error));
                }

            }
        });

    }
}
