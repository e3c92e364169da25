/*
 * Lets the user turn on up to three live-chat walls. The first is the user's own region. The
 * second is the common wall "0" when the user uses common walls, and otherwise it is a chosen
 * region like the third. Enabled wall ids come from PreferencesComponent; onCreate removes the
 * user's region and "0" from that list and hands the remaining ids in order to the chosen-region
 * checkboxes. Checking a chosen-region box starts RegionActivity with request code 1234 and
 * remembers the box in pendingWallPreference, which onActivityResult uses and which survives
 * recreation by its key.
 */
package drug.vokrug.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import drug.vokrug.L10n;
import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.UserInfoStorage;

import fr.im.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallSettingsActivity extends SavablePreferenceActivity implements OnPreferenceChangeListener {

    /**
     * Maps each chosen-region checkbox to the region id it currently shows. onWallToggled reads it
     * when the box is unchecked, to know which wall to disable.
     */
    private final Map<CheckBoxPreference, String> wallRegions = new HashMap<CheckBoxPreference, String>();
    private String userRegionId;
    private boolean generalLiveChatAllowed;
    /**
     * Translated once, when the class is initialized.
     */
    private static final String noRegionText = L10n.translate("chosen_live_chat_no_region_text");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentUserInfo uInfo = UserInfoStorage.getCurrentUser();
        generalLiveChatAllowed = uInfo.usesCommonWalls();
        userRegionId = uInfo.getRegionKey();
        // Copied into an ArrayList because the list from Arrays.asList cannot remove items; the
        // removals below use up the ids as they are assigned.
        List<String> regions = new ArrayList<String>(Arrays.asList(PreferencesComponent.get().getEnabledWalls()));

        addPreferencesFromResource(R.xml.live_chat_settings);

        // remove returns true only if the user's own region was among the enabled walls, and that
        // result becomes the first checkbox state.
        boolean anyList = regions.remove(userRegionId);
        CheckBoxPreference cbp = (CheckBoxPreference) findPreference("firstWall");
        cbp.setTitle(L10n.translate("native_live_chat"));
        cbp.setSummary(RegionsComponent.get().getRegionName(userRegionId, false));
        cbp.setChecked(anyList);
        cbp.setOnPreferenceChangeListener(this);

        cbp = (CheckBoxPreference) findPreference("secondWall");
        if (generalLiveChatAllowed) {
            cbp.setTitle(L10n.translate("general_live_chat"));
            cbp.setSummary(RegionsComponent.get().getRegionName("0", false));
            // The same pattern applies to the common wall "0": it is checked only if it was
            // enabled.
            cbp.setChecked(regions.remove("0"));
            cbp.setOnPreferenceChangeListener(this);
        } else {
            // Without common walls, the second checkbox becomes a chosen-region slot.
            setupWallPreference(regions, cbp);
        }

        CheckBoxPreference thirdPreference = (CheckBoxPreference) findPreference("thirdWall");
        // The third checkbox takes the next remaining id. Enabled ids beyond the available slots
        // are not shown.
        setupWallPreference(regions, thirdPreference);

        // Restores the box that was waiting for a region, for example after recreation while
        // RegionActivity was open, and keeps it checked until the result arrives.
        String pendingKey = savedInstanceState == null ? null : savedInstanceState.getString("pendingWall");
        if (pendingKey != null) {
            pendingWallPreference = (CheckBoxPreference) findPreference(pendingKey);
            pendingWallPreference.setChecked(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pendingWallPreference != null) {
            outState.putString("pendingWall", pendingWallPreference.getKey());
        }
    }

    public void setupWallPreference(List<String> regions, CheckBoxPreference preference) {
        // Takes the next chosen region, if any, for this wall
        String secondRegion;
        // Takes the ids in list order: with ["12","40"] left, the second slot gets "12" and the
        // third gets "40".
        if (regions.size() == 0) {
            secondRegion = null;
        } else secondRegion = regions.remove(0);
        preference.setTitle(L10n.translate("chosen_live_chat"));
        preference.setSummary(secondRegion == null ? noRegionText : RegionsComponent.get().getRegionName(secondRegion, false));

        // With no id left, the box is unchecked, shows the no-region text and gets no wallRegions
        // entry.
        boolean chosen = secondRegion != null;
        preference.setChecked(chosen);
        preference.setOnPreferenceChangeListener(this);
        if (chosen) {
            wallRegions.put(preference, secondRegion);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean toggled = (Boolean) newValue;
        PreferencesComponent preferencesComponent = PreferencesComponent.get();
        // For the own and common walls, switchWall receives only the id, not the new checked
        // state.
        if ("firstWall".equals(preference.getKey())) {
            preferencesComponent.switchWall(userRegionId);
        } else if ("secondWall".equals(preference.getKey())) {
            if (generalLiveChatAllowed) {
                preferencesComponent.switchWall("0");
            } else {
                onWallToggled(preference, toggled);
            }
        } else if ("thirdWall".equals(preference.getKey())) {
            onWallToggled(preference, toggled);
        }
        // Always accepts the change, even while a region is still being picked; onActivityResult
        // unchecks the box if no region comes back.
        return true;
    }

    public void onWallToggled(Preference preference, boolean cbPreferenceTurnedOn) {
        if (cbPreferenceTurnedOn) {
            // Remembered before the picker starts, so onActivityResult knows which box the result
            // belongs to.
            pendingWallPreference = (CheckBoxPreference) preference;
            RegionActivity.startWallSelection(this, 1234, userRegionId);
        } else {
            // If no region was recorded for this box, region is null and is passed to disableWall
            // as is.
            String region = wallRegions.remove(preference);
            PreferencesComponent.get().disableWall(region);
            preference.setSummary(noRegionText);
        }
    }

    /**
     * Non-null only between starting RegionActivity and handling its result.
     */
    private CheckBoxPreference pendingWallPreference;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only a RESULT_OK reply with a region extra enables a region; any other reply
            // unchecks the pending wall.
            case 1234:
                // Only a RESULT_OK reply that carries RegionActivity.RESULT_REGION enables the
                // region; it is also recorded in wallRegions so a later uncheck can disable it.
                if (data != null && data.hasExtra(RegionActivity.RESULT_REGION) && resultCode == Activity.RESULT_OK) {
                    String regionId = data.getStringExtra(RegionActivity.RESULT_REGION);
                    PreferencesComponent.get().enableWall(regionId);
                    wallRegions.put(pendingWallPreference, regionId);
                    pendingWallPreference.setSummary(RegionsComponent.get().getRegionName(regionId, false));
                } else {
                    pendingWallPreference.setChecked(false);
                }
                // Cleared in both branches, so a later unrelated result cannot act on a stale box.
                pendingWallPreference = null;
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Left empty because wall changes go through PreferencesComponent in onPreferenceChange, not
     * through shared-preference keys.
     */
    @Override
    protected void onPreferenceValueChanged(SharedPreferences sharedPreferences, String key) {

    }
}
