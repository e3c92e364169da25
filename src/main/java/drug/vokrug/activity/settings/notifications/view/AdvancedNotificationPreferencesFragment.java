/*
 * Shows the top-level notification settings. On Android O and later, show sends the user to the
 * system's notification settings for this app instead; below O it opens a host activity with the
 * advanced layout. The fragment builds its screen in code: a category per setting group followed
 * by a clickable entry per item, then an "other" category holding the quiet time entry. Clicking
 * an item opens NotificationChannelPreferencesFragment for that key, and the quiet time entry
 * opens its own screen. onResume refreshes the quiet time summary because it may have changed on
 * that screen.
 */
package drug.vokrug.activity.settings.notifications.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.activity.settings.PreferencesFragment;
import drug.vokrug.activity.settings.notifications.entities.NotificationSettingGroup;
import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;
import drug.vokrug.stats.UnifyStatistics;

import java.util.Collection;

public class AdvancedNotificationPreferencesFragment extends PreferencesFragment {

    /**
     * Created in createPreferences, which onCreate calls, so it is set before onResume reads it.
     */
    private Preference pushQuietTimePreference;

    public static void show(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, PreferenceFragmentActivity.class);
            intent.putExtra("title", L10n.localize("preference_screen_push"));
            intent.putExtra("layout", R.layout.advanced_notification_preferenses_layout);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UnifyStatistics.clientScreenPreferences("notification");

        // The screen is built here, so onCreatePreferences stays empty.
        setPreferenceScreen(createPreferences());
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // When quiet time is on, the summary shows both ends formatted by getQuietTimeString,
        // which falls back to the combined default when no end was picked.
        if (getPreferenceManager().getSharedPreferences().getBoolean(getString(R.string.push_quiet_time), false)) {
            String summaryOn = L10n.localize("preference_push_quiet_time_summary_on",
                NotificationPreferencesUseCase.getQuietTimeString(getLifecycleActivity(), getString(R.string.push_quiet_time_start)),
                NotificationPreferencesUseCase.getQuietTimeString(getLifecycleActivity(), getString(R.string.push_quiet_time_end)));
            pushQuietTimePreference.setSummary(summaryOn);
        } else {
            pushQuietTimePreference.setSummary(L10n.localize("preference_push_quiet_time_summary_off"));
        }
    }

    private PreferenceScreen createPreferences() {

        Context context = getPreferenceManager().getContext();
        PreferenceScreen resultRoot =
                getPreferenceManager().createPreferenceScreen(context);

        Collection<NotificationSettingGroup> settingGroups = NotificationPreferencesUseCase.getSettingList();

        for (NotificationSettingGroup group : settingGroups) {

            PreferenceCategory category = new PreferenceCategory(context);
            category.setTitle(L10n.localize(group.getGroupName()));
            resultRoot.addPreference(category);

            // Each item string serves as the entry's key and, once localized, as its title; on
            // click the key picks the group's switches.
            for (String item : group.getItems()) {
                PreferenceScreen screen =
                        getPreferenceManager().createPreferenceScreen(context);

                screen.setKey(item);
                screen.setTitle(L10n.localize(item));
                // Entries are added to the root right after their category, not inside it.
                resultRoot.addPreference(screen);
            }
        }

        PreferenceCategory otherCategory = new PreferenceCategory(context);
        otherCategory.setTitle(L10n.localize("preference_other"));
        resultRoot.addPreference(otherCategory);
        pushQuietTimePreference = new Preference(context);
        pushQuietTimePreference.setKey(getString(R.string.push_quiet_time));
        pushQuietTimePreference.setTitle(L10n.localize("preference_push_quiet_time"));
        resultRoot.addPreference(pushQuietTimePreference);

        return resultRoot;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        if (getString(R.string.push_quiet_time).equals(key)) {

            Intent intent = new Intent(getLifecycleActivity(), PreferenceFragmentActivity.class);
            intent.putExtra("title", L10n.localize("preference_push_quiet_time"));
            intent.putExtra("layout", R.layout.quiet_time_preference_layout);
            startActivity(intent);

            return true;
        } else {
            // Any entry other than quiet time is treated as a group item, and its title becomes
            // the next screen's title.
            CharSequence title = preference.getTitle();
            NotificationChannelPreferencesFragment.show(getLifecycleActivity(), key, title.toString());
            return true;
        }
    }
}
