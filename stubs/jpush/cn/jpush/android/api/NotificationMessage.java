// Stand-in for the JPush (Jiguang push) SDK, written from the app's callers: the notification a
// user opened, as given to JPushMessageReceiver.onNotifyMessageOpened.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The extras sent with the notification (a JSON text), or null. */
    public String notificationExtras;
}
