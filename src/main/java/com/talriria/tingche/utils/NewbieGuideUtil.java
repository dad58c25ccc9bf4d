/*
 * Shows a one-page highlight guide over an Activity or a Fragment using the NewbieGuide library.
 * Both overloads build a single GuidePage that highlights the anchor view with the given shape and
 * options and lays the given layout resource over it. Both use the label "anchor" and
 * alwaysShow(true), so the guide appears on every call. The Fragment overload takes a
 * HighlightOptions.Builder and builds the options itself.
 */
package com.talriria.tingche.utils;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

/**
 * 新手指示
 */
public class NewbieGuideUtil {

    /**
     * 高亮指引
     * @param anchor  高亮控件
     * @param highlightOptions 选项
     * @param resLayout  展示布局
     */
    public static void show(Activity activity, View anchor, int resLayout, HighLight.Shape shape, HighlightOptions highlightOptions){
        NewbieGuide.with(activity)//传入activity
                .setLabel("anchor")//设置引导层标示区分多个引导层
                .alwaysShow(true)
                .addGuidePage(//添加一页引导页
                        GuidePage.newInstance()//创建一个实例
                                .addHighLightWithOptions(anchor, shape, highlightOptions)//添加需要高亮的view
                                .setLayoutRes(resLayout)//设置引导页布局
                )
                .show();//显示引导层
    }

    /**
     * 高亮指引
     * @param anchor  高亮控件
     * @param resCodeLayout  展示布局
     */
    public static void show(Fragment target, HighlightOptions.Builder builder, View anchor, int resCodeLayout, HighLight.Shape shape) {
        // Uses the same label and alwaysShow setting as the Activity overload. The options are
        // built here from the caller's builder, so every call gets a fresh HighlightOptions.
        NewbieGuide.with(target)
                .setLabel("anchor")
                .alwaysShow(true)
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLightWithOptions(
                                        anchor,
                                        shape,
                                        builder.build()
                                ).setLayoutRes(resCodeLayout)
                ).show();
    }

}
