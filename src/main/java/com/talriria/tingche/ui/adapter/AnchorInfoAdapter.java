/*
 * Feeds one RecyclerView with a mixed list of COURSE, CASE and FAQS entries, and the constructor
 * ties each item type to its own layout. convert first shows or removes a section header for
 * entries flagged as top, then picks one of three bind methods by the holder's view type. Each
 * bind method either shows an empty block with a placeholder text, or fills the row from the entry
 * cast to its concrete bean and sets a click handler that opens an audio or video player, an album
 * detail screen or a question detail screen. updateList swaps the whole backing list and redraws
 * every row.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.UserInfoIndexBean;
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.kt.ui.adapter.AwatarListAdapter;
import com.talriria.tingche.kt.ui.adapter.PicListAdapter;
import com.talriria.tingche.baseLib.widget.GridItemDecoration;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorInfoAdapter extends BaseMultiItemQuickAdapter<UserInfoIndexBean.BaseAnchorBean, BaseViewHolder> {
    /**
     * Tally of entries for item types 0, 1 and 2, filled once from the list given to the
     * constructor; updateList does not recompute it.
     */
    private HashMap<Integer, Integer> typeCounts = new HashMap<>();

    public AnchorInfoAdapter(List<UserInfoIndexBean.BaseAnchorBean> data) {
        super(data);
        //初始化
        typeCounts.put(0, 0);
        typeCounts.put(1, 0);
        typeCounts.put(2, 0);
        //统计计数
        countItemTypes(data);
        // Each item type constant maps to one layout, which the base adapter inflates for that
        // type. convert's switch routes on the same three constants, so a new type needs both an
        // entry here and a case there.
        addItemType(UserInfoIndexBean.BaseAnchorBean.COURSE, R.layout.item_anchor_frag_course);
        addItemType(UserInfoIndexBean.BaseAnchorBean.CASE, R.layout.item_frag_case);
        addItemType(UserInfoIndexBean.BaseAnchorBean.FAQS, R.layout.item_newfrag_answer);
    }

    // 统计不同类型Item的数量
    private void countItemTypes(List<UserInfoIndexBean.BaseAnchorBean> data) {
        // Keys 0 to 2 must already be seeded, because get(n) + 1 unboxes and would throw
        // NullPointerException for a missing key. Other types are skipped, and a null list throws
        // at the loop. For example, types [0, 2, 2, 5] leave {0=1, 1=0, 2=2}.
        for (UserInfoIndexBean.BaseAnchorBean item : data) {
            switch (item.getItemType()) {
                case 0:
                    typeCounts.put(0, typeCounts.get(0) + 1);
                    break;
                case 1:
                    typeCounts.put(1, typeCounts.get(1) + 1);
                    break;
                case 2:
                    typeCounts.put(2, typeCounts.get(2) + 1);
                    break;
            }
        }
    }


    /**
     * 绑定视频实体类
     */
    private void bindVideoItem(BaseViewHolder holder, UserInfoIndexBean.BaseAnchorBean item) {
        // Both branches set the empty block and the root block because holders are recycled, and a
        // holder last used for an empty entry must get its content back. setGone with false takes
        // the empty block out of layout, while the empty branch only makes the root invisible, so
        // the root still keeps its space.
        if (item.isEmpty()) {
            //空数据样式
            holder.setVisible(R.id.ll_empty, true);
            holder.setVisible(R.id.ll_root_item_frag_case, false);
            holder.setText(R.id.tv_text, "暂无案例");
        } else {
            holder.setGone(R.id.ll_empty, false);
            holder.setVisible(R.id.ll_root_item_frag_case, true);
            // Only entries whose item type is CASE reach this method, and the cast needs them to
            // be VideoListBean instances, otherwise it throws ClassCastException.
            UserInfoIndexBean.VideoListBean data = (UserInfoIndexBean.VideoListBean) item;
            String title = data.getItem_name_chang();
            String content = data.getMemo_sum();
            String date = data.getCreate_time();
            String playTimes = data.getPlay();
            String likeNum = data.getUserCollection();
            String cover = data.getPic_path();
            ImageLoader.load(mContext, cover, (ImageView) holder.getView(R.id.iv_item_cover));
            //标题
            holder.setText(R.id.tv_title, StringUtil.isEmpty(title) ? "" : title);
            //内容
            String strContent = StringUtil.isEmpty(content) ? "" : content;
            holder.setText(R.id.tv_item_content, strContent);
            //播放量
            String strPlay = StringUtil.isEmpty(playTimes) ? "" : playTimes;
            holder.setText(R.id.tv_item_play_time, strPlay);
            //收藏量
            String strLike = StringUtil.isEmpty(likeNum) ? "" : likeNum;
            holder.setText(R.id.tv_item_like_num, strLike);
            //发布时间
            String formatDate = TimeUtils.formatPhpDateHidden(date, null);
            holder.setText(R.id.tv_item_submit_time, formatDate);
            //判断是音频还是视频 1--音频  其他--视频
            String isRadioOrVideo = data.getVideo_type();
            // Only the exact string "1" picks the voice icon; null, empty or any other value gets
            // the video icon, since "1".equals accepts null.
            if ("1".equals(isRadioOrVideo)) {
                holder.setImageResource(R.id.iv_media_type_item_frag_case, R.drawable.iv_my_creation_voice);
            } else {
                holder.setImageResource(R.id.iv_media_type_item_frag_case, R.drawable.iv_my_creation_video);
            }
            //条目跳转
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The bean is read back from mData at the holder's layout position when
                    // clicked, rather than taken from item, so the click follows whatever entry
                    // the recycled holder shows at that moment.
                    UserInfoIndexBean.VideoListBean data1 = (UserInfoIndexBean.VideoListBean) mData.get(holder.getLayoutPosition());
                    //材料类型
                    String isRadioOrVideo1 = data1.getVideo_type();
                    //材料id
                    String material_id = data1.getMaterial_id();
                    //资源id
                    String itemId = data1.getVideo_audio_id();
                    //网络判定
                    if (NetWorkUtil.isNetworkConnected()) {
                        // 1--音频  其他--视频
                        if ("1".equals(isRadioOrVideo1)) {
                            // Without a connection neither player opens, and the net_error string
                            // is shown as a toast instead. Both launches pass the resource id, the
                            // material id, "1" and the title, and differ only in the last flag:
                            // false for audio, true for video. Prefixing "" means a null material
                            // id is sent as the text "null".
                            AudioPlayActivity.startActivity(mContext, itemId, "" + material_id, "1", data1.getItem_name_chang(), false);
                        } else {
                            VideoPlayActivity.Companion.launch(mContext, itemId, "" + material_id, "1", data1.getItem_name_chang(), true);
                        }
                    } else {
                        ToastHelper.getInstance().show(mContext.getResources().getString(R.string.net_error));
                    }
                }
            });
        }
    }

    /**
     * 绑定课程实体类
     */
    private void bindAlbumItem(BaseViewHolder holder, UserInfoIndexBean.BaseAnchorBean item) {
        // Mirrors bindVideoItem for COURSE entries: the same empty-block handling, here with the
        // Album bean and its own root and icon ids.
        if (item.isEmpty()) {
            //空数据样式
            holder.setVisible(R.id.ll_empty, true);
            holder.setVisible(R.id.ll_root_item_frag_course, false);
            holder.setText(R.id.tv_text, "暂无课程");
        } else {
            holder.setGone(R.id.ll_empty, false);
            holder.setVisible(R.id.ll_root_item_frag_course, true);
            UserInfoIndexBean.Album data = (UserInfoIndexBean.Album) item;
            String title = data.getItem_name_chang();
            String content = data.getMemo_sum();
            String date = data.getCreate_time();
            String cover = data.getPic_path();
            //封面
            ImageLoader.load(mContext, cover, (ImageView) holder.getView(R.id.iv_cover_anchor_course));
            //标题
            holder.setText(R.id.tv_title, StringUtil.isEmpty(title) ? "" : title);
            //内容
            String strContent = StringUtil.isEmpty(content) ? "" : content;
            holder.setText(R.id.tv_content, strContent);
            //更新时间
            String formatDate = TimeUtils.formatPhpDateHidden(date, null);
            // The formatted date follows a fixed "更新时间：" label, so the label stays even when the
            // formatted date is empty.
            holder.setText(R.id.tv_update_time, "更新时间：" + formatDate);
            //判断是音频还是视频 1--音频  其他--视频
            String isRadioOrVideo = data.getVideo_type();
            if ("1".equals(isRadioOrVideo)) {
                holder.setImageResource(R.id.iv_media_type_item_frag_course, R.drawable.iv_my_creation_voice);
            } else {
                holder.setImageResource(R.id.iv_media_type_item_frag_course, R.drawable.iv_my_creation_video);
            }
            //条目跳转
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    /* 添加友盟点击量 */
                    Map<String, String> map = new HashMap<>();
                    // Logs the analytics event cl_list_detail_from with type 个人主页 through
                    // MobclickAgent before opening the album detail.
                    map.put("type", "个人主页");
                    MobclickAgent.onEvent(mContext, "cl_list_detail_from", map);
                    // Unlike the case row, the material id comes from the bean captured at bind
                    // time. Each bind replaces this listener, so the id matches the entry last
                    // bound to the holder.
                    String mateial_id = data.getMaterial_id();
                    AlbumDetailActivity.launch(mContext, mateial_id, true);
                }
            });
        }
    }

    /**
     * 绑定问答实体类
     */
    private void bindFaqItem(BaseViewHolder holder, UserInfoIndexBean.BaseAnchorBean item) {
        // Fills a FAQS row: avatar, nickname, category, reward, title, content and history text,
        // then an optional picture grid or video cover, a strip of at most five avatars, and a
        // click that opens the question detail.
        if (item.isEmpty()) {
            //空数据样式
            holder.setVisible(R.id.ll_empty, true);
            holder.setVisible(R.id.ll_root_item_frag_answer, false);
            holder.setText(R.id.tv_text, "暂无问答");
        } else {
            holder.setGone(R.id.ll_empty, false);
            holder.setVisible(R.id.ll_root_item_frag_answer, true);
            UserInfoIndexBean.NewFaqListBean faq = (UserInfoIndexBean.NewFaqListBean) item;
            //头像
            if (StringUtil.isNotEmpty(faq.getUser_img())) {
                // The avatar falls back in order: user image, then the wx image through
                // loadThirdProfile, then the local iv_default drawable. Because some image is
                // always loaded, a recycled holder never keeps a previous avatar.
                ImageLoader.loadProfile(mContext, faq.getUser_img(), (ImageView) holder.getView(R.id.headIcon));
            } else if (StringUtil.isNotEmpty(faq.getWx_img())) {
                ImageLoader.loadThirdProfile(mContext, faq.getWx_img(), (ImageView) holder.getView(R.id.headIcon));
            } else {
                ImageLoader.loadLocal(mContext, R.drawable.iv_default, (ImageView) holder.getView(R.id.headIcon));
            }
            //名字
            String nick = faq.getNickname();
            if (StringUtil.isNotEmpty(nick)) {
                holder.setText(R.id.nickName, nick);
            } else {
                holder.setText(R.id.nickName, "暂无昵称");
            }
            //类型
            holder.setText(R.id.tv_category_name, faq.getCategory_name());
            //悬赏积分
            if ("0".equals(faq.getIntegral())) {
                // Only the exact string "0" hides the reward label. Null or any other value shows
                // it, and String.format turns null into "悬赏：null积分".
                holder.setVisible(R.id.tv_reward_point, false);
            } else {
                holder.setVisible(R.id.tv_reward_point, true);
                holder.setText(R.id.tv_reward_point, String.format("悬赏：%s积分", faq.getIntegral()));
            }
            //问题标题
            holder.setText(R.id.tv_title, faq.getFeatures());
            //问题描述
            holder.setText(R.id.introContent, faq.getContent());
            //是否有讲过
            String history = faq.getHistory();
            holder.setText(R.id.tv_already_teach, StringUtil.isEmpty(history) ? "暂无" : history);
            //媒介类型 0-无 1-图片 2-视频
            String mediaType = faq.getTips();
            // Switching on a String throws NullPointerException when tips is null. A value other
            // than "0", "1" or "2" matches no case and leaves both media views as the last bind
            // set them.
            switch (mediaType) {
                case "0": {
                    holder.setGone(R.id.rv_piclist, false);
                    holder.setGone(R.id.iv_cover_vedio, false);
                    break;
                }
                case "1": {
                    holder.setGone(R.id.rv_piclist, true);
                    holder.setGone(R.id.iv_cover_vedio, false);
                    //图片列表
                    RecyclerView pics = (RecyclerView) holder.getView(R.id.rv_piclist);
                    // The grid is set up only once per holder. This keeps the decoration from
                    // being added again on each rebind, which would stack the spacing. Later binds
                    // only set a new adapter for this question's images.
                    if (pics.getAdapter() == null) {
                        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                        pics.setLayoutManager(manager);
                        pics.addItemDecoration(new GridItemDecoration(ScreenHelper.dp2px(mContext, 8.0F), 3));
                        pics.setHasFixedSize(true);
                        pics.setNestedScrollingEnabled(false);
                        ArrayList<String> firstList = new ArrayList<>();
                        // Gives firstList the first 3 images when there are more than 3, else all
                        // of them. For example, 5 images give 3 here and all 5 as the last
                        // argument, while 2 images give both. A null image list throws.
                        if (faq.getQuestion_imgs().size() > 3) {
                            firstList.addAll(faq.getQuestion_imgs().subList(0, 3));
                        } else {
                            firstList.addAll(faq.getQuestion_imgs());
                        }
                        PicListAdapter picListAdapter = new PicListAdapter(R.layout.item_piclist, firstList, faq.getQuestion_imgs());
                        pics.setAdapter(picListAdapter);
                    } else {
                        // On a reused grid only the adapter is replaced. subList with Math.min(3,
                        // size) takes the same first-three slice as the branch above, and copying
                        // it into a new ArrayList keeps the shown list apart from the bean's list.
                        pics.setAdapter(new PicListAdapter(R.layout.item_piclist, new ArrayList<>(faq.getQuestion_imgs().subList(0, Math.min(3, faq.getQuestion_imgs().size()))), faq.getQuestion_imgs()));
                    }
                    break;
                }
                case "2": {
                    holder.setGone(R.id.rv_piclist, false);
                    holder.setGone(R.id.iv_cover_vedio, true);
                    ImageLoader.load(mContext, faq.getVideo_img(), (ImageView) holder.getView(R.id.iv_cover_vedio));
                    holder.getView(R.id.iv_cover_vedio).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            // The path is the serve_yp_get prefix from the app config, read at
                            // click time, joined directly to video_url with no separator, and
                            // passed to the picture library's video screen as the video_path
                            // extra.
                            String serve_yp_get = Api.getInstance().appConfig.getServe_yp_get();
                            Intent videoIntent = new Intent(mContext, PictureVideoPlayActivity.class);
                            videoIntent.putExtra("video_path", String.format("%s%s", serve_yp_get, faq.getVideo_url()));
                            mContext.startActivity(videoIntent);
                        }
                    });
                    break;
                }
            }
            //大咖头像
            if (faq.getBigShot().size() > 5) {
                // Trims bigShot on the bean itself to a subList view of its first five entries, so
                // later binds of the same bean see size 5 and skip this step. A null list throws
                // here.
                faq.setBigShot(faq.getBigShot().subList(0, 5));
            }
            RecyclerView avatars = (RecyclerView) holder.getView(R.id.rv_bigVs);
            // A new layout manager and a new avatar adapter are set on every bind, so the strip
            // always shows this entry's list.
            avatars.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            AwatarListAdapter listAdapter = new AwatarListAdapter(R.layout.item_master_awatar, faq.getBigShot());
            avatars.setAdapter(listAdapter);
            //进入详情页
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Opens the question detail with question_id under the "id" extra key.
                    Intent intent = new Intent(mContext, KtFaqsDetailActivity.class);
                    intent.putExtra("id", faq.getQuestion_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Clears and refills mData in place rather than swapping the reference, then redraws all rows.
     * A null list throws at addAll, and typeCounts stays as the constructor computed it.
     */
    public void updateList(List<UserInfoIndexBean.BaseAnchorBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfoIndexBean.BaseAnchorBean basebean) {
        // The header is set in both branches because holders are recycled: top entries show the
        // divider and their name type, and all others take both out of layout.
        if (basebean.isTop()) {
            holder.setVisible(R.id.cutting_line, true);
            holder.setVisible(R.id.tv_type, true);
            holder.setText(R.id.tv_type, basebean.getNameType());
        } else {
            holder.setGone(R.id.cutting_line, false);
            holder.setGone(R.id.tv_type, false);
        }
        // The view type comes from the entry's item type. A type other than the three constants
        // binds only the header above.
        switch (holder.getItemViewType()) {
            case UserInfoIndexBean.BaseAnchorBean.COURSE:
                bindAlbumItem(holder, basebean);
                break;
            case UserInfoIndexBean.BaseAnchorBean.CASE:
                bindVideoItem(holder, basebean);
                break;
            case UserInfoIndexBean.BaseAnchorBean.FAQS:
                bindFaqItem(holder, basebean);
                break;
        }
    }
}
