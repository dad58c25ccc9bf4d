// Stand-in for JVerification (one-click sign-in service, not served): the sign-in page event callback.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
