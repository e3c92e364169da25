/*
 * Holds the settings of one notification channel, read from a push payload with a built-in
 * fallback for each missing key. DEFAULT is built by the private constructor and serves both as
 * the per-field fallback in the JSON constructor and as the channel ChannelsManagerBase falls back
 * to when registering the payload's channel fails. All fields are final, so an instance never
 * changes after construction.
 */
package com.valtavik.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;

import com.valtavik.utils.JsonUtils;

import org.json.JSONObject;

class ChannelInfo {
    /**
     * Built before any JSON-based instance can exist, which matters because that constructor reads
     * its getters for every fallback.
     */
    static ChannelInfo DEFAULT = new ChannelInfo();

    private final String mChannelId;
    private final String mChannelName;
    private final String mChannelDescription;
    private final boolean mEnableSound;
    private final String mSoundId;
    private final boolean mEnableVibration;
    private final boolean mShowBadge;
    private final int mSoundContentType;
    private final int mSoundUsage;
    private final int mImportance;
    private final int mLockScreenVisibility;

    /**
     * Each key is read on its own, so a payload with only "channel_id" gets that id and every
     * other setting from DEFAULT. Key spelling is mixed: "channel_id" and "sound_id" use
     * underscores while "channelName", "showBadge" and "lockScreenVisibility" use camel case, and
     * payloads must match exactly.
     */
    ChannelInfo(JSONObject json) {
        mChannelId = JsonUtils.getString(json, "channel_id", DEFAULT.getChannelId());
        mChannelName = JsonUtils.getString(json, "channelName", DEFAULT.getChannelName());
        mChannelDescription = JsonUtils.getString(json, "description", DEFAULT.getChannelDescription());
        mEnableVibration = JsonUtils.getBoolean(json, "vibrate", DEFAULT.isEnableVibration());
        mShowBadge = JsonUtils.getBoolean(json, "showBadge", DEFAULT.isShowBadge());
        mEnableSound = JsonUtils.getBoolean(json, "sound", DEFAULT.isEnableSound());
        mSoundId = JsonUtils.getString(json, "sound_id", DEFAULT.getSoundId());
        mImportance = JsonUtils.getInt(json, "importance", DEFAULT.getImportance());
        mLockScreenVisibility = JsonUtils.getInt(json, "lockScreenVisibility", DEFAULT.getLockScreenVisibility());
        // Sound content type and usage are not read from the payload; they always come from
        // DEFAULT.
        mSoundContentType = DEFAULT.getSoundContentType();
        mSoundUsage = DEFAULT.getSoundUsage();
    }

    private ChannelInfo() {
        // These values fill every key a payload omits, for example a payload without "importance"
        // gets IMPORTANCE_HIGH and one without "sound_id" uses the raw resource named
        // "notification_chips" if it exists.
        mChannelId = "general_notification_channel";
        mChannelName = "General";
        mChannelDescription = "";
        mEnableSound = true;
        mSoundId = "notification_chips";
        mEnableVibration = true;
        mShowBadge = true;
        mImportance = NotificationManager.IMPORTANCE_HIGH;
        mLockScreenVisibility = Notification.VISIBILITY_PUBLIC;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSoundContentType = 4; //AudioAttributes.CONTENT_TYPE_SONIFICATION
            mSoundUsage = 5; //AudioAttributes.USAGE_NOTIFICATION
        } else {
            mSoundContentType = 4;
            mSoundUsage = 5;
        }
    }

    String getChannelId() {
        return mChannelId;
    }

    String getChannelName() {
        return mChannelName;
    }

    String getChannelDescription() {
        return mChannelDescription;
    }

    boolean isEnableSound() {
        return mEnableSound;
    }

    String getSoundId() {
        return mSoundId;
    }

    boolean isEnableVibration() {
        return mEnableVibration;
    }

    boolean isShowBadge() {
        return mShowBadge;
    }

    int getSoundContentType() {
        return mSoundContentType;
    }

    int getSoundUsage() {
        return mSoundUsage;
    }

    int getImportance() {
        return mImportance;
    }

    int getLockScreenVisibility() {
        return mLockScreenVisibility;
    }
}
