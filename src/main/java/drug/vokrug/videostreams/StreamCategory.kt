/*
 * Gives each stream category a fixed numeric code, 0 or 1.
 */
package drug.vokrug.videostreams

enum class StreamCategory(val code: Long) {
    NOTHING(0),
    HOT(1);
}
