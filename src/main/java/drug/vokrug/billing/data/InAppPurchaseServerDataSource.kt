/*
 * Sends a store purchase to the server under the purchase verification command and turns the reply
 * into a consume result. The first element of the reply carries two codes, and the second carries
 * the balance. Any error in the chain, including a reply of the wrong shape, ends as an ERROR
 * result with no answer rather than as an error signal.
 */
package drug.vokrug.billing.data

import com.lannetia.billing.ConsumeCommandResult
import com.lannetia.billing.ConsumeOwnedProductsListAnswer
import com.lannetia.billing.ConsumeOwnedProductsListRequestResult
import com.lannetia.billing.OwnedProductInfo
import com.ralvilin.util.CollectionWrapper

import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe

import javax.inject.Inject

class InAppPurchaseServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser
) : IInAppPurchaseServerDataSource {

    companion object {
        /** The purchase verification command: market, receipt, signature, token and the service. */
        const val PURCHASE_VERIFICATION_COMMAND = 114
    }

    @Suppress("UNCHECKED_CAST")
    override fun sendProductInfo(marketId: String, product: OwnedProductInfo, serviceCode: String?, unique: Long?): Maybe<ConsumeOwnedProductsListRequestResult> {
        // With a code, the service argument is one wrapper [serviceCode, unique], with unique
        // falling back to 0L; without a code it is an empty array and unique is dropped.
        val service = if (serviceCode != null) arrayOf(CollectionWrapper().apply { add(serviceCode); add(unique ?: 0L) }) else arrayOf()
        return serverDataSource
            .request(PURCHASE_VERIFICATION_COMMAND, arrayOf(marketId, product.receipt, product.signature, product.purchaseToken), service)
            .map { data ->
                // [status, vip status] and the balance after the purchase
                val codes = data[0] as Array<Long>
                // A status code that matches no ConsumeCommandResult becomes ERROR, so the result
                // is RequestResult.ERROR yet still carries the answer.
                val status = ConsumeCommandResult.values().firstOrNull { it.code == codes[0] } ?: ConsumeCommandResult.ERROR
                val answer = ConsumeOwnedProductsListAnswer(status, codes[1], serverDataParser.parseBalance(data[1] as Array<Long>))
                ConsumeOwnedProductsListRequestResult(if (status == ConsumeCommandResult.ERROR) RequestResult.ERROR else RequestResult.SUCCESS, answer)
            }
            .onErrorReturn { ConsumeOwnedProductsListRequestResult(RequestResult.ERROR) }
    }
}
