/*
 * Backs the notification settings screens with static helpers. It wires a switch's stream of
 * changed keys to up to three reactions: enabling the switch from its dependencies, sending server
 * setting codes, and clearing shown notifications. It also decides whether the current time falls
 * in the user's quiet period, and it merges push settings received as a SparseArray into shared
 * preferences. The subscribe methods return null when a switch has nothing to react to, so callers
 * must check before keeping the Disposable. Quiet time values are read as "H:mm" strings, either
 * from separate start and end keys or from one combined "start-end" value.
 */
package drug.vokrug.activity.settings.notifications.usecase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.preference.SwitchPreferenceCompat;

import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.activity.settings.notifications.entities.NotificationSettingGroup;
import drug.vokrug.activity.settings.notifications.entities.SwitchData;
import drug.vokrug.dagger.Components;
import drug.vokrug.notifications.push.domain.NotificationSystemSettings;
import drug.vokrug.notifications.push.domain.NotificationTypes;
import drug.vokrug.notifications.push.domain.PreferenceKey;
import drug.vokrug.notifications.push.domain.SettingTypes;
import drug.vokrug.system.command.SendSettingToServerCommand;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import kotlin.Triple;

public class NotificationPreferencesUseCase {

    /**
     * Pattern used by QuietTimePreference to parse a stored "hour:minute" string back into a Date.
     */
    public static final String TIME_FORMAT = "hh:mm";
    public static final String TIME_DELIMITER = ":";
    private static final String PERIOD_DELIMITER = "-";
    private static final String DEFAULT_START_TIME = "23:00";
    private static final String DEFAULT_END_TIME = "7:00";
    /**
     * Evaluates to "23:00-7:00" and is split on PERIOD_DELIMITER when no separate start or end key
     * is stored.
     */
    private static final String DEFAULT_QUIET_TIME = DEFAULT_START_TIME + PERIOD_DELIMITER + DEFAULT_END_TIME;
    /**
     * Push setting values are compared with "1" case-insensitively in isTrueValue; any other
     * value, including null, counts as off.
     */
    private static final String TRUE_VALUE = "1";
    private static final String FALSE_VALUE = "0";
    private static final int START_TIME = 23;
    private static final int END_TIME = 7;

    public static Collection<NotificationSettingGroup> getSettingList() {
        return NotificationSettingListFactory.getSettingList();
    }

    public static List<SwitchData> getSwitchDataList(String key) {
        return NotificationsSwitchDataFactory.getSwitchDataList(key);
    }

    @Nullable
    public static Disposable subscribeOnDependenciesAndSetupPreference(PublishSubject<String> preferenceChangedPublishSubject,
                                                                      final SharedPreferences pref,
                                                                      final SwitchPreferenceCompat checkBoxPreference,
                                                                      final List<String> dependencies) {
        // Sets the enabled state once right away, so the switch matches the stored values before
        // any change event arrives. After that, only changes to one of the dependency keys
        // recompute it, on the main thread because it touches a view.
        if (dependencies.size() > 0) {
            setCheckBoxPreferenceActive(pref, dependencies, checkBoxPreference);
            return preferenceChangedPublishSubject.filter(dependencies::contains)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> setCheckBoxPreferenceActive(pref, dependencies, checkBoxPreference), RxUtilsKt.LOG_THROWABLE);
        } else {
            return null;
        }
    }

    @Nullable
    public static Disposable subscribeForSendSettings(PublishSubject<String> preferenceChangedPublishSubject,
                                                      final SharedPreferences pref,
                                                      final SwitchData switchData) {
        List<Integer> serverSettingsCodes = switchData.getServerSettingsCodes();
        // Without codes there is nothing to send, so no subscription is made and null is returned.
        if (serverSettingsCodes.size() > 0) {
            return getFilterPreferenceObservable(preferenceChangedPublishSubject, switchData)
                .subscribe(s -> sendSettingsToServer(pref, s, serverSettingsCodes), RxUtilsKt.LOG_THROWABLE);
        } else {
            return null;
        }
    }

    @Nullable
    public static Disposable subscribeForCleanNotificationCache(PublishSubject<String> preferenceChangedPublishSubject,
                                                                final SwitchData switchData) {
        if (switchData.getNotificationDataTypeToClean() != NotificationTypes.UNDEFINED) {
            return getFilterPreferenceObservable(preferenceChangedPublishSubject, switchData)
                    .subscribe(s -> Components.getNotificationsAppScopeUseCases().removeNotifications(switchData.getNotificationDataTypeToClean())
                            , RxUtilsKt.LOG_THROWABLE);
        } else {
            return null;
        }
    }

    private static Observable<String> getFilterPreferenceObservable(PublishSubject<String> preferenceChangedPublishSubject, final SwitchData switchData) {
        // Lets through only events whose key equals this switch's own key.
        return preferenceChangedPublishSubject.filter(s -> switchData.getKey().equals(s));
    }

    /**
     * Enables the switch when at least one dependency is on. A dependency that was never written
     * counts as on because of the true default. For example, dependencies [a, b] with a stored
     * false and b missing give an enabled switch.
     */
    private static void setCheckBoxPreferenceActive(SharedPreferences pref, List<String> dependencies, SwitchPreferenceCompat checkBox) {
        boolean settingOn = false;
        for (String d : dependencies) {
            if (pref.getBoolean(d, true)) {
                settingOn = true;
            }
        }
        checkBox.setEnabled(settingOn);
    }

    /**
     * Sends one command per code, each carrying the current stored value of the changed key s, or
     * true if it is absent.
     */
    private static void sendSettingsToServer(SharedPreferences pref, String s, List<Integer> serverSettingsCodes) {
        for (Integer settingCode : serverSettingsCodes) {
            new SendSettingToServerCommand(settingCode, pref.getBoolean(s, true)).send();
        }
    }

    /**
     * Returns false when the quiet time flag is off. Otherwise both ends are placed on today's
     * date. An overnight period such as 23:00-7:00 has its end before its start, so now is checked
     * against two windows: yesterday 23:00 to today 7:00, and today 23:00 to tomorrow 7:00. At
     * 2:00 the first window holds; at 12:00 neither does.
     */
    public static boolean isQuietTime(Context context) {
        Calendar currentTime = Calendar.getInstance();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String key = context.getString(R.string.push_quiet_time);
        if(!pref.getBoolean(key, false)) {
            return false;
        }

        Calendar startTime = getQuietTime(context, context.getString(R.string.push_quiet_time_start));
        Calendar endTime = getQuietTime(context, context.getString(R.string.push_quiet_time_end));

        if (endTime.before(startTime)) {
            Calendar yesterdayStartTime = (Calendar) startTime.clone();
            yesterdayStartTime.add(Calendar.DAY_OF_MONTH, -1);

            Calendar tomorrowEndTime = (Calendar) endTime.clone();
            tomorrowEndTime.add(Calendar.DAY_OF_MONTH, 1);

            return (currentTime.before(endTime) && yesterdayStartTime.before(currentTime)) ||
                    (startTime.before(currentTime) && currentTime.before(tomorrowEndTime));
        } else {
            // A same-day period such as 13:00-15:00 requires now to lie strictly between the two
            // ends.
            return currentTime.before(endTime) && startTime.before(currentTime);
        }
    }

    /**
     * Returns today's date with the hour and minute of the requested end; seconds and milliseconds
     * stay as in the current time. Any key other than the start key is treated as the end.
     */
    public static Calendar getQuietTime(Context context, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        boolean isStartTimeRequested = context.getString(R.string.push_quiet_time_start).equals(key);
        String timeValue;
        // A separately stored start or end string takes priority. Otherwise the combined details
        // value, by default "23:00-7:00", is split and element 0 or 1 is taken.
        if (pref.contains(key)) {
            timeValue = pref.getString(key, isStartTimeRequested ? DEFAULT_START_TIME : DEFAULT_END_TIME);
        } else {
            String quietTimeParams = pref.getString(context.getString(R.string.push_quiet_time_details), DEFAULT_QUIET_TIME);
            String[] quietTimeParamsArray = quietTimeParams.split(PERIOD_DELIMITER);
            timeValue = isStartTimeRequested ? quietTimeParamsArray[0] : quietTimeParamsArray[1];
        }
        // "7:00" splits into hour 7 and minute 0; a value without ":" or with a part that is not a
        // number throws here.
        String[] timeValueArray = timeValue.split(TIME_DELIMITER);
        int hour = Integer.valueOf(timeValueArray[0]);
        int minute = Integer.valueOf(timeValueArray[1]);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar;
    }

    public static String getQuietTimeString(Context context, String key) {
        Calendar calendar = getQuietTime(context, key);
        // Formats with the device's locale and its 12/24-hour choice rather than with TIME_FORMAT.
        return DateFormat.getTimeFormat(context).format(calendar.getTime());
    }

    public static void setPushSettings(Context context, SparseArray<String> pushSettings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setPushSettingsForAndroidOAndAbove(context, pushSettings);
        } else {
            pushSettings = getCorrectPushSettings(pushSettings);
            setSettingToPreferences(context, pushSettings);

        }
    }

    /**
     * When setting 16 is present and not "1", builds a new array with every other setting set to
     * "0", sends false for each that was on, then sets 16 to "1" and sends true for it. If 16 is
     * missing or already "1", the input is returned unchanged. For example, {16:"0", 3:"1", 5:"0"}
     * becomes {3:"0", 5:"0", 16:"1"} and sends (3, false) and (16, true).
     */
    private static SparseArray<String> getCorrectPushSettings(SparseArray<String> pushSettings) {
        String settings16 = pushSettings.get(16);
        //Ensure that only part 16 of settings has "1"
        if (settings16 != null && !isTrueValue(settings16)) {
            SparseArray<String> correctedPushSettings = new SparseArray<>();
            for (int i = 0; i < pushSettings.size(); i++) {
                int settingType = pushSettings.keyAt(i);
                if (settingType != 16) {
                    if (isTrueValue(pushSettings.valueAt(i))) {
                        new SendSettingToServerCommand(settingType, false).send();
                    }
                    correctedPushSettings.put(settingType, FALSE_VALUE);
                }
            }
            correctedPushSettings.put(16, TRUE_VALUE);
            new SendSettingToServerCommand(16, true).send();
            return correctedPushSettings;
        }
        return pushSettings;
    }

    /**
     * Each setting that arrives off is reported to the server as on, and every entry is passed on
     * as "1", so on O and later all stored switches end up true.
     */
    private static void setPushSettingsForAndroidOAndAbove(Context context, SparseArray<String> pushSettings) {
        SparseArray<String> correctedPushSettings = new SparseArray<>();
        for (int i = 0; i < pushSettings.size(); i++) {
            int settingType = pushSettings.keyAt(i);
            if (!isTrueValue(pushSettings.valueAt(i))) {
                new SendSettingToServerCommand(settingType, true).send();
            }
            correctedPushSettings.put(settingType, TRUE_VALUE);
        }
        setSettingToPreferences(context, correctedPushSettings);
    }


    private static boolean isTrueValue(String value) {
        return TRUE_VALUE.equalsIgnoreCase(value);
    }

    /**
     * Writes one boolean per incoming setting type, skipping types 16, 18 and 19. For each other
     * type it looks for a configured setting whose code list contains the type and that has a push
     * preference key. Types with no match are dropped. All writes go through one editor that apply
     * commits asynchronously at the end.
     */
    private static void setSettingToPreferences(Context context, SparseArray<String> pushSettings) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        List<Triple<NotificationTypes, NotificationSystemSettings, List<Integer>>> settings = Components.getNotificationsAppScopeUseCases().getSettings();
        for(int i = 0; i < pushSettings.size(); i++) {
            int settingType = pushSettings.keyAt(i);
            String settingValue = pushSettings.valueAt(i);
            if (settingType == 16 || settingType == 18 || settingType == 19) continue;
            // only the first matching setting receives the value
            for(Triple<NotificationTypes, NotificationSystemSettings, List<Integer>> setting: settings) {
                PreferenceKey key = setting.getSecond().getPreferenceKeys().get(SettingTypes.PUSH_SETTING);
                if (setting.getThird().contains(settingType) && key != null) {
                    editor.putBoolean(key.getKey(), isTrueValue(settingValue));
                    break;
                }
            }
        }
        editor.apply();
    }
}
