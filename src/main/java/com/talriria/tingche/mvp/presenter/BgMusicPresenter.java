/*
 * Controls one background-music Player for a view and keeps an isPlaying flag in step with each
 * start, pause, stop and completion, which initPlayer reads to decide whether to resume or pause.
 * The player is created in the constructor and released in detachView; after that it is null and
 * continueBgMusic, initPlayer, pauseBgMusic and stopBgMusic do nothing.
 */
package com.talriria.tingche.mvp.presenter;

import android.content.Context;
import android.media.AudioManager;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.BgMusicView;
import com.talriria.tingche.player.Player;

/**
 * 背景音乐播放控制
 */
public class BgMusicPresenter  extends BasePresenter<BgMusicView> {

    AudioManager   am  = null;

    private Player     player;
    private boolean enabled = false;

    private boolean isPlaying;

    private Context context;

    public BgMusicPresenter(Context context) {
        this.context = context;
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        player =  new Player(context);
        // Completion clears isPlaying, so a following initPlayer call with continuable true
        // resumes rather than pauses.
        player.setOnCompletionListener(() -> onPlayCompletion());
    }

    private void onPlayCompletion() {
        isPlaying = false;
        getView().playCompletion();
    }


    public void continueBgMusic(){
        if(player != null) {
            player.onBackMusicStart();
            getView().continuePlay();
            isPlaying = true;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (player != null){
            player.releasePlayer();
            // Nulled so later control calls skip the released player.
            player = null;
        }
    }

    /**
     * @param url
     * @param continuable true：继续播放；false：重新播放
     */
    public void initPlayer(String url,boolean continuable,boolean start){
        // With continuable false the track is reloaded from url and started whatever the state;
        // otherwise the call toggles, e.g. two calls with continuable true in a row resume, then
        // pause.
        if (player != null && (!continuable)){
            isPlaying = true;
            player.onInit(url,start);
            player.onBackMusicStart();
            getView().startPlay();
        } else if (player != null && !isPlaying){
            continueBgMusic();
            isPlaying = true;
        } else if(player!= null){
            isPlaying = false;
            pauseBgMusic();
        }
    }

    public void pauseBgMusic(){
        if(player != null) {
            player.onBackPause();
            getView().pausePlay();
            isPlaying = false;
        }
    }

    public void stopBgMusic(){
        if(player != null) {
            player.onBackStop();
            getView().stopPlay();
            isPlaying = false;
        }
    }
}
