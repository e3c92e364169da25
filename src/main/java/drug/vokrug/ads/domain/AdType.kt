/*
 * Ad placements, each offset a distinct power of two so they can combine as bits.
 */
package drug.vokrug.ads.domain

@Suppress("unused")
enum class AdType(val offset: Long) {
    INTERSTITIAL_PROFILE(1),
    BANNER(2),
    NATIVE_SEARCH(4),
    NATIVE_WALL(8),
    NATIVE_EVENTS(16);
}
