package com.talriria.tingche.baseLib.annotation;

/**
 * Description : 播放状态
 **/
public @interface PlayState {
}
