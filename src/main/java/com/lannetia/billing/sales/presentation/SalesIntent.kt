/*
 * Sealed marker type for sales intents, with no subtypes declared.
 */
package com.lannetia.billing.sales.presentation

import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class SalesIntent : MviIntent
