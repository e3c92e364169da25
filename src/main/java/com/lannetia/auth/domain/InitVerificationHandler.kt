/*
 * Starts phone verification for a given operation type, picking the set of auth states by the
 * provider type fixed at construction. For the incoming-call PIN provider it only delegates to
 * initVerificationInternal with the call-PIN states. For SMS it first starts the SMS retriever and
 * subscribes for the first retrieved password, then delegates with the SMS states. Any other
 * provider type does nothing.
 */
package com.lannetia.auth.domain

import drug.vokrug.storeToComposite

import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationOperationType

import io.reactivex.functions.Consumer

internal class InitVerificationHandler(
    private val providerType: PhoneVerificationType,
    private val authUseCases: AuthUseCasesImpl
) : (VerificationOperationType) -> Unit {

    override fun invoke(operationType: VerificationOperationType) {
        when {
            PhoneVerificationType.TELESIGN_CALL_PIN == providerType -> {
                authUseCases.initVerificationInternal(
                    providerType,
                    operationType,
                    AuthState.VERIFICATION_INCOMING_CALL_PIN,
                    AuthState.VERIFICATION_INCOMING_CALL_PIN,
                    AuthState.INIT_VERIFICATION_INCOMING_CALL_PIN_CODE_ERROR,
                    AuthState.INIT_VERIFICATION_INCOMING_CALL_PIN_CODE_TIMEOUT,
                    AuthState.INIT_VERIFICATION_ERROR_MISSED_CALL
                )
            }
            PhoneVerificationType.SMS == providerType -> {
                authUseCases.smsRetrieverUseCases.retrieve()
                val onPassword = VerificationPasswordHandler(operationType, authUseCases, providerType)
                // Only the first password is taken. Errors are reported through
                // InitVerificationSmsErrorLogger and then swallowed, so the chain completes with
                // no password. Storing the subscription in authUseCases.requests ties its disposal
                // to that composite.
                authUseCases.smsRetrieverUseCases.getPassFlow()
                        .firstElement()
                        .doOnError(InitVerificationSmsErrorLogger)
                        .onErrorComplete()
                        .subscribe(Consumer { onPassword(it) })
                        .storeToComposite(authUseCases.requests)
                // The two success states passed here are the same, just as in the call-PIN branch.
                authUseCases.initVerificationInternal(
                    providerType,
                    operationType,
                    AuthState.VERIFICATION_SMS,
                    AuthState.VERIFICATION_SMS,
                    AuthState.INIT_VERIFICATION_SMS_ERROR,
                    AuthState.INIT_VERIFICATION_SMS_TIMEOUT,
                    AuthState.INIT_VERIFICATION_ERROR_MISSED_SMS
                )
            }
        }
    }
}
