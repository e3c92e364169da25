/*
 * Boolean callback that accepts a result and does nothing with it.
 */
package drug.vokrug.activity.auth

private object AuthActivityOnStartNoOpCallback : (Boolean) -> Unit {
	override fun invoke(result: Boolean) {
		// no-op
	}
}
