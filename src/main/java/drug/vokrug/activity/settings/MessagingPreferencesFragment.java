/*
 * Shows the messaging settings screen and keeps the save-photos-to-gallery checkbox in step with
 * the storage write permission. At creation it builds a PermissionsManager and unchecks the box
 * when access is missing. A click on the box either stores its state or asks for the permission.
 * The permission result then sets or clears the box, and a shared-preference change that turns it
 * on without access reverts it. An intent extra can reduce the screen to the stickers preference
 * alone.
 */
package drug.vokrug.activity.settings;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.views.LocalizedCheckBoxPreference;

public class MessagingPreferencesFragment extends PreferencesFragment implements Preference.OnPreferenceClickListener {
    /**
     * Boolean intent extra; when true, every top-level preference except the stickers hint is
     * hidden.
     */
    public static final String SHOW_STICKER_PREFERENCE_ONLY = "showStickersPreferenceOnly";

    /**
     * Request code passed to the PermissionsManager and matched in onRequestPermissionsResult to
     * pick out this screen's storage request.
     */
    public static final int REQUEST_CODE = 31;
    /**
     * Set in onCreatePreferences; the click and change handlers read it, so they depend on that
     * method having run first.
     */
    private PermissionsManager pm;

    private String saveToGalleryKey;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        UnifyStatistics.clientScreenPreferences("messaging");
        addPreferencesFromResource(R.xml.messaging_preferences);
        saveToGalleryKey = getString(R.string.save_photo_message_to_gallery);
        final LocalizedCheckBoxPreference photosToggle = (LocalizedCheckBoxPreference) findPreference(saveToGalleryKey);

        pm = PermissionsManager.build(getLifecycleActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setRequestCode(REQUEST_CODE);
        // The stored value may say enabled while the permission was revoked, so the checkbox is
        // forced off to match actual access.
        if (!pm.accessGranted()) {
            setSaveToGalleryCheck(false);
        }
        photosToggle.setOnPreferenceClickListener(this);

        Intent intent = getLifecycleActivity().getIntent();
        boolean stickersOnly = intent.getBooleanExtra(SHOW_STICKER_PREFERENCE_ONLY, false);
        // Example: with the extra set to true, a screen of four preferences ends with only the one
        // keyed by the stickers-hint string visible.
        if (stickersOnly) hidePreferenceExceptOne(getString(R.string.show_stickers_hint));
    }

    private void hidePreferenceExceptOne(String key) {
        // Walks the screen's direct children from last to first. Only visibility changes, so the
        // count stays fixed and nested preferences are not visited.
        for (int i = getPreferenceScreen().getPreferenceCount() - 1; i >= 0; i--) {
            Preference preference = getPreferenceScreen().getPreference(i);
            if (!preference.getKey().equals(key)) {
                preference.setVisible(false);
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);

        if (key.equals(saveToGalleryKey)) {
            final boolean active = sharedPreferences.getBoolean(key, false);
            // Turning the option on triggers a permission check and request; if access is not yet
            // available, the stored value is rolled back to false until the request result
            // arrives.
            if (active &&
                    !pm.checkAndRequest()) {
                sharedPreferences.edit().putBoolean(key, false).apply();
                setSaveToGalleryCheck(false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array (an interrupted request) leaves the preference untouched.
        if (requestCode == REQUEST_CODE && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED; the first denial stops the loop, so a
                // single refusal unchecks the option.
                if (grantResults[i] == -1) {
                    ICommonNavigator navigator = Components.getICommonNavigator();
                    FragmentActivity lifecycleActivity = getLifecycleActivity();
                    // The navigator and activity can be null, for example when the fragment is
                    // detached, so the notification is skipped then, but the checkbox is still
                    // cleared.
                    if (navigator != null && lifecycleActivity != null) {
                        navigator.checkPermanentBlockNotification(lifecycleActivity,
                                "permission_caption_external_storage",
                                "permission_text_external_storage",
                                permissions[i]);
                    }
                    setSaveToGalleryCheck(false);
                    return;
                }
            }
            // Reached only when every result is granted; it writes true to shared preferences and
            // checks the box.
            getPreferenceScreen().getSharedPreferences().edit().putBoolean(saveToGalleryKey, true).apply();
            setSaveToGalleryCheck(true);
        }
    }

    private void setSaveToGalleryCheck(final boolean mode) {
        ((LocalizedCheckBoxPreference)findPreference(getString(R.string.save_photo_message_to_gallery)))
                .setChecked(mode);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (getString(R.string.save_photo_message_to_gallery).equals(preference.getKey())) {
            UnifyStatistics.clientTapPreference("messaging_save_to_gallery");

            // With access granted, the checkbox's new state is copied straight into shared
            // preferences. Without it the click only starts the permission request, and the result
            // handler decides the final value.
            if (pm.accessGranted()) {
                LocalizedCheckBoxPreference localizedCheckBoxPreference = (LocalizedCheckBoxPreference) preference;
                this
                        .getPreferenceManager()
                        .getSharedPreferences()
                        .edit()
                        .putBoolean(localizedCheckBoxPreference.getKey(), localizedCheckBoxPreference.isChecked())
                        .apply();
            } else  {
                pm.checkAndRequest();
            }
            // Returning true marks the click as handled for the gallery key; other keys return
            // false.
            return true;
        }
        return false;
    }
}
