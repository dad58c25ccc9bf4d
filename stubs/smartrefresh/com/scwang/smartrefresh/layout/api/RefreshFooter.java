// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): a view SmartRefreshLayout shows as its Footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Shows the state: refreshing/loading, finished, or (footer) no more data. */
    void onStateChanged(boolean busy, boolean noMoreData);

    void setPrimaryColors(int... colors);
}
