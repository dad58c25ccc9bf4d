// Stand-in for JVerification (one-click sign-in service, not served): the click callback of a custom view on the sign-in page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
