/*
 * Each zone pairs its enum constant with a lowercase snake-case string held in placementName.
 */
package drug.vokrug.content

enum class ContentPlacementZone(val placementName: String) {
    /**
     * UNKNOWN is declared first, so its ordinal is zero.
     */
    UNKNOWN("unknown"),
    SEARCH_USER("search_user"),
    FEED_INTEREST("feed_interest"),
    FEED_SUBSCRIPTION("feed_subscription"),
    NOTIFICATION_CENTER("notification_center"),
    NOTIFICATION_LIST("notification_list"),
    BROADCAST("broadcast"),
}
