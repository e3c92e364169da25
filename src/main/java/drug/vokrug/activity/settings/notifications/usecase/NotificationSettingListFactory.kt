/*
 * Builds the grouped list of notification settings shown on the settings screen. It fetches every
 * notification setting entry from the app-scope use cases, skips some types, and files each
 * remaining entry's localization key under one of three fixed groups, matched by enum name. The
 * groups come out in the order messages, friends, events.
 */
package drug.vokrug.activity.settings.notifications.usecase

import drug.vokrug.activity.settings.notifications.entities.NotificationSettingGroup
import drug.vokrug.dagger.Components
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.SettingsGroups

object NotificationSettingListFactory {

    @JvmStatic
    fun getSettingList(): Collection<NotificationSettingGroup> {
        val settings = Components.getNotificationsAppScopeUseCases().getSettings()
        // LinkedHashMap keeps insertion order, so the returned values stay in the order messages,
        // friends, events; a group with no items is still returned.
        val groupsMap: MutableMap<SettingsGroups, NotificationSettingGroup> = LinkedHashMap()
        groupsMap[SettingsGroups.MESSAGES] = NotificationSettingGroup("preference_push_details_category_messages")
        groupsMap[SettingsGroups.FRIENDS] = NotificationSettingGroup("preference_push_details_category_friends")
        groupsMap[SettingsGroups.EVENTS] = NotificationSettingGroup("preference_push_details_category_events")
        val allGroups: Array<SettingsGroups> = SettingsGroups.values()
        for ((localNotificationDataType, settingsData) in settings) {

            // User-nearby entries never appear in the list.
            if (localNotificationDataType === NotificationTypes.USER_NEARBY) {
                continue
            }

            // Casino invites are listed only when games are available
            if (localNotificationDataType === NotificationTypes.CASINO_INVITE) {
                // A null games use case counts as unavailable, because `!= true` skips both false
                // and null.
                if (Components.getGamesUseCases()?.isGamesAvailable() != true) {
                    continue
                }
            }

            // Matches the entry's group string against enum constant names exactly; for example
            // "FRIENDS" gives SettingsGroups.FRIENDS, while "friends" gives null and the entry is
            // dropped.
            var group: SettingsGroups? = null
            for (settingsGroup in allGroups) {
                if (settingsGroup.name == settingsData.settingGroup) {
                    group = settingsGroup
                    break
                }
            }

            // Entries whose group is a constant other than the three seeded ones are dropped, not
            // given a new group.
            if (group != null && groupsMap.containsKey(group)) {
                groupsMap[group]?.addItem(settingsData.channelSettingsLocalizationKey)
            }
        }
        // Returns the map's values view rather than a separate list.
        return groupsMap.values
    }
}
