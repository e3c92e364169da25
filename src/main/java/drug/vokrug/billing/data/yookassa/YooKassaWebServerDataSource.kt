/*
 * Requests a YooKassa token from the server with command 297, sending the currency code, a
 * one-element array holding a CollectionWrapper, and the SKU code. Charges send an empty wrapper,
 * while service purchases put the service code and unique value into it. Both map the raw reply
 * through parse.
 */
package drug.vokrug.billing.data.yookassa

import android.util.Log
import com.lannetia.billing.InternalCurrency
import com.ralvilin.util.CollectionWrapper
import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.data.YooKassaGettingTokenResult
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe
import javax.inject.Inject

class YooKassaWebServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource
) : IYooKassaWebServerDataSource {

    companion object {
        const val TOKENIZE_COMMAND_ID = 297
    }

    override fun getToken(
        internalCurrency: InternalCurrency,
        skuCode: String
    ): Maybe<YooKassaGettingTokenResponse> {
        Log.i("TEST_297", "sku: $skuCode")
        return serverDataSource.request(
            TOKENIZE_COMMAND_ID,
            internalCurrency.code,
            arrayOf(CollectionWrapper()),
            skuCode
        ).map { parse(it) }
    }

    /**
     * Expects the token string at index 0 and a Long result code at index 1; a wrong type throws
     * ClassCastException inside map and reaches the Maybe as an error.
     */
    private fun parse(it: Array<out Any?>): YooKassaGettingTokenResponse {
        val s = it[0] as String
        val code = it[1] as Long
        // If no YooKassaGettingTokenResult has this code, first throws NoSuchElementException,
        // which also ends the Maybe with an error.
        val result = YooKassaGettingTokenResult.values().first { it.code == code }
        return YooKassaGettingTokenResponse(
            s,
            result
        )
    }

    override fun getPurchaseToken(
        serviceMeta: ServicePurchaseMeta,
        skuCode: String
    ): Maybe<YooKassaGettingTokenResponse> {
        Log.i("TEST_297", "sku: $skuCode")
        return serverDataSource.request(
            TOKENIZE_COMMAND_ID,
            serviceMeta.internalCurrency.code,
            arrayOf(
                CollectionWrapper().apply {
                    // The service code is added before the unique value, so it goes first in the
                    // request's collection.
                    add(serviceMeta.serviceCode)
                    add(serviceMeta.unique)
                }
            ),
            skuCode
        ).map { parse(it) }
    }
}
