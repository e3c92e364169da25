/*
 * Distinguishes the two feeds that the feed navigator and use-case calls take as a parameter.
 */
package drug.vokrug.feed

enum class FeedType {
    SUBSCRIPTION,
    INTEREST
}
