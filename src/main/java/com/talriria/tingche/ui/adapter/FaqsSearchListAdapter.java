/*
 * Binds a mixed list of FAQ entries and banner slots into rows, using one registered layout per
 * item type and filling the row in convert. Callers replace the whole list with updateList or
 * append a page with updateMore, and both redraw every row. Inside convert, the item's banner
 * flag, not its item type, picks the branch: banner items show one randomly chosen image, and
 * other items show their text fields. Every row, banner or not, opens the detail screen for the
 * item's question id when tapped.
 */
package com.talriria.tingche.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;
import com.talriria.tingche.ui.activity.FaqsDetailActivity;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class FaqsSearchListAdapter extends BaseMultiItemQuickAdapter<FaqBean, BaseViewHolder> {


    /**
     * Each item must report one of these two type constants, or the adapter has no layout to
     * inflate for it.
     */
    public FaqsSearchListAdapter(List<FaqBean> data) {
        super(data);
        addItemType(FaqBean.TYPE_FAQS, R.layout.item_faqs_recommend);
        addItemType(FaqBean.TYPE_BANNER, R.layout.vlayout_news_ad);
    }

    public void updateList(List<FaqBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void updateMore(List<FaqBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final FaqBean faq) {
        // A banner item whose list is null or empty leaves the image view as it was last bound.
        if ("1".equals(faq.getIs_banner())) {
            List<BannerBean> list = faq.getList();
            if (list != null && list.size() > 0) {
                // Math.random returns a value in [0,1), so the index lands in 0..size-1; with
                // three banners a draw of 0.7 gives 2.1, which casts to 2. A new pick is made on
                // every bind, so a banner scrolled back into view may show a different image.
                int position = (int) (Math.random() * list.size());
                BannerBean bannerBean = list.get(position);
                ImageView imageView = helper.getView(R.id.iv_ad);
                ImageLoader.load(mContext, bannerBean.getImg(), imageView);
            }
        } else {
            String faq_nickname = faq.getNickname();
            helper.setText(R.id.tv_pub_name, TextUtils.isEmpty(faq_nickname) ? "" : faq_nickname);
            String faq_title = faq.getTitle();
            helper.setText(R.id.tv_title, TextUtils.isEmpty(faq_title) ? "" : faq_title);
            String faq_content = faq.getContent();
            helper.setText(R.id.tv_content, StringUtil.isEmpty(faq_content) ? "" : faq_content);
            // The time view is hidden on FAQ rows, and the formatted add time goes into
            // tv_add_time instead.
            helper.setVisible(R.id.tv_time, false);
            String faq_watch = faq.getClick();
            helper.setText(R.id.tv_watch_num, TextUtils.isEmpty(faq_watch) ? "" : faq_watch);
            String faq_comment = faq.getCount();
            helper.setText(R.id.tv_comment_num, TextUtils.isEmpty(faq_comment) ? "" : faq_comment);
            String add_time = faq.getAdd_time();
            helper.setText(R.id.tv_add_time, TimeUtils.formatPhpDateHidden(add_time, null));
        }
        // A fresh listener replaces the one set for whatever item this recycled view showed
        // before, so a tap always opens the item just bound.
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                FaqsDetailActivity.startTargetActivity(mContext, faq.getQuestion_id());
            }
        });
    }
}
