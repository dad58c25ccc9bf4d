/*
 * Passes a WebView's file-chooser requests to a callback given at construction. The three
 * openFileChooser overloads match the method names older WebView versions look up, and all of them
 * reduce to the two-argument form. onShowFileChooser, used from API 21, forwards to the separate
 * Android 5 method and returns its answer.
 */
package com.talriria.tingche.widget.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChomeClient extends WebChromeClient {

    private OpenFileChooserCallBack fileChooserCallBack;

    public MyWebChomeClient(OpenFileChooserCallBack fileChooserCallBack) {
        this.fileChooserCallBack = fileChooserCallBack;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        fileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // A missing accept type is passed on as an empty string.
        openFileChooser(uploadMsg, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {
        // The capture hint is dropped; only the callback and accept type reach the handler.
        openFileChooser(uploadMsg, acceptType);
    }


    // 扩展支持5.0+ (sdk版本號>=21)
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {

        // Returning true tells the WebView a result will come later through filePathCallback;
        // false makes it cancel the request itself.
        return fileChooserCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);

    }


    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean openFileChooserCallBackAndroid5(WebView webView,
                                                ValueCallback<Uri[]> filePathCallback,
                                                FileChooserParams fileChooserParams);

    }
}
