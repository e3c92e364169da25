/*
 * Builds the privacy settings screen, logs taps and selections to statistics and gates incognito
 * mode behind VIP status. Two fake preferences, search privacy and message privacy, only show an
 * informational dialog and are hidden unless FAKE_PRIVACY_PREFERENCES_ENABLED is on. Tree clicks
 * on the invisibility key go to handleInvisibilityPreference, and shared-preference changes on the
 * message and photo keys log which option was picked.
 */
package drug.vokrug.activity.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.views.LocalizedCheckBoxPreference;
import drug.vokrug.views.LocalizedSpinnerPreference;

public class PrivacyPreferencesFragment extends PreferencesFragment {
    /**
     * Preference keys are resolved from string resources once in onCreatePreferences and compared
     * against the changed key in onSharedPreferenceChanged.
     */
    private String receivePhotoFromFriendsKey;
    private String messagePrivacyFakeKey;
    private String invisibilitySetting;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        UnifyStatistics.clientScreenPreferences("privacy");
        addPreferencesFromResource(R.xml.privacy_preferences);
        messagePrivacyFakeKey = getString(R.string.preference_message_privacy_fake);
        receivePhotoFromFriendsKey = getString(R.string.receive_photo_from_friends);
        invisibilitySetting = getString(R.string.invisibility_mode);
        final Preference preferenceSearchPrivacy = findPreference(getString(R.string.preference_search_privacy_fake));
        ((LocalizedCheckBoxPreference) preferenceSearchPrivacy).setOnCheckedAction(v -> {
            UnifyStatistics.clientTapPreference("privacy_search_fake");
            showInfoDialog();
        });

        LocalizedSpinnerPreference localizedSpinnerPreference = (LocalizedSpinnerPreference) findPreference(getString(R.string.preference_message_privacy_fake));
        localizedSpinnerPreference.setOnClickAction(UnifyStatistics::clientTapSettingsPrivacyMessages);
        // Whatever item is chosen, the spinner text is set to the localized 'off' summary.
        localizedSpinnerPreference.setOnItemSelectedAction((touched, spinner) ->
                spinner.setText(L10n.localize("preference_photo_messages_privacy_summary_off")));

        // The fake preferences stay in the hierarchy but are hidden, so their handlers remain
        // attached while the flag is off.
        if (!Config.FAKE_PRIVACY_PREFERENCES_ENABLED.getBoolean()) {
            preferenceSearchPrivacy.setVisible(false);
            localizedSpinnerPreference.setVisible(false);
        }

        LocalizedSpinnerPreference preferenceReceivePhotoFromFriends = (LocalizedSpinnerPreference) findPreference(getString(R.string.receive_photo_from_friends));
        preferenceReceivePhotoFromFriends.setOnClickAction(UnifyStatistics::clientTapSettingsPrivacyAttachments);
    }

    private void showInfoDialog() {
        ConfirmDialog.showTextWithOkButton(getLifecycleActivity(), L10n.localize("ok"), L10n.localize("new_feature_soon"), L10n.localize("new_feature_info"));
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Only the invisibility key is intercepted; every other click goes to the superclass
        // handling.
        if (preference.getKey().equals(getString(R.string.invisibility_mode))) {
            return handleInvisibilityPreference(preference);
        }
        return super.onPreferenceTreeClick(preference);
    }

    private boolean handleInvisibilityPreference(Preference invisibilityPreference) {
        // Reads the value already stored for the key, that is, the state the user just switched
        // to.
        boolean invisibility = invisibilityPreference.getSharedPreferences().getBoolean(invisibilityPreference.getKey(), false);
        CurrentUserInfo currentUser = Components.getCurrentUser();
        if (invisibility) {
            UnifyStatistics.clientTapSettingsPrivacyIncognitoEnable();
        } else {
            UnifyStatistics.clientTapSettingsPrivacyIncognitoDisable();
        }

        // Turning incognito on as a non-VIP (getVip() == 0) opens the VIP screen from settings and
        // unchecks the box. Example: a user with vip 0 taps it on, the stored value reads true,
        // the VIP flow launches and the checkbox goes back to false. With no current user the
        // change is allowed through.
        if (invisibility && currentUser != null && currentUser.getVip() == 0) {
            Components.getVipNavigator().launchFromSettings(getLifecycleActivity());
            ((LocalizedCheckBoxPreference) invisibilityPreference).setChecked(false);
            // true means the click was consumed here; false lets default handling proceed.
            return true;
        }
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);

        if (key.equals(messagePrivacyFakeKey)) {
            // A missing value counts as true (friends only): the friends-only choice is logged and
            // the coming-soon dialog is shown, while false is logged as all users.
            if (sharedPreferences.getBoolean(key, true)) {
                UnifyStatistics.clientSelectSettingsPrivacyMessagesFriends();
                showInfoDialog();
            } else {
                UnifyStatistics.clientSelectSettingsPrivacyMessagesAll();
            }
        } else if (key.equals(receivePhotoFromFriendsKey)) {
            // Same true-by-default reading for photo attachments, logging friends-only versus all
            // users.
            if (sharedPreferences.getBoolean(key, true)) {
                UnifyStatistics.clientSelectSettingsPrivacyAttachmentsFriends();
            } else {
                UnifyStatistics.clientSelectSettingsPrivacyAttachmentsAll();
            }
        }
    }
}
