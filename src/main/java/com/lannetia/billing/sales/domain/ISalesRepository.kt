package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.Sale

import io.reactivex.Flowable

interface ISalesRepository {

    fun currentSale(): Flowable<Sale>
    /**
     * Snapshot that may be null; currentSale() streams Sale values instead.
     */
    val currentSale: Sale?

    fun lastShownPopupSaleId(): Flowable<String>
    fun popupShown(saleId: String)

    fun getBonusCasinoChips(): Long
    fun updateBonusCasinoChips(chips: Long)
}
