/*
 * Carries the ordered quest screen items plus the promo banner visibility flag.
 */
package com.lannetia.offerwall.presentation.casino

import drug.vokrug.delegateadapter.IComparableItem

data class CasinoQuestsViewState(
    val casinoQuests : List<IComparableItem>,
    val promoBannerVisible : Boolean
)
