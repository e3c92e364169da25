package com.lannetia.offerwall.domain

/**
 * Actions sent to IOfferwallUseCases.process, which records the notice time for the billing-exit
 * action.
 */
sealed class OfferwallAction {
    object ShowOfferwallOnBillingExit: OfferwallAction()
}
