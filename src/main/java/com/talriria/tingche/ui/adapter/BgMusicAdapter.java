/*
 * Shows background music tracks with their name, a play or pause icon, and a duration. The pause
 * icon appears only on the row whose position was set by setSelectedPosition and whose item is
 * flagged as playing. The duration is read while binding, by preparing a fresh MediaPlayer on the
 * track URL, formatting its length, and releasing the player.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.BgMusicBean;

import java.io.IOException;
import java.util.List;

public class BgMusicAdapter extends BaseQuickAdapter<BgMusicBean, BaseViewHolder> {


    private Context context;
    /**
     * -1 means no row is selected, so no row shows the pause icon.
     */
    private int selectedPosition = -1;

    public BgMusicAdapter(Context context, int layoutId, List<BgMusicBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BgMusicBean item) {

        MediaPlayer mp = new MediaPlayer();
        helper.setText(R.id.tv_name_item_bg_music, item.getMusicName())
                .setText(R.id.tv_time_item_bg_music, "")
                .addOnClickListener(R.id.rl_state_item_bg_music);

        if (item.isPlaying() && selectedPosition == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_state_item_bg_music, R.drawable.iv_pause_play_audio);
        } else {
            helper.setImageResource(R.id.iv_state_item_bg_music, R.drawable.iv_start_play_audio);
        }
        try {

            mp.setDataSource(item.getPlayUrl());
            // prepare must finish before getDuration can report the track length in milliseconds.
            mp.prepare();

            int duration = mp.getDuration();

            helper.setText(R.id.tv_time_item_bg_music, TimeUtils.formatTimeXXmXXs(duration));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Released after the try block, so the player is freed both when the duration was read and
        // when the IOException was caught.
        mp.release();

    }
}
