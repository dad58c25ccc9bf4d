// Stand-in for JPush (push service, not served): the callback of unRegisterToken.
package cn.jpush.android.ups;

public interface UPSUnRegisterCallBack {
    void onResult(TokenResult result);
}
