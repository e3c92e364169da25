/*
 * Holds the authorization settings, each with a default: call-waiting and SMS timeouts in
 * milliseconds, PIN length, support options and a preference name. Registration and agreement
 * confirmation default to enabled only when isFrim() is false.
 */
package com.lannetia.auth.data

import drug.vokrug.config.IJsonConfig

class AuthorizationConfig(
    val showPhoneConfirmDialog: Boolean = false,
    val incomingCallWaitingTimeoutMs: Long = 15 * 1000,
    val passRecoveryIncomingCallWaitingTimeoutMs: Long = 60 * 1000,
    val deviceVerificationIncomingCallWaitingTimeoutMs: Long = 30 * 1000,
    val incomingCallPinCodeLength: Int = 4,
    val smsWaitingTimeoutMs: Long = 1 * 60 * 1000, // 1 min
    val showSupport: Boolean = false,
    val supportEmail: String = "support@service.example",
    val registrationEnabled: Boolean = !isFrim(),
    val agreementConfirmed: Boolean = !isFrim(),
    val autoEnterPrefName: String = "autoEnter",
    val supportPageLink: String = "http://help.service.example/form"
) : IJsonConfig {
    /**
     * Returns true for every instance, so no combination of values is rejected here.
     */
    override fun validate(): Boolean {
        return true
    }
}
