/*
 * Forwards a boolean confirmation result to the activity's secondary registration handler.
 */
package drug.vokrug.activity.auth

private class AuthActivitySecondaryRegistrationCallback(
	private val activity: AuthActivity
) : (Boolean) -> Unit {
	override fun invoke(ok: Boolean) {
		activity.onSecondaryRegistrationConfirmation(ok)
	}
}
