/*
 * Gives the page-menu library a layout id and a holder for each cell. Each holder finds its icon
 * and title views and makes the cell as tall as a quarter of the screen width. It binds a Column
 * by showing its name and loading its image URL. A tap that is not rejected as too fast logs an
 * analytics event with the column name. It then opens the column's URL in H5Activity if the URL is
 * non-empty, and otherwise opens SubActivity with the column id and types.
 */
package com.talriria.tingche.widget.pagerindicator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.util.ScreenUtils;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.SubActivity;
import com.talriria.tingche.utils.ImageLoader;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MyPageMenuViewHolderCreator implements PageMenuViewHolderCreator {
    ImageView imageView;
    TextView titleView;

    @Override
    public AbstractHolder createHolder(View itemView) {

        return new AbstractHolder<Column>(itemView) {
            ImageView imageView;
            TextView titleView;

            @Override
            protected void initView(View itemView) {

                imageView = (ImageView) itemView.findViewById(R.id.iv_module_bg);
                titleView = (TextView) itemView.findViewById(R.id.tv_module_name);
                //设置宽高
                LinearLayout.LayoutParams yourLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(itemView.getContext()) / 4f));
                itemView.setLayoutParams(yourLayoutParams);

            }

            @Override
            public void bindView(RecyclerView.ViewHolder holder, Column moduleBean, int position) {
                String column_name = moduleBean.getClass_name();
                String cover = moduleBean.getImg_url();
                final String cloumnTitle;
                // An empty name falls back to a placeholder, which is also used as the title of
                // the screen opened on tap.
                cloumnTitle = StringUtil.isEmpty(column_name) ? "暂无标题" : column_name;

                final String url = moduleBean.getUrl();
                titleView.setText(cloumnTitle);

                ImageLoader.load(
                        itemView.getContext(),
                        cover,
                        imageView

                );
                // Set on each bind with the bound column captured, so a reused cell always opens
                // its current item.
                holder.itemView.setOnClickListener(
                        (v) -> handleClick(moduleBean, url, cloumnTitle, v));
            }

            private void handleClick(
                    final Column column, String url,
                    String title, View view) {
                // Repeated taps in quick succession, as judged by ClickUtil, are dropped before
                // any logging or navigation.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("type", column.getClass_name());
                // Event "cl_colum" carries the column name under the key "type" and is sent before
                // either branch below.
                MobclickAgent.onEvent(TcApplication.getContxt(), "cl_colum", map);

                final String identify = column.getClass_id();
                final String types = column.getTypes();
                // A URL takes precedence: the web page opens and the id/types route is skipped.
                if (StringUtil.isNotEmpty(url)) {
                    H5Activity.launch(
                            itemView.getContext(), title, url, false, "", "", true);
                    return;
                }
                SubActivity.startTargetActivity(itemView.getContext(), title, identify, types);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.vlayout_item_recommend_module;
    }
}
