/*
 * Base for purchase result handlers; unique is the creation time in milliseconds, so executors
 * created in the same millisecond share it.
 */
package drug.vokrug.billing

import io.reactivex.Maybe

abstract class IPurchaseExecutor() {
    enum class AnswerType {SUCCESS, NO_MONEY_ERROR, NO_GEO_ERROR, UNKNOWN_ERROR, CANCEL};
    val unique = System.currentTimeMillis()
    abstract fun purchased(): Maybe<AnswerType>
    abstract fun purchasedFromWallet(amountOfMoney: Int): Maybe<AnswerType>
}
