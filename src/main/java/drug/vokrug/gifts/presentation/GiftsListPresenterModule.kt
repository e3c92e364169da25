/*
 * Supplies the list fragment's arguments as a Bundle, or a new empty Bundle when none were set.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class GiftsListPresenterModule {

    @Provides
    fun getFragmentBundle(fragment: GiftsListFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

}
