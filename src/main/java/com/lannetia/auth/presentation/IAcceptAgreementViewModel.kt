/*
 * Contract for the agreement acceptance screen: two link clicks, a confirmation toggle and a view
 * state stream.
 */
package com.lannetia.auth.presentation

import io.reactivex.Flowable

interface IAcceptAgreementViewModel {
    fun clickOnUserAgreement()
    fun clickOnPrivacyPolicy()
    fun getViewStateFlow(): Flowable<AgreementViewState>
    fun setAgreementConfirmed(confirmed: Boolean)
}
