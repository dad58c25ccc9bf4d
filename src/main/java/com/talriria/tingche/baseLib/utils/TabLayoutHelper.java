/*
 * Reaches into TabLayout's private "mTabStrip" field by reflection and rebuilds each tab view's
 * layout so that all tabs share the strip's width equally, with the given start and end margins in
 * dp. getDeclaredField looks only at the runtime class, so on a subclass, or a TabLayout without
 * that field, it prints the exception and returns without changing anything. No views are added or
 * removed; only padding and layout params change.
 */
package com.talriria.tingche.baseLib.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutHelper {
    public static void setUpIndicatorWidth(Context context, TabLayout tabLayout, int margin_start, int margin_end) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                // Padding is cleared so that only the margins set below space the tab content.
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes every tab take an equal share of the strip's width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(ScreenHelper.dp2px(context,margin_start));
                params.setMarginEnd(ScreenHelper.dp2px(context,margin_end));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
