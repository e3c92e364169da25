package drug.vokrug.clean.base.dagger

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * A saved-state aware factory: defaultArgs seed the handle the first time, and the handle
 * survives process death through the owner's saved state registry.
 */
class DaggerSavedStateViewModelFactory<T : ViewModel>(
    private val factory: ViewModelSavedStateHandleFactory<T>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(key: String, modelClass: Class<VM>, handle: SavedStateHandle): VM =
        factory.create(handle) as VM
}
