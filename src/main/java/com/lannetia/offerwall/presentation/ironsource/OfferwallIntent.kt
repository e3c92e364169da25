/*
 * Defines the single user intent that asks the offerwall to show.
 */
package com.lannetia.offerwall.presentation.ironsource

import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class OfferwallIntent : MviIntent {
    object Show : OfferwallIntent()
}
