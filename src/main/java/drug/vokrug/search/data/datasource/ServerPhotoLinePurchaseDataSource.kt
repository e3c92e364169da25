/*
 * Buys a photo-line placement through server command 244 and maps the reply's status code and
 * balance array to an answer type paired with the new balance. When a unique value is given, the
 * request is sent without waiting for its reply. The result then comes from the first command-244
 * notification that does not report insufficient funds. When no unique value is given, the direct
 * reply is used. Any error becomes UNKNOWN_ERROR with an empty Balance.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe

import javax.inject.Inject

class ServerPhotoLinePurchaseDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IPhotoLinePurchaseDataSource {

    companion object {
        private const val COMMAND_PHOTOLINE_PURCHASE = 244
    }

    override fun purchase(regionCode: String, unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>> {
        return if (unique != null) {
            serverDataSource.requestWithIgnoreResult(COMMAND_PHOTOLINE_PURCHASE, * getParams(regionCode, unique))
            serverDataSource
                    .listen(COMMAND_PHOTOLINE_PURCHASE)
                    // skip notifications about insufficient funds
                    .filter { rawData -> (rawData[0] as Long) != 1L }
                    .firstElement()
        } else {
            serverDataSource
                    .request(COMMAND_PHOTOLINE_PURCHASE, * getParams(regionCode, unique))
        }
        .map { rawData ->
            val newBalance = Balance(rawData[1] as Array<Long>)

            // Codes 0 and 3 mean success and code 1 means insufficient funds. Any other code is an
            // unknown error.
            when {
                (rawData[0] as Long).compareTo(0) == 0 || (rawData[0] as Long).compareTo(3) == 0
                    -> IPurchaseExecutor.AnswerType.SUCCESS to newBalance
                (rawData[0] as Long).compareTo(1) == 0
                    -> IPurchaseExecutor.AnswerType.NO_MONEY_ERROR to newBalance
                else
                    -> IPurchaseExecutor.AnswerType.UNKNOWN_ERROR to newBalance
            }
        }.onErrorReturn { IPurchaseExecutor.AnswerType.UNKNOWN_ERROR to Balance() }
    }

}
