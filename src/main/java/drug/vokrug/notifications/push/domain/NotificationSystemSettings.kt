/*
 * Immutable settings value; only the localization key is required, the rest default empty.
 */
package drug.vokrug.notifications.push.domain

data class NotificationSystemSettings(
        val channelSettingsLocalizationKey: String,
        val preferenceKeys: Map<SettingTypes, PreferenceKey> = emptyMap(),
        val settingGroup: String = ""
)
