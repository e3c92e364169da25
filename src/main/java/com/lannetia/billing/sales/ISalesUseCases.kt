/*
 * Declares the sale use cases: Flowable streams that push the active sale, its state and
 * per-placement or per-tier flags, beside one-shot queries answered at call time.
 */
package com.lannetia.billing.sales

import io.reactivex.Flowable

interface ISalesUseCases {

    fun getActiveSale() : Flowable<Sale>

    fun getSaleState(): Flowable<SaleState>

    /**
     * Bonus chips go in and come back as a raw, unparsed string.
     */
    fun setBonusCasinoChips(rawBonusChips: String)

    fun getBonusCasinoChips(): String

    /**
     * Unlike the getActiveSale stream, this returns one Sale at the moment of the call.
     */
    fun getSingleActiveSale(): Sale?

    fun isActiveSale(sale: Sale): Boolean

    fun salePopupShown(saleId: String)

    fun getSaleTimeToFinish(sale: Sale): Long

    fun isSalePopupEnabled(): Flowable<SalePopupShowingParams>

    fun isSaleEnabledForPlacement(placement : SalePlacement) : Flowable<Boolean>

    fun hasTierAppearanceFlow(saleTierAppearance: SaleTierAppearance) : Flowable<Boolean>

    fun getPopupCloseDelay() : Long

    fun isCasinoPromoSale(sale : Sale) : Boolean

    fun isMenuPromoEnabled() : Boolean
}
