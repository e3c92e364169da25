/*
 * Refreshes the balance on demand: the repository request runs on the IO scheduler, and any result
 * is stored back through the same repository on the UI thread. Errors are reported, then
 * swallowed, so a failed request stores nothing.
 */
package com.lannetia.billing.balance.domain

import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBalanceUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BalanceUseCases @Inject constructor(
    private val balanceRepository: IBalanceRepository
) : IBalanceUseCases, IDestroyable {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun forceBalanceUpdate() {
        compositeDisposable.add(
            balanceRepository.requestBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe(balanceRepository::storeBalance)
        )
    }

    override fun destroy() {
        // clear() rather than dispose() cancels pending requests but keeps the composite usable,
        // so forceBalanceUpdate still works afterwards.
        compositeDisposable.clear()
    }
}
