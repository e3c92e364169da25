/*
 * Actions handled by the sales interactor: loading the sale description or offers, changing the
 * selected sku, buying through an activity, and sending statistics.
 */
package com.lannetia.billing.sales.presentation

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.sales.SalePopupType
import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class SalesAction : MviAction {

    object LoadSaleDescription : SalesAction()
    object LoadSaleOffers : SalesAction()
    data class ChangeSelectedOffer(val sku: String) : SalesAction()
    data class Buy(val activity: FragmentActivity) : SalesAction()

    /**
     * Statistics actions carry a source and a popup type. A close also records whether buy was
     * clicked and a duration.
     */
    sealed class SendStat : SalesAction() {
        data class ShowSale(
            val source: String,
            val popupType: SalePopupType
        ) : SendStat()
        data class CloseSale(
            val source: String,
            val buyOnClicked: Boolean,
            val popupType: SalePopupType,
            val duration: Long
        ) : SendStat()
    }
}
