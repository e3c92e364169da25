/*
 * Forwards a boolean dialog result to the activity's device verification confirmation handler.
 */
package drug.vokrug.activity.auth

private class AuthActivityDeviceVerificationCallback(
	private val activity: AuthActivity
) : (Boolean) -> Unit {
	override fun invoke(ok: Boolean) {
		activity.onDeviceVerificationConfirmation(ok)
	}
}
