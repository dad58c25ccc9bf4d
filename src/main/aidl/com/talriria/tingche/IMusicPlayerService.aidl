// Binder interface of AudioPlayService, whose Stub implements it; clients get it through
// IMusicPlayerService.Stub.asInterface and keep it in TcApplication.mService.
package com.talriria.tingche;

interface IMusicPlayerService {
    void play(String path);
    void pre();
    void next();
    String getAudioPath();
    int getPlayMode();
    String getName();
    boolean isPlaying();
    void setPlayMode(int playMode);
    boolean hasData();
    int getCurrentPosition();
    int getDuration();
    String getAudioId();
    String getAudioTitle();
    void saveMusicData(String urls, String audioId, String audioTitle);
    String getMediaPageBean();
    void seekTo(int progress);
    void clearData();
    void stopService();
    void release();
    void pause();
    void rePlay();
    void stop();
    void start();
}
