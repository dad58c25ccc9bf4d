/*
 * Sends share requests to WeChat through the shared TcApplication.mWxApi, which must be set before
 * these calls, and opens Umeng ShareAction panels that require the passed Context to be an
 * Activity. Both WeChat methods attach a 150x150 thumbnail scaled from ic_share_bg. When no
 * background URL is given, the uShare overloads use changeColor as the thumbnail; it composites
 * each pixel over white through blendWithWhite and colorChannelChange.
 */
package com.talriria.tingche.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    /**
     * flag is used as the request scene. An empty url shows a toast and returns before any bitmap
     * is decoded or anything is sent.
     */
    public static void shareWx(int flag, String url, String title, String description, String transactionId) {
        Context context = TcApplication.getContxt();
        if (StringUtil.isEmpty(url)) {
            ToastHelper.getInstance().show("分享链接不存在");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_bg);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb1, 150, 150, true);

        msg.thumbData = BitmapUtils.bitmapToByteArray(thumbBmp, true);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionId;
        req.message = msg;
        req.scene = flag;
        TcApplication.mWxApi.sendReq(req);

    }

    /**
     * Uses the same thumbnail and send path as shareWx but carries a text payload. text is not
     * checked for emptiness here.
     */
    public static void shareWxText(int flag, String text, String description, String transactionId) {
        Context context = TcApplication.getContxt();
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = description;
        Bitmap thumb1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_bg);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb1, 150, 150, true);

        msg.thumbData = BitmapUtils.bitmapToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionId;
        req.message = msg;
        req.scene = flag;
        TcApplication.mWxApi.sendReq(req);
    }

    /**
     * Opens a panel limited to WeChat, QQ and WeChat Moments with the image at url. The cast means
     * any non-Activity context throws ClassCastException.
     */
    public static void sharePoster(Context context,String url){
        UMImage image = new UMImage(context, url);
        image.compressStyle = UMImage.CompressStyle.SCALE;//指定压缩方式

        new ShareAction((Activity) context).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("")
                .withMedia(image)
                .open();
    }
    /**
     * Builds a throwaway IWXAPI with a null app id only to query the client. Returns true only
     * when WeChat is installed and reports a supported API level at least the threshold below.
     */
    private static boolean isWxAvailable() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(TcApplication.getContxt(), null);
        //判断微信是否安装及版本是否足够
        return msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * Returns an opaque color that looks like color drawn over white. Each RGB channel is mixed by
     * colorChannelChange using the source alpha, and the alpha itself is dropped.
     */
    private static int blendWithWhite(int color) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.rgb(colorChannelChange(r, a), colorChannelChange(g, a), colorChannelChange(b, a));
    }

    /**
     * 按透明度将颜色通道与白色混合
     */
    private static int colorChannelChange(int colorChannel, int alpha) {
        // Integer form of c*a/255 + (255 - a). For example, channel 200 at alpha 128 gives
        // 25600/255 = 100, plus 127, so 227. Alpha 255 keeps the channel unchanged, and alpha 0
        // gives 255, which is white.
        int cc = colorChannel * alpha / 255 + 255 - alpha;
        if (cc > 255) {
            cc = 255;
        }
        return cc;
    }

    public static Bitmap changeColor(Bitmap mBitmap) {
        if (mBitmap == null) {
            return null;
        }
        int mBitmapWidth = mBitmap.getWidth();
        int mBitmapHeight = mBitmap.getHeight();
        int[] arrayColor = new int[mBitmapWidth * mBitmapHeight];
        int count = 0;
        for (int i = 0; i < mBitmapHeight; i++) {
            for (int j = 0; j < mBitmapWidth; j++) {
                // Reads pixels row by row, with y outer and x inner, so count equals y*width + x.
                // This is the row-major layout createBitmap expects. A null input returns null,
                // and the input bitmap is not modified.
                arrayColor[count] = blendWithWhite(mBitmap.getPixel(j, i));
                count++;
            }
        }

        return Bitmap.createBitmap(arrayColor, mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Checks for WeChat before anything else, even though the panel also lists QQ. If WeChat is
     * missing or too old, it shows a toast and stops. Otherwise it shares a web link whose
     * thumbnail is bgUrl when non-empty, or the flattened drawable.
     */
    public static void uShare(Context context, String url, String title, String description, String bgUrl, UMShareListener umShareListener) {
        if (!isWxAvailable()) {
            ToastHelper.getInstance().show("未安装微信，或者微信版本过低");
            return;
        }
        UMWeb web = new UMWeb(url);
        UMImage umImage;
        if (StringUtil.isNotEmpty(bgUrl)) {
            umImage = new UMImage(context, bgUrl);
        } else {
            Bitmap thumb2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_bg);
            umImage = new UMImage(context, changeColor(thumb2));
        }
        web.setTitle(title);//标题
        web.setDescription(description);//描述

        web.setThumb(umImage);  //缩略图
        new ShareAction((Activity) context).withMedia(web)
                .setCallback(umShareListener)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .open();

    }

    /**
     * Shares straight to share_media with share() and shows no panel. Unlike the other overload,
     * it skips the WeChat availability check.
     */
    public static void uShare(Context context, SHARE_MEDIA share_media, String url, String title, String description, String bgUrl, UMShareListener umShareListener) {
        UMWeb web = new UMWeb(url);
        UMImage umImage;
        if (StringUtil.isNotEmpty(bgUrl)) {
            umImage = new UMImage(context, bgUrl);
        } else {
            Bitmap thumb2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_bg);
            umImage = new UMImage(context, changeColor(thumb2));
        }
        web.setTitle(title);//标题
        web.setDescription(description);//描述

        web.setThumb(umImage);  //缩略图
        new ShareAction((Activity) context).setPlatform(share_media).withMedia(web)
                .setCallback(umShareListener)
                .share();

    }
}
