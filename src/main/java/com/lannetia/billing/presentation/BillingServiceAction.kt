/*
 * Sealed base for the actions the billing view model derives from intents.
 */
package com.lannetia.billing.presentation

import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class BillingServiceAction : MviAction
