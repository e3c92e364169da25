/*
 * Publishes the landing screen's view state and turns register or login taps into auth state
 * changes. The init subscription maps whether phone registration is enabled into a view state with
 * localized button and hint text. That state is pushed into a BehaviorProcessor, so later
 * subscribers get the latest value. Registration first checks the user agreement and opens the
 * agreement sheet if it has not been accepted. onCleared disposes the subscription and completes
 * the processor.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModel
import com.lannetia.auth.AuthNavigationDirections
import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class AuthLandingViewModelImpl @Inject constructor(
    private val authUseCases: IAuthUseCases,
    private val agreementUseCases: IAgreementUseCases,
    private val commandNavigator: ICommandNavigator,
    private val authStatUseCase: IAuthStatUseCase,
) : ViewModel(), IAuthLandingViewModel {

    /**
     * Keeps only the latest state and replays it to each new subscriber of getViewState.
     */
    private val viewStateProcessor: BehaviorProcessor<AuthLandingViewState> = BehaviorProcessor.create<AuthLandingViewState>()
    private val authStateDisposable: Disposable

    init {
        authStateDisposable = authUseCases.isPhoneNumberRegistrationEnabledFlow()
            .map {
                AuthLandingViewState(
                    it,
                    L10n.localize("regestration_btn"),
                    L10n.localize("auth_phone_hint")
                )
            }
            .subscribe({
                viewStateProcessor.onNext(it)
            }, ::handleThrowable)
    }

    override fun setAuthState() {
        authUseCases.setAuthState(AuthState.LANDING)
    }

    override fun getViewState(): Flowable<AuthLandingViewState> = viewStateProcessor

    override fun clickOnPhoneNumberRegistration() {
        authStatUseCase.trackRegTap("FirstPage", "CreateAccount")
        // Without agreement, the registration state is not set. The agreement sheet is shown
        // instead, carrying the phone-number auth type and this screen's name.
        if (agreementUseCases.isAgree()) {
            authStatUseCase.trackRegOpenScreen("NewAccount", "FirstPage")
            authUseCases.setAuthState(AuthState.REGISTRATION)
        } else {
            val directions = AuthNavigationDirections.showAgreementBs(AuthType.PHONE_NUMBER, "LandingScreen")
            commandNavigator.navigate(NavigationCommand.To(directions))
        }
    }

    override fun clickOnPhoneNumberLogin() {
        authStatUseCase.trackAuthTap("FirstPage", "Phone")
        authStatUseCase.trackAuthOpenScreen("LoginWithPhone", "FirstPage")
        // Login needs no agreement check and moves straight to the login state.
        authUseCases.setAuthState(AuthState.LOGIN)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first stops new states from arriving, then completing the processor signals
        // subscribers that no more states will follow.
        authStateDisposable.dispose()
        viewStateProcessor.onComplete()
    }
}
