/*
 * Supplies the activity's default ViewModel factory when invoked, so the factory is read at call
 * time rather than at construction.
 */
package drug.vokrug.activity.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class AuthActivityViewModelFactoryProvider(
	private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
