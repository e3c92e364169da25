/*
 * Supplies the fragment's arguments, or an empty Bundle so the presenter's lookups use their
 * defaults.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class GiftsCategoriesPresenterModule {
    @Provides
    fun getFragmentBundle(fragment: GiftsCategoriesFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }
}
