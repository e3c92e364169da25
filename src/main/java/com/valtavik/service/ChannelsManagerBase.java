/*
 * Turns push JSON into a ChannelInfo and, on Android O and later, registers the matching
 * NotificationChannel with the system. The package-private entry point tries the payload's channel
 * first and the default channel second, returning whichever was registered or null when both fail;
 * NotificationBuilder then posts on that channel's id. On older versions nothing is registered and
 * the parsed settings are returned unchanged.
 */
package com.valtavik.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.valtavik.utils.InternalResources;

import org.json.JSONObject;

public class ChannelsManagerBase {

    static ChannelInfo createChannel(Context context, JSONObject json, NotificationManager notificationManager) {
        final ChannelInfo channelInfo = new ChannelInfo(json);

        // NotificationChannel exists only from API 26, so earlier versions skip registration; the
        // returned settings still drive vibration and sound in the builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return channelInfo;
        }

        if (createChannel(context, channelInfo, notificationManager)) {
            return channelInfo;
        } else if (createChannel(context, ChannelInfo.DEFAULT, notificationManager)) {
            return ChannelInfo.DEFAULT;
        }

        return null;
    }

    /**
     * Builds a channel from the settings and returns whether the manager accepted it; any
     * exception is logged and turned into false.
     */
    private static boolean createChannel(Context context, ChannelInfo channelInfo, NotificationManager notificationManager) {
        NotificationChannel channel = new NotificationChannel(
                channelInfo.getChannelId(),
                channelInfo.getChannelName(),
                channelInfo.getImportance()
        );

        channel.enableVibration(channelInfo.isEnableVibration());
        channel.setShowBadge(channelInfo.isShowBadge());
        channel.setLockscreenVisibility(channelInfo.getLockScreenVisibility());

        if (channelInfo.getChannelDescription() != null && !channelInfo.getChannelDescription().isEmpty()) {
            channel.setDescription(channelInfo.getChannelDescription());
        }

        if (channelInfo.isEnableSound()) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(channelInfo.getSoundContentType())
                    .setUsage(channelInfo.getSoundUsage())
                    .build();

            final String soundId = channelInfo.getSoundId();

            // A custom sound is attached only when the sound id names an existing raw resource;
            // otherwise the channel keeps the system default sound.
            if (soundId != null && !soundId.isEmpty()) {
                int rawId = InternalResources.getIdentifier(context, soundId, "raw");
                if (rawId != 0) {
                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);
                    channel.setSound(uri, audioAttributes);
                }
            }
        } else {
            // Passing null turns sound off for this channel.
            channel.setSound(null, null);
        }

        try {
            // Once a channel id exists, the system keeps its sound and vibration, so a later
            // payload with the same "channel_id" but different settings does not change them.
            notificationManager.createNotificationChannel(channel);
            return true;
        } catch(Exception e) {
            Log.e("Unity", "[ChannelsManager] Error creating channel: " + e);
        }

        return false;
    }
}
