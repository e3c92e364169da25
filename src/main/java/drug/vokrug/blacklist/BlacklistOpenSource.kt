/*
 * Lists the two places from which the blacklist screen can be opened.
 */
package drug.vokrug.blacklist

enum class BlacklistOpenSource {
    SETTINGS,
    CURRENT_USER_PROFILE
}
