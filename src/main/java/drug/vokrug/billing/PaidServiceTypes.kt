/*
 * Numeric service codes. Six entries share code 0, so a code alone cannot identify them.
 */
package drug.vokrug.billing

enum class PaidServiceTypes(val code: Long) {
    NOTICE(1),
    GIFT(2),
    VOTE(3),
    STREAM_GIFT(4),
    STREAM_VOTE(5),
    BONUS_COINS(7),
    STICKER_PACK(0),
    COMPLIMENTS(0),
    PHOTOLINE(0),
    NOTICE_TEMPLATE(0),
    STREAM_SUPER_LIKE(0),
    MESSAGE_TO_TOP(0),
}
