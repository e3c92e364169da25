/*
 * Sends the compliments commands to the server and turns the raw answer arrays into typed results.
 * The purchase-status request is retried on timeout, and in both methods any error becomes a
 * fallback value instead of an error signal.
 */
package drug.vokrug.messaging.compliments.data

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.retryOnTimeOut
import io.reactivex.Maybe
import javax.inject.Inject

internal class ComplimentsServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource,
) {

    companion object {
        private const val RETRY_COUNT = 3L

        private const val COMMAND_IS_COMPLEMENTS_PURCHASED = 171
        private const val COMMAND_PURCHASE_COMPLIMENT = 172
    }

    fun requestIsPurchased(): Maybe<Boolean> {
        return serverDataSource.request(COMMAND_IS_COMPLEMENTS_PURCHASED)
            .retryOnTimeOut(RETRY_COUNT)
            .map { rawData -> rawData[0] as Boolean }
            .onErrorReturn { false }
    }

    fun purchase(unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>> {
        return if (unique != null) {
            // With a unique id, the request's own result is ignored. The answer is taken from the
            // first matching push for this command.
            serverDataSource.requestWithIgnoreResult(COMMAND_PURCHASE_COMPLIMENT, unique)
            serverDataSource.listen(COMMAND_PURCHASE_COMPLIMENT)
                // skip pushes about insufficient funds
                .filter { rawData -> rawData[0] as Long != 1L }
                .firstElement()
        } else {
            serverDataSource.request(COMMAND_PURCHASE_COMPLIMENT, unique)
        }.map { rawData ->
            val newBalance = Balance(rawData[1] as Array<Long>)
            // Element 1 becomes the new balance. Code 0 or 3 gives SUCCESS, code 1 gives
            // NO_MONEY_ERROR, and any other code gives UNKNOWN_ERROR. For example, an answer of
            // [2L, balance] yields UNKNOWN_ERROR with that balance.
            when (rawData[0] as Long) {
                0L, 3L -> IPurchaseExecutor.AnswerType.SUCCESS to newBalance
                1L -> IPurchaseExecutor.AnswerType.NO_MONEY_ERROR to newBalance
                else -> IPurchaseExecutor.AnswerType.UNKNOWN_ERROR to newBalance
            }
        }
            .onErrorReturn { IPurchaseExecutor.AnswerType.UNKNOWN_ERROR to Balance() }
    }
}
