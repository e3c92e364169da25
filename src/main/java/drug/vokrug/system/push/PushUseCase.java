/*
 * Keeps the device's push token in sync with the server and routes incoming push data. Tokens from
 * a provider reach sendToken, which posts them as a server setting, and saveToken, which stores
 * token and user id in default shared preferences under per-provider keys. compareTokens reads
 * that stored pair back and requests a fresh token when it is missing or differs. All state is
 * static, and the one subscription field is shared by every caller until destroy releases it.
 */
package drug.vokrug.system.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.lannetia.push.PushServices;
import com.lannetia.push.domain.PushServiceProvider;
import com.lannetia.services.MobileServiceProviders;

import drug.vokrug.R;
import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.IDestroyable;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.server.data.ClientStorage;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.command.SendSettingToServerCommand;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PushUseCase implements IDestroyable {

    /**
     * Holds only the latest token request; each requestRegistrationToken call replaces it.
     */
    private static Disposable requestDisposable;

    /**
     * Zero stands for no user, both from getCurrentUserId and as the stored default.
     */
    private static final int ZERO = 0;

    private static final String TAG = "PUSH";
    private static final String PUSH_TYPE = "type";
    private static final String PUSH_TYPE_SERVER = "SERVER";

    /**
     * The stored pair is checked against the given token and the current user id. Example: stored
     * {7, "a"}, current user 9 and token "a" saves {9, "a"} and stops; token "b" also triggers a
     * new request.
     */
    public static void compareTokens(Context context, PushServiceProvider provider, String token) {
        PushServiceConfig pushServiceConfig = Config.PUSH_SERVICE.objectFromJson(new PushServiceConfig());
        // The legacy flag lets exactly one of GCM and FCM run; HSM passes both checks.
        if (provider == PushServiceProvider.GCM && !pushServiceConfig.getLegacyEnabled()) {
            Log.i("PUSH_SERVICE", "gcm disabled");
            return;
        }
        if (provider == PushServiceProvider.FCM && pushServiceConfig.getLegacyEnabled()) {
            Log.i("PUSH_SERVICE", "fcm disabled");
            return;
        }
        PushUserData sharedPrefsUserData = getUserDataFromSharedPreferences(context, provider);
        PushUserData serverUserData = new PushUserData(getCurrentUserId(), token);
        // A missing token or a stored zero user id counts as never registered, so a fresh token is
        // requested without comparing.
        if (TextUtils.isEmpty(sharedPrefsUserData.token) || sharedPrefsUserData.userId == ZERO) {
            Log.i("PUSH_SERVICE", "compareTokens, token is empty");
            requestRegistrationToken(context, provider);
            return;
        }

        // Only the user id is rebased here; the stored token is kept, so the comparison below
        // still uses it.
        if(sharedPrefsUserData.userId != serverUserData.userId) {
            Log.i("PUSH_SERVICE", "old userId != cui - save new userId");
            saveToken(context, provider, new PushUserData(getCurrentUserId(), sharedPrefsUserData.token));
        }

        // A null or different given token also leads to a new request.
        if (!sharedPrefsUserData.token.equals(serverUserData.token)) {
            Log.i("PUSH_SERVICE", "token != server token - save data");
            requestRegistrationToken(context, provider);
        } else {
            Log.i("PUSH_SERVICE", "token == server token and userId == cui");
        }
    }

    /**
     * Asks the push library for a token with the configured sender id; on success it is saved and,
     * when a user is known, sent. Failures are only counted in statistics.
     */
    public static void requestRegistrationToken(Context context, PushServiceProvider provider) {
        PushServiceConfig pushServiceConfig = Config.PUSH_SERVICE.objectFromJson(new PushServiceConfig());
        requestDisposable = PushServices.getPushUseCases(context)
                .requestRegistrationToken(pushServiceConfig.getGcmSenderId(), provider)
                .observeOn(Schedulers.io())
                .subscribe(token -> {
                    UnifyStatistics.clientPushTokenReceived("success", provider.getPrefix());
                    Log.i("PUSH_SERVICE", "requestRegistrationToken token:" + token.getToken() + " from:" + token.getProvider());
                    saveAndSendRegistrationToken(context, provider, token.getToken());
                },
                error -> UnifyStatistics.clientPushTokenReceived("error", provider.getPrefix()));
    }

    public static String toStatServiceName(MobileServiceProviders provider) {
        switch (provider) {
            case GOOGLE:
                return "firebase";
            case HUAWEI:
                return "huawei";
            default:
                return "unknown";
        }
    }

    /**
     * Entry for tokens delivered by a provider callback. Unlike saveAndSendRegistrationToken it
     * sends even without a known user, then stores the token with that user id, possibly zero.
     */
    public static void sendAndSaveRegistrationToken(Context context, MobileServiceProviders provider, String token) {
        PushServiceProvider pushServiceProvider = toPushProvider(provider);
        Log.i("PUSH_SERVICE", "sendAndSaveRegistrationToken token:" + token + " from:" + pushServiceProvider);
        sendToken(pushServiceProvider, token);
        saveToken(context, pushServiceProvider, new PushUserData(getCurrentUserId(), token));
    }

    private static void saveAndSendRegistrationToken(Context context, PushServiceProvider provider, String token) {
        Log.i("PUSH_SERVICE", "saveAndSendRegistrationToken");
        long userId = getCurrentUserId();
        // Without a user the token is only stored; the zero user id saved with it makes the next
        // compareTokens request a token again.
        if (userId != ZERO) {
            sendToken(provider, token);
        }
        saveToken(context, provider, new PushUserData(userId, token));
    }

    /**
     * Token and user id are written in one editor; apply persists them asynchronously.
     */
    private static void saveToken(Context context, PushServiceProvider provider, PushUserData userData) {
        String token = userData.token;
        Log.i("PUSH_SERVICE", "save Token regIdKey: " + getRegIdKey(context, provider) + " token: " + token + " userIdKey: " + getUserIdKey(context, provider) + " userID: " + userData.userId);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(getRegIdKey(context, provider), token).putLong(getUserIdKey(context, provider), userData.userId).apply();
    }

    private static void sendToken(PushServiceProvider provider, String token) {
        Log.i("PUSH_SERVICE" , "sendToken token:" + token + " from:" + provider);
        int type;
        // FCM, HSM and any other provider, GCM included, send the token under separate setting
        // types.
        switch (provider) {
            case FCM:
                type = 44;
                break;
            case HSM:
                type = 43;
                break;
            default:
                type = 42;
        }
        new SendSettingToServerCommand(type, token).send();
    }

    private static long getCurrentUserId() {
        final CurrentUserInfo currentUserInfo = Components.getCurrentUser();
        if (currentUserInfo != null) {
            return currentUserInfo.getUserId();
        }
        return ZERO;
    }

    /**
     * Absent entries come back as zero and an empty string, which compareTokens treats as not
     * registered.
     */
    private static PushUserData getUserDataFromSharedPreferences(Context context, PushServiceProvider provider) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Log.i("PUSH_SERVICE", "get saved user id:" + getUserIdKey(context, provider));
        Log.i("PUSH_SERVICE", "get saved reg id:" + getRegIdKey(context, provider));
        return new PushUserData(sp.getLong(getUserIdKey(context, provider), ZERO), sp.getString(getRegIdKey(context, provider), ""));
    }

    /**
     * Key names come from string resources, one per provider; GCM and any other value fall to the
     * default branch.
     */
    private static String getRegIdKey(Context context, PushServiceProvider provider) {
        switch (provider) {
            case HSM:
                return context.getString(R.string.hms_reg_id);
            case FCM:
                return context.getString(R.string.fcm_reg_id);
            default:
                return context.getString(R.string.gcm_reg_id);
        }
    }

    private static String getUserIdKey(Context context, PushServiceProvider provider) {
        switch (provider) {
            case HSM:
                return context.getString(R.string.hms_user_id);
            case FCM:
                return context.getString(R.string.fcm_user_id);
            default:
                return context.getString(R.string.gcm_user_id);
        }
    }

    /**
     * Returns true only when the type equals SERVER ignoring case and a srvConfig value is
     * present; that value is stored and the caller stops processing. Example: {type: server,
     * srvConfig: X} stores X under system/srvConfig. Any exception is logged and yields false.
     */
    public static boolean handleChangeCTMessage(Context context, final Map<String, String> data) {
        if (data == null) return false;
        try {
            String pushType = null;
            if (data.containsKey(PUSH_TYPE)) {
                pushType = data.get(PUSH_TYPE);
            }
            if (pushType != null && PUSH_TYPE_SERVER.compareToIgnoreCase(pushType) == 0) {
                return tryToReadAndSaveConfig(context, data, "srvConfig");
            }
        } catch (Exception ex) {
            Log.e(TAG, "parse server message error:" + ex.getLocalizedMessage());
        }
        return false;
    }

    /**
     * The given key serves both to read the message data and as the storage key in the system
     * section; a missing or null value stores nothing.
     */
    private static boolean tryToReadAndSaveConfig(Context context, final Map<String, String> data, final String pushType) {
        String value = null;
        if (data.containsKey(pushType)) {
            value = data.get(pushType);
        }
        if (value != null) {
            new ClientStorage(context).set("system", pushType, value);
            Log.d(TAG, "save server config " + pushType + " : " + value);
            return true;
        }
        return false;
    }

    public static void addNotification(Context context, long timestamp, Map<String, String> messageData) {
        // Quiet time is only checked here before Android O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && NotificationPreferencesUseCase.isQuietTime(context)) return;
        // The timestamp is the message's sent time as passed by FcmIntentService.
        Components.getNotificationsAppScopeUseCases().addPush(timestamp, messageData);
    }

    /**
     * Reads the push config on each call; HUAWEI maps to HSM, any other platform to GCM or FCM by
     * the legacy flag.
     */
    private static PushServiceProvider toPushProvider(MobileServiceProviders provider) {
        PushServiceConfig pushServiceConfig = Config.PUSH_SERVICE.objectFromJson(new PushServiceConfig());
        switch (provider) {
            case HUAWEI:
                return PushServiceProvider.HSM;
            default:
                if (pushServiceConfig.getLegacyEnabled()) {
                    return PushServiceProvider.GCM;
                } else {
                    return PushServiceProvider.FCM;
                }
        }
    }

    /**
     * An instance method releasing static state: it disposes only the latest token request.
     */
    @Override
    public void destroy() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }
}
