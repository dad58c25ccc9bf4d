/*
 * Shows one image carousel built from a list of BannerBean items, and reports and routes clicks on
 * its slides. update replaces the list and requests a rebind. When the list is empty,
 * onBindViewHolder collapses the row to zero height. Otherwise it sizes the row by pageType, feeds
 * the image addresses to the carousel and starts autoplay. A click passes the slide index through
 * a fast-click filter, sends an analytics event chosen by pageType, and hands the matching
 * BannerBean to AppUtil.bannerJump.
 */
package com.talriria.tingche.ui.adapter.delete;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.GlideImageLoader;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.utils.AppUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerAdapter extends BaseDelegateAdapter {
    /**
     * Slide data, indexed in the click handler by the position the carousel reports.
     */
    private List<BannerBean> banners= new ArrayList<>();
    private Context context;
    /**
     * Selects both the row height and the analytics event name.
     */
    private int pageType;

    public BannerAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int count, int viewType,int pageType) {
        super(context, layoutHelper, layoutRes, count, viewType);
        this.context = context;
        this.pageType = pageType;
    }

    /**
    * 轮播图点击埋点统一处理
    */
    private void trackBannerClick(int position) {
        Map<String, String> map = new HashMap<>();
        // The slide index is sent as a label, so position 2 becomes "位置2".
        map.put("type", "位置" + position);

        // 根据页面类型统计
        switch (pageType) {
            // Only page types 1, 3, 5 and 6 send an event; any other value sends nothing.
            case 1: // 首页
                MobclickAgent.onEvent(context, "cl_home_topbanner", map);
                break;
            case 3: // 经典案例
                MobclickAgent.onEvent(context, "cl_home_case_banner", map);
                break;
            case 5: // vip页
                MobclickAgent.onEvent(context, "cl_home_vip_banner", map);
                break;
            case 6: // 新闻动态
                MobclickAgent.onEvent(context, "cl_home_news_banner", map);
                break;
        }
    }

    /**
    * 处理轮播图点击
    */
    private void handleBannerClick(int position) {
        // Repeated taps inside the fast-click window are dropped before any tracking or
        // navigation.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (banners == null || banners.size() <= 0) {
            return;
        }

        // 统计点击
        trackBannerClick(position);

        // 跳转处理
        BannerBean bannerBean = banners.get(position);
        // A null entry has already been tracked above but is not opened.
        if (bannerBean != null) {
            AppUtil.bannerJump(context, bannerBean);
        }
    }

    public void update(List<BannerBean> list) {
        banners.clear();
        banners.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Banner banner = (Banner) holder.getView(R.id.banner);
        // The row count comes from the base count, so the row exists even without data; zero
        // height keeps it from taking space, and carousel setup is skipped.
        if(banners.size()==0){
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            holder.itemView.setLayoutParams(layoutParams);
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Page types 1 and 2 use a 90dp row, and every other type uses 130dp.
        if(pageType == 1){
            layoutParams.height = ScreenHelper.dp2px(context,90);
        }else if(pageType == 2){
            layoutParams.height = ScreenHelper.dp2px(context,90);
        }else{
            layoutParams.height = ScreenHelper.dp2px(context,130);
        }
        holder.itemView.setLayoutParams(layoutParams);
        List<String> imagePath = new ArrayList<>();
        List<String> imageName = new ArrayList<>();
        // Addresses are collected in list order, so carousel index i maps back to banners.get(i)
        // in handleBannerClick.
        for(BannerBean imageList:banners){
            imagePath.add(imageList.getImg());
            imageName.add(imageList.getTitle());
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imagePath);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // While autoplay is on, slides advance every 5000 ms.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();

        // 设置点击监听
        banner.setOnBannerListener(this::handleBannerClick);

    }
}
