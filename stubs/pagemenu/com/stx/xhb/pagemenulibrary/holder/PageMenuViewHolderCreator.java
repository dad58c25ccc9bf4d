// Stand-in for PageMenuLayout (not served by Maven Central): the entry layout and the holder made from it.
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {
    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
