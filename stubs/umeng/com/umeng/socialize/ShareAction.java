// Stand-in for Umeng share (share service, not served): hands the text to the target app with ACTION_SEND
// (QQ's for a result), or reports onError when that app is not installed. open() lists the platforms in a plain dialog.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

/**
 * Sends everything as one plain-text message rather than Umeng's rich share; WEIXIN_CIRCLE goes to
 * the same WeChat app as WEIXIN.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = {};
    private SHARE_MEDIA platform;
    private String text = "";
    private UMImage image;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
        ContextUtil.setContext(activity);
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = word(displayList[i]);
        new AlertDialog.Builder(activity).setItems(names, (d, i) -> setPlatform(displayList[i]).share()).show();
    }

    /** A platform as the panel names it. */
    private static String word(SHARE_MEDIA media) {
        return media == SHARE_MEDIA.WEIXIN ? "微信" : media == SHARE_MEDIA.QQ ? "QQ" : "朋友圈";
    }

    /** Reports onStart (or onError with no app); the app's answer reaches the listener through UMShareAPI. */
    public void share() {
        if (platform == null) return;
        StringBuilder content = new StringBuilder(text == null ? "" : text);
        // A web page wins over an image: its non-empty title, description and URL follow the text
        // line by line, so text Hi, title T and URL u give Hi, T and u on three lines.
        if (web != null) {
            for (String s : new String[] {web.getTitle(), web.getDescription(), web.getUrl()}) {
                if (s != null && !s.isEmpty()) content.append(content.length() > 0 ? "\n" : "").append(s);
            }
        } else if (image != null && image.getUrl() != null) {
            content.append(content.length() > 0 ? "\n" : "").append(image.getUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setPackage(platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm")
                .putExtra(Intent.EXTRA_TEXT, content.toString());
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (callback != null) callback.onError(platform, new IllegalStateException("未安装" + (platform == SHARE_MEDIA.QQ ? "QQ" : "微信")));
            return;
        }
        if (callback != null) callback.onStart(platform);
        UMShareAPI.await(platform, callback);
        if (platform == SHARE_MEDIA.QQ) activity.startActivityForResult(send, UMShareAPI.QQ_SHARE_REQUEST);
        else activity.startActivity(send);
    }
}
