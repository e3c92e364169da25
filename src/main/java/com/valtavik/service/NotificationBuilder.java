/*
 * Builds and posts a notification from push JSON, acting only on payloads whose "necessary_token"
 * matches the expected value, ignoring case. buildNotification runs fixed steps in order: optional
 * logging through PushLogger, merging any "config" object into the stored remote config,
 * cancelling an earlier notification named by "remove_push_id", and creating the new one.
 * createNotification registers the channel through ChannelsManagerBase and reads display data
 * through NotificationInfo. It then either forwards the JSON to the registered
 * NotificationListener while the app is in front, or posts a system notification whose tap opens
 * the given activity with the JSON as an extra.
 */
package com.valtavik.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.valtavik.external.R;
import com.valtavik.utils.ActivityProvider;
import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;
import com.valtavik.utils.PlayerPrefs;
import com.valtavik.utils.Utils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBuilder {
    /**
     * Preferences key under which the merged remote config is kept as URI-encoded JSON text.
     */
    private static final String PLAYER_PREFS_REMOTE_CONFIG = "REMOTE_CONFIG_1";

    /**
     * Receives the push id and channel id, each "" when absent, before any other step runs.
     */
    public interface PushLogger {
        void logPush(Context context, String pushId, String channelId);
    }

    /**
     * A missing token reads as "" and fails; comparison ignores case, so "I-AM-RETARGETING"
     * passes.
     */
    public static boolean isCasinoNotification(JSONObject json) {
        final String CASINO_TOKEN = "i-am-retargeting";

        final String token = JsonUtils.getString(json, "necessary_token", "");
        return CASINO_TOKEN.equalsIgnoreCase(token);
    }

    public static void buildNotification(Context context, JSONObject jData, Class<? extends Activity> clazz, PushLogger logger) {
        // Checked again because this public method can be called without going through
        // processMessage.
        if (!isCasinoNotification(jData)) {
            Log.d("Unity", "necessary_token is missing or necessary_token != i-am-retargeting. It's not our push, so skip it!");
            return;
        }

        if (logger != null) {
            logger.logPush(
                    context,
                    JsonUtils.getString(jData, "push_id", ""),
                    JsonUtils.getString(jData, "channel_id", "")
            );
        }

        // Config merging and removal run before creation, so they still take effect when
        // createNotification returns early, for example when "push_id" is missing.
        checkForRemoteConfigChanges(jData, context);
        removeNotification(jData, context);
        createNotification(jData, context, clazz);
    }

    private static void removeNotification(JSONObject jData, Context context) {
        if (!jData.has("remove_push_id")) {
            return;
        }

        // Runs only when the key is present; the id falls back to 0 and is passed to
        // cancelNotification, which logs rather than throws on failure.
        final int notificationId = JsonUtils.getInt(jData, "remove_push_id", 0);
        NotificationUtilityBase.cancelNotification(notificationId, context);
    }

    private static void checkForRemoteConfigChanges(JSONObject jData, Context context) {
        if (!jData.has("config")) {
            return;
        }

        JSONObject jConfig;

        try {
            // The cast throws when "config" holds something other than a JSON object, such as a
            // string; the error is logged and the step is skipped.
            jConfig = (JSONObject) jData.get("config");
        } catch (Exception e) {
            jConfig = null;
            Log.e("Unity", "Error while parsing remote config " + e.getMessage());
        }

        if (jConfig == null) {
            return;
        }

        // The stored text is URI-encoded, so it is decoded before parsing, matching the encoding
        // on save below.
        JSONObject savedConfigs = JsonUtils.parseString(
                Uri.decode(
                        PlayerPrefs.getString(context, PLAYER_PREFS_REMOTE_CONFIG, null)
                )
        );

        // When a stored object exists, incoming keys overwrite matching stored ones and other
        // stored keys stay; for example stored {"a":1,"b":2} plus incoming {"b":3} saves
        // {"a":1,"b":3}. Without a stored object, the incoming config is saved as it is.
        if (savedConfigs != null) {
            Iterator<String> iterator = jConfig.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    savedConfigs.put(key, jConfig.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            jConfig = savedConfigs;
        }

        PlayerPrefs.putString(context, PLAYER_PREFS_REMOTE_CONFIG, Uri.encode(jConfig.toString()));
    }

    private static void createNotification(JSONObject data, Context context, Class<? extends Activity> clazz) {
        // "push_id" becomes both the notification id and the pending intent request code, so
        // nothing is posted without it.
        if (!data.has("push_id")) {
            Log.d("Unity", "_push_id is missing!");
            return;
        }

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }

        ChannelInfo channelInfo = ChannelsManagerBase.createChannel(context, data, notificationManager);
        // A null result means neither the payload's channel nor the default one could be
        // registered.
        if (channelInfo == null ||
                TextUtils.isEmpty(channelInfo.getChannelId())) {
            return;
        }

        // With a current activity and the process in front, the JSON goes to the listener and no
        // system notification is shown; if no listener is set, the push is dropped here.
        if (ActivityProvider.current() != null && isAppInForeground()) {
            NotificationUtilityBase.invokeNotification(data.toString());
            return;
        }

        final NotificationInfo info = new NotificationInfo(context, data);
        final Intent notificationIntent = new Intent(context.getApplicationContext(), clazz);

        // The tapped notification starts clazz with the full JSON under NOTIFICATION_EXTRA.
        notificationIntent.putExtra(NotificationUtilityBase.NOTIFICATION_EXTRA, data.toString());

        // FLAG_CANCEL_CURRENT with push_id as request code replaces any earlier pending intent for
        // the same id, so a repeated push_id opens with the newest JSON.
        final PendingIntent pIntent = PendingIntent.getActivity(
                context,
                info.getNotificationId(),
                notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
        );

        // Default flags are collected first and applied once by setDefaults below; with vibration
        // on and no custom sound found, the result is DEFAULT_VIBRATE | DEFAULT_SOUND.
        int defaults = 0;
        if (channelInfo.isEnableVibration()) {
            defaults |= android.app.Notification.DEFAULT_VIBRATE;
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelInfo.getChannelId())
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .setContentTitle(info.getSmallViewData().Title)
                .setContentText(info.getSmallViewData().Text)
                .setSmallIcon(info.getSmallIcon())
                .setLargeIcon(info.getSmallViewData().Icon);

        // The big text falls back to the small view's title and text, because NotificationInfo
        // parses big view data over the small view's result.
        if (info.isBigViewEnabled()) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.setBigContentTitle(info.getBigViewData().Title);
            style.bigText(info.getBigViewData().Text);

            notificationBuilder.setStyle(style);
        }

        // From Android O on, the channel's settings govern sound, vibration and importance, so
        // these builder calls matter mainly on older versions.
        if (channelInfo.isEnableSound()) {
            Uri soundUri = getCustomSoundUri(context, channelInfo.getSoundId());

            if (soundUri != null) {
                notificationBuilder.setSound(soundUri);
            } else {
                defaults |= android.app.Notification.DEFAULT_SOUND;
            }
        }

        notificationBuilder.setDefaults(defaults);

        int priority = info.getPriority();
        // Only values from PRIORITY_MIN to PRIORITY_MAX (-2 to 2) are applied; for example 5 is
        // ignored and the builder keeps its default priority.
        if (priority >= android.app.Notification.PRIORITY_MIN && priority <= android.app.Notification.PRIORITY_MAX) {
            notificationBuilder.setPriority(priority);
        }

        String tickerText = info.getTickerText();
        if (!tickerText.isEmpty()) {
            notificationBuilder.setTicker(tickerText);
        }

        // The custom layout replaces the standard one only when the view data came from the
        // payload rather than defaults.
        if (!info.getSmallViewData().IsDefault) {
            notificationBuilder.setContent(createView(context, info.getSmallViewData(), false));
        }

        if (!info.getBigViewData().IsDefault && info.isBigViewEnabled()) {
            notificationBuilder.setCustomBigContentView(createView(context, info.getBigViewData(), true));
        }

        // Posting with an id already in use replaces that notification.
        notificationManager.notify(info.getNotificationId(), notificationBuilder.build());
    }

    /**
     * Fills the small or big custom layout from view data: title and text are set or hidden, sizes
     * are converted to pixels, and at most one background slot is shown. Negative sizes, widths
     * and paddings leave the layout's own values.
     */
    private static RemoteViews createView(Context context, NotificationViewData viewData, boolean isBigView) {
        RemoteViews view = new RemoteViews(
                context.getPackageName(),
                isBigView ? R.layout.big_custom_notification_view : R.layout.custom_notification_view
        );

        // Set Title
        if (!viewData.TitleHide) {
            view.setTextViewText(R.id.notification_title, viewData.Title);
            view.setTextColor(R.id.notification_title, viewData.TitleColor);

            if (viewData.TitleSize >= 0) {
                view.setTextViewTextSize(R.id.notification_title, TypedValue.COMPLEX_UNIT_PX, Utils.convertTextSize(context, viewData.TitleSize));
            }
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            view.setViewVisibility(R.id.notification_title, View.INVISIBLE);
        }

        // Set text
        if (!viewData.TextHide) {
            view.setTextViewText(R.id.notification_text, viewData.Text);
            view.setTextColor(R.id.notification_text, viewData.TextColor);

            // Single-line mode only when the limit is exactly 1; values above 1 set a line limit,
            // and 0 or less leave the line count unlimited.
            view.setBoolean(R.id.notification_text, "setSingleLine", viewData.TextMaxLines == 1);

            if (viewData.TextMaxLines > 1) {
                view.setInt(R.id.notification_text, "setMaxLines", viewData.TextMaxLines);
            }

            if (viewData.TextSize >= 0) {
                view.setTextViewTextSize(R.id.notification_text, TypedValue.COMPLEX_UNIT_PX, Utils.convertTextSize(context, viewData.TextSize));
            }
        } else {
            view.setViewVisibility(R.id.notification_text, View.INVISIBLE);
        }

        // Set icon
        view.setImageViewBitmap(R.id.notification_icon, viewData.Icon);

        if (viewData.IconMaxWidth >= 0) {
            view.setInt(R.id.notification_icon, "setMaxWidth",
                    (int) Utils.convertDpToPx(context, viewData.IconMaxWidth));
        }

        if (viewData.IconPadding >= 0) {
            int p = (int) Utils.convertDpToPx(context, viewData.IconPadding);
            view.setViewPadding(R.id.notification_icon, p, p, p, p);
        }

        // Set bkg
        view.setViewVisibility(R.id.notification_background_left, View.INVISIBLE);
        view.setViewVisibility(R.id.notification_background_center, View.INVISIBLE);
        view.setViewVisibility(R.id.notification_background_right, View.INVISIBLE);

        if (viewData.Background != null) {
            // Position defaults to right; "center" and "left" in any case pick the others, and any
            // other value, such as "top", keeps right.
            int id = R.id.notification_background_right;

            if (viewData.BackgroundPos != null) {
                if (viewData.BackgroundPos.equalsIgnoreCase("center")) {
                    id = R.id.notification_background_center;
                } else if (viewData.BackgroundPos.equalsIgnoreCase("left")) {
                    id = R.id.notification_background_left;
                }
            }

            view.setViewVisibility(id, View.VISIBLE);
            view.setImageViewBitmap(id, viewData.Background);
        }

        // The layout color is applied on every call, whether or not the view data came from the
        // payload.
        view.setInt(R.id.notification_layout, "setBackgroundColor", viewData.LayoutColor);

        return view;
    }

    /**
     * Foreground or visible importance counts as in front; any exception yields false, so a system
     * notification is posted.
     */
    private static boolean isAppInForeground() {
        try {
            final ActivityManager.RunningAppProcessInfo myProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(myProcessInfo);
            return myProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                   myProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        } catch (Exception e) {
            Log.e("Unity", "[HWUtils] isAppInForeground. Exception: " + e);
            return false;
        }
    }

    /**
     * Returns null when the id is empty or names no raw resource, which makes the caller fall back
     * to DEFAULT_SOUND.
     */
    private static Uri getCustomSoundUri(Context context, String soundId) {
        if (soundId == null || soundId.isEmpty()) {
            return null;
        }

        Uri uri = null;

        int rawId = InternalResources.getIdentifier(context, soundId, "raw");
        if (rawId == 0) {
            return uri;
        }

        uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);

        return uri;
    }
}
