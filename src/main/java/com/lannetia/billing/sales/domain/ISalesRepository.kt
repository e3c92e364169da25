/*
 * Contract for sales state storage: the current sale as a stream or a snapshot, tracking of
 * popup-shown sales, and a stored bonus casino chip count.
 */
package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.Sale

import io.reactivex.Flowable

interface ISalesRepository {

    fun currentSale(): Flowable<Sale>
    /**
     * Snapshot; currentSale() streams Sale values instead.
     */
    val currentSale: Sale

    fun lastShownPopupSaleId(): Flowable<String>
    fun popupShown(saleId: String)

    fun getBonusCasinoChips(): Long
    fun updateBonusCasinoChips(chips: Long)
}
