package drug.vokrug.clean.base.dagger

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a view model around the saved state handle that the caller supplies.
 */
interface ViewModelSavedStateHandleFactory<T : ViewModel> {
    fun create(handle: SavedStateHandle): T
}
