/*
 * Builds the account-management settings screen and adjusts three entries from current app state.
 * The auto-enter checkbox is rebound to the key supplied by the auth use cases. The moderation
 * entry is hidden for non-moderators. The change-number entry opens ChangePhoneDescriptionActivity
 * only for phone-credential users when CHANGE_PHONE_ENABLED is on, and is hidden otherwise.
 */
package drug.vokrug.activity.settings;

import android.os.Bundle;

import androidx.preference.Preference;

import drug.vokrug.R;
import drug.vokrug.activity.auth.ChangePhoneDescriptionActivity;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.views.LocalizedCheckBoxPreference;

public class ProfileManagementFragment extends PreferencesFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        UnifyStatistics.clientScreenPreferences("account_management");
        addPreferencesFromResource(R.xml.profile_preferences);
        IAuthUseCases authUseCases = Components.getAuthUseCases();
        if (authUseCases != null) {
            authUseCases.getAutoEnterKey();
            // updateKey moves the checkbox onto the key returned by getAutoEnterKey; with no auth
            // use cases it keeps the key from the XML resource.
            LocalizedCheckBoxPreference checkBoxPreference = (LocalizedCheckBoxPreference) findPreference(getString(R.string.auto_enter));
            checkBoxPreference.updateKey(authUseCases.getAutoEnterKey());
        }

        ModerationComponent moderationComponent = Components.getModerationComponent();
        // A missing moderation component is treated the same as a non-moderator, so the entry is
        // hidden.
        if (moderationComponent == null || !moderationComponent.isModerator()) {
            findPreference(getString(R.string.moderation_enabled)).setVisible(false);
        }

        Preference changeNumber = findPreference(getString(R.string.change_number));
        CurrentUserInfo currentUser = Components.getCurrentUser();
        // All three conditions must hold: a current user exists, its credentials are
        // PhoneAuthCredentials and the config flag is on; otherwise the entry is hidden.
        if (currentUser != null && currentUser.getCredentials() instanceof PhoneAuthCredentials
                && Config.CHANGE_PHONE_ENABLED.getBoolean()) {
            // The listener logs the tap, opens the change-phone description screen and returns
            // true to consume the click.
            changeNumber.setOnPreferenceClickListener(preference -> {
                UnifyStatistics.clientTapPreference("account_management_change_number");
                ChangePhoneDescriptionActivity.start(getLifecycleActivity());
                return true;
            });
        } else {
            changeNumber.setVisible(false);
        }
    }
}
