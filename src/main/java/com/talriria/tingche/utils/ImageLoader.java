/*
 * Loads images into ImageViews through Glide. Paths that come from the server are prefixed with
 * the image base address from Api.getInstance().appConfig.getServe_tp_get(). The banner and
 * "third" methods use the URL exactly as given, and the resource and File overloads load local
 * content. The variants differ in whether they centre-crop, which default drawable they show as
 * placeholder or error image, and how they treat an empty URL. Some of them return and leave the
 * view unchanged, while others show a default drawable instead.
 */
package com.talriria.tingche.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;

import java.io.File;

/**
 * 图片加载工具
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        // A null or empty URL returns early, so the view keeps whatever image it had before.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The base and the path are joined with no separator added, so any slash between them must
        // come from one of the two strings.
        url = Api.getInstance().appConfig.getServe_tp_get() + url;
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void load(Context context, int resId, ImageView view) {
        // Unlike loadLocal, this applies no centerCrop, so Glide's default scaling follows the
        // ImageView.
        Glide.with(context).load(resId).into(view);
    }

    public static void loadLocal(Context context, int resId, ImageView view){
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(context).load(resId).apply(options).into(view);
    }

    /**
     * banner
     */
    public static void loadBanner(Context context, String url, ImageView view) {
        // Has no empty check and no prefix: the banner URL must already be complete.
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * 头像
     */
    public static void loadHeadPic(Context context, String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            // An empty path shows the default avatar through the int overload below.
            loadHeadPic(context, R.drawable.iv_default, view);
            return;
        }

        String newUrl = Api.getInstance().appConfig.getServe_tp_get() + url;
        // The default avatar appears while loading and stays if the request fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.iv_default)
                .placeholder(R.drawable.iv_default);
        Glide.with(context).load(newUrl).apply(options).into(view);
    }

    public static void loadHeadPic(Context context, int defaultPic, ImageView view) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.iv_default)
                .placeholder(R.drawable.iv_default);
        // The placeholder and error image are always iv_default, whatever defaultPic is passed.
        Glide.with(context).load(defaultPic).apply(options).into(view);
    }

    /**
     * 用户资料
     */
    public static void loadProfile(Context context, String url, ImageView view) {
        // No empty check here: the base prefix is applied to any input, and only an error drawable
        // is set, with no placeholder.
        String newUrl = Api.getInstance().appConfig.getServe_tp_get() + url;

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.iv_default);
        Glide.with(context).load(newUrl).apply(options).into(view);
    }

    /**
     * 第三方图片加载
     */
    public static void loadThirdPic(Context context, String url, ImageView view) {
        // Returns early when StringUtil.isEmpty reports the URL as empty, leaving the view
        // untouched.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // The URL is loaded without the base prefix.
        Glide.with(context).load(url).apply(options).into(view);
    }



    /**
     * 第三方用户资料
     */
    public static void loadThirdProfile(Context context, String url, ImageView view) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // Same as loadThirdPic, but the default avatar replaces a failed load.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.iv_default);
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * 车辆图片（车辆类型）
     */
    public static void loadCarType(Context context,String carTypePic, ImageView view) {
        // An empty car-type path shows the default car background through load(int), with no
        // cropping.
        if (StringUtil.isEmpty(carTypePic)){
            load(context,R.drawable.iv_car_type__bgdefault,view);
            return;
        }
        // A non-empty path gets the base prefix, and the same default background serves as both
        // placeholder and error image.
        String newUrl = Api.getInstance().appConfig.getServe_tp_get() + carTypePic;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.iv_car_type__bgdefault)
                .placeholder(R.drawable.iv_car_type__bgdefault);
        Glide.with(context).load(newUrl).apply(options).into(view);
    }

    /**
     * 从SD卡加载
     */
    public static void loadFromSD(Context context, File file, ImageView view) {
        // Loads the file with no options at all: no crop and no placeholder.
        Glide.with(context).load(file).into(view);
    }

}
