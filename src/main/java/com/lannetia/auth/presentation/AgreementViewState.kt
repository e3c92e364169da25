/*
 * Agreement body text, the two titles to link within it, and the checkbox value.
 */
package com.lannetia.auth.presentation

data class AgreementViewState(
    val text: String,
    val uaText: String,
    val ppText: String,
    val agreementChecked: Boolean
)
