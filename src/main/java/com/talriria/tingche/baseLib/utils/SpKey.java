/*
 * Key names for SharedHelper, which encrypts each name before storing it. KEY_IS_GUIDE is the one
 * entry SharedHelper.clear keeps. Changing a constant's string value makes data saved under the
 * old value unreachable.
 */
package com.talriria.tingche.baseLib.utils;

public class SpKey {

    //首次打开app
    public static final String KEY_IS_FIRST_OPEN = "KEY_IS_FIRST_OPEN";

    //首次打开横向滚动公告栏
    public static final String FIRST_HORIZONTAL_TIP = "first_horizontal_tip";

    //是否开起引导页面
    public static final String KEY_IS_GUIDE = "KEY_IS_GUIDE";
    public static final String NOTIFICTION = "NOTIFICTION";
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
    /**
     * The stored name is the value "user_id", not the constant name, so only the value matters for
     * finding saved data.
     */
    public static final String KEY_USER_ID = "user_id";

    /**
     * Must stay distinct from every other value here, or two settings would share one stored
     * entry.
     */
    public static final String KEY_LAST_LOCATION = "key_last_location";

    //数据银行上一次分享时间
    public static final String LAST_DATA_BANK_SHARE_TIME = "LAST_DATA_BANK_SHARE_TIME";
    //程序启动信息
    public static final String APP_CONFIG = "APP_CONFIG";
    public static final String BRANDLIST = "BRANDLIST";
    public static final String PLAY_WITHOUT_WIFI = "PLAY_WITHOUT_WIFI";
    //上次分享回放时间
    public static final String LAST_PLAY_BACK_SHARED_TIME = "LAST_PLAY_BACK_SHARED_TIME";
    //上次分享时间
    public static final String LAST_SHARED_TIME = "LAST_SHARED_TIME";
    public static final String VIDEO_TYPE = "VIDEO_TYPE";
    //监听状态
    public static final String LISTEN_STATE = "LISTEN_STATE";
}
