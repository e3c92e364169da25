/*
 * Builds and posts status-bar notifications through NotificationManagerCompat, and offers two
 * static helpers that format names and recent message text for them. Every public notification
 * method fills the shared private buildNotification with its own title, icon, text, and its sound,
 * light and auto-cancel choices. All of them except createNotification post the result at once
 * under the given id. Sound depends on three user preferences. For message and retention
 * notifications, the light choice comes from a parsed LED config.
 */
package drug.vokrug.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import drug.vokrug.activity.settings.MainSettingsActivity;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.notification.NotificationLedConfig;

import fr.im.R;

import java.util.List;

@SuppressWarnings("deprecation")
public class NotificationUtils {
    private Context context;
    private NotificationManagerCompat notificationManager;
    private Extender extender;

    /**
     * A null s gives the name alone, and an empty s gives the name with no separator. Otherwise
     * the two are joined by a comma and a space, so "a" and "b" give "a, b".
     */
    public static String appendName(String s, String name) {
        if (s != null) {
            if (s.length() == 0) {
                return s + name;
            } else {
                return s + ", " + name;
            }
        } else {
            return name;
        }
    }

    /**
     * Returns null for a null list or one with fewer than two entries. Otherwise it joins the last
     * five entries, or fewer, with newlines and no trailing newline. With seven messages the loop
     * starts at index 2 and covers indices 2 to 6.
     */
    public static String lastMessages(List<String> smss) {
        if (smss == null || smss.size() <= 1) {
            return null;
        }
        String res = "";
        for (int i = (smss.size() > 5) ? smss.size() - 5 : 0; i < smss.size(); i++) {
            if (i == smss.size() - 1) {
                res += smss.get(i);
            } else {
                res += smss.get(i) + "\n";
            }
        }
        return res;
    }

    public NotificationUtils(Context context) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    private Notification buildNotification(PendingIntent showChooser, String title, String contentText, String name, String messages, Integer contentIcon, Bitmap contentImage, Integer argb, boolean sound, boolean vibrate, boolean autoCancel) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentIntent(showChooser);
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        builder.setTicker(name);
        // contentIcon is auto-unboxed for setSmallIcon, so it must not be null; every caller in
        // this class passes a drawable id.
        builder.setSmallIcon(contentIcon);
        builder.setLargeIcon(contentImage);
        if (argb != null) {
            builder.setColor(argb);
        }
        if (extender != null) {
            extender.extend(builder);
        }
        // Sound plays only when the caller asks for it and all three preferences are on:
        // pushSoundEnabled, sound and messagesSound. Each preference counts as true when unset.
        if (sound) {
            SharedPreferences preferences = MainSettingsActivity.getDefaultPreferences(context);
            boolean sound1 = preferences.getBoolean("pushSoundEnabled", true) & preferences.getBoolean("sound", true);
            if (sound1 & preferences.getBoolean("messagesSound", true)) {
                builder.setSound(Uri.parse("android.resource://drug.vokrug/2131099810"));
            }
        }
        // The vibrate flag switches on a green notification light, on for 250 ms and off for 500
        // ms.
        if (vibrate) {
            builder.setLights(Color.GREEN, 250, 500);
        }
        // With a messages text, the expanded view shows all of it, and contentText appears as the
        // summary line.
        if (messages != null) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(messages);
            bigTextStyle.setSummaryText(contentText);
            builder.setStyle(bigTextStyle);
        }

        Notification notification = builder.build();
        // Auto-cancel removes the notification when the user taps it; in this class only retention
        // notifications set it.
        if (autoCancel) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        return notification;
    }

    /**
     * Builds the notification without sound and leaves it to the caller to post. The alert flag
     * picks the message icon over the online one, and argb sets the notification color.
     */
    public Notification createNotification(int notificationId, PendingIntent showChooser, boolean alert, boolean vibrate, String from, String text, int argb) {
        Notification notification = buildNotification(showChooser,
                context.getString(R.string.app_name),
                from,
                text,
                null,
                (alert ? R.drawable.ic_notification_message : R.drawable.ic_notification_online),
                null,
                argb,
                false, vibrate, false);
        return notification;
    }

    /**
     * Never plays sound, and onlySound is passed as the light flag.
     */
    public void showSilentNotification(int notificationId, PendingIntent showChooser, String title, String contentText, String name, String messages, Bitmap contentImage, boolean onlySound) {
        Notification notification = buildNotification(showChooser, title, contentText, name, messages,
                R.drawable.ic_notification_message,
                contentImage,
                null, false, onlySound, false);
        notificationManager.notify(notificationId, notification);
    }

    public void showAppNotification(int notificationId, PendingIntent showChooser, boolean isMessageNotification, String contentText, String name, boolean vibrate) {
        Notification notification = buildNotification(showChooser,
                context.getString(R.string.app_name),
                contentText,
                name,
                null,
                (isMessageNotification ? R.drawable.ic_notification_message : R.drawable.ic_notification_online),
                null,
                null,
                true, vibrate, false);
        notificationManager.notify(notificationId, notification);
    }

    public void showMessageNotification(int notificationId, PendingIntent showChooser, String title, String contentText, String name, String messages, Bitmap contentImage) {
        NotificationLedConfig notificationConfig = Config.NOTIFICATION_LED.parseJsonConfig(NotificationLedConfig.class);
        // The light is on when no LED config parses to an object, or when its messages flag is
        // set. Retention notifications use the retention flag in the same way.
        boolean vibrate = notificationConfig == null || notificationConfig.messages;
        Notification notification = buildNotification(showChooser, title, contentText, name, messages,
                R.drawable.ic_notification_message,
                contentImage,
                null,
                true, vibrate, false);
        notificationManager.notify(notificationId, notification);
    }

    public void showRetentionNotification(int notificationId, PendingIntent showChooser, String contentText, String name) {
        NotificationLedConfig notificationConfig = Config.NOTIFICATION_LED.parseJsonConfig(NotificationLedConfig.class);
        boolean vibrate = notificationConfig == null || notificationConfig.retention;
        Notification notification = buildNotification(showChooser,
                context.getString(R.string.app_name),
                contentText,
                name,
                null,
                R.drawable.ic_notification_online,
                null,
                null,
                true, vibrate, true);
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Adds to a notification that NotificationUtils assembles, before its sound, lights and style.
     */
    public interface Extender {
        void extend(NotificationCompat.Builder builder);
    }
}
