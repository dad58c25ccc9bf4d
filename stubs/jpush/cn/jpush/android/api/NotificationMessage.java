// Stand-in for JPush (push service, not served): a notification that was opened.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
