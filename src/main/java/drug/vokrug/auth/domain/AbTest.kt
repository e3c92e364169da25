/*
 * Holds the numeric A/B test codes, split into Active and Request sets, and selects which Request
 * codes to send.
 */
package drug.vokrug.auth.domain

class AbTest {

    enum class Active(val code: Long) {
        OFFERWALL_AVAILABLE(32),
        CAMERAX_AVAILABLE(142),
        INTEREST_TAGS_AVAILABLE(162),
        CASINO_PROMO_AVAILABLE(242),
        MESSAGE_TO_TOP_AVAILABLE_1(192),
        MESSAGE_TO_TOP_AVAILABLE_2(193),
        NEW_PUSH_LOGIC_AVAILABLE(282)
    }

    enum class Request(val code: Long) {
        OFFERWALL(30),
        CAMERAX(140),
        INTEREST_TAGS(160),
        CASINO_PROMO(240),
        MESSAGE_TO_TOP(190),
        NEW_PUSH_LOGIC(280)
    }

    companion object {
        /**
         * A market build returns every Request code in declaration order. Any other build drops
         * CASINO_PROMO, yielding 30, 140, 160, 190 and 280.
         */
        fun getEnabledAbTests(isMarketBuild: Boolean): Array<Long> {
            return if (isMarketBuild) {
                Request.values()
                    .map { it.code }
                    .toTypedArray()
            } else {
                Request.values()
                    .filter { item ->
                        item != Request.CASINO_PROMO
                    }
                    .map { it.code }
                    .toTypedArray()
            }
        }
    }
}
