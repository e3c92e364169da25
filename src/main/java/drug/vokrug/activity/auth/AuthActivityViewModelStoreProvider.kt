/*
 * Supplies the activity's ViewModelStore each time it is invoked, reading it at call time rather
 * than at construction.
 */
package drug.vokrug.activity.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class AuthActivityViewModelStoreProvider(
	private val activity: ComponentActivity
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
