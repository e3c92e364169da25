/*
 * Sets out what an exchange list screen needs: observable option, header and stub state, stub text
 * as a stream, and an exchange action.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.MutableLiveData

import drug.vokrug.currency.DvCurrency

import io.reactivex.Flowable

interface IExchangeListViewModel {
    val options: MutableLiveData<List<ExchangeOptionViewModel>>
    fun onViewBecameVisible()
    val headerVisible: MutableLiveData<Boolean>
    fun getStubText(): Flowable<String>
    val stubIconResId: StubIconViewState
    val stubVisible: MutableLiveData<Boolean>
    /**
     * Asks to exchange amount from the source currency into the destination currency.
     */
    fun exchange(amount: Long, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency)
}
