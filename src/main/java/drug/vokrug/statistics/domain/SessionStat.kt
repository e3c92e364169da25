/*
 * Lists the four stat groups whose sent flag the repository tracks by key.
 */
package drug.vokrug.statistics.domain

enum class SessionStat {
    NOTIFICATIONS,
    PERMISSION,
    DEVICE_INFO,
    PREFERENCES
}
