/*
 * Sealed marker type for sales results, with no subtypes declared.
 */
package com.lannetia.billing.sales.presentation

import drug.vokrug.clean.base.presentation.mvi.MviResult

sealed class SalesResult : MviResult
