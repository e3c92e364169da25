/*
 * Lets the user pick the start and end of the quiet period with time pickers. Summaries come from
 * NotificationPreferencesUseCase when the screen is built. A pick stores "hour:minute" under the
 * tapped key, which from then on takes priority over the combined value in getQuietTime, and
 * refreshes that entry's summary.
 */
package drug.vokrug.activity.settings.notifications.view;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.preference.Preference;

import drug.vokrug.R;
import drug.vokrug.activity.settings.PreferencesFragment;
import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QuietTimePreference extends PreferencesFragment {

    private String startTimeKey;
    private String endTimeKey;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.quiet_time_preferences);
        startTimeKey = getString(R.string.push_quiet_time_start);
        endTimeKey = getString(R.string.push_quiet_time_end);
        Preference pref = findPreference(startTimeKey);
        pref.setSummary(NotificationPreferencesUseCase.getQuietTimeString(getLifecycleActivity(), startTimeKey));
        pref = findPreference(endTimeKey);
        pref.setSummary(NotificationPreferencesUseCase.getQuietTimeString(getLifecycleActivity(), endTimeKey));
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        // For the two time entries the picker is shown before the base handling runs; other
        // entries go straight to the base handling.
        if (startTimeKey.equals(key) || endTimeKey.equals(key)) {
            showTimePicker(key);
        }
        return super.onPreferenceTreeClick(preference);
    }

    private void showTimePicker(final String key) {
        // The picker opens at the currently effective time, whether stored or default.
        Calendar calendar = NotificationPreferencesUseCase.getQuietTime(getLifecycleActivity(), key);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        new TimePickerDialog(getLifecycleActivity(), 0, (view, hourOfDay, minute1) -> {
            // The minute is not zero-padded, so 7:05 is stored as "7:5"; getQuietTime still reads
            // it because it splits on ":".
            String value = hourOfDay + NotificationPreferencesUseCase.TIME_DELIMITER + minute1;
            getPreferenceManager().getSharedPreferences().edit().putString(key, value).apply();
            // The stored string is parsed and then formatted with the device time format for the
            // summary; if parsing fails, the raw stored string is shown.
            SimpleDateFormat sdf = new SimpleDateFormat(NotificationPreferencesUseCase.TIME_FORMAT);
            try {
                Date dt = sdf.parse(value);
                value = DateFormat.getTimeFormat(getLifecycleActivity()).format(dt);
            } catch (ParseException e) {
                // fall back to the raw value as summary
            }
            Preference pref = findPreference(key);
            pref.setSummary(value);

        }, hour, minute, DateFormat.is24HourFormat(getLifecycleActivity())).show();
    }
}
