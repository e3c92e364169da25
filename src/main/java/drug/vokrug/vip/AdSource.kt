/*
 * Names where a closed ad was shown, for launchFromAdClose.
 */
package drug.vokrug.vip

enum class AdSource {

    WALL,
    SEARCH,
    EVENT
}
