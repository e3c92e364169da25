/*
 * Immutable MVI view state of the sale showcase, holding its item list and two display flags.
 */
package com.lannetia.billing.sales.presentation

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class SaleShowcaseViewState(
    val initial: Boolean,
    val showcaseItems: List<ShowcaseItemViewState>,
    val withBenefit: Boolean,
    val isCombo: Boolean
): MviViewState {
    companion object {
        /**
         * Starting state: initial is true, there are no items, and withBenefit and isCombo are
         * both false.
         */
        fun idle() = SaleShowcaseViewState(true, emptyList(), false, false)
    }
}
