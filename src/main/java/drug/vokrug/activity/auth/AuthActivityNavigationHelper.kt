/*
 * Routes navigation commands coming from the auth screens: the action id of a To command selects
 * one of three paths. These are showing the agreement bottom sheet with the command's arguments,
 * opening the personal data link outside the app, and starting sign-up. Phone number sign-up only
 * switches the auth use cases into the REGISTRATION state, while every other auth type is handed
 * to the social auth navigator.
 */
package drug.vokrug.activity.auth

import com.lannetia.auth.data.PersonalDataLink
import com.lannetia.auth.presentation.AuthAgreementBottomSheet
import com.lannetia.auth.presentation.AuthAgreementBottomSheetArgs
import drug.vokrug.R
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.presentation.SocialAuthNavigator
import drug.vokrug.link.openExternalLink
import drug.vokrug.uikit.navigation.NavigationCommand

class AuthActivityNavigationHelper {
	companion object {
		@JvmStatic
		fun navigate(authActivity: AuthActivity, command: NavigationCommand, authUseCases: IAuthUseCases, socialAuthNavigator: SocialAuthNavigator) {
			// Commands other than To, and action ids not listed below, are ignored.
			if (command is NavigationCommand.To) {
				val directions = command.directions

				when (directions.actionId) {
					R.id.show_agreement_bs -> {
						val bottomSheet = AuthAgreementBottomSheet()
						bottomSheet.arguments = command.directions.arguments
						bottomSheet.show(authActivity.supportFragmentManager, "AgreementBS")
					}
					R.id.show_agreement_info -> {
						val agreementArgs= directions.arguments.getParcelable<PersonalDataLink>("agreementInfo")
						// If the bundle holds no agreementInfo parcelable, nothing is opened.
						agreementArgs?.let {
							openExternalLink(authActivity, it.link)
						}
					}
					R.id.sign_up -> {
						val args = AuthAgreementBottomSheetArgs.fromBundle(directions.arguments)
						val authType = args.type
						val signUpBannerId = args.source

						// The source read from the arguments is passed on only in the social
						// sign-in path.
						when (authType) {
							AuthType.PHONE_NUMBER -> authUseCases.setAuthState(AuthState.REGISTRATION)
							else -> socialAuthNavigator.signIn(authActivity, authType, signUpBannerId)
						}
					}
				}
			}
		}
	}
}
