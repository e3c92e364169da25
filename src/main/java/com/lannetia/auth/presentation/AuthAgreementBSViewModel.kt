/*
 * Backs the agreement bottom sheet by turning the agreement flow from the use cases into view
 * states. On continue, it sends a sign-up navigation command carrying the injected auth type and
 * statistics source.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModel
import com.lannetia.auth.social.SocialAuthNavigationDirections
import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.Flowable
import javax.inject.Inject

class AuthAgreementBSViewModel @Inject constructor(
        private val agreementUseCases: IAgreementUseCases,
        private val authType: AuthType,
        private val commandNavigator: ICommandNavigator,
        @UnifyStatistics.Source private val source: String
) : ViewModel(), IAuthAgreementBSViewModel {

    /**
     * Pairs each agreement value with the localized continue label, and distinctUntilChanged drops
     * consecutive equal states so the sheet is not re-bound for a repeated value.
     */
    override fun getViewStateFlow(): Flowable<AcceptAgreementBSViewState> {
        return agreementUseCases.getAgreementFlow()
                .map { agree ->
                    AcceptAgreementBSViewState(agree, L10n.localize("action_continue"))
                }
                .distinctUntilChanged()
    }

    /**
     * Does not check the agreement itself, because the sheet calls this only while its continue
     * button is enabled.
     */
    override fun clickToContinue() {
        commandNavigator.navigate(NavigationCommand.To(SocialAuthNavigationDirections.signUp(authType, source)))
    }
}
