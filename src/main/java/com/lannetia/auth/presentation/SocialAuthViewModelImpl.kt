/*
 * Turns the social auth state from SocialAuthUseCases into a list of per-button states, and
 * decides where a login click leads. Each built list goes into a BehaviorProcessor that
 * getViewState exposes, so a view that subscribes late still gets the latest list. A click's view
 * id is mapped to an AuthType and a statistics name, and the screen it opens depends on whether
 * the agreement is accepted.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.lannetia.auth.AuthNavigationDirections
import com.lannetia.auth.social.R
import com.lannetia.auth.social.SocialAuthNavigationDirections
import com.lannetia.auth.social.domain.SocialAuthUseCases
import com.lannetia.auth.social.presentation.AuthButtonViewState
import com.lannetia.auth.social.presentation.ISocialAuthViewModel
import com.lannetia.auth.social.presentation.SocialAuthViewState
import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class SocialAuthViewModelImpl @Inject constructor(private val commandNavigator: ICommandNavigator,
                                                  private val agreementUseCases: IAgreementUseCases,
                                                  socialAuthUseCases: SocialAuthUseCases,
                                                  private val authStatUseCase: IAuthStatUseCase,
                                                  @UnifyStatistics.Source private val statSource: String
) : ViewModel(), ISocialAuthViewModel {

    /**
     * Replays only the most recent state to each new subscriber; it is fed only by the init
     * subscription.
     */
    private val authStateViewProcessor: BehaviorProcessor<SocialAuthViewState> = BehaviorProcessor.create()
    private val compositeDisposable = CompositeDisposable()

    override fun getViewState(): Flowable<SocialAuthViewState> = authStateViewProcessor

    init {
        socialAuthUseCases
                .getSocialAuthStateFlow()
                .map {
                    // Label lengths depend on which other buttons show. With Huawei and Yandex
                    // both disabled, Google gets key auth_google, otherwise auth_google_short.
                    // Facebook gets the localized auth_fb only when VK and OK are both disabled,
                    // otherwise an empty text.
                    val isShortGoogleName = !it.huawei.enabled && !it.yandex.enabled
                    val isShortFacebookName = !it.vk.enabled && !it.ok.enabled
                    // The fragment looks up each button by viewId, so list order does not decide
                    // which button is updated. VK and OK always get empty text.
                    SocialAuthViewState(
                            listOf(
                                    AuthButtonViewState(R.id.google_button,
                                            L10n.localize(if (isShortGoogleName) "auth_google" else "auth_google_short"),
                                            it.google.enabled),
                                    AuthButtonViewState(R.id.huawei_button,
                                            L10n.localize("auth_huawei_id"),
                                            it.huawei.enabled),
                                    AuthButtonViewState(R.id.vk_button,
                                            "",
                                            it.vk.enabled),
                                    AuthButtonViewState(R.id.ok_button,
                                            "",
                                            it.ok.enabled),
                                    AuthButtonViewState(R.id.facebook_button,
                                            if (isShortFacebookName) L10n.localize("auth_fb") else "",
                                            it.facebook.enabled),
                                    AuthButtonViewState(R.id.yandex_button,
                                            L10n.localize("auth_yandex"),
                                            it.yandex.enabled)
                            )
                    ) }
                .subscribeWithLogError(authStateViewProcessor::onNext)
                .storeToComposite(compositeDisposable)
    }

    override fun loginClicked(buttonId: Int) {
        val type = idToAuthType(buttonId)
        // With the agreement accepted, the click is tracked and the sign-up screen opens.
        // Otherwise the agreement screen opens with the same type and source, and nothing is
        // tracked.
        val navDirections : NavDirections = if (agreementUseCases.isAgree())  {
            authStatUseCase.trackSocialAuth(getStatSource(), idToStatParam(buttonId))
            SocialAuthNavigationDirections.signUp(type, statSource)
        } else {
            AuthNavigationDirections.showAgreementBs(type, statSource)
        }
        commandNavigator.navigate(NavigationCommand.To(navDirections))
    }

    /**
     * Any id other than the six buttons falls back to PHONE_NUMBER.
     */
    private fun idToAuthType(id : Int) : AuthType {
        return when (id ) {
            R.id.google_button -> AuthType.GOOGLE
            R.id.vk_button -> AuthType.VK
            R.id.ok_button -> AuthType.OK
            R.id.facebook_button -> AuthType.FB
            R.id.huawei_button -> AuthType.HUAWEI
            R.id.yandex_button -> AuthType.YANDEX
            else -> AuthType.PHONE_NUMBER
        }
    }

    /**
     * Follows the same id mapping as idToAuthType and gives the name sent with the statistics
     * event; unknown ids give phone.
     */
    private fun idToStatParam(id : Int) : String {
        return when (id) {
            R.id.google_button -> "google"
            R.id.vk_button -> "vk"
            R.id.ok_button -> "ok"
            R.id.facebook_button -> "fb"
            R.id.huawei_button -> "huawei"
            R.id.yandex_button -> "yandex"
            else -> "phone"
        }
    }

    /**
     * Renames the injected source for tracking. The module yields Registration, Login or
     * LandingScreen, so Registration becomes NewAccount, Login becomes LoginWithPhone, and
     * LandingScreen falls through to FirstPage.
     */
    private fun getStatSource() : String {
        return when (statSource) {
            "Registration" -> "NewAccount"
            "Login" -> "LoginWithPhone"
            else -> "FirstPage"
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The processor is completed before the use-case subscription is disposed.
        authStateViewProcessor.onComplete()
        compositeDisposable.dispose()
    }
}
