/*
 * Integer codes from 0 to 12, each used once. Code that compares returned codes depends on them
 * staying unique, so a new code should take the next unused value.
 */
package com.talriria.tingche.utils;

public class RequestCode {
    public static final int CODE_EDIT_INTRO = 0;
    public static final int CODE_EDIT_NICK_NAME = 1;
    public static final int CODE_ABLUM = 2;//从相册选择
    public static final int CODE_CAMERA = 3;//拍摄
    public static final int CODE_CHOOSE_AREA_RESULT = 4;//地区选择
    public static final int CODE_ID_FRONT = 5;
    public static final int CODE_ID_BACK = 6;
    /**
     * 7 is the code for cancelling a download and install, per its inline comment.
     */
    public static final int CANCEL_INSTALL = 7;//取消下载安装
    public static final int CODE_ALBUM_VIDEO = 8;
    public static final int CODE_CHOOSE_CAR_TYPE = 9;//选择车辆
    public static final int REQUEST_CODE_LARGE_IMG = 10;//选择大图
    public static final int REQUEST_RECORD_VIDEO = 11;//视频录制
    public static final int PREVIEW_VIDEO = 12;//预览视频
}
