/*
 * Supplies the bottom sheet fragment's arguments to the presenter, using an empty Bundle when the
 * fragment has none.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class ChooseMediaBottomSheetPresenterModule {

    @Provides
    fun getBundle(fragment: ChooseMediaBottomSheet): Bundle {
        return fragment.arguments ?: Bundle()
    }
}
