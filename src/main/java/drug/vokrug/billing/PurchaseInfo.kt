/*
 * Pairs a purchase's unique number with the answer type given for it.
 */
package drug.vokrug.billing

data class PurchaseInfo(
    val unique: Long,
    val answer: IPurchaseExecutor.AnswerType
)
