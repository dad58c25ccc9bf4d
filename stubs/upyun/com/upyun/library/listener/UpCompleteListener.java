// Stand-in for the UpYun upload SDK (CDN upload service, not served): the end of an upload.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
