/*
 * Builds the agreement screen state and handles the screen's actions. The localized body text is
 * composed once per call, with the privacy-policy and user-agreement titles as format arguments.
 * It is then paired with each agreement flag emitted by the agreement use cases. A title tap
 * records the matching AuthState before navigating to the info screen with that document's link,
 * and the checkbox value goes straight to setAgree.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModel
import com.lannetia.auth.AuthNavigationDirections
import com.lannetia.auth.data.PersonalDataLink
import com.lannetia.auth.data.Type
import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.Flowable
import javax.inject.Inject

class AcceptAgreementViewModel @Inject constructor(
    private val authUseCases: IAuthUseCases,
    private val agreementUseCases: IAgreementUseCases,
    private val commandNavigator: ICommandNavigator
): ViewModel(), IAcceptAgreementViewModel {

    override fun getViewStateFlow(): Flowable<AgreementViewState> {
        val uaText = L10n.localize("personal_data_ua")
        val ppText = L10n.localize("personal_data_pp")
        // The titles are resolved first so that the fragment can later find these exact strings
        // inside text and place its spans on them.
        val text = L10n.localize("personal_data_text", ppText, uaText)
        return agreementUseCases.getAgreementFlow().map { agree ->
            AgreementViewState(
                text, uaText, ppText, agree
            )
        }
    }

    override fun clickOnUserAgreement() {
        // The auth state is set before navigating, so it is already in place when the agreement
        // info destination opens.
        authUseCases.setAuthState(AuthState.UA)
        commandNavigator.navigate(NavigationCommand.To(AuthNavigationDirections.showAgreementInfo(PersonalDataLink(Type.UA, agreementUseCases.getUALink()))))
    }

    override fun clickOnPrivacyPolicy() {
        authUseCases.setAuthState(AuthState.PP)
        commandNavigator.navigate(NavigationCommand.To(AuthNavigationDirections.showAgreementInfo(PersonalDataLink(Type.PP, agreementUseCases.getPPLink()))))
    }

    override fun setAgreementConfirmed(confirmed: Boolean) {
        agreementUseCases.setAgree(confirmed)
    }
}
