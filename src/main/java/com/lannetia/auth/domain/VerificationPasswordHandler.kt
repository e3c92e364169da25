/*
 * Handles a retrieved verification password by operation type. For new-device verification it
 * checks the password as a token with the stored provider. For any other type it stores the
 * password as the current input and sets PASSWORD_RETRIEVED.
 */
package com.lannetia.auth.domain

import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationOperationType

internal class VerificationPasswordHandler(
    private val operationType: VerificationOperationType,
    private val authUseCases: AuthUseCasesImpl,
    private val providerType: PhoneVerificationType
) : (String) -> Unit {

    override fun invoke(s: String) {
        if (VerificationOperationType.NEW_DEVICE_VERIFICATION == operationType)
            authUseCases.checkVerificationToken(providerType, s)
        else {
            // Password recovery also sends a client recover-pass event with the "sms" source
            // before the password is stored.
            if (VerificationOperationType.PASS_RECOVERY == operationType)
                authUseCases.sendClientRecoverPassEvent("sms")
            authUseCases.authRepository.storeCurrentPasswordInput(s)
            authUseCases.setAuthState(AuthState.PASSWORD_RETRIEVED)
        }
    }
}
