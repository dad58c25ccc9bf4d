/*
 * Binds news items to list rows and opens each one in an in-app web page on click. convert sets
 * the divider, title, summary, view and comment counts, formatted time and cover. The click
 * handler builds a detail URL from the item's material id. The agreePrivacy flag, set through the
 * chainable setter, is read when a row is clicked rather than when it is bound, and it picks
 * between two H5Activity.launch overloads.
 */
package com.talriria.tingche.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.v1.basictypebean.News;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.utils.ImageLoader;

/**
 * 动态列表 adapter
 */
public class TypeThreeListAdapter extends BaseQuickAdapter<News, BaseViewHolder> {

    /**
     * Defaults to true, so the seven-argument launch is used unless setIsAgreePrivacy(false) is
     * called.
     */
    private boolean agreePrivacy = true;

    public TypeThreeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 是否同意隐私协议
     */
    public TypeThreeListAdapter setIsAgreePrivacy(boolean agree){
        agreePrivacy = agree;
        // Returns the adapter so the call can be chained after the constructor.
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, News item) {
        helper.setVisible(R.id.view_cutting_line,true);
        String title = item.getItem_name_chang();//标题
        String memo = item.getMemo_sum(); //内容
        String pic = item.getMaterial_pic_path(); //封面图
        String create_time = item.getCreate_time(); //发布时间
        String count = item.getCount(); //评论数
        String click = item.getClick(); //点击量

        // Null fields show as empty text, so a reused row keeps nothing from an earlier bind.
        if(title != null){
            helper.setText(R.id.tv_title, title);
        }else{
            helper.setText(R.id.tv_title, "");
        }

        if(memo != null){
            helper.setText(R.id.tv_content, memo);
        }else{
            helper.setText(R.id.tv_content, "");
        }

        if (!StringUtil.isEmpty(click)){
          helper.setText(R.id.tv_watch_num, click);
        }else{
            helper.setText(R.id.tv_watch_num, "");
        }
        if (!StringUtil.isEmpty(count)){
            helper.setText(R.id.tv_comment_num, count);
        }else{
            helper.setText(R.id.tv_comment_num, "");
        }
        if (!StringUtil.isEmpty(create_time)){
            // The formatter's result is checked for null before it reaches the text view.
            String stime = TimeUtils.formatPhpDateHidden(create_time,null);
            helper.setText(R.id.tv_item_submit_time, stime == null ? "" : stime);
        }else{
            helper.setText(R.id.tv_item_submit_time, "");
        }

        // With no cover path, setGone(..., false) hides the whole cover area and removes its space
        // from the row. With a path, the area is made visible again, because a reused row may have
        // hidden it.
        if(!StringUtil.isEmpty(pic)){
            helper.setVisible(R.id.rl_bg,true);
            ImageLoader.load(mContext, pic, (ImageView)helper.getView(R.id.iv_item_cover));
        }else{
            helper.setGone(R.id.rl_bg,false);
        }

        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                String material_id = item.getMaterial_id();
                String title = item.getItem_name_chang();
                // For a material id of 12 the URL is the news-detail base from Api followed by
                // ?material_id=12; the id and title are read from the item at click time.
                String url = Api.getInstance().getNewsDetail() + "?material_id=" + material_id;
                if(agreePrivacy){
                    H5Activity.launch(mContext,title,url,true,memo,pic,true);
                }else{
                    H5Activity.launch(mContext,title,url,false,memo,pic,true,false);
                }
            }
        });
    }
}
