/*
 * Keeps the current sale, the id of the last sale whose popup was shown, and a bonus casino chip
 * count in BehaviorProcessors, so each new subscriber gets the latest value at once. It subscribes
 * to SalesDataSource at construction and logs stream errors, and destroy ends everything.
 */
package com.lannetia.billing.sales.data

import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.NO_SALE
import com.lannetia.billing.sales.domain.ISalesRepository
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import drug.vokrug.annotations.UserScope
import javax.inject.Inject

@UserScope
class SalesRepository @Inject constructor(
    serverDataSource: SalesDataSource
) : ISalesRepository, IDestroyable {

    /**
     * Until the first server sale arrives, subscribers and currentSale see NO_SALE.
     */
    private val sales = BehaviorProcessor.createDefault<Sale>(NO_SALE)
    private val salesDisposable: Disposable = serverDataSource.salesInfo.subscribe(
        { sales.onNext(it) },
        SubscribeWithLogErrorConsumer
    )

    private val salePopupShown = BehaviorProcessor.createDefault<String>("")

    private val bonusCasinoChipsProcessor: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(0L)

    override fun lastShownPopupSaleId(): Flowable<String> {
        return salePopupShown
    }

    override fun popupShown(saleId: String) {
        salePopupShown.onNext(saleId)
    }

    override fun currentSale(): Flowable<Sale> {
        return sales
    }

    override val currentSale: Sale get() {
        // This is valid only before destroy, because a completed BehaviorProcessor holds no value
        // and the !! would throw.
        return sales.value!!
    }

    override fun updateBonusCasinoChips(chips: Long) {
        bonusCasinoChipsProcessor.onNext(chips)
    }

    override fun getBonusCasinoChips(): Long {
        // This returns 0 once destroy has completed the processor.
        return bonusCasinoChipsProcessor.value ?: 0L
    }

    override fun destroy() {
        // Disposing first stops server sales from reaching the processor after it completes.
        salesDisposable.dispose()
        salePopupShown.onComplete()
        sales.onComplete()
        bonusCasinoChipsProcessor.onComplete()
    }
}
