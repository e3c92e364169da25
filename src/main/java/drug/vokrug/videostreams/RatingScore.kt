/*
 * Rating score kinds with string codes; RUBLES uses ISO code RUB.
 */
package drug.vokrug.videostreams

enum class RatingScore(val code: String) {
    DEFAULT(""),
    RUBLES("RUB")
}
