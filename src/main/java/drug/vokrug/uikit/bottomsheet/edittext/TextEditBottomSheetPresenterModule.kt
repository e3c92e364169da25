/*
 * Gives the Dagger graph the fragment's argument Bundle, or an empty Bundle when there are no
 * arguments, so presenter lookups get their defaults.
 */
package drug.vokrug.uikit.bottomsheet.edittext

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class TextEditBottomSheetPresenterModule {

    @Provides
    fun getBundle(fragment: TextEditBottomSheet): Bundle =
            fragment.arguments ?: Bundle()

}
