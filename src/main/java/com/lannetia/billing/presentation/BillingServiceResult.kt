/*
 * Sealed base for the results the view model's reducer folds into state.
 */
package com.lannetia.billing.presentation

import drug.vokrug.clean.base.presentation.mvi.MviResult

sealed class BillingServiceResult : MviResult
