/*
 * Shows HTML passed in by the caller inside a WebView. Every image is forced to full width, and
 * the only action is an exit button that quits the whole app. The HTML travels in the "content"
 * extra set by startActivity. initView rewrites it with Jsoup and loads it without a base URL.
 * Back presses are swallowed, so the screen cannot be left any other way.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 系统维护界面
 */
@Deprecated
public class MaintenanceActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.btn_exit)
    Button mBtnExit;


    /**
     * 解决webview图片过大问题
     */
    private String fitImagesToWidth(String oldHtmlContent) {
        // Jsoup wraps a fragment in a full document, so the returned string contains html, head
        // and body elements even when the input was only a fragment.
        Document document = Jsoup.parse(oldHtmlContent);
        Elements imgs = document.getElementsByTag("img");
        for (Element element : imgs) {
            //图片宽度撑满，高度自适应
            element.attr("width", "100%").attr("height", "auto");
        }
        // Returns the whole rewritten document, not only the image tags.
        return document.toString();
    }


    public static void startActivity(Context context, String content) {
        Intent intent = new Intent(context, MaintenanceActivity.class);
        // The key "content" must match the one initView reads.
        intent.putExtra("content", content);
        context.startActivity(intent);

    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance;
    }

    @Override
    protected void initView() {
        String content = getIntent().getStringExtra("content");
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.getSettings().setSupportZoom(false);
        // A null base URL gives relative links and image paths in the content nothing to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, fitImagesToWidth(content), "text/html", "UTF-8", null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBtnExit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Quits the app rather than finishing this activity; together with the empty
                // onBackPressed, this is the only way off the screen.
                ActivityController.getInstance().exitApp(mActivity);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen makes no requests.
        return null;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String error) {

    }


    @Override
    public void onBackPressed() {
    }
}
