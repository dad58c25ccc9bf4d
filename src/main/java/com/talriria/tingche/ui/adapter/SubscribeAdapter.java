/*
 * Shows subscribed albums with cover, text, an online or offline style and media-type icons, plus
 * an edit mode with one checkbox per row. `selectedIds` holds the `albumsubscribe_id` of checked
 * rows. It is filled by checkbox changes through `updateSelection` or in bulk by `setSelectedAll`,
 * and each item's `selected` flag is kept in step with it. Each single change made in edit mode
 * reports the total item count and the id list to the registered `OnCheckedChangeListener`.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.SubscribeBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SubscribeAdapter extends BaseQuickAdapter<SubscribeBean.ListBean, BaseViewHolder>  {

    public SubscribeAdapter(Context context, int layoutResId, @Nullable List<SubscribeBean.ListBean> data) {
        super(layoutResId, data);
        this.context=context;
        // `items` is the constructor list. It supplies the count reported to the listener and the
        // rows walked by `setSelectedAll`, so a null list makes both throw.
        this.items=data;
        selectedIds=new ArrayList<>();
    }

    private Context context;
    private List<SubscribeBean.ListBean> items;
    private boolean editMode;
    private boolean selectedAll;
    /**
     * The contains checks before add and remove keep each id in here at most once.
     */
    private ArrayList<String> selectedIds ;

    /**
     * Checks made outside edit mode are ignored. In edit mode the listener is called on every
     * event, even when the id was already in the matching state.
     */
    private void updateSelection(SubscribeBean.ListBean item, CompoundButton buttonView, boolean isChecked){
        if(!editMode){
            return;
        }
        if(isChecked&&!selectedIds.contains(item.getAlbumsubscribe_id())){
            item.setSelected(true);
            selectedIds.add(item.getAlbumsubscribe_id());
        }else if(!isChecked&&selectedIds.contains(item.getAlbumsubscribe_id())){
            item.setSelected(false);
            selectedIds.remove(item.getAlbumsubscribe_id());
        }
        if(OnCheckedChangeListener!=null){
            OnCheckedChangeListener.onCheckedChangeListener(items.size(),selectedIds);
        }
    }


    /**
     * Redraws so checkboxes appear or disappear. The current selection is kept when leaving edit
     * mode.
     */
    public void setEdit(boolean isEdit){
        this.editMode=isEdit;
        notifyDataSetChanged();
    }

    /**
     * Marks every item and syncs `selectedIds` to match. It does not notify
     * `OnCheckedChangeListener`, so the caller must update any count it shows itself.
     */
    public void setSelectedAll(boolean isCheck){
        this.selectedAll=isCheck;
        for(SubscribeBean.ListBean item :items){
            item.setSelected(isCheck);
            if(isCheck&&!selectedIds.contains(item.getAlbumsubscribe_id())){
                selectedIds.add(item.getAlbumsubscribe_id());
            }else if(!isCheck&&selectedIds.contains(item.getAlbumsubscribe_id())){
                selectedIds.remove(item.getAlbumsubscribe_id());
            }

        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, SubscribeBean.ListBean item) {
        ImageLoader.load(context,item.getPic_path(), (ImageView) helper.getView(R.id.iv_cover_item_subscribe));
        helper.setText(R.id.tv_title_item_subscribe,item.getItem_name_chang())
                .setText(R.id.tv_content_item_subscribe,item.getMemo_sum())
                .setText(R.id.tv_author_item_subscribe,"作者："+item.getAuthor_name())
                .setText(R.id.tv_time_item_subscribe,"更新时间："+ TimeUtils.formatPhpDateHidden(item.getCreate_time(),"yyyy-MM-dd"));

        CheckBox checkBox = helper.getView(R.id.cb_item_subscribe);
        LinearLayout llRoot=helper.getView(R.id.llRoot_item_subscribe);
        // The old listener is removed before `setChecked`; otherwise restoring a recycled checkbox
        // would fire `updateSelection` with the previous row's item and corrupt `selectedIds`.
        checkBox.setOnCheckedChangeListener(null);
        // Outside edit mode the checkbox is only hidden; its checked state is left as it was.
        if(editMode){
            checkBox.setVisibility(View.VISIBLE);
            if(item.isSelected()){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }
        }else{
            checkBox.setVisibility(View.GONE);
        }
        // Each row defaults to the offline look, a grey background with the status text visible.
        // Only `is_status` "1" switches it to a white background with the status hidden; any other
        // value shows "已下线".
        helper.getView(R.id.tv_status_item_subscribe).setVisibility(View.VISIBLE);
        llRoot.setBackgroundColor(Color.parseColor("#f2f2f2"));
        if("1".equals(item.getIs_status())){
            llRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            helper.getView(R.id.tv_status_item_subscribe).setVisibility(View.GONE);
        }else{
            helper.setText(R.id.tv_status_item_subscribe,"已下线");
        }

        helper.getView(R.id.iv_label_item_subscribe).setVisibility(View.VISIBLE);
        if("1".equals(item.getIs_tag())){
            helper.setImageResource(R.id.iv_label_item_subscribe,R.drawable.iv_my_creation_vip);
        }else if("2".equals(item.getIs_tag())){
            helper.setImageResource(R.id.iv_label_item_subscribe,R.drawable.iv_my_creation_new);
        }else if("3".equals(item.getIs_tag())){
            helper.setImageResource(R.id.iv_label_item_subscribe,R.drawable.iv_my_creation_hot);
        }else{
            helper.setVisible(R.id.iv_label_item_subscribe,false);
        }
        helper.setVisible(R.id.iv_label_item_subscribe,false);
        // `types` "1" shows the voice icon and "2" the video icon; other values leave the image
        // unchanged.
        if("1".equals(item.getTypes())){
            helper.setImageResource(R.id.iv_media_type_item_subscribe,R.drawable.iv_my_creation_voice);
        }else if("2".equals(item.getTypes())){
            helper.setImageResource(R.id.iv_media_type_item_subscribe,R.drawable.iv_my_creation_video);
        }

        // The listener is attached only after the checked state has been restored, and it captures
        // this row's item.
        checkBox.setOnCheckedChangeListener((buttonView,isChecked)->updateSelection(item,buttonView,isChecked));


    }


    /**
     * Receives the total item count and the adapter's own `selectedIds` list, not a copy, so
     * changing that list also changes the adapter's selection.
     */
    public interface OnCheckedChangeListener{
        void onCheckedChangeListener(int size, ArrayList<String> selectedIds);
    }
    private OnCheckedChangeListener OnCheckedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener OnCheckedChangeListener) {
        this.OnCheckedChangeListener = OnCheckedChangeListener;
    }
}
