/*
 * Renders FAQ answer detail rows of two kinds. Answer rows show the answerer's avatar, name,
 * content and time, and banner rows show one randomly picked ad image. The layout for each row
 * comes from the item type mapped in the constructor, while convert branches on is_banner. The
 * bannerIndex field carries the ad index chosen during binding over to the click handler, which
 * opens that same ad. Rows are replaced with updateList and extended with updateMore.
 */
package com.talriria.tingche.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.FaqDetailBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class FaqDetailListAdapter extends BaseMultiItemQuickAdapter<FaqDetailBean.ListBeanX, BaseViewHolder> {

    /**
     * Index of the ad picked by the most recent banner bind. It is shared by all rows and read
     * right after binding.
     */
    private int bannerIndex;

    public FaqDetailListAdapter(List<FaqDetailBean.ListBeanX> data) {
        super(data);
        // Item type 1 uses the answer layout, and type 2 uses the ad layout.
        addItemType(1, R.layout.item_faqs_detail);
        addItemType(2, R.layout.vlayout_news_ad);
    }

    public void updateList(List<FaqDetailBean.ListBeanX> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void updateMore(List<FaqDetailBean.ListBeanX> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, FaqDetailBean.ListBeanX item) {
        // Registers the avatar as a child click target, which is reported through the adapter's
        // child click listener.
        helper.addOnClickListener(R.id.iv_faqs_head);
        if ("1".equals(item.getIs_banner())) {
            //广告
            List<BannerBean> banList = item.getList();
            if (banList != null && banList.size() > 0) {
                // Picks an index from 0 to size-1. With 3 banners and Math.random() returning 0.7,
                // the product 2.1 truncates to 2.
                int randomIndex = (int) (Math.random() * banList.size());
                bannerIndex = randomIndex;
                BannerBean bean = banList.get(bannerIndex);
                ImageLoader.load(mContext, bean.getImg(), (ImageView) helper.getView(R.id.iv_ad));
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                // The height is reset to wrap content because a recycled view may have been
                // collapsed to 0 by an earlier banner row that had no ads.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                helper.itemView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                // A banner row with no ads collapses to zero height, so no empty slot shows.
                layoutParams.height = 0;
                helper.itemView.setLayoutParams(layoutParams);
            }
        } else {
            //用户头像（通过img字段获取）
            ImageLoader.loadHeadPic(mContext,item.getImg(), (ImageView) helper.getView(R.id.iv_faqs_head));
            String nickname = item.getNickname();
            //用户名
            helper.setText(R.id.tv_name, TextUtils.isEmpty(nickname) ? "" : nickname + " 回答了问题");
            // The title and the bottom bar of this layout are not used for answers and are removed
            // as GONE.
            helper.setGone(R.id.tv_title, false);
            helper.setGone(R.id.rl_bottom, false);

            String content = item.getContent();
            helper.setText(R.id.tv_content, StringUtil.isEmpty(content) ? "" : content);
            //时间
            String add_time = item.getAdd_time();
            helper.setText(R.id.tv_time, TimeUtils.formateDetailPhpDate(add_time, null));

            // The watch and comment counts are made INVISIBLE, so they keep their space in the
            // row.
            helper.setVisible(R.id.tv_watch_num, false);
            helper.setVisible(R.id.tv_comment_num, false);
        }
        // 每个条目记住自己显示的广告下标
        final int clickIndex = bannerIndex;
        /*
        点击跳转详情
        */
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Only banner rows react to a click; answer rows do nothing here.
                String isBanner = item.getIs_banner();
                //广告
                if ("1".equals(isBanner)) {
                    List<BannerBean> banList = item.getList();
                    if (banList != null) {
                        if (banList.size() > 0) {
                            // clickIndex was drawn from this same list at bind time, so it is in
                            // range as long as the list has not shrunk since then.
                            BannerBean bean = banList.get(clickIndex);
                            AppUtil.bannerJump(mContext, bean);
                        }
                    }
                }


            }
        });
    }


}
