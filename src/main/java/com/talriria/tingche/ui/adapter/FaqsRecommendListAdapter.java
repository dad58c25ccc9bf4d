/*
 * Binds the recommended-questions feed, which mixes question rows and banner rows in one FaqBean
 * list. The layout for each row comes from the item type registered in the constructor, while
 * convert picks its branch from is_banner. Question rows show the nickname, avatar, title, first
 * answer preview, view and answer counts and a date. Banner rows show one ad chosen at random on
 * every bind. Every row, banner or not, gets the same click handler, which opens the question
 * detail by question_id when online.
 */
package com.talriria.tingche.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;
import com.talriria.tingche.ui.activity.FaqsDetailActivity;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.NetWorkUtil;

import java.util.List;

public class FaqsRecommendListAdapter extends BaseMultiItemQuickAdapter<FaqBean, BaseViewHolder> {

    public FaqsRecommendListAdapter(List<FaqBean> data) {
        super(data);
        // TYPE_FAQS items use the question layout, and TYPE_BANNER items use the ad layout.
        addItemType(FaqBean.TYPE_FAQS, R.layout.item_faqs_recommend);
        addItemType(FaqBean.TYPE_BANNER, R.layout.vlayout_news_ad);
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

        if ("1".equals(item.getIs_banner())) {
            //广告
            List<BannerBean> banList = item.getList();
            if (banList != null) {
                if (banList.size() > 0) {
                    // A new random ad is picked on each bind, so a banner row scrolled back into
                    // view can show a different ad. With 4 ads and Math.random() returning 0.3,
                    // the index is (int) 1.2 = 1.
                    int randomIndex = (int) (Math.random() * banList.size());
                    BannerBean bean = banList.get(randomIndex);
                    ImageLoader.load(mContext, bean.getImg(), (ImageView) helper.getView(R.id.iv_ad));
                }
            }

        } else {
            //用户名
            String nickname = item.getNickname();
            helper.setText(R.id.tv_name, StringUtil.isEmpty(nickname) ? "" : nickname);
            //用户头像（通过img字段获取）
            String img = item.getImg();
            ImageLoader.loadHeadPic(mContext, img, (ImageView) helper.getView(R.id.iv_faqs_head));

            String title = item.getTitle();
            helper.setText(R.id.tv_title, StringUtil.isEmpty(title) ? "" : title);

            List<FaqBean.CommentBean> son = item.getSon();
            // A null or empty answer list clears the preview. Otherwise only the first answer is
            // shown, as nickname, colon and content.
            if (son != null && son.size() > 0) {
                FaqBean.CommentBean son1 = son.get(0);
                if (son1 != null) {
                    helper.setText(R.id.tv_content, son1.getNickname() + ": " + son1.getContent());
                }
            } else {
                helper.setText(R.id.tv_content, "");
            }

            //浏览数
            String click = item.getClick();
            helper.setText(R.id.tv_watch_num, StringUtil.isEmpty(click) ? "" : click);
            //回答人数
            String count = item.getCount();
            helper.setText(R.id.tv_comment_num, StringUtil.isEmpty(count) ? "" : count);
            //时间
            String add_time = item.getAdd_time();
            // The date goes into tv_add_time, and this layout's tv_time view is made INVISIBLE.
            helper.setText(R.id.tv_add_time, TimeUtils.formatPhpDateHidden(add_time, null));
            helper.setVisible(R.id.tv_time, false);
        }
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
