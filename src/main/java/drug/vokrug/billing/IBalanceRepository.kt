/*
 * Gives the user's Balance as a one-shot request, reactive streams of balances and change batches,
 * a synchronous read and a store.
 */
package drug.vokrug.billing

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IBalanceRepository {
    fun requestBalance(): Maybe<Balance>
    fun listenBalance(): Flowable<Balance>
    fun listenBalanceChanges(): Flowable<List<BalanceChanges>>
    fun getBalance(): Balance
    fun getBalanceFlow(): Flowable<Balance>
    fun storeBalance(balance: Balance)
}
