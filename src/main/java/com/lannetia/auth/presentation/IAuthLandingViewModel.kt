/*
 * Contract for the auth landing screen: setting auth state, its view state stream, and two
 * phone-number actions.
 */
package com.lannetia.auth.presentation

import io.reactivex.Flowable

interface IAuthLandingViewModel {
    fun setAuthState()
    fun getViewState(): Flowable<AuthLandingViewState>
    fun clickOnPhoneNumberRegistration()
    fun clickOnPhoneNumberLogin()
}
