/*
 * Gives the gift dialog's arguments to the presenter, or an empty Bundle when the fragment has no
 * arguments set.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class GiftInfoPresenterModule {

    @Provides
    fun getFragmentBundle(fragment: GiftInfoDialogFragment) = fragment.arguments ?: Bundle()
}
