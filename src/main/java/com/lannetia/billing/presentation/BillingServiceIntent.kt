/*
 * Sealed base for the intents the billing screen sends to its view model.
 */
package com.lannetia.billing.presentation

import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class BillingServiceIntent : MviIntent
