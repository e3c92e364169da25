/*
 * Filters incoming push data maps and, for messages that carry the expected token, hands them to a
 * background intent service that builds the notification. processMessage runs on the caller's
 * side: it converts the map to JSON, checks the token, and starts this service with the JSON
 * serialized as a string extra. onHandleIntent later parses that string back and passes it to
 * NotificationBuilder with the package's launcher activity class, which becomes the activity
 * opened when the notification is tapped.
 */
package com.valtavik.api;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valtavik.service.NotificationBuilder;
import com.valtavik.utils.JsonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CasinoPushService extends IntentService {

    /**
     * Extra key under which processMessage stores the JSON text and onHandleIntent reads it back;
     * both sides must use the same key.
     */
    private static final String DATA = "com.valtavik.DATA";

    public CasinoPushService() {
        super(CasinoPushService.class.getSimpleName());
    }

    /**
     * Returns false for an empty map or a message without the token, so the caller can handle it
     * another way; true only means the service was started, not that a notification was shown.
     */
    public static boolean processMessage(Context context, Map<String, String> data) {
        if (data.isEmpty()) {
            return false;
        }

        final JSONObject json = JsonUtils.parseMap(data);

        if (!NotificationBuilder.isCasinoNotification(json)) {
            return false;
        }

        final Intent intent = new Intent(context, CasinoPushService.class);
        intent.putExtra(DATA, json.toString());

        context.startService(intent);

        return true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            // Passing null as the logger makes buildNotification skip push logging; the token is
            // checked again inside buildNotification.
            NotificationBuilder.buildNotification(
                    this,
                    new JSONObject(intent.getStringExtra(DATA)),
                    getLaunchActivityClass(),
                    null
            );
        } catch (JSONException e) {
            Log.e("Unity", "Can't parse notification data!");
        }
    }

    /**
     * Resolves the launcher activity through the package manager and loads its class by name;
     * returns null when the package has no launch intent or the class cannot be loaded.
     */
    private Class<? extends Activity> getLaunchActivityClass() {
        final PackageManager pm = getPackageManager();

        final Intent intent = pm.getLaunchIntentForPackage(getPackageName());

        if (intent == null) {
            Log.e("Unity", "Intent can't be null");

            return null;
        }

        final ActivityInfo info = intent.resolveActivityInfo(pm, 0);
        try {
            return (Class<? extends Activity>) Class.forName(info.name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }
}
