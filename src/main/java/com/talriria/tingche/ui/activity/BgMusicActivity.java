/*
 * Lists a fixed set of bundled background tracks and lets the user preview one or pick one to
 * return to the caller. Each track is copied from the app's assets into the cache directory so
 * that it has a file path for the player and the result. initView creates musicList and the
 * adapter, initData fills the list, and initEvent attaches listeners to that adapter, so initEvent
 * depends on initView having run first. Tapping a row's child view previews through the presenter,
 * whose playback callbacks flip the playing flag of the entry at selectedIndex and redraw the
 * list. Tapping the row itself returns the track and closes the screen.
 */
package com.talriria.tingche.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.BgMusicBean;
import com.talriria.tingche.mvp.presenter.BgMusicPresenter;
import com.talriria.tingche.mvp.view.BgMusicView;
import com.talriria.tingche.ui.adapter.BgMusicAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BgMusicActivity extends BaseActivity<BgMusicView, BgMusicPresenter> implements BgMusicView {

    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_view)
    View commonToolbarView;
    @BindView(R.id.rvContent_act_bg_music)
    RecyclerView rvContentActBgMusic;
    @BindView(R.id.top_view)
    View topView;


    private BgMusicAdapter adapter;
    /**
     * Stays -1 until the first preview tap; every playback callback reads musicList at this index,
     * so those callbacks are meant to arrive only after onPlayButtonClick has set it.
     */
    private int selectedIndex = -1;
    private ArrayList<BgMusicBean> musicList;

    @Override
    protected BgMusicPresenter createPresenter() {
        return new BgMusicPresenter(this);
    }

    @Override
    protected void processError(String message) {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.color_ee)
                .init();
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bg_music;
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        // Child-view clicks, such as a row's play control, only preview a track, while a click on
        // the whole row selects it and leaves the screen.
        adapter.setOnItemChildClickListener(this::onPlayButtonClick);
        adapter.setOnItemClickListener(this::onMusicSelected);
    }

    @Override
    protected void initData() {
        // Each name is turned into the asset name "<name>.mp3" and copied to the cache; the stored
        // path is null for any track whose copy failed.
        String[] musicNames = {"仙境","优雅","伤心","安静","忧伤","月光","雪"};
        for (String name:musicNames){
            String path = getBackFile(name+".mp3");
            BgMusicBean data = new BgMusicBean(name,path);
            musicList.add(data);
        }
        // Rows were appended to the list after the adapter was built, so a refresh is needed for
        // them to show.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        commonToolbar.setBackgroundColor(getResources().getColor(R.color.color_ee));
        commonToolbarView.setVisibility(View.INVISIBLE);
        commonToolbarTitleTv.setText("添加配乐");
        // Must exist before the adapter is constructed with it and before initData appends to it.
        musicList = new ArrayList<>();
        adapter = new BgMusicAdapter(this,R.layout.item_bg_music,musicList);
        rvContentActBgMusic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        rvContentActBgMusic.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
        rvContentActBgMusic.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Both branches mark the tapped row as selected and start the player with its path; they
     * differ only in the second argument, which is true only when this row was already selected.
     * For example, tapping row 2 twice passes false and then true.
     */
    private void onPlayButtonClick(BaseQuickAdapter adapter, View v, int position) {
        if (selectedIndex == position){
            selectedIndex = position;
            this.adapter.setSelectedPosition(position);
            mPresenter.initPlayer(musicList.get(position).getPlayUrl(),true,true);
        }else {
            selectedIndex = position;
            this.adapter.setSelectedPosition(position);
            mPresenter.initPlayer(musicList.get(position).getPlayUrl(),false,true);
        }
    }

    /**
     * The caller reads the chosen track from the extras "bg_music_name" and "bg_music_url" once
     * this screen finishes with RESULT_OK.
     */
    private void onMusicSelected(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("bg_music_name",musicList.get(position).getMusicName());
        intent.putExtra("bg_music_url",musicList.get(position).getPlayUrl());
        this.setResult(Activity.RESULT_OK,intent);
        onBackPressed();
    }

    @Override
    public void continuePlay() {
        musicList.get(selectedIndex).setPlaying(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void pausePlay() {
        musicList.get(selectedIndex).setPlaying(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopPlay() {
        musicList.get(selectedIndex).setPlaying(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void playCompletion() {
        musicList.get(selectedIndex).setPlaying(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void startPlay() {
        musicList.get(selectedIndex).setPlaying(true);
        adapter.notifyDataSetChanged();
    }

    // Copies an asset into the cache directory and returns the copy's path, or null on failure.
    public String getBackFile(String backFileName) {
        try {
            AssetManager am = this.getAssets();
            InputStream in = am.open(backFileName);
            File dir = this.getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // FileOutputStream truncates an existing file, so every call rewrites the cached copy
            // from the asset.
            File file = new File(this.getCacheDir(), backFileName);
            FileOutputStream fos = new FileOutputStream( file );
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies in 1 KB chunks until read returns -1; only len bytes are written, because the
            // last chunk is usually shorter than the buffer.
            while( (len=in.read(buffer)) != -1 ) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            in.close();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
