/*
 * Reads the display settings of one notification from push JSON, with a fallback for each missing
 * key. Small view data is parsed over built-in defaults, and big view data is parsed over the
 * small view's result, so a big view with no values of its own repeats the small one. The small
 * icon name is resolved to a drawable resource id.
 */
package com.valtavik.service;

import android.content.Context;

import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;

import org.json.JSONObject;

class NotificationInfo {
    private final static String DEFAULT_ICON = "notification_icon";

    private int mNotificationId;
    private boolean mBigViewEnabled;
    private int mPriority;
    private String mTickerText;
    private int mSmallIcon;
    private NotificationViewData mSmallViewData;
    private NotificationViewData mBigViewData;

    NotificationInfo(Context context, JSONObject data) {
        // Defaults to 0 when absent, but createNotification only builds this object after checking
        // that "push_id" exists.
        mNotificationId = JsonUtils.getInt(data, "push_id", 0);
        // The big view stays on unless the payload sets it to false.
        mBigViewEnabled = JsonUtils.getBoolean(data, "bigview_enabled", true);
        mTickerText = JsonUtils.getString(data, "tickerText", "");
        // Falls back to 0, which is the default notification priority.
        mPriority = JsonUtils.getInt(data, "priority", 0);
        final String smallIconName = JsonUtils.getString(data, "smallIcon", DEFAULT_ICON);
        // Defaults
        mSmallViewData = NotificationViewData.ParseData(context, data, false, NotificationViewData.defaultData(context));
        mBigViewData = NotificationViewData.ParseData(context, data, true, mSmallViewData);
        // Uses the drawable named "notification_icon" when "smallIcon" is absent.
        mSmallIcon = InternalResources.getIdentifier(context, smallIconName, "drawable");
    }

    int getNotificationId() {
        return mNotificationId;
    }

    int getPriority() { return mPriority; }

    NotificationViewData getSmallViewData() {
        return mSmallViewData;
    }

    NotificationViewData getBigViewData() {
        return mBigViewData;
    }

    Boolean isBigViewEnabled() {
        return mBigViewEnabled;
    }

    int getSmallIcon() {
        return mSmallIcon;
    }

    String getTickerText() {
        return mTickerText;
    }
}
