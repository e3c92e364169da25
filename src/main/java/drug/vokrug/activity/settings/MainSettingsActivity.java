/*
 * Builds the main settings screen from an XML resource and fills in translated labels, keys and
 * defaults for its checkbox-list, seek-bar and language preferences. It also removes entries the
 * current user should not see. Stored-preference changes reach onPreferenceValueChanged through
 * the listener the base class registers, and most of them are forwarded to the server as numeric
 * setting codes via SendSettingToServerCommand. The quiet-time checkbox opens a dialog of four
 * number pickers whose result is stored as an "H:M-H:M" string. A language change waits behind a
 * restart dialog, and the languageUpdating flag marks writes made by code so they do not reopen
 * that dialog.
 */
package drug.vokrug.activity.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.BidiMap;
import drug.vokrug.utils.SoundManager;
import drug.vokrug.utils.SoundNotifications;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.utils.Statistics;
import drug.vokrug.views.CheckboxListPreference;
import drug.vokrug.views.NumberPicker;
import drug.vokrug.views.SeekBarPreference;

import fr.im.R;

public class MainSettingsActivity extends SavablePreferenceActivity {
    /**
     * Maps preference keys to the numeric setting codes the server expects.
     * onPreferenceValueChanged sends any key found here as a boolean under its code, for example a
     * change to "pushGuest" goes out as code 27.
     */
    public static final BidiMap<String, Integer> preferenceCodes = new BidiMap<String, Integer>();
    private IClientCore clientCore;
    static {
        preferenceCodes.put("messagesSound", 7);
        preferenceCodes.put("eventsSound", 8);
        preferenceCodes.put("liveChatSound", 2);
        preferenceCodes.put("btMeetingSound", 9);
        preferenceCodes.put("vibro", 12);
        preferenceCodes.put( "push", 16);
        preferenceCodes.put("pushMessage", 17);
        preferenceCodes.put( "pushVote", 18);
        preferenceCodes.put( "pushPresent", 19);
        preferenceCodes.put("pushFriendshipRequest", 20);
        preferenceCodes.put("pushFamiliar", 21);
        preferenceCodes.put("pushUserNearby", 22);
        preferenceCodes.put("pushGuest", 27);
        preferenceCodes.put("receivePhotoFromFriends", 24);
        preferenceCodes.put("savePhotoMessageToGallery", 26);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clientCore = ClientCore.getInstance();
        ModerationComponent moderationComponent = Components.getModerationComponent();
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.settings);
        // The live chats entry opens WallSettingsActivity instead of holding a value.
        findPreference("preference_live_chats").setIntent(new Intent(this, WallSettingsActivity.class));
        localizePreference(findPreference("prefs"));

        PreferenceScreen root = getPreferenceScreen();
        // The entries, keys and default-value arrays are parallel: index i of each describes the
        // same checkbox, so all three must keep the same length and order.
        CheckboxListPreference p = (CheckboxListPreference) root.findPreference("soundCheckBox");
        p.setEntries(new CharSequence[] {
                L10n.translate("preference_new_message"),
                L10n.translate("preference_events"),
                L10n.translate("preference_live_chat"),
                L10n.translate("preference_bt"),
        });
        p.setKeys(new String[] {
                "messagesSound",
                "eventsSound",
                "liveChatSound",
                "btMeetingSound"
        });
        // Live chat sound defaults to off; the other three sounds default to on.
        p.setDefaultValues(new boolean[] {true, true, false, true});
        p.setDialogTitle(L10n.translate("preference_sound"));

        p = (CheckboxListPreference) root.findPreference("vibroCheckBox");
        p.setEntries(new CharSequence[] {
                L10n.translate("preference_new_message"),
                L10n.translate("preference_events"),
                L10n.translate("preference_live_chat"),
                L10n.translate("preference_bt"),
        });
        p.setKeys(new String[] {
                "messagesVibro",
                "eventsVibro",
                "liveChatVibro",
                "btMeetingVibro"
        });
        p.setDefaultValues(new boolean[] {true, true, false, true});
        p.setDialogTitle(L10n.translate("preference_vibro"));

        // Four labels, the same count as the levels 0 to 3 that sendBluetoothLevel derives from
        // this seek bar's value.
        SeekBarPreference sbp = (SeekBarPreference) root.findPreference("bluetooth");
        sbp.setLevelLabels(new CharSequence[] {
                L10n.translate("preference_bt_off"),
                L10n.translate("preference_bt_economical"),
                L10n.translate("preference_bt_standard"),
                L10n.translate("preference_bt_intense"),
        });

        p = (CheckboxListPreference) root.findPreference("pushDetails");
        p.setEntries(new CharSequence[] {
                L10n.translate("preference_push_details_message"),
                L10n.translate("preference_push_details_vote"),
                L10n.translate("preference_push_details_present"),
                L10n.translate("preference_push_details_friendship_request"),
                L10n.translate("preference_push_details_user_nearby"),
                L10n.translate("preference_push_details_familiar"),
                L10n.translate("preference_push_details_guest")
        });
        p.setKeys(new String[] {
                "pushMessage",
                "pushVote",
                "pushPresent",
                "pushFriendshipRequest",
                "pushUserNearby",
                "pushFamiliar",
                "pushGuest"
        });
        // All seven push types default to on, in the same order as the keys above.
        p.setDefaultValues(new boolean[] {true, true, true, true, true, true, true});
        p.setDialogTitle(L10n.translate("preference_push_details"));
        languagePreference = (ListPreference) root.findPreference("language");
        // Entry values are the raw language ids, and each visible name is the translation of the
        // key "language.<id>".
        String[] languages = L10n.getLocalization().getLanguages();
        String[] languageNames = new String[languages.length];
        for(int i = 0; i < languages.length; i++) {
            languageNames[i] = L10n.translate(languageKey(languages[i]));
        }
        languagePreference.setEntries(languageNames);
        languagePreference.setEntryValues(languages);
        // setValue persists the value and so fires the preference listener; the flag makes
        // onPreferenceValueChanged skip the restart dialog for this write.
        languageUpdating = true;
        languagePreference.setValue(L10n.getLocalization().getLanguage());
        languageUpdating = false;
        String languageKey = languagePreference.getValue();
        // The summary is set to the untranslated key "language.<id>"; the base class onResume
        // later passes it through L10n.translate.
        languagePreference.setSummary(languageKey(languageKey));
        
        // The moderation switch is kept only for moderators.
        if(!moderationComponent.isModerator()) {
            root.removePreference(root.findPreference("moderationEnabled"));
        }
        // Logs only when events are switched on; returning true always lets the new value be
        // saved.
        root.findPreference("eventsEnabled").setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue) {
					Statistics.logStat("user.action", "showWantedEvent");
				}
				return true;
			}
		});
        
        final CheckBoxPreference quietTimePreference = (CheckBoxPreference) root.findPreference("pushQuietTime");
        // Shows the off text or the stored time range, matching the saved checked state.
        updateQuietTimeSummary(quietTimePreference, quietTimePreference.isChecked());
        quietTimePreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
            
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final boolean on = (Boolean) newValue;
                Statistics.logStat("user.action", on ? "quiet time.enabled" : "quiet time.disabled");
                // Switching off only updates the summary. Switching on opens the time-range
                // dialog, and because this listener returns true the checkbox is already saved as
                // checked while the dialog is open.
                if(!on) {
                    updateQuietTimeSummary(quietTimePreference, on);
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(MainSettingsActivity.this);
                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(MainSettingsActivity.this);
                    View timeDialog = layoutInflaterAndroid.inflate(R.layout.time_gap_dialog, null);
                    // The stored range has the shape "H:M-H:M" and defaults to "23:00-7:00".
                    // Splitting on "-" and then on ":" gives from ["23","00"] and till ["7","00"],
                    // so the pickers start at 23, 0, 7 and 0. A stored value without both
                    // separators would make these index reads fail.
                    String timeGap = StaticContext.getInstance().getPreferences().getString("pushQuietTimeDetails", "23:00-7:00");
                    String[] split = timeGap.split("-");
                    String[] fromSplit = split[0].split(":");
                    String[] tillSplit = split[1].split(":");
                    final NumberPicker picker1 = (NumberPicker) timeDialog.findViewById(R.id.picker1);
                    // Hour pickers cover 0 to 23 and minute pickers 0 to 59.
                    picker1.setRange(0, 23);
                    picker1.setCurrent(Integer.valueOf(fromSplit[0]));
                    picker1.setWheelBehavior(true);
                    final NumberPicker picker2 = (NumberPicker) timeDialog.findViewById(R.id.picker2);
                    picker2.setRange(0, 59);
                    picker2.setCurrent(Integer.valueOf(fromSplit[1]));
                    picker2.setWheelBehavior(true);
                    final NumberPicker picker3 = (NumberPicker) timeDialog.findViewById(R.id.picker3);
                    picker3.setRange(0, 23);
                    picker3.setCurrent(Integer.valueOf(tillSplit[0]));
                    picker3.setWheelBehavior(true);
                    final NumberPicker picker4 = (NumberPicker) timeDialog.findViewById(R.id.picker4);
                    picker4.setRange(0, 59);
                    picker4.setCurrent(Integer.valueOf(tillSplit[1]));
                    picker4.setWheelBehavior(true);
                    alert.setView(timeDialog);
                    // Not cancelable, so the user must press OK or Cancel, and each of them
                    // settles the checkbox state.
                    alert.setCancelable(false);
                    alert.setPositiveButton(L10n.translate("ok"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Rebuilds the range in the same "H:M-H:M" shape that the parsing
                            // above and updateQuietTimeSummary split on "-" and ":".
                            String from = picker1.getCurrent().toString() + ":" +picker2.getCurrent().toString();
                            String to = picker3.getCurrent().toString() + ":" +picker4.getCurrent().toString();
                            SharedPreferences prefs = StaticContext.getInstance().getPreferences();
                            // commit writes synchronously, so updateQuietTimeSummary on the next
                            // line reads the new range.
                            prefs.edit().putString("pushQuietTimeDetails", from + "-" + to).commit();
                            quietTimePreference.setChecked(on);
                            updateQuietTimeSummary(quietTimePreference, on);
                            // The server is told only after OK, with setting code 16 and the
                            // enabled flag.
                            new SendSettingToServerCommand(16, on).send();
                        }
                    });
                    alert.setNegativeButton(L10n.translate("cancel"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel unchecks the box again, undoing the checked state the
                            // listener already let through.
                            quietTimePreference.setChecked(false);
                            updateQuietTimeSummary(quietTimePreference, false);
                        }
                    });
                    alert.show();
                }
                return true;
            }
        });
        
        CurrentUserInfo user = UserStorageComponent.get().getCurrentUser();
        // autoEnter is hidden only when the config flag is set and the current user signed in with
        // Facebook-generated password credentials.
        if (user != null && Config.FACEBOOK_LOGIN_HIDE_AUTOENTER_PREF.asBoolean() && user.getCredentials() instanceof FBGeneratedPasswordCredentials) {
            root.removePreference(findPreference("autoEnter"));
        }
        // The server-choice entry is removed in every case.
        root.removePreference(findPreference("show_server_choice"));
    }
    
    /**
     * Builds the translation key for a language id, for example "en" becomes "language.en".
     */
    private String languageKey(CharSequence id) {
        return "language." + id;
    }
    
    /**
     * When on, it splits the stored range at "-" and passes both halves to the format:
     * "23:00-7:00" gives the arguments "23:00" and "7:00".
     */
    private void updateQuietTimeSummary(Preference preference, boolean isOn) {
        if(!isOn) {
            preference.setSummary(L10n.translate("preference_push_quiet_time_summary_off"));
        } else {
            String timeGap = StaticContext.getInstance().getPreferences().getString("pushQuietTimeDetails", "23:00-7:00");
            String[] split = timeGap.split("-");
            preference.setSummary(L10n.translateFormat("preference_push_quiet_time_summary_on", new Object[]{split[0], split[1]}));
        }
    }

    @Override
    protected void onPreferenceValueChanged(SharedPreferences preferences, String key) {
        // A bluetooth change restarts the service state with the new level and then reports that
        // level to the server.
        if ("bluetooth".equals(key)) {
            BluetoothService.refreshState(this);
            sendBluetoothLevel(preferences);
        } else if ("soundVolume".equals(key)) {
            SoundManager.getInstance().setVolume(SoundNotifications.NotificationType.BT_MEETING, preferences.getInt("soundVolume", 50));
            int soundLevel = preferences.getInt("soundVolume", 50);
            // Maps the volume to a level from 1 to 10: 0 gives 1, 1 to 10 give 1, 50 gives 49/10+1
            // = 5, and 100 gives 99/10+1 = 10.
            soundLevel = (soundLevel == 0) ? 1 : ((soundLevel - 1) / 10 + 1);
            // The volume level and the sound on/off switch below both use setting code 11; one
            // sends a number and the other a boolean.
            new SendSettingToServerCommand(11, soundLevel).send();
        } else if ("sound".equals(key)) {
            boolean soundEnabled = preferences.getBoolean("sound", true);
            new SendSettingToServerCommand(11, soundEnabled).send();
        } else if (preferenceCodes.containsKey(key)) {
            new SendSettingToServerCommand(preferenceCodes.getValue(key), preferences.getBoolean(key, true)).send();
        } else if ("language".equals(key) && !languageUpdating) {
            final String languageKey = preferences.getString("language", L10n.getLocalization().getLanguage());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(L10n.translate("language_will_be_changed_after_restart"))
                    .setPositiveButton(L10n.translate("restart"), new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int id) {
                               // Saves the chosen language and then ends the process with
                               // System.exit(1); the language takes effect when the app starts
                               // again.
                               L10n.getLocalization().setLanguage(languageKey);
                               languagePreference.setSummary(languageKey(languageKey));
                               System.exit(1);
                           }
                       })
                    .setNegativeButton(L10n.translate("cancel"), new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int id) {
                               // Puts the preference back to the active language under the flag,
                               // so this write does not reopen the dialog.
                               languageUpdating = true;
                               languagePreference.setValue(L10n.getLocalization().getLanguage());
                               languageUpdating = false;
                           }
                       });
            builder.show();
        }
    }
    
    /**
     * Set in onCreate and read by the restart dialog callbacks.
     */
    ListPreference languagePreference;
    /**
     * True only while code itself calls setValue on the language preference.
     */
    boolean languageUpdating = false;

    /**
     * Public and static so it can be called without this screen. It maps the stored value to a
     * level from 0 to 3: 0 gives 0, 32 gives 0+1 = 1, 50 (the default) gives 1+1 = 2, 66 gives 3,
     * and 99 gives 4, which Math.min caps at 3.
     */
    public static void sendBluetoothLevel(SharedPreferences preferences) {
        int bt = preferences.getInt("bluetooth", 50);
        int sendValue = (bt == 0) ? 0 : (Math.min(bt / 33 + 1, 3));
        new SendSettingToServerCommand(3, sendValue).send();
    }
}
