/*
 * One exchange offer: pay amountSource of dvCurrencySource to get amountDestination of
 * dvCurrencyDestination. The two resource ids are drawables for the icons. The view holder calls
 * onClick with the source amount and then the source and destination currencies.
 */
package drug.vokrug.activity.exchange.presentation

import drug.vokrug.currency.DvCurrency

data class ExchangeOptionViewModel(val dvCurrencySource: DvCurrency,
                                   val dvCurrencyDestination: DvCurrency,
                                   val amountSource: Long,
                                   val amountDestination: Long,
                                   val dvCurrencySourceResId: Int,
                                   val dvCurrencyDestinationResId: Int,
                                   val onClick: (Long, DvCurrency, DvCurrency) -> Unit)
