// Stand-in for ImmersionBar 2.x (not served by Maven Central): collects status bar settings per activity or
// fragment and applies them in init(): bar colour, dark icons, layout under the bar, title bar and status bar view
// padding/height, the content padded below the bar when it fits system windows, keyboard resize.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();
    private static final Set<View> PADDED = Collections.newSetFromMap(new WeakHashMap<>());

    private final Activity activity;
    private final Fragment fragment;
    private int statusBarColor;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private boolean fullScreen;
    private View titleBar;
    private int titleBarId;
    private View statusBarView;
    private int statusBarViewId;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        reset();
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity, null);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public static ImmersionBar with(Fragment fragment) {
        ImmersionBar bar = BARS.get(fragment);
        if (bar == null) {
            bar = new ImmersionBar(fragment.requireActivity(), fragment);
            BARS.put(fragment, bar);
        }
        return bar;
    }

    /** Dark status bar icons; the alpha only matters on systems without dark icons (before API 23). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** The navigation bar keeps the system look on every version, so there is nothing to switch. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    /** Tags name saved settings for a later getTag(); the app never reads one back. */
    public ImmersionBar addTag(String tag) {
        return this;
    }

    public ImmersionBar reset() {
        statusBarColor = Color.TRANSPARENT;
        darkFont = fitsSystemWindows = keyboardEnable = fullScreen = false;
        titleBar = statusBarView = null;
        titleBarId = statusBarViewId = 0;
        return this;
    }

    /**
     * Only the API 21 route: it calls setStatusBarColor directly, while the library also supports
     * KitKat through a translucent status bar and an added coloured view.
     */
    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!fitsSystemWindows) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(statusBarColor);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        int barHeight = getStatusBarHeight();
        View content = window.getDecorView().findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null && PADDED.add(content)) {
            // as the library: the layout stays below the status bar, padded by its height
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop() + barHeight,
                    content.getPaddingRight(), content.getPaddingBottom());
        }
        View title = titleBar != null ? titleBar : find(titleBarId);
        if (title != null && PADDED.add(title)) {
            ViewGroup.LayoutParams lp = title.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += barHeight;
                title.setLayoutParams(lp);
            }
            title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + barHeight,
                    title.getPaddingRight(), title.getPaddingBottom());
        }
        View bar = statusBarView != null ? statusBarView : find(statusBarViewId);
        if (bar != null) {
            ViewGroup.LayoutParams lp = bar.getLayoutParams();
            if (lp != null) {
                lp.height = barHeight;
                bar.setLayoutParams(lp);
            }
            bar.setBackgroundColor(statusBarColor);
        }
    }

    public void destroy() {
        BARS.remove(fragment != null ? fragment : activity);
    }

    private View find(int id) {
        if (id == 0) return null;
        View root = fragment != null ? fragment.getView() : null;
        View view = root != null ? root.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private int getStatusBarHeight() {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
