/*
 * Puts an icon on one side of a TextView as a compound drawable. The position codes are 1 left, 2
 * top, 3 right and 4 bottom, and any other value leaves the TextView unchanged. The resource
 * overload works synchronously and sizes the drawable to its minimum width and height. The two
 * network overloads prefix relative URLs with the image base address, load them asynchronously
 * with Glide, and size the result to a 15dp square once it arrives. Every setCompoundDrawables
 * call replaces all four sides, so icons set earlier on the other sides are cleared.
 */
package com.talriria.tingche.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;

public class ImageUtils {

    /**
     * 设置TextView的icon，position: 1左 2上 3右 4下
     */
    public static void setTextViewDrawable(Context context, int pic, TextView tv, int position) {

        // pic must be a drawable resource id, and it is resolved through the context's resources.
        Drawable drawable = context.getResources().getDrawable((pic));
        // setCompoundDrawables draws a drawable at its current bounds, so without this step the
        // icon would have zero size.
        drawable.setBounds(
                0,
                0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight()
        );
        if (position == 1) {
            tv.setCompoundDrawables(drawable, null, null, null);
        } else if (position == 2) {
            tv.setCompoundDrawables(null, drawable, null, null);
        } else if (position == 3) {
            tv.setCompoundDrawables(null, null, drawable, null);
        } else if (position == 4) {
            tv.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * 设置TextView的网络icon
     */
    public static void setTextViewDrawable(final Context context, String drawablePicUrl, final TextView tv, int position) {

        // Only strings that don't contain "https:" get the base prefix. For example, "icon/a.png"
        // becomes the base plus "icon/a.png", while a full https address is left unchanged.
        if (StringUtil.isNotEmpty(drawablePicUrl) && !drawablePicUrl.contains("https:")) {
            drawablePicUrl = Api.getInstance().appConfig.getServe_tp_get() + drawablePicUrl;
        }
        // The TextView changes only later, when Glide delivers the image. Only onResourceReady is
        // overridden, so a failed load leaves the TextView as it was.
        Glide.with(context).load(drawablePicUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        // Network icons get a fixed 15dp square, converted to pixels by
                        // ScreenHelper.dp2px, whatever their original size.
                        resource.setBounds(
                                0,
                                0,
                                ScreenHelper.dp2px(context, 15f),
                                ScreenHelper.dp2px(context, 15f)
                        );
                        if (position == 1) {
                            tv.setCompoundDrawables(resource, null, null, null);
                        } else if (position == 2) {
                            tv.setCompoundDrawables(null, resource, null, null);
                        } else if (position == 3) {
                            tv.setCompoundDrawables(null, null, resource, null);
                        } else if (position == 4) {
                            tv.setCompoundDrawables(null, null, null, resource);
                        }

                    }
                });
    }

    /**
     * 设置TextView的网络icon和额外的icon
     */
    public static void setTextViewDrawable(final Context context, String drawablePicUrl, final Drawable extraDrawable, final TextView tv , int position) {

        // Uses the same prefix rule as the overload above: only strings without "https:" get the
        // image base address.
        if (StringUtil.isNotEmpty(drawablePicUrl) && !drawablePicUrl.contains("https:")) {
            drawablePicUrl = Api.getInstance().appConfig.getServe_tp_get() + drawablePicUrl;
        }
        Glide.with(context).load(drawablePicUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        resource.setBounds(
                                0,
                                0,
                                ScreenHelper.dp2px(context, 15f),
                                ScreenHelper.dp2px(context, 15f)
                        );

                        // extraDrawable is given the same 15dp bounds and must not be null,
                        // because its setBounds is called for every position.
                        extraDrawable.setBounds(
                                0,
                                0,
                                ScreenHelper.dp2px(context, 15f),
                                ScreenHelper.dp2px(context, 15f)
                        );

                        // Positions 1 and 2 put the extra icon on the right, and position 4 puts
                        // it on the right with the loaded icon at the bottom. Position 3 shows
                        // only the loaded icon on the right and does not use the extra one.
                        if (position == 1) {
                            tv.setCompoundDrawables(resource, null, extraDrawable, null);
                        } else if (position == 2) {
                            tv.setCompoundDrawables(null, resource, extraDrawable, null);
                        } else if (position == 3) {
                            tv.setCompoundDrawables(null, null, resource, null);
                        } else if (position == 4) {
                            tv.setCompoundDrawables(null, null, extraDrawable, resource);
                        }

                    }
                });
    }
}
