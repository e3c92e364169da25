/*
 * Whether the sheet's proceed action is enabled, and its label.
 */
package com.lannetia.auth.presentation

data class AcceptAgreementBSViewState (
        val canProceed: Boolean,
        val proceedActionText: String
)
