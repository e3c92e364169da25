/*
 * Contract for currency exchange: whether it is available, reward state, rate lookup between two
 * currencies in a region, performing an exchange, and withdrawal minimums. Implementations must
 * also be destroyable.
 */
package drug.vokrug.exchange

import drug.vokrug.billing.CurrencyInfo
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IExchangeUseCases : IDestroyable {
    fun exchangeAvailable(): Boolean
    fun rewardEnabled(): Flowable<Boolean>
    fun getRate(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency): Maybe<Rate>
    /**
     * Returns nothing, so the result of an exchange has to be observed through other members.
     */
    fun exchange(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency, amount: Long)
    fun getCurrentUserCurrencyInfo(): Result<CurrencyInfo>
    fun getMinimalWithdrawalFlow(): Flowable<Float>
    fun convertWithdrawalToLocalCurrency(count: Long): Float
}
