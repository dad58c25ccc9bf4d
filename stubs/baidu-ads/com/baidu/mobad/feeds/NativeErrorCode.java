// Stand-in for the Baidu ad SDK (ad service, not served): the reason a native ad failed.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
