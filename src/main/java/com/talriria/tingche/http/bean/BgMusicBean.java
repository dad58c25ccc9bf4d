/*
 * Describes one background music entry by name and play URL, plus a playing flag a list can
 * toggle.
 */
package com.talriria.tingche.http.bean;

public class BgMusicBean {

    private String musicName;
    private String playUrl;
    private boolean playing;

    /**
     * The constructor sets only name and URL; playing keeps its default false until setPlaying is
     * called.
     */
    public BgMusicBean(String musicName, String playUrl) {
        this.musicName = musicName;
        this.playUrl = playUrl;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
