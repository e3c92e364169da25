/*
 * Immutable MVI view state for the sales screen: texts, finish date, a close flag and an optional
 * error.
 */
package com.lannetia.billing.sales.presentation

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class SalesViewState(
    val title: String,
    val description: String,
    val finishDate: Long,
    val needClose: Boolean,
    val error: String?
): MviViewState {

    companion object {

        /**
         * Starting state: empty texts, zero finish date, no close request and no error.
         */
        fun idle(): SalesViewState =
            SalesViewState(
                title = "",
                description = "",
                finishDate = 0L,
                needClose = false,
                error = null
            )
    }
}
