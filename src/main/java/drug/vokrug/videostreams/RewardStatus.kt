/*
 * Reward states: negative codes before success, 0 is OK, positives are errors.
 */
package drug.vokrug.videostreams

enum class RewardStatus(val type: Long) {
    ERROR(-3),
    NOT_STARTED(-2),
    IN_PROGRESS(-1),
    OK(0),
    ERROR_LESS_THEN_LIMIT(1),
    ERROR_REQUEST_UNDER_PROCESSING(2)
}
