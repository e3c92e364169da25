/*
 * Intents that drive the general sale flow as SalesIntent values: a start signal, a purchase
 * request holding an activity, and statistics events for showing and closing a sale popup.
 */
package com.lannetia.billing.sales.presentation

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.sales.SalePopupType

sealed class GeneralSalesIntent : SalesIntent() {
    object Initial : GeneralSalesIntent()
    data class Buy(val activity: FragmentActivity) : GeneralSalesIntent()

    sealed class SendStat : GeneralSalesIntent() {
        data class ShowSale(val source: String, val popupType: SalePopupType) : SendStat()
        /**
         * Adds whether buy was clicked and a duration to the source and popup type.
         */
        data class CloseSale(
            val source: String,
            val buyOnClicked: Boolean,
            val popupType: SalePopupType,
            val duration: Long
        ) : SendStat()
    }
}
