/*
 * Shows a swipeable onboarding pager of four pages, all inflated from the same view_guide layout
 * and handed to GuidePageAdapter. A tap on the last page opens MainActivity, finishes this screen
 * and stores KEY_IS_FIRST_OPEN as false through SharedHelper.
 */
package com.talriria.tingche.ui.activity;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.ui.adapter.GuidePageAdapter;
import com.talriria.tingche.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页
 */
public class GuidePageActivity extends BaseActivity {
    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    /**
     * ViewPager的数据源
     */
    private List<View> pageViews;
    /**
     * ViewPager的数据适配器
     */
    private GuidePageAdapter pageAdapter;

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 初始化引导页视图列表
        pageViews = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Inflated with a null parent, so layout params on the view_guide root are not applied
            // at inflate time; the pager's adapter places the view later.
            View view = LayoutInflater.from(this).inflate(R.layout.view_guide, null);
            pageViews.add(view);
            // Only index 3, the fourth and last page, gets a click listener; taps on the first
            // three pages do nothing here.
            if (i == 3) {//第四页加点击事件
                view.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        startActivityAndFinish(MainActivity.class);
                        SharedHelper.putBoolean(GuidePageActivity.this, "KEY_IS_FIRST_OPEN", false);
                    }
                });
            }
        }

        pageAdapter = new GuidePageAdapter(pageViews);
        mVpGuide.setAdapter(pageAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs each key code, then passes the event to the default handling unchanged.
        L.d("code:" + keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
