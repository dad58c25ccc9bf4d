// Stand-in for JVerification (one-click sign-in service, not served): the sign-in result callback.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
