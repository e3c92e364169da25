/*
 * Builds the toggle switches for one notification channel, found by its settings localization key.
 * getSwitchDataList scans the settings for the first entry with that key, and createListOfSwitches
 * turns that entry's preference keys into SwitchData items in a fixed order: online, push, sound,
 * vibration, heads-up, public. Each switch is added only when its preference key exists. The
 * online and push switches come first, and their keys become dependencies of every switch added
 * after them.
 */
package drug.vokrug.activity.settings.notifications.usecase

import drug.vokrug.L10n
import drug.vokrug.activity.settings.notifications.entities.SwitchData
import drug.vokrug.dagger.Components
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.SettingTypes

object NotificationsSwitchDataFactory {

    @JvmStatic
    fun getSwitchDataList(key: String): List<SwitchData> {
        val settings = Components.getNotificationsAppScopeUseCases().getSettings()
        // Each settings entry is destructured into type, system settings and server codes; the
        // first match returns, so any later entry with the same key is ignored.
        for ((notificationDataType, notificationSettingsData, serverSettingsCodes) in settings) {

            if (notificationSettingsData.channelSettingsLocalizationKey == key) {
                return createListOfSwitches(notificationDataType, notificationSettingsData, serverSettingsCodes)
            }
        }

        // An unknown key yields an empty list, not an error.
        return arrayListOf()
    }

    private fun createListOfSwitches(notificationDataType: NotificationTypes, settingsData: NotificationSystemSettings, pushCodes: List<Int?>): List<SwitchData> {
        val list: MutableList<SwitchData> = ArrayList()
        // Holds the keys of the online and push switches; both are added before any dependent
        // switch reads this list.
        val dependencies: MutableList<String> = ArrayList()
        val onlinePref = settingsData.preferenceKeys[SettingTypes.ONLINE_SETTING]
        if (onlinePref != null) {
            val syncWithServer = SwitchData(onlinePref.key, onlinePref.defaultValue, L10n.localize("preference_notification_online"))
            // Only the online switch carries the notification type to clean.
            syncWithServer.notificationDataTypeToClean = notificationDataType
            list.add(syncWithServer)
            dependencies.add(onlinePref.key)
        }
        val pushPref = settingsData.preferenceKeys[SettingTypes.PUSH_SETTING]
        if (pushPref != null) {
            val syncWithServer = SwitchData(pushPref.key, pushPref.defaultValue, L10n.localize("preference_notification_push"))
            // Only the push switch carries the server setting codes.
            syncWithServer.serverSettingsCodes = pushCodes
            list.add(syncWithServer)
            dependencies.add(pushPref.key)
        }
        val soundPref = settingsData.preferenceKeys[SettingTypes.SOUND_SETTING]
        if (soundPref != null) {
            val sound = SwitchData(soundPref.key, soundPref.defaultValue, L10n.localize("preference_sound"))
                .addDependencies(dependencies)
            list.add(sound)
        }
        val vibroPref = settingsData.preferenceKeys[SettingTypes.VIBRATION_SETTING]
        if (vibroPref != null) {
            val vibro = SwitchData(vibroPref.key, vibroPref.defaultValue, L10n.localize("preference_vibro"))
                .addDependencies(dependencies)
            list.add(vibro)
        }
        val headsUpPref = settingsData.preferenceKeys[SettingTypes.HEADS_UP_SETTING]
        if (headsUpPref != null) {
            val headsUp = SwitchData(headsUpPref.key, headsUpPref.defaultValue, L10n.localize("preference_notification_heads_up"))
                .addDependencies(dependencies)
            list.add(headsUp)
        }
        val stealthPref = settingsData.preferenceKeys[SettingTypes.PUBLIC_SETTING]
        if (stealthPref != null) {
            val stealthModePreference = SwitchData(stealthPref.key, stealthPref.defaultValue, L10n.localize("preference_push_show_message"))
                .addDependencies(dependencies)
            list.add(stealthModePreference)
        }
        // Holds zero to six switches, depending on which preference keys the entry defines.
        return list
    }
}
