/*
 * Shared static helpers: one listener slot that receives pushes arriving while the app is in
 * front, and cancellation of posted notifications by id.
 */
package com.valtavik.service;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

public class NotificationUtilityBase {
    public static final String NOTIFICATION_EXTRA = "notificationData";

    /**
     * Only one listener at a time; while it is null, pushes forwarded here are dropped.
     */
    protected static NotificationListener notificationListener;

    public static void invokeNotification(String data) {
        // Read once into a local so a change to the field cannot make it null between the check
        // and the call.
        NotificationListener listener = notificationListener;

        if (listener != null) {
            listener.invoke(data);
        }
    }

    public static void cancelNotification(final int notificationId, Context context) {
        // Any failure, including a null notification service, is logged instead of propagated.
        try {
            final NotificationManager inbox = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            inbox.cancel(notificationId);
        } catch (Exception e) {
            Log.e("Unity", "Error cancelling existing notification: " + e);
        }
    }
}
