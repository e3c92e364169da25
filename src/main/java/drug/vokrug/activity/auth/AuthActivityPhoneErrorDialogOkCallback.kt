/*
 * On any result, true or false, tracks a registration tap with the fixed
 * VerificationPhoneErrorDialog and Ok labels.
 */
package drug.vokrug.activity.auth

private class AuthActivityPhoneErrorDialogOkCallback(
	private val activity: AuthActivity
) : (Boolean) -> Unit {
	override fun invoke(ok: Boolean) {
		activity.authStatUseCase.trackRegTap("VerificationPhoneErrorDialog", "Ok")
	}
}
