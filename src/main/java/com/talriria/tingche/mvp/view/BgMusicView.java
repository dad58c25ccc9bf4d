/*
 * Playback state callbacks for background music, including when playback completes.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface BgMusicView extends BaseView {

    void startPlay();

    void stopPlay();

    void pausePlay();

    void continuePlay();

    void playCompletion();
}
