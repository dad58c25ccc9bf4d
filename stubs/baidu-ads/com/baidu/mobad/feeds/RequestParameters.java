// Stand-in for the Baidu ad SDK (ad service, not served): optional request parameters (none are used).
package com.baidu.mobad.feeds;

public final class RequestParameters {
}
