/*
 * Shows one image at full size in a zoomable PhotoView. initView reads the image path from the
 * "LARGEIMAGE" intent extra, and initData passes that path to ImageLoader. initData therefore
 * relies on initView having run first, because the path is only set there.
 */
package com.talriria.tingche.ui.activity;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.utils.ImageLoader;

/**
 *显示图片大图
 */

public class PhotoViewActivity extends BaseActivity {


    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    /**
     * Null if the launching intent carried no "LARGEIMAGE" extra.
     */
    private String largeImagePath;

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; all the screen's work happens in initView and initData.
        return null;
    }

    @Override
    protected void initData() {
        ImageLoader.load(mActivity, largeImagePath, mPhotoView);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        largeImagePath = getIntent().getStringExtra("LARGEIMAGE");
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String error) {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

}
