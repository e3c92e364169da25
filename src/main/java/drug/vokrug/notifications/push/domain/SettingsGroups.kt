/*
 * Enumerates the three groups into which settings are divided.
 */
package drug.vokrug.notifications.push.domain

enum class SettingsGroups {
    MESSAGES,
    FRIENDS,
    EVENTS
}
