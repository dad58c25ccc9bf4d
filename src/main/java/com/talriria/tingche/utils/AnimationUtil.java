/*
 * Starts or stops the app's rotate animation on a view, using a linear interpolator so the
 * rotation keeps a constant speed.
 */
package com.talriria.tingche.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.ToastHelper;

public class AnimationUtil {

    public static void setRotateAnimation(View view, boolean flag) {
        // A null view only shows a toast and returns instead of throwing.
        if (view == null) {
            ToastHelper.getInstance().show("view id null");
            return;
        }

        if (flag) {
            //开始动画
            Animation rotate1 = AnimationUtils.loadAnimation(TcApplication.getContxt(), R.anim.anim_rotate);
            rotate1.setInterpolator(new LinearInterpolator());//不停顿
            view.startAnimation(rotate1);
        } else {
            // clearAnimation cancels whatever animation the view holds, not only one started here.
            view.clearAnimation();

        }


    }


}
