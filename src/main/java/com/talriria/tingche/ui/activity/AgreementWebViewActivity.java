/*
 * Shows an agreement page in a WebView and lets the user agree only after the page has been read
 * to its end. The launch helper passes the title and URL as intent extras, and initView reads them
 * back under the same keys. The agree button's selected state is the shared flag. It becomes true
 * when onPageFinished finds the page fits on screen, or when onScrollChanged finds the visible
 * bottom near the content end. onAgreeClick reads that flag to either set a RESULT_OK result
 * carrying isRead or show a toast.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.mvp.presenter.AgreementWebViewPresenter;
import com.talriria.tingche.mvp.view.AgreementWebViewView;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.widget.AgreementWebView;

public class AgreementWebViewActivity extends BaseActivity<AgreementWebViewView, AgreementWebViewPresenter>
        implements AgreementWebViewView {

    @BindView(R.id.web_act_agreement_webview)
    AgreementWebView webActAgreementWebview;
    @BindView(R.id.btn_agree_act_agreement_webview)
    Button btnAgreeActAgreementWebview;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_view)
    View commonToolbarView;

    /**
     * The "title" and "url" keys must match the ones initView reads; a missing extra comes back as
     * null there.
     */
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, AgreementWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_agreement_webview;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected AgreementWebViewPresenter createPresenter() {
        return new AgreementWebViewPresenter();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String errorStr) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The inherited bar is given topView as its status-bar spacer, then a second ImmersionBar
        // is built for this activity to change the font colour.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)       //状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        btnAgreeActAgreementWebview.setOnClickListener(this::onAgreeClick);
        // Scroll events from the custom widget are sent to onScrollChanged, one of the two places
        // that can unlock the agree button.
        webActAgreementWebview.setOnCustomScroolChangeListener((l, t, oldl, oldt) ->
                onScrollChanged(l, t, oldl, oldt));
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        commonToolbarTitleTv.setText(title);
        // Unselected is the locked state; onAgreeClick refuses to agree until a height check flips
        // it.
        btnAgreeActAgreementWebview.setSelected(false);
        webActAgreementWebview.setVerticalScrollBarEnabled(true);
        webActAgreementWebview.setHorizontalScrollBarEnabled(false);
        webActAgreementWebview.getSettings().setSupportZoom(true);
        webActAgreementWebview.getSettings().setBuiltInZoomControls(true);
        webActAgreementWebview.getSettings().setDisplayZoomControls(false);
        webActAgreementWebview.getSettings().setJavaScriptEnabled(true);
        webActAgreementWebview.getSettings().setDomStorageEnabled(true);
        webActAgreementWebview.requestFocus();
        WebSettings webSettings = webActAgreementWebview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // No cache, so every visit fetches the agreement text from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webActAgreementWebview.loadUrl(url);
        webActAgreementWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webActAgreementWebview != null) {
                    // getContentHeight is in CSS pixels, so it is multiplied by the current scale
                    // to compare with the view's height in screen pixels, e.g. 800 × 2.0 = 1600.
                    float webViewContentHeight = webActAgreementWebview.getContentHeight()
                            * webActAgreementWebview.getScale();
                    LogUtil.d("webViewContentHeight : " + webViewContentHeight +
                            " webHeight : " + webActAgreementWebview.getHeight());
                    // 内容不超过一屏时无需滚动即可同意
                    if (webViewContentHeight <= webActAgreementWebview.getHeight() + 50) {
                        btnAgreeActAgreementWebview.setSelected(true);
                        btnAgreeActAgreementWebview.setBackgroundResource(R.drawable.shape_org_bg_coner);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            // Every link is loaded in this same WebView rather than handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Unlocks the button once the bottom of the visible area is within 50 px of the scaled content
     * end. For example, content 3000, view 1500, scrollY 1460 gives a bottom of 2960, a gap of 40,
     * so it unlocks. Nothing ever sets the button back to unselected, so once unlocked it stays
     * unlocked.
     */
    private void onScrollChanged(int l, int t, int oldl, int oldt) {
        float webViewContentHeight = webActAgreementWebview.getContentHeight()
                * webActAgreementWebview.getScale();
        //  当前可见区域底部的位置
        int webHeight = webActAgreementWebview.getHeight() + webActAgreementWebview.getScrollY();
        if (webViewContentHeight - webHeight <= 50) {
            btnAgreeActAgreementWebview.setSelected(true);
            btnAgreeActAgreementWebview.setBackgroundResource(R.drawable.shape_org_bg_coner);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onAgreeClick(View view) {
        // The selected state set by the height checks is the only gate; the button is still
        // clickable while locked.
        if (btnAgreeActAgreementWebview.isSelected()) {
            Intent intent = new Intent();
            intent.putExtra("isRead", true);
            // Result intent carries isRead=true for whoever reads this activity's result.
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            showToast("请先阅读注册协议！");
        }
    }

}
