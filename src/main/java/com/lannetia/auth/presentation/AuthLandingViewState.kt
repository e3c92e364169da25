/*
 * Immutable state for the auth landing screen: button texts and whether phone-number registration
 * is shown, defaulting to shown.
 */
package com.lannetia.auth.presentation

data class AuthLandingViewState(
    val showPhoneNumberRegistration: Boolean = true,
    val registrationButtonText: String,
    val phoneNumberLoginButtonText: String
)
