/*
 * Wraps the navigator's password-restored info lookup as a function of a FragmentActivity,
 * returning its Maybe<Boolean> result unchanged.
 */
package drug.vokrug.activity.auth

import androidx.fragment.app.FragmentActivity
import drug.vokrug.auth.presentation.IAuthNavigator
import io.reactivex.Maybe

private class AuthActivityPassRestoredInfoFunction(
	private val navigator: IAuthNavigator
) : (FragmentActivity) -> Maybe<Boolean> {
	override fun invoke(activity: FragmentActivity): Maybe<Boolean> {
		return navigator.getPassRestoredInfoResult(activity)
	}
}
