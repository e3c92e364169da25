/*
 * Enumerates the kinds of notification setting as constants in declaration order.
 */
package drug.vokrug.notifications.push.domain

enum class SettingTypes {
    ONLINE_SETTING,
    PUSH_SETTING,
    SOUND_SETTING,
    VIBRATION_SETTING,
    HEADS_UP_SETTING,
    PUBLIC_SETTING
}
